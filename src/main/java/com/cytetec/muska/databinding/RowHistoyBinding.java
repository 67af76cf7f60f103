/*
 * Gives typed access to the root of the row_histoy layout, exposing no child views and no
 * variables. Every inflate and bind overload ends in ViewDataBinding with R.layout.row_histoy, and
 * the root view is reached through getRoot.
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

/**
 * Binding for row_histoy, a layout that no screen of the app binds yet: it holds only its root.
 */
public abstract class RowHistoyBinding extends ViewDataBinding {
  /**
   * Only the root is passed up; no child view fields exist.
   */
  protected RowHistoyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowHistoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<RowHistoyBinding>inflateInternal(inflater, R.layout.row_histoy, root, attachToRoot, component);
  }

  @NonNull
  public static RowHistoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHistoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<RowHistoyBinding>inflateInternal(inflater, R.layout.row_histoy, null, false, component);
  }

  public static RowHistoyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHistoyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated row_histoy view.
    return (RowHistoyBinding)bind(component, view, R.layout.row_histoy);
  }
}
