/*
 * Holds the action image and the three other views of the payment_numbers layout, found by id
 * once. inflate builds the layout and calls bind, which resolves each child in a fixed order and
 * throws for the first one not found.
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

public final class PaymentNumbersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final TextView tvCode;

  private PaymentNumbersBinding(@NonNull LinearLayout rootView, @NonNull ImageView action,
      @NonNull TextView number, @NonNull RelativeLayout rlTipo, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.action = action;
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
  public static PaymentNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens by hand, so attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.payment_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNumbersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the missing view for the
    // message below.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new PaymentNumbersBinding((LinearLayout) rootView, action, number, rlTipo, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
