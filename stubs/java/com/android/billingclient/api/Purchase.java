// Stand-in for the billing library (not served to this build): no store is reached; it answers unpaid
// unless a test has called StandInStore.
package com.android.billingclient.api;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String productId, type, purchaseToken, orderId;
    private final long purchaseTime;
    boolean acknowledged;

    Purchase(String productId, String type, String purchaseToken, String orderId, long purchaseTime) {
        this.productId = productId;
        this.type = type;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
    }

    String getProductId() {
        return productId;
    }

    String getType() {
        return type;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
