/*
 * Gives typed access to the row_load_more layout, which holds one image view and no data
 * variables. Static inflate and bind methods return an instance. Callers then use the loading
 * field directly, since nothing is bound into it.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for row_load_more: the loading image shown while older messages load.
 */
public abstract class RowLoadMoreBinding extends ViewDataBinding {
  /**
   * The only view exposed; the binding never writes to it, so callers handle its content and any
   * animation themselves.
   */
  @NonNull
  public final ImageView loading;

  protected RowLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
  }

  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLoadMoreBinding>inflateInternal(inflater, R.layout.row_load_more, root, attachToRoot, component);
  }

  @NonNull
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the view itself.
    return ViewDataBinding.<RowLoadMoreBinding>inflateInternal(inflater, R.layout.row_load_more, null, false, component);
  }

  public static RowLoadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from row_load_more, cast to this type.
    return (RowLoadMoreBinding)bind(component, view, R.layout.row_load_more);
  }
}
