/*
 * Holds typed, non-null references to the views of the activity_chat layout and static factories
 * that inflate or bind that layout. A subclass supplies the views through the protected
 * constructor, which stores each one once. No variables are declared, so callers use the fields
 * directly.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytetec.muska.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loading;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RecyclerView rvTabMessage;

  @NonNull
  public final RecyclerView rvTabRequestMessage;

  @NonNull
  public final ImageView search;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView loading, RelativeLayout parentRelative, ImageView qrcode, RecyclerView rvTabMessage, RecyclerView rvTabRequestMessage, ImageView search, SwipeRefreshLayout swipeRefresh, TabLayout tabLayout) {
    // _localFieldCount is the number of observable fields the binding watches;
    // ActivityChatBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.parentRelative = parentRelative;
    this.qrcode = qrcode;
    this.rvTabMessage = rvTabMessage;
    this.rvTabRequestMessage = rvTabRequestMessage;
    this.search = search;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chat and returns its binding. With attachToRoot true the view is
    // added to root; otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller has to add the binding's root view to a view tree
    // itself.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_chat layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to choose the binding class, and the result is cast to this
    // type.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
