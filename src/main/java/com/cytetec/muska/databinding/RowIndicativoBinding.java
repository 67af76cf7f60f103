/*
 * Gives typed access to a country row with a name text, an indicative text and a container named
 * selectCountry, and keeps the Indicativo shown in it. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.row_indicativo, and the three view fields are set once by the
 * constructor. setIndicativo is implemented by the subclass, which stores the value in mIndicativo
 * and schedules the text update.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Indicativo;

/**
 * Binding for row_indicativo: a country with its dialling code, bound to indicativo.
 */
public abstract class RowIndicativoBinding extends ViewDataBinding {
  /**
   * Receives indicativo.getIndicative() on each binding pass.
   */
  @NonNull
  public final TextView indicative;

  /**
   * Receives indicativo.getName() on each binding pass.
   */
  @NonNull
  public final TextView name;

  /**
   * Not written by any binding; this field is the only handle to it.
   */
  @NonNull
  public final LinearLayout selectCountry;

  /**
   * Last value from setIndicativo, null until set; read by getIndicativo and by executeBindings.
   */
  @Bindable
  protected Indicativo mIndicativo;

  protected RowIndicativoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView indicative, TextView name, LinearLayout selectCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicative = indicative;
    this.name = name;
    this.selectCountry = selectCountry;
  }

  public abstract void setIndicativo(@Nullable Indicativo indicativo);

  @Nullable
  public Indicativo getIndicativo() {
    return mIndicativo;
  }

  @NonNull
  public static RowIndicativoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIndicativoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root only gives layout params.
    return ViewDataBinding.<RowIndicativoBinding>inflateInternal(inflater, R.layout.row_indicativo, root, attachToRoot, component);
  }

  @NonNull
  public static RowIndicativoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowIndicativoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<RowIndicativoBinding>inflateInternal(inflater, R.layout.row_indicativo, null, false, component);
  }

  public static RowIndicativoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIndicativoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing row_indicativo view.
    return (RowIndicativoBinding)bind(component, view, R.layout.row_indicativo);
  }
}
