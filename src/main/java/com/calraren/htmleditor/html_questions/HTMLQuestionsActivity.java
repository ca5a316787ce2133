package com.calraren.htmleditor.html_questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * Lists HTML questions fetched from the API in pages of limit items. The theme comes from the
 * saved app theme, and non-subscribers get a subscription shortcut.
 */
public class HTMLQuestionsActivity extends AppCompatActivity {

    /** Variables **/
    ArrayList<FetchDataModal> dataArrayList = new ArrayList<>();
    int start = 0, limit = 1000; //variables used for pagination
    String query = "";
    String userID = "1";
    String ACTIVITY_TITLE = "HTML Questions";
    String settingsAppTheme = "settings_app_theme";

    /** Views **/
    Button buttonAddProject;
    NestedScrollView nestedScrollView;
    RecyclerView recyclerView;
    FetchDataAdapter adapter;
    ProgressBar progressBar;
    TextView textViewNoInternetConnection;
    TextView textViewMaximumProjects;
    ImageButton actionBarButton;
    TextView textViewActivityTitle;

    /** TinyDB **/
    TinyDB tinyDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Change the theme of Activity */
        tinyDB = new TinyDB(this);
        String appTheme = tinyDB.getString(settingsAppTheme);
        // Any value other than "light", including an unset or empty preference, gives the dark
        // theme.
        switch (appTheme){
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

        // The theme is chosen above so that it is in force when this layout is inflated; setTheme
        // does not restyle views already created.
        setContentView(R.layout.activity_recyclerview); //setting the view

        /** Setting the night mode of the app for Activity */
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        /** setting up the custom actionbar */
        ActionBar actionBar = getSupportActionBar();
        Window window = HTMLQuestionsActivity.this.getWindow();
        new CustomActionBar(HTMLQuestionsActivity.this)
                .setCustomActionBar(actionBar, window);

        /** setting up the custom actionbar title */
        textViewActivityTitle = findViewById(R.id.textview_activity_title);
        textViewActivityTitle.setText(ACTIVITY_TITLE);

        String subscriptionStatus = getApplicationContext()
                .getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE)
                .getString("subscribed_or_not", "0");

        /** setting the action bar button */
        actionBarButton = findViewById(R.id.action_bar_button);
        // Only the exact stored value "1" counts as subscribed; a missing key reads as "0".
        if(subscriptionStatus.equals("1")){
            actionBarButton.setVisibility(View.GONE); //hide the actionbar button if already subscribed
        }

        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HTMLQuestionsActivity.this, SubscriptionActivity.class);
                // If SubscriptionActivity is already on the back stack, it is brought to the front
                // and the activities above it are closed, instead of a new copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });

        /** setting the action bar button animation */
        actionBarButton.setOnTouchListener((view, motionEvent) ->
                new ButtonScaleAnimation(HTMLQuestionsActivity.this)
                        .animateButton(view, motionEvent));

        nestedScrollView = findViewById(R.id.scroll_view);
        recyclerView = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);

        textViewNoInternetConnection = findViewById(R.id.textview_no_internet_connection);

        /** Initializing the RecyclerView and passing the dataArrayList to show the fetched items */
        adapter = new FetchDataAdapter(this, dataArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);

        /** checking for network connection */
        NetworkConnection networkConnection = new NetworkConnection(this);
        if(networkConnection.isNetworkConnected()){
            getData(start, limit, query, userID); //fetching data from the api into recyclerview
        } else {
            progressBar.setVisibility(View.GONE); //remove the loading indicator
            textViewNoInternetConnection.setVisibility(View.VISIBLE); //display no internet connection message
        }

        /** this is used for loading more data into recyclerview when we scroll till the end */
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when the scroll view reaches the very bottom while no page is loading. With
                // 3000 px of content in a 1200 px viewport, this is scrollY == 1800. Each hit moves
                // start on by limit, so requests ask for offsets 0, 1000, 2000 and so on.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())
                        && progressBar.getVisibility() != View.VISIBLE) {
                    start = start + limit;
                    progressBar.setVisibility(View.VISIBLE); //display the loading indicator
                    getData(start, limit, query, userID);
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names. The scroll listener updates the start
     * field before passing it in.
     */
    private void getData(int start, int limit, String query, String userID) {
        /** This is the API URl */
        String BASE_URL = getResources().getString(R.string.api_v1)+"html-questions/";

        // Retrofit requires the base URL to end in "/", which the appended path segment provides.
        // The scalars converter hands back the raw body as a String, which is parsed by hand
        // below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        FetchDataInterface fetchDataInterface = retrofit.create(FetchDataInterface.class);
        Call<String> callString = fetchDataInterface.STRING_CALL(start, limit, query,userID);
        callString.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful response with a non-null body is parsed; anything else is
                // handled as a failure.
                if(response.isSuccessful() && response.body() != null) {
                    progressBar.setVisibility(View.GONE); //remove the loading indicator

                    /** creating a JSONArray */
                    try {
                        JSONArray resultsArray = new JSONArray(response.body());
                        parseResult(resultsArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The spinner stops, the user is told, and the page is asked for again at the next
                // scroll to the bottom.
                progressBar.setVisibility(View.GONE);
                HTMLQuestionsActivity.this.start = start - limit;
                Toast.makeText(HTMLQuestionsActivity.this, "Some error occurred.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void parseResult(JSONArray resultArray) {
        /** loop through all the JSON Objects into JSON Array */
        for(int i = 0; i < resultArray.length(); i++){
            try {
                JSONObject jsonObject = resultArray.getJSONObject(i);

                FetchDataModal fetchDataModal = new FetchDataModal();

                String htmlQuestionName = jsonObject.getString("name");
                // Only the two escaped angle brackets are turned back, so "&lt;p&gt;" shows as
                // "<p>". Other entities stay as sent.
                htmlQuestionName = htmlQuestionName.replaceAll("&lt;", "<");
                htmlQuestionName = htmlQuestionName.replaceAll("&gt;", ">");

                String htmlQuestionDescription = jsonObject.getString("description");
                htmlQuestionDescription = htmlQuestionDescription.replaceAll("&lt;", "<");
                htmlQuestionDescription = htmlQuestionDescription.replaceAll("&gt;", ">");

                // getString returns the id's text whether the JSON holds a number or a string. A
                // non-numeric id makes parseInt throw NumberFormatException, which the
                // JSONException catch below does not take.
                fetchDataModal.setItemID(Integer.parseInt(jsonObject.getString("id")));
                fetchDataModal.setItemTitle(htmlQuestionName);
                fetchDataModal.setItemDescription(htmlQuestionDescription);
                fetchDataModal.setItemDate(jsonObject.getString("date"));
                fetchDataModal.setItemType(Constants.fetchDataType.HTML_QUESTIONS);

                // Results are appended, so each later page adds to the items already in the list.
                dataArrayList.add(fetchDataModal);

            }catch (JSONException e) {
                // A malformed element is reported and skipped, and the loop goes on with the next
                // one.
                Toast.makeText(this,
                        "JSON Exception",
                        Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            adapter = new FetchDataAdapter(this, dataArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called right after the finish triggered by super, so this exit animation replaces the
        // default one.
        overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
    }
}
