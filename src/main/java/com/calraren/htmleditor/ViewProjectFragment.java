/*
 * Shows a paged list of projects fetched from the server's html_projects endpoint, in a
 * RecyclerView inside a NestedScrollView. onCreateView reads the stored cookie id and the search
 * text, binds an adapter to the shared dataArrayList and requests the first batch. Each time the
 * scroll view reaches its bottom, start grows by 10 and getData asks for the next batch. A
 * successful response goes to parseResult, which appends one MainData per JSON object, while a
 * failure moves start back so that offset is requested again.
 */
package com.calraren.htmleditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class ViewProjectFragment extends Fragment {

    NestedScrollView nestedScrollView;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    MainAdapter adapter;
    /**
     * One list shared by every MainAdapter made here; parseResult only appends, so batches pile up
     * in arrival order.
     */
    ArrayList<MainData> dataArrayList = new ArrayList<>();
    /**
     * Offset of the latest batch requested: the scroll listener adds 10 and onFailure moves it
     * back by limit.
     */
    int start = 0;
    int limit = 10;
    int page = 2;
    int project_id = 212;
    String q = "";
    String cookie_id = "1";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_view_project, container, false);
        //get cookie id from Shared Preferences
        SharedPreferences prefs = requireActivity().getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // Falls back to "1", the same value as the field default, when no cookie id has been
        // stored.
        cookie_id = prefs.getString("cookie_id", "1");
        nestedScrollView = view.findViewById(R.id.scroll_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.progress_bar);
        // The fragment must be created with arguments holding a "q" string, or this line or the
        // next throws; an empty string keeps q at "".
        String query = getArguments().getString("q");
        if (!query.equals("")) {
            this.q = query;
            this.page = 2;
        }
        this.adapter = new MainAdapter(this, this.dataArrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        this.recyclerView.setAdapter(this.adapter);
        // The first request always uses start 0.
        getData(this.page, this.start, this.limit, this.project_id, this.q, this.cookie_id);
        this.nestedScrollView.setOnScrollChangeListener(
                new NestedScrollView.OnScrollChangeListener() {
                    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // Load the next page once scrolled to the bottom
                        if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                            // Uses a literal 10 that matches limit; it is added before the call,
                            // so getData receives the new offset.
                            start += 10;
                            progressBar.setVisibility(View.VISIBLE);
                            getData(page, start, limit, project_id, q, cookie_id);
                        }
                    }
                });

        return view;
    }

    private void getData(int page, int start, int limit, int project_id, String q, String cookie_id) {
        // Retrofit needs a base URL that ends in "/", which the trailing slash of "html_projects/"
        // provides.
        String url = getResources().getString(R.string.website_address) + "html_projects/";
        // The scalars converter hands back the raw body as a String; enqueue runs the call
        // asynchronously and reports through the callback below.
        new Retrofit.Builder().baseUrl(url).addConverterFactory(ScalarsConverterFactory.create()).build().create(MainInterface.class).STRING_CALL(page, start, limit, project_id, q, cookie_id).enqueue(new Callback<String>() {
            public void onResponse(Call<String> call, Response<String> response) {
                // Non-2xx responses and empty bodies go to onFailure, so every failure path hides
                // the spinner and rewinds start.
                if (response.isSuccessful() && response.body() != null) {
                    progressBar.setVisibility(View.GONE);
                    try {
                        // The body must be a JSON array; a parse error is only logged, and start
                        // is not rewound.
                        parseResult(new JSONArray(response.body()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    onFailure(call, new HttpException(response));
                }
            }

            public void onFailure(Call<String> call, Throwable t) {
                // The spinner stops, the user is told, and the page is asked for again at the next
                // scroll to the bottom.
                progressBar.setVisibility(View.GONE);
                // Uses the start that was passed in, e.g. a failed request at 20 sets start to 10
                // and the next scroll asks for 20 again; a failed first load gives -10, then 0.
                ViewProjectFragment.this.start = start - limit;
                Toast.makeText(requireContext(), "Some error occurred.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each element needs string fields id, date, name and description; an element missing one is
     * skipped by the catch while the rest are still added. After each element a new adapter over
     * the same list is set, so the RecyclerView redraws; an empty array changes nothing.
     */
    private void parseResult(JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                MainData mainData = new MainData();
                mainData.setProject_id(jsonObject.getString("id"));
                mainData.setProject_date(jsonObject.getString("date"));
                mainData.setProject_name(jsonObject.getString("name"));
                mainData.setProject_description(jsonObject.getString("description"));
                mainData.setProject_creator("SAMPLEAPP");
                dataArrayList.add(mainData);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter = new MainAdapter(ViewProjectFragment.this, dataArrayList);
            recyclerView.setAdapter(adapter);
        }
    }
}
