/*
 * Declares view references for the activity_payment_method layout, among them a RecyclerView and a
 * Toolbar, together with the Acao listener variable that a subclass applies through setAcao.
 * Static inflate methods create the binding from a LayoutInflater, and bind methods attach it to
 * an already inflated view. The overloads without a component use DataBindingUtil's default one.
 * The constructor stores the given views in final fields once.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public abstract class ActivityPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView entrar;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout mthot;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds whatever setAcao last stored. getAcao returns it unchanged, and it is null until set.
   */
  protected View.OnClickListener mAcao;

  protected ActivityPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView entrar, ImageView loading, LinearLayout mthot, RecyclerView rvMethod,
      LinearLayout send, Toolbar toolbar) {
    // _localFieldCount is the number of observed fields the base class tracks;
    // ActivityPaymentMethodBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.entrar = entrar;
    this.loading = loading;
    this.mthot = mthot;
    this.rvMethod = rvMethod;
    this.send = send;
    this.toolbar = toolbar;
  }

  public abstract void setAcao(@Nullable View.OnClickListener Acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_payment_method, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated view without a parent.
    return ViewDataBinding.<ActivityPaymentMethodBinding>inflateInternal(inflater, R.layout.activity_payment_method, null, false, component);
  }

  /**
   * Wraps a view that already came from activity_payment_method instead of inflating another.
   */
  public static ActivityPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_payment_method.
    return (ActivityPaymentMethodBinding)bind(component, view, R.layout.activity_payment_method);
  }
}
