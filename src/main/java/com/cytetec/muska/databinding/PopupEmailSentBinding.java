/*
 * Binds the popup_email_sent layout to typed view fields. Both inflate overloads build the view
 * tree and pass its root to bind, which finds each required child by id and hands them to the
 * private constructor; the object then only holds these references. If any child is absent, bind
 * throws instead of returning.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class PopupEmailSentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar boxLoadMore;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private PopupEmailSentBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar boxLoadMore,
      @NonNull TextView cancel, @NonNull LinearLayout llSuccess, @NonNull RelativeLayout popupElement,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.boxLoadMore = boxLoadMore;
    this.cancel = cancel;
    this.llSuccess = llSuccess;
    this.popupElement = popupElement;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEmailSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEmailSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater use parent's layout params; the attach
    // happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_email_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEmailSentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first child not found and later
    // ids go unchecked.
    missingId: {
      id = R.id.boxLoadMore;
      ProgressBar boxLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (boxLoadMore == null) {
        break missingId;
      }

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

      // A root that is not a RelativeLayout throws ClassCastException here, before subtitle and
      // title are searched.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupEmailSentBinding((RelativeLayout) rootView, boxLoadMore, cancel, llSuccess,
          popupElement, subtitle, title);
    }
    // With no cancel child, for example, the message ends with the name in package:id/cancel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
