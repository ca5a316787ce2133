/*
 * Shows a paged list of HTML tutorials fetched from a remote API. onCreate applies the saved
 * theme, sets up the action bar and subscription button, and binds a RecyclerView to dataArrayList
 * through FetchDataAdapter, then asks for the first page if the device is online. Each scroll to
 * the bottom of the NestedScrollView moves start forward by limit and asks for the next page.
 * getData sends the request with Retrofit and a scalars converter, so the body arrives as raw text
 * that parseResult turns into FetchDataModal items appended to the shared list.
 */
package com.calraren.htmleditor.html_tutorials;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class HTMLTutorialsActivity extends AppCompatActivity {

  TextView textViewActivityTitle, textViewMaximumProjects, textViewNoInternetConnection;
  ProgressBar progressBar;
  NestedScrollView nestedScrollView;
  Button buttonAddProject;
  ImageButton actionBarButton;
  RecyclerView recyclerView;
  FetchDataAdapter adapter;
  ArrayList<FetchDataModal> dataArrayList = new ArrayList<>();

  /**
   * start is the offset of the next page and limit its size, so successive scrolls request offsets
   * 0, 100, 200 and so on.
   */
  int start = 0;
  int limit = 100;
  String query = "";
  /**
   * query and userID are sent unchanged with every request; nothing in this screen edits them.
   */
  String userID = "1";

  TinyDB tinyDB;
  String ACTIVITY_TITLE = "HTML Tutorials";
  String settingsAppTheme = "settings_app_theme";

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    tinyDB = new TinyDB(this);
    String chosenAppTheme =
        tinyDB.getString(
            settingsAppTheme); /*By default, use dark theme. */

    // Only "light" selects LightTheme; "dark", an empty value or any other text falls back to
    // DarkTheme. The theme must be set before setContentView so the inflated views pick it up.
    switch (chosenAppTheme) {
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

    setContentView(R.layout.activity_recyclerview);
    // Night mode is forced off app-wide, so the chosen style rather than the system dark setting
    // decides the colours.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

    /*Customise the ActionBar*/
    ActionBar actionBar = getSupportActionBar();
    Window window = this.getWindow();
    new CustomActionBar(this).setCustomActionBar(actionBar, window);

    /*Customise the ActionBarTitle*/
    textViewActivityTitle = findViewById(R.id.textview_activity_title);
    textViewActivityTitle.setText(ACTIVITY_TITLE);

    SharedPreferences sharedPreferences =
        getApplicationContext().getSharedPreferences("MyUserPrefs", 0);
    // A missing key reads as "0", so the subscription button stays visible unless the flag is
    // exactly "1".
    String subscribed_or_not = sharedPreferences.getString("subscribed_or_not", "0");

    actionBarButton = findViewById(R.id.action_bar_button);

    if (subscribed_or_not.equals("1")) {
      actionBarButton.setVisibility(View.GONE);
    }

    actionBarButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(HTMLTutorialsActivity.this, SubscriptionActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a SubscriptionActivity already in the task instead
            // of stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
          }
        });

    actionBarButton.setOnTouchListener(
        (view, motionEvent) -> {
          return new ButtonScaleAnimation(HTMLTutorialsActivity.this)
              .animateButton(view, motionEvent);
        });

    nestedScrollView = findViewById(R.id.scroll_view);
    recyclerView = findViewById(R.id.recycler_view);
    progressBar = findViewById(R.id.progress_bar);
    textViewNoInternetConnection = findViewById(R.id.textview_no_internet_connection);

    // The adapter holds the same dataArrayList instance that parseResult appends to.
    adapter = new FetchDataAdapter(this, dataArrayList);

    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    recyclerView.setAdapter(adapter);

    // When offline at launch, no page is requested here; the spinner is hidden and the offline
    // message shown instead.
    if (new NetworkConnection(HTMLTutorialsActivity.this).isNetworkConnected()) {
      getData(start, limit, query, userID);
    } else {
      progressBar.setVisibility(View.GONE);
      textViewNoInternetConnection.setVisibility(View.VISIBLE);
    }

    nestedScrollView.setOnScrollChangeListener(
        new NestedScrollView.OnScrollChangeListener() {
          @Override
          public void onScrollChange(
              NestedScrollView view,
              int scrollX,
              int scrollY,
              int oldScrollX,
              int oldScrollY) {
            // The bottom is reached when scrollY equals the content height minus the viewport
            // height. For example, 3000 px of content in a 1200 px view hits it at scrollY 1800.
            // The match must be exact. start is advanced before the request, and a failed request
            // moves it back.
            if (scrollY == (view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())) {
              // when the scrollbar is at the end of the screen... we perform task of increasing the
              // item counts...

              start = start + limit; // setting the values and increasing the items count...
              // The spinner stays up until the response or failure callback hides it again.
              progressBar.setVisibility(View.VISIBLE);
              getData(start, limit, query, userID); // calling the getData method to get the
              // data again...
            }
          }
        });
  }

  private void getData(int start, int limit, String query, String userId) {

    // Retrofit requires a base URL ending in "/", which the "html-tutorials/" suffix supplies.
    String baseURL = getResources().getString(R.string.api_v1) + "html-tutorials/";

    Retrofit retrofit =
        new Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build();

    FetchDataInterface fetchDataInterface = retrofit.create(FetchDataInterface.class);

    Call<String> call = fetchDataInterface.STRING_CALL(start, limit, query, userId);

    // enqueue runs the request off the main thread, and Retrofit on Android delivers these
    // callbacks on the main thread, so they can touch views directly.
    call.enqueue(
        new Callback<String>() {
          @Override
          public void onResponse(Call<String> call, Response<String> response) {
            // we are getting response from our body
            // and passing it to our modal class.
            if (response.isSuccessful() && response.body() != null) {
              // On this path start keeps its advanced value even if parsing below fails, because
              // only onFailure steps it back.
              progressBar.setVisibility(View.GONE);

              JSONArray jsResponse;
              try {
                // The body must be a top-level JSON array; any other text raises JSONException,
                // which is only printed, leaving the list unchanged.
                jsResponse = new JSONArray(response.body());
                parseResult(jsResponse);
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {
              // An unsuccessful status or an empty body is routed into onFailure so both error
              // kinds share the same rollback and toast.
              onFailure(call, new HttpException(response));
            }
          }

          @Override
          public void onFailure(Call<String> call, Throwable t) {
            // The spinner stops, the user is told, and the page is asked for again at the next
            // scroll to the bottom.
            progressBar.setVisibility(View.GONE);
            // start here is the parameter captured for this request. A failed request for offset
            // 200 sets the field to 100, so the next scroll asks for 200 again; a failed first
            // page gives -100, and the next scroll asks for 0.
            HTMLTutorialsActivity.this.start = start - limit;
            Toast.makeText(HTMLTutorialsActivity.this, "Some error occurred.", Toast.LENGTH_SHORT).show();
          }
        });
  }

  private void parseResult(JSONArray jsonArray) {
    // Each element needs "id", "name", "description" and "date"; id is read as text and parsed to
    // an int. An element missing a key is skipped with a toast while the rest are still added.
    for (int i = 0; i < jsonArray.length(); i++) {
      try {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        FetchDataModal fetchDataModal = new FetchDataModal();
        fetchDataModal.setItemID(Integer.parseInt(jsonObject.getString("id")));
        fetchDataModal.setItemTitle(jsonObject.getString("name"));
        fetchDataModal.setItemDescription(jsonObject.getString("description"));
        fetchDataModal.setItemDate(jsonObject.getString("date"));
        fetchDataModal.setItemType(Constants.fetchDataType.HTML_TUTORIALS);

        dataArrayList.add(fetchDataModal);

      } catch (JSONException e) {
        Toast.makeText(this, "JSON Exception", Toast.LENGTH_SHORT).show();
        e.printStackTrace();
      }
      // A new adapter over the same list is attached after each element, so the list is redrawn
      // from the full dataArrayList.
      adapter = new FetchDataAdapter(this, dataArrayList);
      recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The exit animation mirrors the enter animation used when screens are opened.
    overridePendingTransition(R.anim.intent_no_animation, R.anim.intent_exit_animation);
  }
}
