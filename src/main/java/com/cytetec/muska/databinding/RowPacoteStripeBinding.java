/*
 * Exposes the name and price text views of row_pacote_stripe and holds a Price variable, with
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * reaches inflateInternal or bind with R.layout.row_pacote_stripe, and overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The field price is a TextView, while the
 * data object lives in mPrice and is reached through setPrice and getPrice, so the two names do
 * not clash.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.stripe.Price;

/**
 * Binding for row_pacote_stripe: a card-payment price with its product name and amount, bound to price.
 */
public abstract class RowPacoteStripeBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * The subclass's setPrice writes this field. It is null until the first call, and getPrice
   * returns whatever is stored.
   */
  @Bindable
  protected Price mPrice;

  protected RowPacoteStripeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.price = price;
  }

  public abstract void setPrice(@Nullable Price price);

  @Nullable
  public Price getPrice() {
    return mPrice;
  }

  @NonNull
  public static RowPacoteStripeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPacoteStripeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. When it is false, root is used only to
    // build the row's layout params.
    return ViewDataBinding.<RowPacoteStripeBinding>inflateInternal(inflater, R.layout.row_pacote_stripe, root, attachToRoot, component);
  }

  @NonNull
  public static RowPacoteStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPacoteStripeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the row's root gets no layout params from a parent until it is added to
    // one.
    return ViewDataBinding.<RowPacoteStripeBinding>inflateInternal(inflater, R.layout.row_pacote_stripe, null, false, component);
  }

  public static RowPacoteStripeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPacoteStripeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing row_pacote_stripe view tree, for example one reused by a list, without
    // inflating again.
    return (RowPacoteStripeBinding)bind(component, view, R.layout.row_pacote_stripe);
  }
}
