/*
 * Gives typed access to the views in popup_options_new. Callers get an instance from inflate,
 * which builds the tree and calls bind, or from bind on an existing tree; bind checks each
 * required child by id and only then calls the private constructor.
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

public final class PopupOptionsNewBinding implements ViewBinding {
  /**
   * The root of the bound tree; popupElement holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forme;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView messageSucces;

  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView send;

  private PopupOptionsNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView forme,
      @NonNull LinearLayout llSuccess, @NonNull TextView messageSucces,
      @NonNull RelativeLayout popupElement, @NonNull TextView send) {
    this.rootView = rootView;
    this.forme = forme;
    this.llSuccess = llSuccess;
    this.messageSucces = messageSucces;
    this.popupElement = popupElement;
    this.send = send;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOptionsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree returned is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOptionsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the inflater is told not to attach; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_options_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOptionsNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id naming that view, so a layout lacking
    // both forme and send reports only forme.
    missingId: {
      id = R.id.forme;
      TextView forme = ViewBindings.findChildViewById(rootView, id);
      if (forme == null) {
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

      // Cast of the root, not a lookup; a root of another type throws ClassCastException before
      // send is checked.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      return new PopupOptionsNewBinding((RelativeLayout) rootView, forme, llSuccess, messageSucces,
          popupElement, send);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
