/*
 * Shows a paged list of projects fetched from a web API. onCreate applies the saved theme, builds
 * the action bar with its subscription button, binds a FetchDataAdapter over dataArrayList to the
 * RecyclerView and, when the device is online, asks getData for the first page. Each time the
 * NestedScrollView reaches its bottom, start grows by limit and getData requests the next page.
 * The response callback hands a JSON array to parseResult, which appends rows to the shared
 * dataArrayList and attaches an adapter over it; a failed request moves start back so the same
 * page is asked for again.
 */
package com.calraren.htmleditor.sample_projects;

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
import com.calraren.htmleditor.api.FetchDataInterface;
import com.calraren.htmleditor.api.FetchDataModal;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.ButtonScaleAnimation;
import com.calraren.htmleditor.utilities.Constants;
import com.calraren.htmleditor.utilities.CustomActionBar;
import com.calraren.htmleditor.utilities.NetworkConnection;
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

public class SampleProjectsActivity extends AppCompatActivity {

    /**
     * Rows shown by the list. parseResult only appends to it, so pages pile up in the order their
     * answers arrive.
     */
    ArrayList<FetchDataModal> dataArrayList = new ArrayList<>();

    RecyclerView recyclerView;
    FetchDataAdapter adapter;
    NestedScrollView nestedScrollView;
    ProgressBar progressBar;

    Button buttonAddProject;

    TextView textViewNoInternetConnection;

    TextView textViewActivityTitle, textViewMaximumProjects;

    ImageButton actionBarButton;

    /**
     * Paging state sent with every request: start is the offset, raised by limit on each scroll to
     * the bottom and lowered again on failure, while limit, query and userID are sent unchanged.
     */
    int start = 0;
    int limit = 100;
    String query = "";
    protected String userID = "1";

    /**
     * Text placed in the custom action bar's title view in onCreate.
     */
    protected String ACTIVITY_TITLE = "Sample Projects";

    // The API folder the list is fetched from and the type its rows get.
    protected String apiPath = "html-projects/";
    protected Constants.fetchDataType itemType = Constants.fetchDataType.HTML_PROJECTS;

    TinyDB tinyDB;
    String settingsAppTheme = "settings_app_theme";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tinyDB = new TinyDB(this);
        String appTheme = tinyDB.getString(settingsAppTheme);

        // Any saved value other than "light", a missing one included, selects DarkTheme. setTheme
        // runs before setContentView so the inflated views take that theme.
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

        setContentView(R.layout.activity_recyclerview);

        // MODE_NIGHT_NO disables the system night mode, MODE_NIGHT_YES would enable it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        ActionBar actionBar = getSupportActionBar();
        Window window = getWindow();

        CustomActionBar customActionBar = new CustomActionBar(SampleProjectsActivity.this);
        customActionBar.setCustomActionBar(actionBar, window);

        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        // The subscription button is hidden only when the stored flag is exactly "1"; a missing
        // key reads as "0" and leaves it visible.
        String userSubscribedOrNot = getApplicationContext().getSharedPreferences("MyUserPrefs", MODE_PRIVATE).getString("subscribed_or_not", "0");

        actionBarButton = findViewById(R.id.action_bar_button);

        if (userSubscribedOrNot.equals("1")) {
            actionBarButton.setVisibility(View.GONE);
        }

        // Opens the subscription screen. With CLEAR_TOP and SINGLE_TOP an instance already in the
        // back stack is brought forward rather than a second one being stacked.
        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SampleProjectsActivity.this, SubscriptionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);

            }
        });

        // The touch listener's return value decides whether the touch is consumed; if it returns
        // true, the click listener above does not fire.
        actionBarButton.setOnTouchListener((v, event) -> {

            ButtonScaleAnimation buttonScaleAnimation = new ButtonScaleAnimation(SampleProjectsActivity.this);
            return buttonScaleAnimation.animateButton(v, event);
        });

        nestedScrollView = findViewById(R.id.scroll_view);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);

        textViewNoInternetConnection = findViewById(R.id.textview_no_internet_connection);

        // The adapter is built over the same list object that parseResult later fills.
        adapter = new FetchDataAdapter(SampleProjectsActivity.this, dataArrayList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        // check connection
        boolean connected = new NetworkConnection(SampleProjectsActivity.this).isNetworkConnected();

        // Offline, no request is made here: the spinner is hidden and the no-connection message is
        // shown. The scroll listener below still calls getData when the bottom is reached.
        if (connected) {
            getData(start, limit, query, userID);
        } else {
            progressBar.setVisibility(View.GONE);
            textViewNoInternetConnection.setVisibility(View.VISIBLE);
        }

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("UnsafeOptInUsageError")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height, e.g. content 2400 px in a 1600 px view gives 800.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    //we are at the end of the nested scrollview...

                    start += limit;

                    // start has already grown by limit, so successive requests use offsets 0, 100,
                    // 200. The bar stays visible until the answer arrives.
                    progressBar.setVisibility(View.VISIBLE);

                    //call the function to fetch data...
                    getData(start, limit, query, userID);

                }

            }
        });

    }

    /**
     * The parameters shadow the fields of the same names, so the callbacks below see the values
     * this request was sent with, not later changes to the fields.
     */
    private void getData(int start, int limit, String query, String userID) {

        // The base URL is the api_v1 string resource followed by apiPath. Retrofit requires a base
        // URL ending in "/", which apiPath supplies.
        String baseURL = getResources().getString(R.string.api_v1) + apiPath;

        // The scalars converter returns the response body as a raw String, which is parsed by hand
        // below.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseURL).addConverterFactory(ScalarsConverterFactory.create()).build();

        // create an instance for Retrofit interface class.
        FetchDataInterface retrofitAPI = retrofit.create(FetchDataInterface.class);

        Call<String> call = retrofitAPI.STRING_CALL(start, limit, query, userID);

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
                // This uses the parameter start, the offset of this request. A failed request for
                // 100 sets the field to 0, so the next scroll computes 100 again; a failed first
                // load leaves -100, which the next scroll turns back into 0.
                SampleProjectsActivity.this.start = start - limit;
                Toast.makeText(SampleProjectsActivity.this, "Some error occurred.", Toast.LENGTH_SHORT).show();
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

                // The id arrives as a string and is parsed to an int.
                modal.setItemID(Integer.parseInt(jsonObject.getString("id")));
                modal.setItemDate(jsonObject.getString("date"));
                modal.setItemTitle(jsonObject.getString("name"));
                modal.setItemDescription(jsonObject.getString("description"));
                // Online projects come with their code.
                if (itemType == Constants.fetchDataType.ONLINE_PROJECTS) {
                    modal.setItemCode(jsonObject.getString("code"));
                }

                // Every row gets the itemType set for this screen.
                modal.setItemType(itemType);

                dataArrayList.add(modal);

            } catch (JSONException e) {
                // A row missing any of the keys read above throws JSONException and is skipped,
                // while later rows are still read.
                e.printStackTrace();
            }

            // Each pass attaches an adapter over the whole dataArrayList, so the list shows every
            // row read so far.
            adapter = new FetchDataAdapter(SampleProjectsActivity.this, dataArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super.onBackPressed so that it replaces the default
        // transition for leaving this screen.
        super.onBackPressed();
        SampleProjectsActivity.this.overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }

}
