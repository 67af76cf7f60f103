/*
 * Declares the view fields and the two bindable variables of the manage-account layout, a user
 * object and a click listener, and provides the factories that inflate or bind that layout. The
 * setters are abstract, and the values live in protected fields that a subclass writes; the
 * getters only read those fields. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The inflate overloads end
 * in ViewDataBinding.inflateInternal and the bind overloads in bind, all keyed by
 * R.layout.activity_manage_account.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

public abstract class ActivityManageAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView action;

  @NonNull
  public final LinearLayout changePassword;

  @NonNull
  public final LinearLayout changePayment;

  @NonNull
  public final LinearLayout contentSwitch;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout idSubscribe;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout logOut;

  @NonNull
  public final LinearLayout managaCcount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView numero;

  @NonNull
  public final TextView pacote;

  @NonNull
  public final LinearLayout plan;

  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the user last stored by the subclass's setUtilizador. getUtilizador returns it, and it
   * is null until one is set.
   */
  protected Utilizador mUtilizador;

  /**
   * Holds the listener last stored by the subclass's setAcao, and is null until one is set.
   */
  protected View.OnClickListener mAcao;

  /**
   * The view arguments arrive in alphabetical field order, from action through toolbar, and
   * callers must pass them in that order. _localFieldCount is handed straight to the superclass.
   */
  protected ActivityManageAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView action, LinearLayout changePassword, LinearLayout changePayment,
      LinearLayout contentSwitch, TextView history, LinearLayout idSubscribe,
      LinearLayout llManage, LinearLayout logOut, LinearLayout managaCcount, TextView name,
      TextView numero, TextView pacote, LinearLayout plan, SwitchCompat switchAutoPlay,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.changePassword = changePassword;
    this.changePayment = changePayment;
    this.contentSwitch = contentSwitch;
    this.history = history;
    this.idSubscribe = idSubscribe;
    this.llManage = llManage;
    this.logOut = logOut;
    this.managaCcount = managaCcount;
    this.name = name;
    this.numero = numero;
    this.pacote = pacote;
    this.plan = plan;
    this.switchAutoPlay = switchAutoPlay;
    this.toolbar = toolbar;
  }

  public abstract void setUtilizador(@Nullable Utilizador utilizador);

  @Nullable
  public Utilizador getUtilizador() {
    return mUtilizador;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, so the caller attaches the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which layout is inflated, and the result is cast to this binding type.
    return ViewDataBinding.<ActivityManageAccountBinding>inflateInternal(inflater, R.layout.activity_manage_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManageAccountBinding>inflateInternal(inflater, R.layout.activity_manage_account, null, false, component);
  }

  public static ActivityManageAccountBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (ActivityManageAccountBinding)bind(component, view, R.layout.activity_manage_account);
  }
}
