/*
 * Builds the explore screen from fragment_explore and gives each card a click action. Two cards
 * open in-app screens by handing a new Activity instance to UtilityFunctions.moveToActivity; the
 * others send implicit intents that view or share links built from string resources. A pro_version
 * value read once from the MyUserPrefs preferences decides whether the more-apps and pro-version
 * sections stay visible. All of this runs in onCreateView, so later changes to the flag only show
 * when the view is inflated again. The six icon views are collected last and passed together to
 * animateIcons.
 */
package com.calraren.htmleditor.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.about.AboutAppActivity;
import com.calraren.htmleditor.settings.AppSettings;
import com.calraren.htmleditor.utilities.UtilityFunctions;

public class ExploreFragment extends Fragment {

    /**
     * These are assigned only inside onCreateView. Each one that has a listener set comes straight
     * from findViewById, so the layout must contain that id, or the next setOnClickListener call
     * throws a NullPointerException.
     */
    CardView cardViewAboutApp, cardViewRateApp, cardViewShareApp, cardViewAppSettings, cardViewMoreApps, cardViewProVersion;
    LinearLayout layoutMoreApps, layoutProVersion;
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    UtilityFunctions utilityFunctions;

    public ExploreFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore, container, false);

        // Read with the default "0", so a missing key counts as not pro. Only the exact string "1"
        // hides the two sections below.
        SharedPreferences prefs = requireActivity().getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        String pro_version = prefs.getString("pro_version", "0");
        utilityFunctions = new UtilityFunctions(requireActivity());

        cardViewAppSettings = view.findViewById(R.id.cardview_app_settings);
        cardViewAppSettings.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new AppSettings());
        });

        cardViewAboutApp = view.findViewById(R.id.cardview_about_app);
        cardViewAboutApp.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new AboutAppActivity());
        });

        cardViewRateApp = view.findViewById(R.id.cardview_rate_app);
        cardViewRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is appended to the google_play_link resource, so that resource
                // must end where a package id belongs. ACTION_VIEW lets the system pick an
                // installed app that handles the resulting URI.
                String google_play_link = getResources().getString(R.string.google_play_link) + "pro.calraren.htmleditor";
                // launch google play
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(google_play_link));
                startActivity(intent);
            }
        });


        cardViewShareApp = view.findViewById(R.id.cardview_share_app);
        cardViewShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same link as the rate card. It is sent as both subject and body, and
                // createChooser shows the app picker on every tap instead of reusing a default
                // app.
                String google_play_link = getResources().getString(R.string.google_play_link) + "pro.calraren.htmleditor";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, google_play_link);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, google_play_link);
                startActivity(Intent.createChooser(sharingIntent, "Share this app using"));
            }
        });

        cardViewMoreApps = view.findViewById(R.id.cardview_more_apps);
        // Only the surrounding layout is hidden. The card still gets its listener below, but the
        // GONE parent keeps it from being drawn or tapped.
        if (pro_version.equals("1")) {
            layoutMoreApps = view.findViewById(R.id.layout_more_apps);
            layoutMoreApps.setVisibility(View.GONE);
        }
        cardViewMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String more_apps_link = getResources().getString(R.string.aloask_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(more_apps_link));
                startActivity(intent);
            }
        });

        cardViewProVersion = view.findViewById(R.id.cardview_pro_version);
        // This is the same flag test as for the more-apps section, so both sections are hidden or
        // shown together.
        if (pro_version.equals("1")) {
            layoutProVersion = view.findViewById(R.id.layout_pro_version);
            layoutProVersion.setVisibility(View.GONE);
        }
        cardViewProVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pro_link = getResources().getString(R.string.pro_link);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pro_link));
                startActivity(intent);
            }
        });

        imageView1 = view.findViewById(R.id.imageview_1);
        imageView2 = view.findViewById(R.id.imageview_2);
        imageView3 = view.findViewById(R.id.imageview_3);
        imageView4 = view.findViewById(R.id.imageview_4);
        imageView5 = view.findViewById(R.id.imageview_5);
        imageView6 = view.findViewById(R.id.imageview_6);

        // All six icons are passed in one call, in id order from imageview_1 to imageview_6.
        ImageView[] imageViews = {imageView1, imageView2, imageView3, imageView4, imageView5, imageView6};
        utilityFunctions.animateIcons(imageViews);
        return view;
    }

}
