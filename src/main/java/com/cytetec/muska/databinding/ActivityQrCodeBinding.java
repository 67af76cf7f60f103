/*
 * Abstract binding for the activity_qr_code layout that exposes one TextView, bottomText. Each
 * bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with this layout id,
 * using DataBindingUtil's default component when none is given. The result is then cast to this
 * type.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivityQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  /**
   * Subclasses pass in the bottomText view they have already found; the other three arguments go
   * straight to ViewDataBinding.
   */
  protected ActivityQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
  }

  public static ActivityQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding built for this layout id is an ActivityQrCodeBinding; if it is
    // not, this throws ClassCastException.
    return (ActivityQrCodeBinding)bind(component, view, R.layout.activity_qr_code);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityQrCodeBinding)inflateInternal(inflater, R.layout.activity_qr_code, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attaching turned off.
    return (ActivityQrCodeBinding)inflateInternal(inflater, R.layout.activity_qr_code, null, false, component);
  }
}
