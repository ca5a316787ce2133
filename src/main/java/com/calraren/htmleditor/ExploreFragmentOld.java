/*
 * Fragment that only inflates the explore layout and hands it back; the card fields it declares
 * are never assigned or given listeners here, so any behaviour for those cards comes from
 * elsewhere.
 */
package com.calraren.htmleditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

public class ExploreFragmentOld extends Fragment {

    CardView cardViewHtmlTags, cardViewLearnTutorials, cardViewQuestionsAnswers,
            cardViewExampleCodes, cardViewColorPicker, cardViewManageTasks, cardViewShareThisApp, cardViewRateThisApp,
            cardViewMoreApps, cardViewWorkRemainder, cardViewProVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The false flag leaves attaching the view to the container to the fragment manager, which
        // is the expected contract for onCreateView.
        View view = inflater.inflate(R.layout.fragment_explore, container, false);

        return view;
    }

}
