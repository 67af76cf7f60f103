/*
 * Declares the view handles and the acao click-listener variable for the activity_confirmation
 * layout, and supplies the static ways to obtain an instance. The inflate overloads all end in
 * inflateInternal with that layout, and the bind overloads end in the base bind with the same
 * layout; each casts the result to this type. The concrete subclass passes the bound views to the
 * constructor and decides what setAcao does.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public abstract class ActivityConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText confirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerCountryCode;

  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgEmailConfirm;

  @NonNull
  public final TextView labelname;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ProgressBar markerProgress;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final RelativeLayout rlTipoConfirm;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EditText searchvalue;

  @NonNull
  public final RelativeLayout texta;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tryagain;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeConfirm;

  /**
   * Holds the listener last passed to the subclass's setAcao; getAcao reads it back, and the
   * subclass decides whether any view uses it.
   */
  protected View.OnClickListener acao;

  /**
   * Parameter order must match the order in which the subclass casts its bindings array entries;
   * swapping two views of the same type would still compile but point each field at the wrong
   * view.
   */
  protected ActivityConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText confirm, LinearLayout container,
      RelativeLayout containerCountryCode, LinearLayout containerMain, EditText email,
      TextView entrar, ImageView imgEmail, ImageView imgEmailConfirm, TextView labelname,
      ImageView loading, ProgressBar markerProgress, RelativeLayout rlTipo,
      RelativeLayout rlTipoConfirm, RecyclerView rvCountry, EditText searchvalue,
      RelativeLayout texta, TextView title, Toolbar toolbar, LinearLayout tryagain, TextView tvCode,
      TextView tvCodeConfirm) {
    // Passes the component, root and local observable field count to the base before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.confirm = confirm;
    this.container = container;
    this.containerCountryCode = containerCountryCode;
    this.containerMain = containerMain;
    this.email = email;
    this.entrar = entrar;
    this.imgEmail = imgEmail;
    this.imgEmailConfirm = imgEmailConfirm;
    this.labelname = labelname;
    this.loading = loading;
    this.markerProgress = markerProgress;
    this.rlTipo = rlTipo;
    this.rlTipoConfirm = rlTipoConfirm;
    this.rvCountry = rvCountry;
    this.searchvalue = searchvalue;
    this.texta = texta;
    this.title = title;
    this.toolbar = toolbar;
    this.tryagain = tryagain;
    this.tvCode = tvCode;
    this.tvCodeConfirm = tvCodeConfirm;
  }

  /**
   * Abstract so each implementation decides whether a new acao marks dirty flags and schedules a
   * rebind.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here; passing a parent with attachToRoot true adds the inflated
    // tree to that parent.
    return ViewDataBinding.<ActivityConfirmationBinding>inflateInternal(inflater, R.layout.activity_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so no parent
    // layout params are applied to the root.
    return ViewDataBinding.<ActivityConfirmationBinding>inflateInternal(inflater, R.layout.activity_confirmation, null, false, component);
  }

  public static ActivityConfirmationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_confirmation, the layout id the base
    // bind is given.
    return (ActivityConfirmationBinding)bind(component, view, R.layout.activity_confirmation);
  }
}
