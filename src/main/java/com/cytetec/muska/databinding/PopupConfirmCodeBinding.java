/*
 * Gives typed access to the views of the popup_confirm_code layout, including the EditText
 * verficationcode. Instances come from the inflate overloads, which inflate the layout and pass
 * its root to bind, or from bind on a root inflated elsewhere. bind resolves seven required
 * children by id in order and throws a NullPointerException naming the first one missing.
 * popupElement is taken from the root without a lookup. Only these view references are held.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class PopupConfirmCodeBinding implements ViewBinding {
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

  /**
   * Refers to the same object as rootView and getRoot's result.
   */
  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView toolbar;

  @NonNull
  public final TextView tryagain;

  /**
   * An EditText rather than a TextView, so callers can read and edit its text; like the other
   * fields it is never null once bind has returned.
   */
  @NonNull
  public final EditText verficationcode;

  private PopupConfirmCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView entrar,
      @NonNull LinearLayout llError, @NonNull LinearLayout llSuccess, @NonNull TextView message,
      @NonNull RelativeLayout popupElement, @NonNull TextView toolbar, @NonNull TextView tryagain,
      @NonNull EditText verficationcode) {
    this.rootView = rootView;
    this.entrar = entrar;
    this.llError = llError;
    this.llSuccess = llSuccess;
    this.message = message;
    this.popupElement = popupElement;
    this.toolbar = toolbar;
    this.tryagain = tryagain;
    this.verficationcode = verficationcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater shape layout params for that parent without
    // adding the view; the add happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_confirm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmCodeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // ids are tried as entrar, ll_error, ll_success, message, toolbar, tryagain, verficationcode;
    // if only toolbar were missing, id would still hold it at the break.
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

      // Set between the message and toolbar lookups with no null check, since it is the root cast
      // to RelativeLayout; a root of another type fails here with ClassCastException.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryagain;
      TextView tryagain = ViewBindings.findChildViewById(rootView, id);
      if (tryagain == null) {
        break missingId;
      }

      id = R.id.verficationcode;
      EditText verficationcode = ViewBindings.findChildViewById(rootView, id);
      if (verficationcode == null) {
        break missingId;
      }

      return new PopupConfirmCodeBinding((RelativeLayout) rootView, entrar, llError, llSuccess,
          message, popupElement, toolbar, tryagain, verficationcode);
    }
    // Resolves the int id to a name such as com.cytetec.muska:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
