package com.calraren.htmleditor.utilities;

public class Constants {

    /** The kinds of items that FetchDataAdapter lists. */
    public enum fetchDataType {
        CODE_PROJECTS, HTML_PROJECTS, HTML_QUESTIONS, HTML_TAGS, HTML_TUTORIALS, ONLINE_PROJECTS
    }
}
