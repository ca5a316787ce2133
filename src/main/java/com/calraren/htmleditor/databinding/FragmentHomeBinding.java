/*
 * Binds the fragment_home layout: a RelativeLayout root with an ImageButton, a link EditText, a
 * subscribe Button, a CardView and a prompt TextView. inflate creates the views, and bind finds
 * all five children under the root in a fixed order before building the instance. Any instance
 * therefore carries five non-null views.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonInappBrowser;

  @NonNull
  public final Button buttonSubscribePro;

  /**
   * Bound separately from buttonSubscribePro, which is looked up by its own id; each is found
   * under the root whatever its nesting.
   */
  @NonNull
  public final CardView cardViewSubscribePro;

  @NonNull
  public final EditText edittextInappBrowserLink;

  @NonNull
  public final TextView promptTextview;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonInappBrowser, @NonNull Button buttonSubscribePro,
      @NonNull CardView cardViewSubscribePro, @NonNull EditText edittextInappBrowserLink,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.buttonInappBrowser = buttonInappBrowser;
    this.buttonSubscribePro = buttonSubscribePro;
    this.cardViewSubscribePro = cardViewSubscribePro;
    this.edittextInappBrowserLink = edittextInappBrowserLink;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the root gets layout params from parent and is added by
    // addView only when the flag is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The order is in-app browser button, subscribe button, card, link field, prompt. For
      // example, if the card and the prompt are both absent, card_view_subscribe_pro is reported,
      // because id holds it at the break.
      id = R.id.button_inapp_browser;
      ImageButton buttonInappBrowser = ViewBindings.findChildViewById(rootView, id);
      if (buttonInappBrowser == null) {
        break missingId;
      }

      id = R.id.button_subscribe_pro;
      Button buttonSubscribePro = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribePro == null) {
        break missingId;
      }

      id = R.id.card_view_subscribe_pro;
      CardView cardViewSubscribePro = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSubscribePro == null) {
        break missingId;
      }

      id = R.id.edittext_inapp_browser_link;
      // Typed as EditText, so a view with this id of another type fails with ClassCastException on
      // assignment instead of reaching the missing-view path.
      EditText edittextInappBrowserLink = ViewBindings.findChildViewById(rootView, id);
      if (edittextInappBrowserLink == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast assumes a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, buttonInappBrowser,
          buttonSubscribePro, cardViewSubscribePro, edittextInappBrowserLink, promptTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
