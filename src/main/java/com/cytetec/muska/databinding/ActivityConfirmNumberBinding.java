/*
 * Declares typed, non-null references to the views of activity_confirm_number, one bindable click
 * listener acao, and static factories that inflate or bind the layout. The protected constructor
 * stores the views once. Setting acao goes through the abstract setAcao, so the concrete subclass
 * decides which views receive the listener and when; getAcao reads back the stored value.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityConfirmNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView codeResend;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerCountryCode;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final RelativeLayout lnNext;

  /**
   * A GifImageView from the android-gif-drawable library, not a plain ImageView.
   */
  @NonNull
  public final GifImageView loading;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EditText searchvalue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvindicative;

  @NonNull
  public final EditText verficationcode;

  @Bindable
  protected View.OnClickListener acao;

  protected ActivityConfirmNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appBar, ImageView close, TextView codeResend, TextView codeText, LinearLayout container, RelativeLayout containerCountryCode, RelativeLayout edit, EditText email, TextView entrar, ImageView imgEdit, ImageView imgEmail, RelativeLayout lnNext, GifImageView loading, RelativeLayout rlTipo, RecyclerView rvCountry, EditText searchvalue, TextView title, TextView title1, Toolbar toolbar, TextView tvindicative, EditText verficationcode) {
    // _localFieldCount is how many observable fields the concrete binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.close = close;
    this.codeResend = codeResend;
    this.codeText = codeText;
    this.container = container;
    this.containerCountryCode = containerCountryCode;
    this.edit = edit;
    this.email = email;
    this.entrar = entrar;
    this.imgEdit = imgEdit;
    this.imgEmail = imgEmail;
    this.lnNext = lnNext;
    this.loading = loading;
    this.rlTipo = rlTipo;
    this.rvCountry = rvCountry;
    this.searchvalue = searchvalue;
    this.title = title;
    this.title1 = title1;
    this.toolbar = toolbar;
    this.tvindicative = tvindicative;
    this.verficationcode = verficationcode;
  }

  /**
   * The concrete class stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    // Returns the last listener passed to setAcao, or null before any call.
    return acao;
  }

  @NonNull
  public static ActivityConfirmNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; otherwise root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityConfirmNumberBinding>inflateInternal(inflater, R.layout.activity_confirm_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConfirmNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfirmNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result has no parent; the caller must place its root view.
    return ViewDataBinding.<ActivityConfirmNumberBinding>inflateInternal(inflater, R.layout.activity_confirm_number, null, false, component);
  }

  public static ActivityConfirmNumberBinding bind(@NonNull View view) {
    // Binds a view that already holds activity_confirm_number instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, and the result is cast to this type.
    return (ActivityConfirmNumberBinding)bind(component, view, R.layout.activity_confirm_number);
  }
}
