/*
 * Declares a binding for the labes_content layout with no variables and no view fields; it exists
 * so that layout can be inflated or bound through the same static inflate and bind overloads, the
 * shorter ones supplying the default binding component.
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

public abstract class LabesContentBinding extends ViewDataBinding {
  /**
   * No views are handed in, so the only state is what the base class keeps for the root.
   */
  protected LabesContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LabesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates labes_content and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<LabesContentBinding>inflateInternal(inflater, R.layout.labes_content, root, attachToRoot, component);
  }

  @NonNull
  public static LabesContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabesContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<LabesContentBinding>inflateInternal(inflater, R.layout.labes_content, null, false, component);
  }

  public static LabesContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabesContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from labes_content instead of inflating a new one.
    return (LabesContentBinding)bind(component, view, R.layout.labes_content);
  }
}
