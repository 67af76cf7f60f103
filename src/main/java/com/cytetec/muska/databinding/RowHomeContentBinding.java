/*
 * Gives typed access to a home-screen section made of a container, a title text, a see-all text
 * and a RecyclerView, with no bound variable. All inflate and bind overloads end in
 * ViewDataBinding with R.layout.row_home_content, and the four view fields are set once in the
 * constructor. Anything shown in these views, including the list's adapter, must be supplied by
 * the code holding the binding, since nothing is bound here.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

/**
 * Binding for row_home_content: a titled section with a see-all link and a horizontal list.
 */
public abstract class RowHomeContentBinding extends ViewDataBinding {
  /**
   * Inner LinearLayout below the root; it comes from slot 1 of the bindings array.
   */
  @NonNull
  public final LinearLayout containerPlayList;

  /**
   * Shows no items until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView titleFont1;

  /**
   * The argument order (container, list, see-all, title) differs from the slot order 1, 4, 3, 2,
   * so the subclass casts by slot, not by position.
   */
  protected RowHomeContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerPlayList, RecyclerView rvContent, TextView seeAll, TextView titleFont1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerPlayList = containerPlayList;
    this.rvContent = rvContent;
    this.seeAll = seeAll;
    this.titleFont1 = titleFont1;
  }

  @NonNull
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root only gives layout params.
    return ViewDataBinding.<RowHomeContentBinding>inflateInternal(inflater, R.layout.row_home_content, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<RowHomeContentBinding>inflateInternal(inflater, R.layout.row_home_content, null, false, component);
  }

  public static RowHomeContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing row_home_content view.
    return (RowHomeContentBinding)bind(component, view, R.layout.row_home_content);
  }
}
