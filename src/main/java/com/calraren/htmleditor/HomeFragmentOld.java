/*
 * Home-screen fragment that inflates the home layout and offers two dialogs built on the hosting
 * activity. One explains that viewing website source needs the PRO version and can open
 * SubscriptionActivity. The other asks for a website address, checks that it is not empty, and
 * only then passes it to ViewSourceActivity under the extra key website_address. Both dialogs use
 * requireActivity(), so they must only be shown while the fragment is attached to an activity.
 */
package com.calraren.htmleditor;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calraren.htmleditor.subscriptions.SubscriptionActivity;
import com.calraren.htmleditor.view_source_code.ViewSourceActivity;

public class HomeFragmentOld extends Fragment {

    /**
     * None of these view fields are assigned in the shown code; onCreateView returns the inflated
     * layout without looking anything up.
     */
    CardView cardViewWysiwygEditor, cardViewPhotoToHtml, cardViewOnlineFileEditor, cardViewQuickEdit,
            cardViewOfflineFileEditor, cardViewAppThemes, cardViewLocalFileEditor, cardViewHttpRequest,
            cardViewSampleProjects, cardViewAnnouncements, cardViewViewSourceLocal, cardViewSubscribePro,
            cardViewLocalImages;

    Button buttonViewPreviousWork, buttonSubscribePro;

    EditText editTextInAppBrowserLink;

    ImageButton buttonInAppBrowser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        return view;
    }

    /**
     * The View parameter is not read; the dialog content depends only on the fixed prompt layout
     * and message.
     */
    public void subscribeProDialog(View view) {
        View subscriptionPromptView = LayoutInflater.from(requireActivity()).inflate(R.layout.prompt_subscription, null);

        TextView promptTextView = subscriptionPromptView.findViewById(R.id.prompt_textview);
        promptTextView.setText("You can't able to view or edit the source code of websites in the FREE version. " +
                "You need to subscribe to the PRO version to use this feature.");

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());

        builder.setView(subscriptionPromptView);

        // Being cancelable lets a back press or an outside tap close the prompt, with the same
        // result as No Thanks.
        builder.setCancelable(true)

                .setPositiveButton("Subscribe PRO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(requireActivity(), SubscriptionActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses an existing SubscriptionActivity at the
                        // top of the task instead of stacking a second copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    }
                })

                .setNegativeButton("No Thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // Buttons are styled only after show(), because AlertDialog creates its button views when
        // it is shown; before that getButton would return null.
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();

        Button buttonPositive = alert.getButton(DialogInterface.BUTTON_POSITIVE);

        Button buttonNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);

        buttonPositive.setTextColor(getResources().getColor(R.color.white));

        buttonPositive.setBackgroundColor(getResources().getColor(R.color.dodgerblue));

        buttonNegative.setTextColor(getResources().getColor(R.color.dodgerblue));
    }

    /**
     * The OK and Cancel buttons belong to the custom layout, not to the dialog builder, so a click
     * does not close the dialog on its own. That lets an empty address keep the dialog open with
     * an error message.
     */
    public void promptViewSourceLocal(View view) {
        View promptView = LayoutInflater.from(requireActivity()).inflate(R.layout.prompt_view_source_local, null);

        final EditText promptWebsiteAddress = promptView.findViewById(R.id.prompt_website_address);
        // setTextCursorDrawable exists only from API 29 (Q); on older devices the default cursor
        // stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            promptWebsiteAddress.setTextCursorDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.custom_cursor));
        }

        Button promptButtonOk = promptView.findViewById(R.id.prompt_button_ok);
        Button promptButtonCancel = promptView.findViewById(R.id.prompt_button_cancel);

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());

        alertDialogBuilder.setView(promptView);
        alertDialogBuilder.setCancelable(true);

        // The dialog is created before the listeners are set because both click handlers need the
        // final alertDialog reference to close it.
        final androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        promptButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredWebsiteAddress = promptWebsiteAddress.getText().toString();

                // TextUtils.isEmpty catches only an empty string, so an address made of spaces is
                // still sent on.
                if (TextUtils.isEmpty(enteredWebsiteAddress)) {
                    promptWebsiteAddress.setError("Please enter the website address.");
                } else {
                    Intent intent = new Intent(requireActivity(), ViewSourceActivity.class);
                    intent.putExtra("website_address", enteredWebsiteAddress);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    // Cancelling after startActivity closes the prompt, so returning to this
                    // screen does not show the old input.
                    alertDialog.cancel();
                }
            }
        });

        promptButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.cancel();
            }
        });
    }

}
