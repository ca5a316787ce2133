/*
 * Holds one list item fetched for FetchDataAdapter. The item has an id, title, description, code,
 * date, a locked flag and a Constants.fetchDataType that says which list it belongs to. The fields
 * are set through the full constructor or the setters and read through the getters; the class has
 * no other logic.
 */
package com.calraren.htmleditor.api;

import com.calraren.htmleditor.utilities.Constants;

/**
 * One item of the lists that FetchDataAdapter shows: a code project, an HTML project, question,
 * tag, tutorial or online project.
 */
public class FetchDataModal {

    private int itemID;
    private String itemTitle;
    private String itemDescription;
    private String itemCode;
    private String itemDate;
    /**
     * Has no setter, so it can only be set through the full constructor.
     */
    private boolean itemLocked;
    /**
     * Says which kind of list the item belongs to, one of the fetchDataType values.
     */
    private Constants.fetchDataType itemType;

    /**
     * Leaves the fields at Java defaults: 0, false and null, so the strings and type stay null
     * until set.
     */
    public FetchDataModal() {
    }

    public FetchDataModal(int itemID, String itemTitle, String itemDescription, String itemCode,
                          String itemDate, boolean itemLocked, Constants.fetchDataType itemType) {
        this.itemID = itemID;
        this.itemTitle = itemTitle;
        this.itemDescription = itemDescription;
        this.itemCode = itemCode;
        this.itemDate = itemDate;
        this.itemLocked = itemLocked;
        this.itemType = itemType;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDate() {
        return itemDate;
    }

    public void setItemDate(String itemDate) {
        this.itemDate = itemDate;
    }

    /**
     * The no-argument constructor leaves this false.
     */
    public boolean getItemLocked() {
        return itemLocked;
    }

    public Constants.fetchDataType getItemType() {
        return itemType;
    }

    public void setItemType(Constants.fetchDataType itemType) {
        this.itemType = itemType;
    }
}
