/*
 * Declares the typed handle for the settings layout: one final reference per view with an id, plus
 * two bindable slots, a user object and a click listener. The protected constructor receives views
 * already resolved by a subclass and stores each one once, so the references never change during
 * the binding's life. Callers get an instance through the static inflate or bind methods, which
 * all route to the library with this layout's resource id. The subclass decides how the two
 * setters store values and refresh the views.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final ImageView action;

  @NonNull
  public final TextView business;

  @NonNull
  public final LinearLayout changeLanguage;

  @NonNull
  public final LinearLayout changePayment;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentSwitch;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout historyPayment;

  @NonNull
  public final LinearLayout idSubscribe;

  @NonNull
  public final LinearLayout lntester;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ConstraintLayout managaCcount;

  @NonNull
  public final TextView pacote;

  @NonNull
  public final LinearLayout plan;

  @NonNull
  public final LinearLayout rateapp;

  @NonNull
  public final RelativeLayout rlblur;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final TextView selectLanguage;

  @NonNull
  public final SwitchCompat switchAutoPlay;

  @NonNull
  public final SwitchCompat switchExplicit;

  @NonNull
  public final TextView tipoPacote;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the user last passed to setUtilizador. Subclasses write it, and getUtilizador only reads
   * it.
   */
  protected Utilizador mUtilizador;

  /**
   * Holds the listener last passed to setAcao. The settings subclass copies it onto several layout
   * views when bindings execute.
   */
  protected View.OnClickListener mAcao;

  /**
   * Views arrive in alphabetical field order, not layout order. A subclass must pass its array
   * slots in exactly this sequence, or a field receives the wrong view or a cast fails.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout about, ImageView action, TextView business, LinearLayout changeLanguage,
      LinearLayout changePayment, ImageView close, LinearLayout content, LinearLayout contentSwitch,
      LinearLayout help, TextView history, LinearLayout historyPayment, LinearLayout idSubscribe,
      LinearLayout lntester, ImageView loading, ConstraintLayout managaCcount, TextView pacote,
      LinearLayout plan, LinearLayout rateapp, RelativeLayout rlblur, RecyclerView rvCountry,
      TextView selectLanguage, SwitchCompat switchAutoPlay, SwitchCompat switchExplicit,
      TextView tipoPacote, TextView title, Toolbar toolbar) {
    // The local field count tells the parent how many observable fields to watch; the settings
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.action = action;
    this.business = business;
    this.changeLanguage = changeLanguage;
    this.changePayment = changePayment;
    this.close = close;
    this.content = content;
    this.contentSwitch = contentSwitch;
    this.help = help;
    this.history = history;
    this.historyPayment = historyPayment;
    this.idSubscribe = idSubscribe;
    this.lntester = lntester;
    this.loading = loading;
    this.managaCcount = managaCcount;
    this.pacote = pacote;
    this.plan = plan;
    this.rateapp = rateapp;
    this.rlblur = rlblur;
    this.rvCountry = rvCountry;
    this.selectLanguage = selectLanguage;
    this.switchAutoPlay = switchAutoPlay;
    this.switchExplicit = switchExplicit;
    this.tipoPacote = tipoPacote;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass controls whether storing a user marks anything dirty or triggers a
   * rebind.
   */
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

  /**
   * Uses the library's default component. With attachToRoot true, the inflated tree is added to
   * root before the binding returns.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated; the view should be the root of the settings layout.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the settings layout id lets the library pick the binding class that matches it.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding built for this layout id.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
