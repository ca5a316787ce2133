/*
 * Lists the saved projects in a vertical RecyclerView and leads to project creation. onCreate
 * applies the stored theme before inflating the layout and points the action-bar button and the
 * add button at CreateNewProjectActivity. It then shows or loads the banner ad according to the
 * subscription flag and fills the list from DBHandler.readProjects. onResume repeats the database
 * read and installs a new adapter, so the list and the empty-state text follow changes made in
 * other screens. The subscription flag is kept in a field because onResume reuses it.
 */
package com.calraren.htmleditor.code_editor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.api.FetchDataAdapter;
import com.calraren.htmleditor.api.FetchDataModal;
import com.calraren.htmleditor.database.DBHandler;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;
import com.calraren.htmleditor.utilities.UtilityFunctions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ViewAllProjectsActivity extends AppCompatActivity {

    private DBHandler dbHandler;
    private ArrayList<FetchDataModal> fetchDataModalArrayList;
    private FetchDataAdapter fetchDataAdapter;
    private RecyclerView recyclerView;
    String ACTIVITY_TITLE = "Projects";
    String isSubscribed;
    TextView textViewActivityTitle, textViewNoProjects;
    Button buttonAddProject;
    UtilityFunctions utilityFunctions;
    ImageButton actionBarButton;
    TinyDB tinyDB;
    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(ViewAllProjectsActivity.this);
        // Only "light" selects LightTheme; "dark" and any other stored value give DarkTheme.
        // setTheme has to run before setContentView so the views inflate with that theme.
        switch (tinyDB.getString(settingsAppTheme)) {
            case "dark":
                setTheme(R.style.DarkTheme);
                break;
            case "light":
                setTheme(R.style.LightTheme);
                break;
            default:
                setTheme(R.style.DarkTheme);
                break;
        }
        setContentView(R.layout.activity_view_all_projects);
        // Turns app-wide night mode off, so -night resource qualifiers are not applied whatever
        // the system setting is, and the colours come from the theme chosen above.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();
        CustomActionBar customActionBar = new CustomActionBar(ViewAllProjectsActivity.this);
        customActionBar.setCustomActionBar(actionBar,window);


        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        actionBarButton = findViewById(R.id.action_bar_button);
        actionBarButton.setImageDrawable(ContextCompat.getDrawable(ViewAllProjectsActivity.this, R.drawable.baseline_create_new_folder_24));
        // The lambda reads utilityFunctions only when clicked, and onCreate has assigned it by
        // then.
        actionBarButton.setOnClickListener(view -> {
            utilityFunctions.moveToActivity(new CreateNewProjectActivity());
        });
        actionBarButton.setOnTouchListener((v, event) -> new ButtonScaleAnimation(ViewAllProjectsActivity.this).animateButton(v, event));

        utilityFunctions = new UtilityFunctions(ViewAllProjectsActivity.this);
        // The flag is stored as the string "1" or "0" and defaults to "0". It is later parsed as
        // an int for readProjects, so it must stay numeric.
        isSubscribed = getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("subscribed_or_not", "0");
        AdView mAdView = findViewById(R.id.adView);
        // Subscribers ("1") get the banner hidden and no ad request. Every other value initialises
        // Mobile Ads and loads a banner.
        if (isSubscribed.equals("1")) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            MobileAds.initialize(this, initializationStatus -> {
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        buttonAddProject = findViewById(R.id.button_add_project);
        buttonAddProject.setOnClickListener(view -> {
            utilityFunctions.moveToActivity(new CreateNewProjectActivity());
        });

        textViewNoProjects = findViewById(R.id.textview_no_projects);

        fetchDataModalArrayList = new ArrayList<>();
        dbHandler = new DBHandler(ViewAllProjectsActivity.this);
        // Rows come from DBHandler.readProjects, which receives the subscription flag parsed to an
        // int.
        fetchDataModalArrayList = dbHandler.readProjects(Integer.parseInt(isSubscribed));

        // The empty-state text is the only sign of an empty list. The adapter is still attached
        // below with zero rows.
        if (fetchDataModalArrayList.size() == 0) {
            textViewNoProjects.setVisibility(View.VISIBLE);
        } else {
            textViewNoProjects.setVisibility(View.GONE);
        }

        fetchDataAdapter = new FetchDataAdapter(ViewAllProjectsActivity.this, fetchDataModalArrayList);
        recyclerView = findViewById(R.id.idRVCourses);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ViewAllProjectsActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(fetchDataAdapter);
    }

    /**
     * Loads the down-to-up layout animation onto rv, marks the whole data set as changed and
     * schedules the animation, so the visible rows animate on the next layout pass. rv must
     * already have an adapter, or getAdapter() returns null and the notify call throws.
     */
    private void layoutAnimation(RecyclerView rv) {
        Context ctx = rv.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(ctx, R.anim.recyclerview_layout_down_to_up);
        rv.setLayoutAnimation(controller);
        rv.getAdapter().notifyDataSetChanged();
        rv.scheduleLayoutAnimation();
    }

    /**
     * Runs after onCreate and on each return to this activity. It re-reads the projects and swaps
     * in a fresh adapter and layout manager, so projects created, edited or deleted elsewhere
     * appear. It relies on dbHandler and isSubscribed, which onCreate sets.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchDataModalArrayList = dbHandler.readProjects(Integer.parseInt(isSubscribed));
        if (fetchDataModalArrayList.size() == 0) {
            textViewNoProjects.setVisibility(View.VISIBLE);
        } else {
            textViewNoProjects.setVisibility(View.GONE);
        }

        fetchDataAdapter = new FetchDataAdapter(ViewAllProjectsActivity.this, fetchDataModalArrayList);
        recyclerView = findViewById(R.id.idRVCourses);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(fetchDataAdapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this exit animation replaces the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
