/*
 * Abstract binding for the activity_recover_password layout, holding final references to 22 views
 * and one variable, the click listener mAcao. A subclass looks up the views, passes them to the
 * constructor and implements setAcao; getAcao only reads the stored field. Every static bind and
 * inflate overload routes to ViewDataBinding with this layout id. When no component is passed,
 * DataBindingUtil's default one is used, and the result is cast to this type.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityRecoverPasswordBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setAcao. Null is allowed, and there a null value removes
   * the listeners from the views it is bound to.
   */
  protected View.OnClickListener mAcao;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerCountryCode;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final LinearLayout llcode;

  @NonNull
  public final RelativeLayout lnNext;

  @NonNull
  public final GifImageView loading;

  @NonNull
  public final ProgressBar markerProgress;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EditText searchvalue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tryagain;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvsendcode;

  @NonNull
  public final EditText verficationcode;

  /**
   * The views arrive in the same alphabetical order as the fields. Several parameters share a type
   * (three are EditText), so a reordered call still compiles but puts the wrong view in a field.
   */
  protected ActivityRecoverPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout appBar, ImageView close, TextView codeText,
      LinearLayout container, RelativeLayout containerCountryCode, EditText email, TextView entrar,
      ImageView imgEmail, LinearLayout llcode, RelativeLayout lnNext, GifImageView loading,
      ProgressBar markerProgress, RelativeLayout rlTipo, RecyclerView rvCountry,
      EditText searchvalue, TextView title, TextView title3, Toolbar toolbar, LinearLayout tryagain,
      TextView tvCode, TextView tvsendcode, EditText verficationcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.close = close;
    this.codeText = codeText;
    this.container = container;
    this.containerCountryCode = containerCountryCode;
    this.email = email;
    this.entrar = entrar;
    this.imgEmail = imgEmail;
    this.llcode = llcode;
    this.lnNext = lnNext;
    this.loading = loading;
    this.markerProgress = markerProgress;
    this.rlTipo = rlTipo;
    this.rvCountry = rvCountry;
    this.searchvalue = searchvalue;
    this.title = title;
    this.title3 = title3;
    this.toolbar = toolbar;
    this.tryagain = tryagain;
    this.tvCode = tvCode;
    this.tvsendcode = tvsendcode;
    this.verficationcode = verficationcode;
  }

  @Nullable
  public View.OnClickListener getAcao() {
    // Returns the value last stored by setAcao, or null if it was never set.
    return mAcao;
  }

  public static ActivityRecoverPasswordBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument overload supplies the layout id and does the
    // cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type; if it is not, this
    // throws ClassCastException.
    return (ActivityRecoverPasswordBinding)bind(component, view, R.layout.activity_recover_password);
  }

  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged together with this layout id.
    return (ActivityRecoverPasswordBinding)inflateInternal(inflater, R.layout.activity_recover_password, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the inflated view is not added to any container.
    return (ActivityRecoverPasswordBinding)inflateInternal(inflater, R.layout.activity_recover_password, null, false, component);
  }

  /**
   * In ActivityRecoverPasswordBindingImpl this stores the value in mAcao, sets a dirty bit and
   * requests a rebind. The listener reaches the views only when executeBindings next runs.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);
}
