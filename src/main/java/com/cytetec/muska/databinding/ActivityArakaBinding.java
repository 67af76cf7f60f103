/*
 * Declares the binding for the activity_araka layout, holding its one Spinner and offering static
 * inflate and bind entry points. Every overload ends in the data binding library's inflateInternal
 * or bind with that layout id, and the shorter overloads pass the library's default component.
 * ActivityArakaBindingImpl supplies the concrete instance.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivityArakaBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinnerMethod;

  /**
   * _localFieldCount is passed on to ViewDataBinding; the spinner is stored once and never
   * reassigned.
   */
  protected ActivityArakaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinnerMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerMethod = spinnerMethod;
  }

  @NonNull
  public static ActivityArakaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the library's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArakaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArakaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot decides whether the inflated view is added to root or
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityArakaBinding>inflateInternal(inflater, R.layout.activity_araka, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityArakaBinding>inflateInternal(inflater, R.layout.activity_araka, null, false, component);
  }

  @Deprecated
  public static ActivityArakaBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds an existing view for the given layout id and returns a general
    // ViewDataBinding, hence the cast.
    return (ActivityArakaBinding)bind(component, view, R.layout.activity_araka);
  }
}
