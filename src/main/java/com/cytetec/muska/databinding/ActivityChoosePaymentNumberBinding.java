/*
 * Exposes typed, non-null references to the views of activity_choose_payment_number, plus static
 * factories that inflate that layout or attach to an existing one. The subclass passes the views
 * to the protected constructor, which stores each one once. The layout has no binding variables.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public abstract class ActivityChoosePaymentNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNUmber;

  @NonNull
  public final LinearLayout box;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView toMe;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityChoosePaymentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addNUmber, LinearLayout box, ImageView loading, RecyclerView rvNumber, TextView sendCode, TextView toMe, Toolbar toolbar) {
    // The local field count tells the base class how many observable fields to track; the shown
    // subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNUmber = addNUmber;
    this.box = box;
    this.loading = loading;
    this.rvNumber = rvNumber;
    this.sendCode = sendCode;
    this.toMe = toMe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityChoosePaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or only takes its layout parameters.
    return ViewDataBinding.<ActivityChoosePaymentNumberBinding>inflateInternal(inflater, R.layout.activity_choose_payment_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChoosePaymentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChoosePaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated view is left without a parent for the caller to place.
    return ViewDataBinding.<ActivityChoosePaymentNumberBinding>inflateInternal(inflater, R.layout.activity_choose_payment_number, null, false, component);
  }

  public static ActivityChoosePaymentNumberBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChoosePaymentNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_choose_payment_number; the layout id is what
    // selects the binding class.
    return (ActivityChoosePaymentNumberBinding)bind(component, view, R.layout.activity_choose_payment_number);
  }
}
