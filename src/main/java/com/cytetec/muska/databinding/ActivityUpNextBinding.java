/*
 * Gives typed, final references to the toolbar and the upNextRecyclerView of the activity_up_next
 * layout. New trees come from the inflate overloads and existing ones from the bind overloads. The
 * overloads without a component argument fill in DataBindingUtil's default component and hand off
 * to the deprecated forms, which alone pass R.layout.activity_up_next to ViewDataBinding.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public abstract class ActivityUpNextBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView upNextRecyclerView;

  /**
   * The subclass passes in views it has already located. They are kept as given and never
   * reassigned, so callers can read them freely once construction ends.
   */
  protected ActivityUpNextBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RecyclerView upNextRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.upNextRecyclerView = upNextRecyclerView;
  }

  @NonNull
  public static ActivityUpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpNextBinding>inflateInternal(inflater, R.layout.activity_up_next, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater leaves the tree detached. It also
    // ignores the root's XML layout params, because it has no parent to build them from.
    return ViewDataBinding.<ActivityUpNextBinding>inflateInternal(inflater, R.layout.activity_up_next, null, false, component);
  }

  public static ActivityUpNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpNextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpNextBinding)bind(component, view, R.layout.activity_up_next);
  }
}
