/*
 * Holds a final reference to the single AdView of the ads_layout layout. The inflate overloads
 * create a new tree from R.layout.ads_layout, and the bind overloads wrap an existing one. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated ones, which call ViewDataBinding.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.google.android.gms.ads.AdView;

public abstract class AdsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  /**
   * The subclass passes in the AdView it found; it is stored once and never changed.
   */
  protected AdsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView adView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
  }

  @NonNull
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsLayoutBinding>inflateInternal(inflater, R.layout.ads_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The returned tree is detached, so the caller must add its root to a container before the
    // AdView can be shown.
    return ViewDataBinding.<AdsLayoutBinding>inflateInternal(inflater, R.layout.ads_layout, null, false, component);
  }

  public static AdsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdsLayoutBinding)bind(component, view, R.layout.ads_layout);
  }
}
