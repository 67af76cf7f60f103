/*
 * Holds the views of the payment_number layout, each looked up by id once so callers can reach
 * them as fields. inflate creates the layout and passes it to bind, which finds each child in turn
 * and fails on the first one absent.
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

public final class PaymentNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeNumber;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final TextView tvCode;

  private PaymentNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView changeNumber,
      @NonNull TextView number, @NonNull RelativeLayout rlTipo, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.changeNumber = changeNumber;
    this.number = number;
    this.rlTipo = rlTipo;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, but attaching is
    // done by hand below. Asking to attach with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.payment_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out with id still naming the view that was not found, and the code
    // after the block turns it into the error message.
    missingId: {
      id = R.id.changeNumber;
      TextView changeNumber = ViewBindings.findChildViewById(rootView, id);
      if (changeNumber == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rlTipo;
      RelativeLayout rlTipo = ViewBindings.findChildViewById(rootView, id);
      if (rlTipo == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new PaymentNumberBinding((LinearLayout) rootView, changeNumber, number, rlTipo,
          tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any of the four views is a hard error, never a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
