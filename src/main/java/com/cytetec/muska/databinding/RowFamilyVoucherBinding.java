/*
 * Gives typed access to a voucher row made of a code text and a copy text, and keeps the Voucher
 * shown in it. The static inflate and bind overloads all route into ViewDataBinding with
 * R.layout.row_family_voucher, which builds the concrete subclass. The view fields are set once in
 * the constructor. setVoucher is implemented by the subclass, which stores the value in mVoucher
 * and schedules the update.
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
import com.cytetec.muska.object.Voucher;

/**
 * Binding for row_family_voucher: a voucher code and its copy button, bound to voucher.
 */
public abstract class RowFamilyVoucherBinding extends ViewDataBinding {
  @NonNull
  public final TextView code;

  @NonNull
  public final TextView copy;

  /**
   * Last value passed to setVoucher; getVoucher returns it and it stays null until set.
   */
  @Bindable
  protected Voucher mVoucher;

  protected RowFamilyVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView code, TextView copy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.copy = copy;
  }

  public abstract void setVoucher(@Nullable Voucher voucher);

  @Nullable
  public Voucher getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static RowFamilyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFamilyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the row only takes root's layout params and is returned
    // unattached.
    return ViewDataBinding.<RowFamilyVoucherBinding>inflateInternal(inflater, R.layout.row_family_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static RowFamilyVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFamilyVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching: the caller adds the returned root wherever it is needed.
    return ViewDataBinding.<RowFamilyVoucherBinding>inflateInternal(inflater, R.layout.row_family_voucher, null, false, component);
  }

  public static RowFamilyVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFamilyVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing row_family_voucher view hierarchy instead of inflating a new one.
    return (RowFamilyVoucherBinding)bind(component, view, R.layout.row_family_voucher);
  }
}
