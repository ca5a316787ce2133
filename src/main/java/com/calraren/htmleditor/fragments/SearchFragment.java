/*
 * Shows a search screen that posts a query to one of several server endpoints and lists the
 * answer, keeping a history of recent successful queries for each category. Category buttons go
 * through changeSearchType to changeSearchHistory, which picks the storage key, endpoint path and
 * hint together, and then to loadSearchHistory, which fills the list from stored history.
 * Submitting a query runs the request on a worker thread and posts the outcome to the main looper,
 * where history is updated and the list is refilled with results. Tapping a row opens
 * SearchResultsActivity with that row's text as the query, whether the row is history or a result.
 */
package com.calraren.htmleditor.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.search.SearchResultsActivity;
import com.calraren.htmleditor.utilities.NetworkConnection;
import com.calraren.htmleditor.utilities.TinyDB;
import com.vishnusivadas.advanced_httpurlconnection.PutData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchFragment extends Fragment {

    /**
     * Replaced with a new adapter each time the list content changes, rather than updated in
     * place.
     */
    ArrayAdapter<String> adapter;
    Button buttonSearchTypeAll, buttonSearchTypeCodes, buttonSearchTypeTags, buttonSearchTypeQuestions, buttonSearchTypeTutorials;
    ListView listView;
    ProgressBar progressBar;
    SearchView searchView;
    TextView textviewSearchInstructions, textViewSearchHistoryTitle;
    TinyDB tinydb;
    TypedValue typedValue;
    /**
     * mylist backs the list view and holds either stored history, newest first, or the last result
     * rows; after loadSearchHistory it is the same object as searchHistory.
     */
    ArrayList<String> searchHistory, mylist;
    Resources.Theme theme;

    /**
     * Set only from the "search_type" argument; button clicks change the category fields below
     * without updating it.
     */
    String searchType = "";
    /**
     * These three are always set together by changeSearchHistory: the history storage key, the
     * path appended to the website address, and the query hint.
     */
    String searchHistoryName = "";
    String searchLinkName = "";
    String searchHintText = "";

    /**
     * Empty until initializeViews fills it in the order All, Codes, Tags, Questions, Tutorials,
     * which is the order the index lookup in onCreateView relies on.
     */
    Button[] buttonSearchTypes = new Button[]{};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        // A missing bundle or key leaves searchType empty; its index in the list below is then -1,
        // which Math.max turns into 0, so All is chosen.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getString("search_type") != null) {
            this.searchType = bundle.getString("search_type");
        }

        // Must run before changeSearchType, which iterates buttonSearchTypes and reads tinydb and
        // searchView through loadSearchHistory.
        initializeViews(view);
        // The button of the given search type is highlighted, All when there is none.
        changeSearchType(buttonSearchTypes[Math.max(0, Arrays.asList("ALL", "CODES", "TAGS", "QUESTIONS", "TUTORIALS").indexOf(searchType))]);
        // Reloads the history for the key that changeSearchType has just set.
        loadSearchHistory();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentAdapterView, View view, int position, long id) {
                // position indexes mylist, so the extra is a history entry or a result row,
                // depending on what the list shows at that moment.
                Intent intent = new Intent(requireActivity(), SearchResultsActivity.class);
                intent.putExtra("q", mylist.get(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                requireActivity().overridePendingTransition(R.anim.intent_enter_animation, R.anim.intent_no_animation);
            }
        });

        // typedValue is shared, so each color is copied out before the next resolve overwrites it.
        theme.resolveAttribute(R.attr.cardViewColor, typedValue, true);
        int cardViewColor = typedValue.data;

        theme.resolveAttribute(R.attr.secondaryColor, typedValue, true);
        int secondaryColor = typedValue.data;

        searchView.requestFocus();
        SearchManager searchManager = (SearchManager) requireActivity().getSystemService(Context.SEARCH_SERVICE);
        // Ties the view to the activity's searchable configuration, which the default submit
        // action triggered by returning false below uses.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(true);

        // Reaches the query text field through fixed child positions inside the SearchView's own
        // layout; if that nesting differs, a cast or getChildAt call fails here.
        LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
        LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) linearLayout3.getChildAt(0);

        autoComplete.setTextSize(16);
        autoComplete.setTextCursorDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.custom_cursor));
        autoComplete.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        autoComplete.setBackgroundColor(cardViewColor);
        autoComplete.setTextColor(secondaryColor);
        autoComplete.setHintTextColor(secondaryColor);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                textviewSearchInstructions.setVisibility(View.GONE);
                textViewSearchHistoryTitle.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if (new NetworkConnection(requireActivity()).isNetworkConnected()) {
                    // An empty query sends nothing.
                    if (!query.equals("")) {
                        // The request runs on its own thread, and its answer is shown on the main
                        // looper while the search screen is still there.
                        String address = getResources().getString(R.string.website_address) + searchLinkName;
                        // The address was read on the main thread before this thread starts, so
                        // changing the category during the request does not change the endpoint;
                        // the query goes as one POST field named q.
                        new Thread(() -> {
                            String[] field = new String[1];
                            field[0] = "q";
                            String[] data = new String[1];
                            data[0] = query;
                            PutData putData = new PutData(address, "POST", field, data);
                            // The && skips onComplete when startPut returns false; the result is
                            // read below only when both return true.
                            boolean answered = putData.startPut() && putData.onComplete();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    // If the fragment was detached meanwhile, requireActivity
                                    // would throw and the views are gone, so the answer is
                                    // dropped.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    if (answered) {
                                        String result = putData.getResult();
                                        if (!result.equals("")) {

                                            // Removing the query first moves a repeated query to
                                            // the end instead of duplicating it; the list is
                                            // capped at 10 by dropping the oldest entry at index
                                            // 0. With 10 stored entries and a new query, entry 0
                                            // is dropped and the query is appended, leaving 10;
                                            // with the query already stored, its removal leaves 9
                                            // and nothing else is dropped.
                                            TinyDB tinydb = new TinyDB(requireActivity());
                                            ArrayList<String> searchHistory = tinydb.getListString(searchHistoryName);
                                            searchHistory.remove(query);
                                            if (searchHistory.size() >= 10) {
                                                searchHistory.remove(0);
                                            }
                                            searchHistory.add(query);
                                            tinydb.putListString(searchHistoryName, searchHistory);

                                            // mylist may be the same object as the searchHistory
                                            // field, so clearing it empties that field too; the
                                            // stored history is written from the separate local
                                            // list above.
                                            mylist.clear();
                                            // Rows are separated by ":::", so "a:::b" gives two
                                            // rows; String.split drops trailing empty pieces.
                                            String[] splitted = result.split(":::");
                                            List<String> splittedList = Arrays.asList(splitted);
                                            mylist.addAll(splittedList);

                                            // getActivity is not null here because isAdded passed
                                            // above.
                                            adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_search, mylist);
                                            listView.setAdapter(adapter);
                                            textviewSearchInstructions.setVisibility(View.VISIBLE);
                                            textviewSearchInstructions.setText("Search Results :");
                                        } else {
                                            // An empty answer clears the list and leaves the
                                            // stored history unchanged.
                                            mylist.clear();
                                            adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_list_item_search, mylist);
                                            listView.setAdapter(adapter);
                                            textviewSearchInstructions.setVisibility(View.VISIBLE);
                                            textviewSearchInstructions.setText("No Results Found.");
                                        }
                                    } else {
                                        // A failed request keeps whatever the list showed before
                                        // and does not touch the history.
                                        textviewSearchInstructions.setVisibility(View.VISIBLE);
                                        textviewSearchInstructions.setText("Some error occurred.");
                                    }
                                    // Reached in all three outcomes, so the progress bar shown at
                                    // submit is hidden.
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }).start();
                    }
                } else {
                    // Without a network no request is made and the history is not changed.
                    progressBar.setVisibility(View.GONE);
                    textviewSearchInstructions.setVisibility(View.VISIBLE);
                    textviewSearchInstructions.setText(getResources().getString(R.string.string_no_internet_connection));
                }
                // Returning false lets the SearchView also carry out its default submit action
                // using the searchable info set above.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing is not handled here; the SearchView keeps its default behavior.
                return false;
            }
        });

        return view;
    }


    /**
     * Looks up every view and builds the button array; the theme and TypedValue stored here are
     * used by onCreateView to resolve colors.
     */
    private void initializeViews(View view) {
        this.typedValue = new TypedValue();
        this.theme = requireActivity().getTheme();
        this.buttonSearchTypeAll = view.findViewById(R.id.button_search_type_all);
        this.buttonSearchTypeCodes = view.findViewById(R.id.button_search_type_codes);
        this.buttonSearchTypeTags = view.findViewById(R.id.button_search_type_tags);
        this.buttonSearchTypeQuestions = view.findViewById(R.id.button_search_type_questions);
        this.buttonSearchTypeTutorials = view.findViewById(R.id.button_search_type_tutorials);

        // All five buttons share one handler, which tells them apart by view id.
        this.buttonSearchTypeAll.setOnClickListener(this::changeSearchType);
        this.buttonSearchTypeCodes.setOnClickListener(this::changeSearchType);
        this.buttonSearchTypeTags.setOnClickListener(this::changeSearchType);
        this.buttonSearchTypeQuestions.setOnClickListener(this::changeSearchType);
        this.buttonSearchTypeTutorials.setOnClickListener(this::changeSearchType);

        this.buttonSearchTypes = new Button[]{
                buttonSearchTypeAll,
                buttonSearchTypeCodes,
                buttonSearchTypeTags,
                buttonSearchTypeQuestions,
                buttonSearchTypeTutorials
        };

        this.progressBar = view.findViewById(R.id.progress_bar);
        this.textviewSearchInstructions = view.findViewById(R.id.textview_search_instructions);
        this.textViewSearchHistoryTitle = view.findViewById(R.id.textview_search_history_title);

        this.listView = view.findViewById(R.id.listView);
        this.tinydb = new TinyDB(requireActivity());
        this.mylist = new ArrayList<>();
        this.searchView = view.findViewById(R.id.search_view);
    }

    /**
     * Resets every button to the inactive colors, highlights the one whose id matches, and passes
     * its category name on. An unknown id highlights nothing and passes an empty name, which
     * changeSearchHistory treats as the default category.
     */
    private void changeSearchType(View view) {
        removeButtonSearchTypeActive();
        // This local shadows the field of the same name, so the field keeps the value from the
        // fragment arguments.
        String searchType = "";
        switch (view.getId()) {
            case R.id.button_search_type_all:
                this.buttonSearchTypeAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                this.buttonSearchTypeAll.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.dodgerblue));
                searchType = "ALL";
                break;
            case R.id.button_search_type_codes:
                this.buttonSearchTypeCodes.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                this.buttonSearchTypeCodes.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.dodgerblue));
                searchType = "CODES";
                break;
            case R.id.button_search_type_tags:
                this.buttonSearchTypeTags.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                this.buttonSearchTypeTags.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.dodgerblue));
                searchType = "TAGS";
                break;
            case R.id.button_search_type_questions:
                this.buttonSearchTypeQuestions.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                this.buttonSearchTypeQuestions.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.dodgerblue));
                searchType = "QUESTIONS";
                break;
            case R.id.button_search_type_tutorials:
                this.buttonSearchTypeTutorials.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white));
                this.buttonSearchTypeTutorials.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.dodgerblue));
                searchType = "TUTORIALS";
                break;
        }
        // Switches history key, endpoint and hint, then reloads the list.
        changeSearchHistory(searchType);
    }

    /**
     * Iterates buttonSearchTypes, so it resets nothing if called before initializeViews fills the
     * array.
     */
    private void removeButtonSearchTypeActive() {
        for (Button buttonSearchType : this.buttonSearchTypes) {
            buttonSearchType.setTextColor(ContextCompat.getColor(requireActivity(), R.color.darkcolor_1));
            buttonSearchType.setBackgroundTintList(ContextCompat.getColorStateList(requireActivity(), R.color.white));
        }
    }

    /**
     * ALL, CODES, TUTORIALS and the default case set identical values, so they share one history
     * and one endpoint; TAGS and QUESTIONS each have their own key and path.
     */
    private void changeSearchHistory(String type) {
        switch (type) {
            case "ALL":
                searchHistoryName = "search_history";
                searchLinkName = "search/index.php";
                searchHintText = "Search HTML codes";
                break;
            case "CODES":
                searchHistoryName = "search_history";
                searchLinkName = "search/index.php";
                searchHintText = "Search HTML codes";
                break;
            case "TUTORIALS":
                searchHistoryName = "search_history";
                searchLinkName = "search/index.php";
                searchHintText = "Search HTML codes";
                break;
            case "TAGS":
                searchHistoryName = "search_history_tags";
                searchLinkName = "explore_menu/html_tags/search.php";
                searchHintText = "Search HTML tags";
                break;
            case "QUESTIONS":
                searchHistoryName = "search_history_questions";
                searchLinkName = "explore_menu/html_questions/search.php";
                searchHintText = "Search HTML questions";
                break;
            default:
                searchHistoryName = "search_history";
                searchLinkName = "search/index.php";
                searchHintText = "Search HTML codes";
                break;
        }
        loadSearchHistory();
    }

    /**
     * Updates the hint and shows the history stored under the current key, newest first.
     */
    private void loadSearchHistory() {
        this.searchView.setQueryHint(searchHintText);
        this.searchHistory = tinydb.getListString(searchHistoryName);
        // Reverses the list in place: stored [a, b, c] with c added last is shown as c, b, a, so
        // the most recent query appears at the top.
        Collections.reverse(searchHistory);
        this.mylist = searchHistory;
        this.adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_list_item_search, mylist);
        this.listView.setAdapter(adapter);
    }

}
