/*
 * Gives typed, final references to the six views of the activity_search_user layout, from the
 * outer ConstraintLayout to the search EditText and toolbar3. Views arrive by one of two routes:
 * the inflate overloads build a new tree from R.layout.activity_search_user, and the bind
 * overloads wrap a tree that is already inflated. The overloads without a component argument add
 * DataBindingUtil's default component and forward to the deprecated ones, which call into
 * ViewDataBinding with this layout id.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public abstract class ActivitySearchUserBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RecyclerView rvTabSearch;

  @NonNull
  public final EditText search;

  @NonNull
  public final Toolbar toolbar3;

  protected ActivitySearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView icon, ImageView qrcode, RecyclerView rvTabSearch, EditText search, Toolbar toolbar3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.qrcode = qrcode;
    this.rvTabSearch = rvTabSearch;
    this.search = search;
    this.toolbar3 = toolbar3;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree comes back detached with attachToRoot false, and the caller
    // must add the root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchUserBinding>inflateInternal(inflater, R.layout.activity_search_user, null, false, component);
  }

  public static ActivitySearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The general result is cast down to this type, so the view passed in is expected to be the
    // root of an activity_search_user tree.
    return (ActivitySearchUserBinding)bind(component, view, R.layout.activity_search_user);
  }
}
