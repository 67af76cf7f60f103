/*
 * Binds the popup_settings_date layout: inflate builds the tree and bind pulls out three required
 * children by id plus the root, then passes them to the private constructor. The instance only
 * keeps those references; a child absent from the tree stops bind with an exception instead.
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

public final class PopupSettingsDateBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as popupElement.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView messageSucces;

  @NonNull
  public final RelativeLayout popupElement;

  private PopupSettingsDateBinding(@NonNull RelativeLayout rootView, @NonNull TextView entrar,
      @NonNull LinearLayout llSuccess, @NonNull TextView messageSucces,
      @NonNull RelativeLayout popupElement) {
    this.rootView = rootView;
    this.entrar = entrar;
    this.llSuccess = llSuccess;
    this.messageSucces = messageSucces;
    this.popupElement = popupElement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingsDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at inflate time; the optional attach follows, and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_settings_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSettingsDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order entrar, ll_success, messageSucces; a null result breaks out with id
    // still set, so the message names that view.
    missingId: {
      id = R.id.entrar;
      TextView entrar = ViewBindings.findChildViewById(rootView, id);
      if (entrar == null) {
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

      // All three lookups have passed by now, so a root that is not a RelativeLayout fails only at
      // this cast, with ClassCastException rather than the missing-view error.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      return new PopupSettingsDateBinding((RelativeLayout) rootView, entrar, llSuccess,
          messageSucces, popupElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
