/*
 * Declares typed view fields for the subscription plan layout plus the acao click listener
 * variable. It offers the same inflate and bind factories, keyed by
 * R.layout.activity_subscription_plan, with the argument-free forms passing the default component
 * on. getAcao returns the stored field, while setAcao is abstract, so the subclass decides what
 * setting it does to binding.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public abstract class ActivitySubscriptionPlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout box;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView pprivacy;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView termsuse;

  @NonNull
  public final EditText voucher;

  /**
   * Protected so that the subclass's setAcao can write it; it is null until set.
   */
  protected View.OnClickListener acao;

  /**
   * The views are matched by position only, so the subclass must pass them in this exact order.
   */
  protected ActivitySubscriptionPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout box, LinearLayout container, LinearLayout error,
      ImageView loading, TextView ok, TextView pprivacy, RecyclerView recyclerview,
      TextView termsuse, EditText voucher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.box = box;
    this.container = container;
    this.error = error;
    this.loading = loading;
    this.ok = ok;
    this.pprivacy = pprivacy;
    this.recyclerview = recyclerview;
    this.termsuse = termsuse;
    this.voucher = voucher;
  }

  @NonNull
  public static ActivitySubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, adding the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivitySubscriptionPlanBinding>inflateInternal(inflater, R.layout.activity_subscription_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, which the caller must add to a parent.
    return ViewDataBinding.<ActivitySubscriptionPlanBinding>inflateInternal(inflater, R.layout.activity_subscription_plan, null, false, component);
  }

  public static ActivitySubscriptionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_subscription_plan for ViewDataBinding.bind to return this
    // type.
    return (ActivitySubscriptionPlanBinding)bind(component, view, R.layout.activity_subscription_plan);
  }

  @Nullable
  public View.OnClickListener getAcao() {
    // Returns null if no listener has been set.
    return acao;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);
}
