/*
 * Wraps the popup_no_subscription layout so its views, five children found by id plus the root,
 * can be read from final fields. Both inflate overloads create the tree and delegate to bind,
 * which fills every field in one pass or throws on the first missing id, so a returned binding
 * holds no null child.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class PopupNoSubscriptionBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it, and popupElement refers to the same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView messageSucces;

  @NonNull
  public final TextView opss;

  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView subscrever;

  private PopupNoSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout llSuccess, @NonNull TextView messageSucces, @NonNull TextView opss,
      @NonNull RelativeLayout popupElement, @NonNull TextView subscrever) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llSuccess = llSuccess;
    this.messageSucces = messageSucces;
    this.opss = opss;
    this.popupElement = popupElement;
    this.subscrever = subscrever;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the root is attached only by the addView below; that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_no_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Children are searched in this fixed order: cancel, ll_success, messageSucces, opss,
    // subscrever; only the first one missing is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.messageSucces;
      TextView messageSucces = ViewBindings.findChildViewById(rootView, id);
      if (messageSucces == null) {
        break missingId;
      }

      id = R.id.opss;
      TextView opss = ViewBindings.findChildViewById(rootView, id);
      if (opss == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout this cast throws ClassCastException, after the first
      // four lookups have passed but before subscrever is checked.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.subscrever;
      TextView subscrever = ViewBindings.findChildViewById(rootView, id);
      if (subscrever == null) {
        break missingId;
      }

      return new PopupNoSubscriptionBinding((RelativeLayout) rootView, cancel, llSuccess,
          messageSucces, opss, popupElement, subscrever);
    }
    // getResourceName turns the numeric id back into its resource name for the message; an id not
    // present in the resources would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
