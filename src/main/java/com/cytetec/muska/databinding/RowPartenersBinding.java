/*
 * Wraps the row_parteners layout without exposing any child view or variable. The binding keeps
 * only its root, reachable through getRoot() of ViewDataBinding. The factories inflate
 * R.layout.row_parteners through inflateInternal or attach to an existing view through bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for row_parteners, a layout that no screen of the app binds yet: it holds only its root.
 */
public abstract class RowPartenersBinding extends ViewDataBinding {
  /**
   * No view fields exist to assign, so only the base class is set up.
   */
  protected RowPartenersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowPartenersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPartenersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go to the inflater unchanged, and the binding is built over the
    // inflated root.
    return ViewDataBinding.<RowPartenersBinding>inflateInternal(inflater, R.layout.row_parteners, root, attachToRoot, component);
  }

  @NonNull
  public static RowPartenersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPartenersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to add getRoot() to a
    // container.
    return ViewDataBinding.<RowPartenersBinding>inflateInternal(inflater, R.layout.row_parteners, null, false, component);
  }

  public static RowPartenersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPartenersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from row_parteners rather than creating new views.
    return (RowPartenersBinding)bind(component, view, R.layout.row_parteners);
  }
}
