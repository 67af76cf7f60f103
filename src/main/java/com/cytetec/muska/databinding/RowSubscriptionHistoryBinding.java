/*
 * Exposes the month and packageName text views of row_subscription_history, with factories that
 * inflate the layout or bind an already inflated view. The layout declares no variable, so there
 * is no setter, and callers write the text of month and packageName directly. Every factory ends
 * in inflateInternal or bind with R.layout.row_subscription_history. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for row_subscription_history: a past subscription, its package name and month.
 */
public abstract class RowSubscriptionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView month;

  @NonNull
  public final TextView packageName;

  /**
   * The parameter order is month then packageName. The subclass passes the views in that order
   * from its slot array.
   */
  protected RowSubscriptionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView month, TextView packageName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month;
    this.packageName = packageName;
  }

  @NonNull
  public static RowSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the row when attachToRoot is true. Otherwise root only provides layout params.
    return ViewDataBinding.<RowSubscriptionHistoryBinding>inflateInternal(inflater, R.layout.row_subscription_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds getRoot() to a container itself.
    return ViewDataBinding.<RowSubscriptionHistoryBinding>inflateInternal(inflater, R.layout.row_subscription_history, null, false, component);
  }

  public static RowSubscriptionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSubscriptionHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing tree, so a reused row view keeps its views and gets a binding
    // without inflating.
    return (RowSubscriptionHistoryBinding)bind(component, view, R.layout.row_subscription_history);
  }
}
