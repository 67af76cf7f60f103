/*
 * Gives typed access to the views of the popup_confirm_email layout, such as the llError and
 * llSuccess containers and the ImageView msgImg. Instances come from either inflate overload,
 * which hands the inflated root to bind, or from bind called directly. bind finds seven required
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * popupElement is the root itself, cast rather than looked up. The object keeps nothing but these
 * view references.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class PopupConfirmEmailBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to RelativeLayout, so another root
   * type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageSucces;

  @NonNull
  public final ImageView msgImg;

  /**
   * Same object as rootView, so it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView tryagain;

  private PopupConfirmEmailBinding(@NonNull RelativeLayout rootView, @NonNull TextView entrar,
      @NonNull LinearLayout llError, @NonNull LinearLayout llSuccess, @NonNull TextView message,
      @NonNull TextView messageSucces, @NonNull ImageView msgImg,
      @NonNull RelativeLayout popupElement, @NonNull TextView tryagain) {
    this.rootView = rootView;
    this.entrar = entrar;
    this.llError = llError;
    this.llSuccess = llSuccess;
    this.message = message;
    this.messageSucces = messageSucces;
    this.msgImg = msgImg;
    this.popupElement = popupElement;
    this.tryagain = tryagain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so layout params suit the parent; when attachToParent
    // is true the root is added below, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.popup_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmEmailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookup order is entrar, ll_error, ll_success, message, messageSucces, msgImg, tryagain; with
    // msgImg and tryagain both absent, the exception names msgImg.
    missingId: {
      id = R.id.entrar;
      TextView entrar = ViewBindings.findChildViewById(rootView, id);
      if (entrar == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageSucces;
      TextView messageSucces = ViewBindings.findChildViewById(rootView, id);
      if (messageSucces == null) {
        break missingId;
      }

      id = R.id.msgImg;
      ImageView msgImg = ViewBindings.findChildViewById(rootView, id);
      if (msgImg == null) {
        break missingId;
      }

      // Placed among the lookups with no null check because it is the root itself.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.tryagain;
      TextView tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
        break missingId;
      }

      return new PopupConfirmEmailBinding((RelativeLayout) rootView, entrar, llError, llSuccess,
          message, messageSucces, msgImg, popupElement, tryagain);
    }
    // Resolves the int id to a name such as com.cytetec.muska:id/msgImg for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
