/*
 * Gives typed access to the row_labels_remfavorites layout: a cover image, a remove image, a name
 * text and one Labels variable. Callers obtain an instance through inflate or bind and pass the
 * Labels to setLabels. The subclass implements setLabels and updates the cover and the name.
 * imgRemove receives no value from the binding and is exposed for callers to work with directly.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Labels;

/**
 * Binding for row_labels_remfavorites: a favourite label with a remove button, bound to labels.
 */
public abstract class RowLabelsRemfavoritesBinding extends ViewDataBinding {
  /**
   * This is a plain ImageView rather than a circular one, unlike the matching field in the other
   * label rows.
   */
  @NonNull
  public final ImageView couver;

  /**
   * Nothing in the binding writes to this view; it exists so callers can reach it, for example to
   * attach a click handler.
   */
  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView nome;

  /**
   * Holds the Labels given to setLabels, or null before the first call; getLabels returns it as
   * is.
   */
  @Bindable
  protected Labels mLabels;

  protected RowLabelsRemfavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView couver, ImageView imgRemove, TextView nome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couver = couver;
    this.imgRemove = imgRemove;
    this.nome = nome;
  }

  /**
   * Marks the value dirty and schedules a rebind in the subclass, so the views update later.
   */
  public abstract void setLabels(@Nullable Labels labels);

  @Nullable
  public Labels getLabels() {
    return mLabels;
  }

  @NonNull
  public static RowLabelsRemfavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the deprecated overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLabelsRemfavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowLabelsRemfavoritesBinding>inflateInternal(inflater, R.layout.row_labels_remfavorites, root, attachToRoot, component);
  }

  @NonNull
  public static RowLabelsRemfavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLabelsRemfavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the view.
    return ViewDataBinding.<RowLabelsRemfavoritesBinding>inflateInternal(inflater, R.layout.row_labels_remfavorites, null, false, component);
  }

  public static RowLabelsRemfavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLabelsRemfavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from row_labels_remfavorites, cast to this type.
    return (RowLabelsRemfavoritesBinding)bind(component, view, R.layout.row_labels_remfavorites);
  }
}
