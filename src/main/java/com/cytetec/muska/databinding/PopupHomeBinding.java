/*
 * Holds typed references to the popup_home layout's text views, its llSuccess container and its
 * root. inflate builds the tree and bind collects each child by id before the private constructor
 * stores them; the first absent child aborts with an exception.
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

public final class PopupHomeBinding implements ViewBinding {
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

  @NonNull
  public final TextView title;

  private PopupHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView entrar,
      @NonNull LinearLayout llSuccess, @NonNull TextView messageSucces,
      @NonNull RelativeLayout popupElement, @NonNull TextView title) {
    this.rootView = rootView;
    this.entrar = entrar;
    this.llSuccess = llSuccess;
    this.messageSucces = messageSucces;
    this.popupElement = popupElement;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; the caller must add getRoot to a parent or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added
    // below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.popup_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the throw, with id
    // still set to the lookup that returned null.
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

      // No lookup is needed: popupElement is the root itself, cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupHomeBinding((RelativeLayout) rootView, entrar, llSuccess, messageSucces,
          popupElement, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
