/*
 * Builds the home dashboard from fragment_home, where each card or button with a listener opens
 * one feature screen by handing a new Activity instance to UtilityFunctions.moveToActivity. Two
 * values from the MyUserPrefs preferences set visibility before anything is shown. A
 * subscribed_or_not value of "1" hides the subscribe card. An empty cookie_id hides both the
 * online-projects card and the warning card. Both values are read once per inflation, so the cards
 * reflect later changes only after the view is recreated. The twelve icon views are collected at
 * the end and passed together to animateIcons.
 */
package com.calraren.htmleditor.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.code_editor.ViewAllProjectsActivity;
import com.calraren.htmleditor.editor_themes.EditorThemesActivity;
import com.calraren.htmleditor.html_questions.HTMLQuestionsActivity;
import com.calraren.htmleditor.html_tags.HTMLTagsActivity;
import com.calraren.htmleditor.html_tutorials.HTMLTutorialsActivity;
import com.calraren.htmleditor.http_request.HttpRequestActivity;
import com.calraren.htmleditor.inapp_browser.InAppBrowserActivity;
import com.calraren.htmleditor.online_projects.OnlineProjectsActivity;
import com.calraren.htmleditor.photo_to_code.PhotoToCodeActivity;
import com.calraren.htmleditor.sample_projects.SampleProjectsActivity;
import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.utilities.UtilityFunctions;
import com.calraren.htmleditor.view_source_code.GetInputActivity;
import com.calraren.htmleditor.wysiwyg_editor.WysiwygActivity;

public class HomeFragment extends Fragment {

    /**
     * These are assigned only in onCreateView. Each comes from findViewById, so the layout must
     * hold every id, or the following setVisibility or setOnClickListener call throws a
     * NullPointerException.
     */
    CardView cardViewEditorThemes, cardViewSampleCodes, cardViewWarning, cardViewOnlineProjects, cardViewRichTextEditor, cardViewSourceCode, cardViewHTMLTutorials, cardViewHTMLQuestions, cardViewHTMLTags, cardViewCodeProjects, cardViewInAppBrowser, cardViewHTTPRequest, cardViewPhotoToCode, cardViewSubscribePro;
    ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12;
    Button buttonWarning, buttonSubscribePro;
    UtilityFunctions utilityFunctions;

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // This is created before any listener is set, so every lambda below reaches the same
        // instance through the field.
        utilityFunctions = new UtilityFunctions(requireActivity());

        SharedPreferences prefs = requireActivity().getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE);
        // Defaults to "0", so a user with no stored value still sees the subscribe card. Only the
        // exact string "1" hides it.
        String subscribed_or_not = prefs.getString("subscribed_or_not", "0");

        cardViewSubscribePro = view.findViewById(R.id.cardview_subscribe_pro);
        if (subscribed_or_not.equals("1")) {
            cardViewSubscribePro.setVisibility(View.GONE);
        }
        buttonSubscribePro = view.findViewById(R.id.button_subscribe_pro);
        // This listener is attached whatever the flag says. The button's reachability depends only
        // on whether its containing views are visible.
        buttonSubscribePro.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new SubscriptionActivity());
        });

        cardViewWarning = view.findViewById(R.id.cardview_warning);
        buttonWarning = view.findViewById(R.id.button_warning);
        // The warning button opens the same OnlineProjectsActivity as the online-projects card
        // further down. The check on cookie_id hides both of them together.
        buttonWarning.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new OnlineProjectsActivity());
        });

        // Every card below follows one pattern: find it by id, then pass a fresh Activity instance
        // to moveToActivity. The instance is all that method receives, so the way it becomes a
        // screen change is decided in UtilityFunctions.
        cardViewCodeProjects = view.findViewById(R.id.cardview_code_projects);
        cardViewCodeProjects.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new ViewAllProjectsActivity());
        });

        cardViewEditorThemes = view.findViewById(R.id.cardview_editor_themes);
        cardViewEditorThemes.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new EditorThemesActivity());
        });

        cardViewRichTextEditor = view.findViewById(R.id.cardview_wysiwyg_editor);
        cardViewRichTextEditor.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new WysiwygActivity());
        });

        cardViewSourceCode = view.findViewById(R.id.cardview_view_source);
        cardViewSourceCode.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new GetInputActivity());
        });

        cardViewSampleCodes = view.findViewById(R.id.cardview_sample_codes);
        cardViewSampleCodes.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new SampleProjectsActivity());
        });

        cardViewHTTPRequest = view.findViewById(R.id.cardview_http_request);
        cardViewHTTPRequest.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new HttpRequestActivity());
        });

        cardViewPhotoToCode = view.findViewById(R.id.cardview_photo_to_code);
        cardViewPhotoToCode.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new PhotoToCodeActivity());
        });

        cardViewInAppBrowser = view.findViewById(R.id.cardview_inapp_browser);
        cardViewInAppBrowser.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new InAppBrowserActivity());
        });

        cardViewHTMLTutorials = view.findViewById(R.id.cardview_html_tutorials);
        cardViewHTMLTutorials.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new HTMLTutorialsActivity());
        });

        cardViewHTMLQuestions = view.findViewById(R.id.cardview_html_questions);
        cardViewHTMLQuestions.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new HTMLQuestionsActivity());
        });

        cardViewHTMLTags = view.findViewById(R.id.cardview_html_tags);
        cardViewHTMLTags.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new HTMLTagsActivity());
        });

        cardViewOnlineProjects = view.findViewById(R.id.cardview_online_projects);
        // Reads the same MyUserPrefs file again instead of reusing prefs. When no cookie_id key
        // exists, the default is returned and the equality check below succeeds.
        String cookieId = requireActivity().getApplicationContext().getSharedPreferences("MyUserPrefs", Context.MODE_PRIVATE).getString("cookie_id", "");
        if (cookieId.equals("")) {
            // Both cards hinge on this one check, so they appear or disappear together.
            cardViewOnlineProjects.setVisibility(View.GONE);
            cardViewWarning.setVisibility(View.GONE);
        }
        // The listener is set even when the card is GONE. A GONE view is neither drawn nor
        // tappable, so the handler only runs when the card was left visible.
        cardViewOnlineProjects.setOnClickListener(v -> {
            utilityFunctions.moveToActivity(new OnlineProjectsActivity());
        });

        imageView1 = view.findViewById(R.id.imageview_1);
        imageView2 = view.findViewById(R.id.imageview_2);
        imageView3 = view.findViewById(R.id.imageview_3);
        imageView4 = view.findViewById(R.id.imageview_4);
        imageView5 = view.findViewById(R.id.imageview_5);
        imageView6 = view.findViewById(R.id.imageview_6);
        imageView7 = view.findViewById(R.id.imageview_7);
        imageView8 = view.findViewById(R.id.imageview_8);
        imageView9 = view.findViewById(R.id.imageview_9);
        imageView10 = view.findViewById(R.id.imageview_10);
        imageView11 = view.findViewById(R.id.imageview_11);
        imageView12 = view.findViewById(R.id.imageview_12);

        // All twelve icons are passed in one call, in id order from imageview_1 to imageview_12.
        ImageView[] imageViews = {imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12};
        utilityFunctions.animateIcons(imageViews);
        return view;
    }

}
