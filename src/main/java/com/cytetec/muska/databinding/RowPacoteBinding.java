/*
 * Exposes the name and price text views of the row_pacote layout together with a Pacote variable,
 * and creates instances either by inflating that layout or by attaching to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.row_pacote, which returns the concrete subclass. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass stores the variable in mPacote and schedules
 * the rebind, so callers set data through setPacote.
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
import com.cytetec.muska.object.Pacote;

/**
 * Binding for row_pacote: a subscription package with its name and price, bound to pacote.
 */
public abstract class RowPacoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @Bindable
  protected Pacote mPacote;

  protected RowPacoteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView name, TextView price) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.price = price;
  }

  public abstract void setPacote(@Nullable Pacote pacote);

  @Nullable
  public Pacote getPacote() {
    return mPacote;
  }

  @NonNull
  public static RowPacoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPacoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag go to the inflater as given. When attachToRoot is true
    // the row is added to root; when it is false, root only supplies the row's layout params.
    return ViewDataBinding.<RowPacoteBinding>inflateInternal(inflater, R.layout.row_pacote, root, attachToRoot, component);
  }

  @NonNull
  public static RowPacoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPacoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout attributes on the row's root that need a parent are not applied, and
    // the caller adds getRoot() to a container itself.
    return ViewDataBinding.<RowPacoteBinding>inflateInternal(inflater, R.layout.row_pacote, null, false, component);
  }

  public static RowPacoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPacoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view tree inflated elsewhere, for example a reused list row,
    // instead of inflating new views.
    return (RowPacoteBinding)bind(component, view, R.layout.row_pacote);
  }
}
