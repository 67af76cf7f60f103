/*
 * Maps the popup_subscription layout onto final fields. Either inflate overload creates the tree
 * and forwards its root to bind, which needs the entrar, ll_success and messageSucces ids to be
 * present before the private constructor stores them; the first id that cannot be found ends bind
 * with an exception.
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

public final class PopupSubscriptionBinding implements ViewBinding {
  /**
   * popupElement is assigned the same RelativeLayout, so both fields refer to one view.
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

  private PopupSubscriptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView entrar,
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
  public static PopupSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached afterwards, so parent's layout params still apply;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw below; id was set just before that lookup, so it names
    // the view that is missing.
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

      // Reached only after every lookup succeeded; this cast throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      return new PopupSubscriptionBinding((RelativeLayout) rootView, entrar, llSuccess, messageSucces,
          popupElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
