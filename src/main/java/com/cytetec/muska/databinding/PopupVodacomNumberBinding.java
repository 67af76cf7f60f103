/*
 * Binds the views of the popup_vodacom_number layout to typed final fields: a RelativeLayout root
 * holding a LinearLayout and three TextViews. A caller gets an instance in one of two ways:
 * inflate creates the layout and passes its root to bind, or bind is called on a view that is
 * already inflated. bind finds each child by id in a fixed order and fails on the first one that
 * is absent. popupElement is the root itself, so popupElement and getRoot return the same view.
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

public final class PopupVodacomNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private PopupVodacomNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSuccess, @NonNull TextView messageSucces, @NonNull TextView opss,
      @NonNull RelativeLayout popupElement, @NonNull TextView subscrever) {
    this.rootView = rootView;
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
  public static PopupVodacomNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVodacomNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added to the parent afterwards, so root
    // is always the layout's own top view, which is what bind expects. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_vodacom_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVodacomNumberBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and id still names
    // the view that was not found. For example, a layout without opss fails after ll_success and
    // messageSucces were found, and the message names opss.
    missingId: {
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

      // No lookup happens here because the root itself is used, so a root that is not a
      // RelativeLayout fails with a ClassCastException rather than the missing-view error.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.subscrever;
      TextView subscrever = ViewBindings.findChildViewById(rootView, id);
      if (subscrever == null) {
        break missingId;
      }

      return new PopupVodacomNumberBinding((RelativeLayout) rootView, llSuccess, messageSucces,
          opss, popupElement, subscrever);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
