/*
 * Gathers the views of the same-account dialog layout into one holder. Inflate inflates the layout
 * and passes the root to bind, which looks up each required child by id and throws if any is
 * absent. The container field is never searched for: it is the root itself, so container and
 * getRoot return the same LinearLayout.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class LayoutDialogSameAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView enviar;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView msg;

  @NonNull
  public static LayoutDialogSameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the parent's layout params on the
    // root, while attachment stays the caller's choice.
    View root = inflater.inflate(R.layout.layout_dialog_same_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutDialogSameAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelar, @NonNull LinearLayout container, @NonNull TextView enviar,
      @NonNull ImageView img, @NonNull TextView msg) {
    this.rootView = rootView;
    this.cancelar = cancelar;
    this.container = container;
    this.enviar = enviar;
    this.img = img;
    this.msg = msg;
  }

  @NonNull
  public static LayoutDialogSameAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the exception after this block names the first view
    // found missing, checked in the order cancelar, enviar, img, msg.
    missingId: {
      id = R.id.cancelar;
      TextView cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      // Container needs no search and can never be missing. It is the root view cast to
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.enviar;
      TextView enviar = ViewBindings.findChildViewById(rootView, id);
      if (enviar == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new LayoutDialogSameAccountBinding((LinearLayout) rootView, cancelar, container,
          enviar, img, msg);
    }
    // Reached only through a break. The failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
