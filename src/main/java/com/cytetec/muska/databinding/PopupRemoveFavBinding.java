/*
 * Connects the popup_remove_fav layout to final fields for its text views, its llSuccess container
 * and its root. A tree made by inflate, or one passed in directly, goes through bind, which must
 * find every required child before the private constructor runs; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class PopupRemoveFavBinding implements ViewBinding {
  /**
   * Exposed through getRoot; popupElement is set to the same view.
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
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView yes;

  private PopupRemoveFavBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout llSuccess, @NonNull TextView messageSucces,
      @NonNull RelativeLayout popupElement, @NonNull TextView yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llSuccess = llSuccess;
    this.messageSucces = messageSucces;
    this.popupElement = popupElement;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRemoveFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; add getRoot to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRemoveFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params on the root; when
    // attachToParent is true, parent may not be null.
    View root = inflater.inflate(R.layout.popup_remove_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRemoveFavBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to the throw, with id still holding
    // the missing view's id.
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

      // The root doubles as popupElement; a root that is not a RelativeLayout throws
      // ClassCastException here, before yes is looked up.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new PopupRemoveFavBinding((RelativeLayout) rootView, cancel, llSuccess, messageSucces,
          popupElement, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
