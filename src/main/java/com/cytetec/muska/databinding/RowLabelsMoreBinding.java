/*
 * Gives typed access to the row_labels_more layout: a container, a circular image, a name text and
 * one Labels variable. The static inflate and bind factories produce an instance. Callers then
 * pass a Labels to setLabels, whose subclass implementation schedules the view updates. The
 * subclass also supplies the other overrides, so this abstract layer holds only references and
 * factories.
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
import com.cytetec.muska.object.Labels;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for row_labels_more: a label with its picture and name, bound to labels.
 */
public abstract class RowLabelsMoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView nome;

  /**
   * Keeps the value from the last setLabels call. It is null until that call, and getLabels hands
   * it back without any copy.
   */
  @Bindable
  protected Labels mLabels;

  protected RowLabelsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, CircleImageView couver, TextView nome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.couver = couver;
    this.nome = nome;
  }

  /**
   * Takes effect on the views only when the binding next runs, not when this method returns.
   */
  public abstract void setLabels(@Nullable Labels labels);

  @Nullable
  public Labels getLabels() {
    return mLabels;
  }

  @NonNull
  public static RowLabelsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is what every non-deprecated overload here relies
    // on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLabelsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLabelsMoreBinding>inflateInternal(inflater, R.layout.row_labels_more, root, attachToRoot, component);
  }

  @NonNull
  public static RowLabelsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLabelsMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Leaves the inflated root unattached and without a parent, so the caller adds it to a
    // container later.
    return ViewDataBinding.<RowLabelsMoreBinding>inflateInternal(inflater, R.layout.row_labels_more, null, false, component);
  }

  public static RowLabelsMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLabelsMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for a view inflated from row_labels_more and casts it to this
    // type. A view from another layout would not give this type.
    return (RowLabelsMoreBinding)bind(component, view, R.layout.row_labels_more);
  }
}
