/*
 * Exposes the single RecyclerView of the row_more_content layout and a HomeContent variable, and
 * leaves setHome to the subclass. The constructor stores the view that the subclass found. The
 * static inflate and bind methods all reach the deprecated overloads, which inflate or bind that
 * layout and return it typed as this class. When no binding component is given, they use the
 * default one.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.HomeContent;

public abstract class RowMoreContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Written by the subclass's setHome and read by getHome.
   */
  protected HomeContent home;

  /**
   * The RecyclerView must be the view that was inflated for this row, since it is kept as it is in
   * a final field.
   */
  protected RowMoreContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  public abstract void setHome(@Nullable HomeContent home);

  @Nullable
  public HomeContent getHome() {
    return home;
  }

  @NonNull
  public static RowMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowMoreContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; with false the row is returned unattached.
    return ViewDataBinding.<RowMoreContentBinding>inflateInternal(inflater, R.layout.row_more_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowMoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowMoreContentBinding>inflateInternal(inflater, R.layout.row_more_content, null, false, component);
  }

  @Deprecated
  public static RowMoreContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_more_content.
    return (RowMoreContentBinding)bind(component, view, R.layout.row_more_content);
  }
}
