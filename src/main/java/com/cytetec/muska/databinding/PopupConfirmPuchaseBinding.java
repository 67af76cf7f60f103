/*
 * Gives typed access to the views of the popup_confirm_puchase layout, with the same set of fields
 * as PopupConfirmCancelBinding but inflating its own layout. bind looks up four required children
 * by id and throws a NullPointerException naming the first one absent, and popupElement is the
 * root itself. Instances come from inflate or from bind on a root inflated elsewhere.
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

public final class PopupConfirmPuchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView messageSucces;

  @NonNull
  public final TextView no;

  /**
   * Refers to the root, so it matches getRoot and never fails lookup.
   */
  @NonNull
  public final RelativeLayout popupElement;

  private PopupConfirmPuchaseBinding(@NonNull RelativeLayout rootView, @NonNull TextView entrar,
      @NonNull LinearLayout llSuccess, @NonNull TextView messageSucces, @NonNull TextView no,
      @NonNull RelativeLayout popupElement) {
    this.rootView = rootView;
    this.entrar = entrar;
    this.llSuccess = llSuccess;
    this.messageSucces = messageSucces;
    this.no = no;
    this.popupElement = popupElement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmPuchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmPuchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_confirm_puchase, parent, false);
    // Added after inflating and before bind, so a bind failure leaves the view in parent; a null
    // parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmPuchaseBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Order is entrar, ll_success, messageSucces, no; the id left in id at the break is the one
    // reported.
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

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      RelativeLayout popupElement = (RelativeLayout) rootView;

      return new PopupConfirmPuchaseBinding((RelativeLayout) rootView, entrar, llSuccess,
          messageSucces, no, popupElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
