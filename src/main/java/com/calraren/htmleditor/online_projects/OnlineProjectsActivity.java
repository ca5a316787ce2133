package com.calraren.htmleditor.online_projects;

import android.os.Bundle;

import com.calraren.htmleditor.sample_projects.SampleProjectsActivity;
import com.calraren.htmleditor.utilities.Constants;

/**
 * Lists the user's online projects (user_id = the stored cookie_id) from the API, each with its code,
 * so that a subscriber can move it to the local code projects. The list works as the sample projects'.
 */
public class OnlineProjectsActivity extends SampleProjectsActivity {

    {
        ACTIVITY_TITLE = "Online Projects";
        apiPath = "online-projects/";
        itemType = Constants.fetchDataType.ONLINE_PROJECTS;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userID = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("cookie_id", "");
        super.onCreate(savedInstanceState);
    }
}
