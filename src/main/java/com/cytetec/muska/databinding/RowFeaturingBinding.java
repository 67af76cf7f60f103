/*
 * Gives typed access to a featured-artist row holding a name text and a separator view, with no
 * bound variable. The inflate and bind overloads all end in ViewDataBinding using
 * R.layout.row_featuring, and the two view fields are set once in the constructor. Whatever these
 * views show is set directly by the code holding the binding.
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

/**
 * Binding for row_featuring: a featured artist name and the separator after it.
 */
public abstract class RowFeaturingBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Typed as View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View separator;

  protected RowFeaturingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.separator = separator;
  }

  @NonNull
  public static RowFeaturingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFeaturingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the row is added to it only when attachToRoot is true.
    return ViewDataBinding.<RowFeaturingBinding>inflateInternal(inflater, R.layout.row_featuring, root, attachToRoot, component);
  }

  @NonNull
  public static RowFeaturingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFeaturingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no container layout params apply.
    return ViewDataBinding.<RowFeaturingBinding>inflateInternal(inflater, R.layout.row_featuring, null, false, component);
  }

  public static RowFeaturingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFeaturingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing row_featuring view instead of inflating.
    return (RowFeaturingBinding)bind(component, view, R.layout.row_featuring);
  }
}
