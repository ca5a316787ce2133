/*
 * Binds layout_pro_subscription: a subscribe button, an androidx CardView and a prompt TextView
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which finds each child
 * by ID in field order. bind throws a NullPointerException naming the first child it cannot find,
 * so callers get either a complete binding or an exception.
 */
package com.calraren.htmleditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calraren.htmleditor.R;

public final class LayoutProSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubscribePro;

  @NonNull
  public final CardView cardviewSubscribePro;

  @NonNull
  public final TextView promptTextview;

  private LayoutProSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSubscribePro, @NonNull CardView cardviewSubscribePro,
      @NonNull TextView promptTextview) {
    this.rootView = rootView;
    this.buttonSubscribePro = buttonSubscribePro;
    this.cardviewSubscribePro = cardviewSubscribePro;
    this.promptTextview = promptTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true relies on a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.layout_pro_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProSubscriptionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // Lookup order is button, card, prompt. With the card and prompt both absent, id stops at
    // R.id.cardview_subscribe_pro and that ID is reported.
    missingId: {
      id = R.id.button_subscribe_pro;
      Button buttonSubscribePro = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribePro == null) {
        break missingId;
      }

      // findChildViewById returns the view typed as the declared CardView; a different class under
      // this ID would throw ClassCastException instead of a null result.
      id = R.id.cardview_subscribe_pro;
      CardView cardviewSubscribePro = ViewBindings.findChildViewById(rootView, id);
      if (cardviewSubscribePro == null) {
        break missingId;
      }

      id = R.id.prompt_textview;
      TextView promptTextview = ViewBindings.findChildViewById(rootView, id);
      if (promptTextview == null) {
        break missingId;
      }

      // The LinearLayout cast on the root fails with ClassCastException if the layout's top
      // element is another type.
      return new LayoutProSubscriptionBinding((LinearLayout) rootView, buttonSubscribePro,
          cardviewSubscribePro, promptTextview);
    }
    // getResourceName converts the int kept in id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
