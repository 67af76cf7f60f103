/*
 * Declares the view references of the activity_payment_number layout (text views, edit texts, a
 * RecyclerView, linear and relative layouts, image views and a GifImageView) plus the Acao
 * listener variable. The abstract setAcao leaves it to a subclass to decide how the listener is
 * applied. Static inflate methods create the layout through ViewDataBinding.inflateInternal, and
 * bind methods wrap an existing view. The overloads without a component use DataBindingUtil's
 * default component. Each view is passed once to the constructor and kept in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPaymentNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerCountryCode;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final LinearLayout llcode;

  @NonNull
  public final ImageView loading;

  /**
   * A GifImageView from pl.droidsonroids.gif rather than a framework ImageView, so code that
   * reaches it can use that widget's GIF support.
   */
  @NonNull
  public final GifImageView loadingCountry;

  @NonNull
  public final TextView nointernet;

  /**
   * The EditText fields, such as number, searchvalue and verficationcode, give callers direct
   * access to the text typed into them.
   */
  @NonNull
  public final EditText number;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EditText searchvalue;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tryagain;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvsendcode;

  @NonNull
  public final EditText verficationcode;

  /**
   * Stored by the subclass's setAcao and returned as is by getAcao; null until set.
   */
  protected View.OnClickListener mAcao;

  /**
   * Arguments follow the field order, so a caller must pass the views in exactly this sequence.
   * Swapping two views of the same type would still compile but would bind the wrong views.
   */
  protected ActivityPaymentNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView codeText, LinearLayout container,
      RelativeLayout containerCountryCode, TextView entrar, LinearLayout llcode, ImageView loading,
      GifImageView loadingCountry, TextView nointernet, EditText number, RelativeLayout rlTipo,
      RecyclerView rvCountry, EditText searchvalue, LinearLayout send, TextView title,
      LinearLayout tryagain, TextView tvCode, TextView tvsendcode, EditText verficationcode) {
    // _localFieldCount is how many observable fields the base class reserves for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.codeText = codeText;
    this.container = container;
    this.containerCountryCode = containerCountryCode;
    this.entrar = entrar;
    this.llcode = llcode;
    this.loading = loading;
    this.loadingCountry = loadingCountry;
    this.nointernet = nointernet;
    this.number = number;
    this.rlTipo = rlTipo;
    this.rvCountry = rvCountry;
    this.searchvalue = searchvalue;
    this.send = send;
    this.title = title;
    this.tryagain = tryagain;
    this.tvCode = tvCode;
    this.tvsendcode = tvsendcode;
    this.verficationcode = verficationcode;
  }

  public abstract void setAcao(@Nullable View.OnClickListener Acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivityPaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_payment_number and returns the binding that inflateInternal
    // builds for it.
    return ViewDataBinding.<ActivityPaymentNumberBinding>inflateInternal(inflater, R.layout.activity_payment_number, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the view without a parent.
    return ViewDataBinding.<ActivityPaymentNumberBinding>inflateInternal(inflater, R.layout.activity_payment_number, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_payment_number, rather than inflating a new one.
   */
  public static ActivityPaymentNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPaymentNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_payment_number.
    return (ActivityPaymentNumberBinding)bind(component, view, R.layout.activity_payment_number);
  }
}
