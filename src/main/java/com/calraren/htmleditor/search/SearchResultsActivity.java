/*
 * Shows search results for the query passed in the launching intent's "q" extra, loaded page by
 * page from the site's html_examples endpoint. onCreate applies the saved theme, sets up the
 * action bar and subscription button, puts the query into q and the heading, binds a
 * FetchDataAdapter over dataArrayList and requests the first page at once. Reaching the bottom of
 * the NestedScrollView raises start by limit and calls getData again. A successful answer goes to
 * parseResult, which appends rows to dataArrayList; a failure lowers start so the page is asked
 * for again on the next scroll.
 */
package com.calraren.htmleditor.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.api.FetchDataAdapter;
import com.calraren.htmleditor.api.FetchDataModal;
import com.calraren.htmleditor.html_examples.MainInterface;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.Constants;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.TinyDB;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class SearchResultsActivity extends AppCompatActivity {

    /**
     * Rows shown by the list. parseResult only appends, so each page adds to the rows of the pages
     * before it.
     */
    ArrayList<FetchDataModal> dataArrayList = new ArrayList<>();

    RecyclerView recyclerView;
    FetchDataAdapter adapter;
    NestedScrollView nestedScrollView;
    ProgressBar progressBar;

    Button buttonAddProject;

    TextView textViewActivityTitle, textViewTitle;

    ImageButton actionBarButton;

    TinyDB tinyDB;

    String ACTIVITY_TITLE = "Results";
    String settingsAppTheme = "settings_app_theme";

    /**
     * Request parameters. page, limit, project_id and cookie_id are sent unchanged every time;
     * only start moves, and q is replaced by the intent's query in onCreate.
     */
    int start = 0;
    int limit = 100;
    int page = 2;
    int project_id = 0;
    String q = "";
    String cookie_id = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);
        String appTheme = tinyDB.getString(settingsAppTheme);

        // Any saved value other than "light", a missing one included, selects DarkTheme. setTheme
        // comes before setContentView so the layout is inflated with that theme.
        switch (appTheme) {
            case "light":
                setTheme(R.style.LightTheme);
                break;

            case "dark":
                setTheme(R.style.DarkTheme);
                break;

            default:
                setTheme(R.style.DarkTheme);
                break;

        }

        setContentView(R.layout.activity_search_results);

        // MODE_NIGHT_NO disables the system night mode, MODE_NIGHT_YES would enable it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();

        CustomActionBar customActionBar = new CustomActionBar(SearchResultsActivity.this);
        customActionBar.setCustomActionBar(actionBar, window);

        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        // The subscription button is hidden only for the exact value "1"; a missing key reads as
        // "0" and keeps it visible.
        String userSubscribedOrNot = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("subscribed_or_not", "0");

        actionBarButton = findViewById(R.id.action_bar_button);

        if (userSubscribedOrNot.equals("1")) {

            actionBarButton.setVisibility(View.GONE);

        }

        // Opens the subscription screen. CLEAR_TOP with SINGLE_TOP reuses an instance already in
        // the back stack instead of stacking another.
        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SearchResultsActivity.this, SubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);

            }
        });

        // Whether the click listener above fires depends on this return value: returning true
        // consumes the touch.
        actionBarButton.setOnTouchListener((v, event) -> {

            ButtonScaleAnimation buttonScaleAnimation = new ButtonScaleAnimation(SearchResultsActivity.this);
            return buttonScaleAnimation.animateButton(v, event);
        });

        Intent intent = this.getIntent();
        // The query is used both in the heading and as the search text of every request.
        q = intent.getStringExtra("q");

        textViewTitle = findViewById(R.id.textview_title);
        textViewTitle.setText("Search Results for '" + q + "'");

        nestedScrollView = findViewById(R.id.scroll_view);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);

        // The adapter wraps the same list that parseResult fills later.
        adapter = new FetchDataAdapter(SearchResultsActivity.this, dataArrayList);

        // implementing linear layout manager for our recycler view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // here we are calling getData method to load data from our API.
        getData(page, start, limit, project_id, q, cookie_id);

        // nested scrollview for lazy-loading of results
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("UnsafeOptInUsageError")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // True only at the very end of the content, e.g. content 3000 px in a 1800 px view
                // gives scrollY 1200.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //we are at the end of the nested scrollview...

                    start += limit;

                    // start has grown by limit, so offsets run 0, 100, 200. The bar shows until the
                    // answer comes back.
                    progressBar.setVisibility(View.VISIBLE);

                    //call the function to fetch data...
                    getData(page, start, limit, project_id, q, cookie_id);

                }

            }
        });

    }

    /**
     * The parameters shadow the fields, so the failure callback works with the offset this request
     * was sent with.
     */
    private void getData(int page, int start, int limit, int project_id, String q, String cookie_id) {

        // The base URL is the website_address string resource plus "html_examples/". The trailing
        // "/" is needed by Retrofit's base URL.
        String baseURL = getResources().getString(R.string.website_address) + "html_examples/";

        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(ScalarsConverterFactory.create()).build();

        // create an instance for Retrofit interface class.
        MainInterface retrofitAPI = retrofit.create(MainInterface.class);

        // The arguments are passed in the order MainInterface.STRING_CALL declares them. The
        // scalars converter hands back the body as an unparsed String.
        Call<String> call = retrofitAPI.STRING_CALL(page, start, limit, project_id, q, cookie_id);

        // run the request asynchronously and parse the JSON array it returns
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                // A success with a body is parsed; anything else is handled as a failure.
                if (response.isSuccessful() && response.body() != null) {

                    progressBar.setVisibility(View.GONE);

                    try {
                        // A body that is not a JSON array is logged and no rows are added.
                        JSONArray jsonArray = new JSONArray(response.body());
                        parseResult(jsonArray);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    onFailure(call, new HttpException(response));
                }

            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // The spinner stops, the user is told, and the page is asked for again at the next
                // scroll to the bottom.
                progressBar.setVisibility(View.GONE);
                // Sets the field to this request's offset minus limit, e.g. a failed request at
                // 200 leaves 100, so the next scroll asks for 200 again.
                SearchResultsActivity.this.start = start - limit;
                Toast.makeText(SearchResultsActivity.this, "Some error occurred.", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Turns each object in the array into a FetchDataModal and appends it to dataArrayList.
     */
    private void parseResult(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);

                FetchDataModal modal = new FetchDataModal();

                // The id comes as a string and is parsed to an int. The category field is stored
                // as the row's description.
                modal.setItemID(Integer.parseInt(jsonObject.getString("id")));
                modal.setItemTitle(jsonObject.getString("title"));
                modal.setItemCode(jsonObject.getString("code"));
                modal.setItemDescription(jsonObject.getString("category"));
                // Every result is typed HTML_PROJECTS, whatever it contains.
                modal.setItemType(Constants.fetchDataType.HTML_PROJECTS);

                dataArrayList.add(modal);

            } catch (JSONException e) {
                // A row missing one of the keys above throws JSONException and is skipped; the
                // loop carries on with the next row.
                e.printStackTrace();
            }

            // Each pass attaches an adapter over the full dataArrayList, so the list shows every
            // row read so far.
            adapter = new FetchDataAdapter(SearchResultsActivity.this, dataArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is set after super.onBackPressed so it replaces the default transition for
        // leaving this screen.
        SearchResultsActivity.this.overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }

}
