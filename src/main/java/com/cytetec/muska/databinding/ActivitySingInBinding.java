/*
 * Declares the typed handle for the sign-in layout and exposes one bindable click listener. It
 * holds a final reference for each view with an id, including two EditText fields, a RecyclerView,
 * a third-party LoginButton, a GIF view and a progress bar. The protected constructor takes the
 * views in the order a subclass resolves them and assigns each one once. Static inflate and bind
 * methods route through the library with the sign-in layout id. setAcao is left to the subclass,
 * which decides how the listener reaches the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.facebook.login.widget.LoginButton;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivitySingInBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerCountryCode;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final TextView facebooklogin;

  @NonNull
  public final LinearLayout facebookloginln;

  @NonNull
  public final LinearLayout forgot;

  @NonNull
  public final TextView googleSignin;

  @NonNull
  public final LinearLayout googleSigninln;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final LinearLayout lnNext;

  @NonNull
  public final LinearLayout lnPassword;

  @NonNull
  public final LinearLayout lnSowPassword;

  /**
   * GifImageView comes from a separate GIF library, so the layout must declare that same class for
   * the subclass's cast to succeed.
   */
  @NonNull
  public final GifImageView loading;

  /**
   * The layout element must be this LoginButton class, or the subclass's cast fails when the
   * binding is built.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final ProgressBar markerProgress;

  @NonNull
  public final TextView muskatitle;

  @NonNull
  public final TextView nointernet;

  @NonNull
  public final TextView numWithoutZero;

  @NonNull
  public final TextView orusing;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final RecyclerView rvCountry;

  @NonNull
  public final EditText searchvalue;

  @NonNull
  public final ImageView showpassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tryagain;

  @NonNull
  public final TextView tvCode;

  /**
   * Last listener given to setAcao. In this class only getAcao reads it.
   */
  protected View.OnClickListener mAcao;

  /**
   * Parameters follow alphabetical field order. A subclass passing array slots out of this order
   * would store the wrong view in a field or fail on a cast.
   */
  protected ActivitySingInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, LinearLayout container, RelativeLayout containerCountryCode, EditText email,
      TextView entrar, TextView facebooklogin, LinearLayout facebookloginln, LinearLayout forgot,
      TextView googleSignin, LinearLayout googleSigninln, ImageView imgEmail, LinearLayout lnNext,
      LinearLayout lnPassword, LinearLayout lnSowPassword, GifImageView loading,
      LoginButton loginButton, ProgressBar markerProgress, TextView muskatitle, TextView nointernet,
      TextView numWithoutZero, TextView orusing, EditText password, RelativeLayout rlTipo,
      RecyclerView rvCountry, EditText searchvalue, ImageView showpassword, TextView title,
      LinearLayout tryagain, TextView tvCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.containerCountryCode = containerCountryCode;
    this.email = email;
    this.entrar = entrar;
    this.facebooklogin = facebooklogin;
    this.facebookloginln = facebookloginln;
    this.forgot = forgot;
    this.googleSignin = googleSignin;
    this.googleSigninln = googleSigninln;
    this.imgEmail = imgEmail;
    this.lnNext = lnNext;
    this.lnPassword = lnPassword;
    this.lnSowPassword = lnSowPassword;
    this.loading = loading;
    this.loginButton = loginButton;
    this.markerProgress = markerProgress;
    this.muskatitle = muskatitle;
    this.nointernet = nointernet;
    this.numWithoutZero = numWithoutZero;
    this.orusing = orusing;
    this.password = password;
    this.rlTipo = rlTipo;
    this.rvCountry = rvCountry;
    this.searchvalue = searchvalue;
    this.showpassword = showpassword;
    this.title = title;
    this.tryagain = tryagain;
    this.tvCode = tvCode;
  }

  /**
   * Abstract so the subclass decides which views receive the listener and whether a rebind
   * follows.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  /**
   * Default-component overload. With attachToRoot false the tree is inflated, but the caller must
   * add the root view itself.
   */
  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view inflated elsewhere; the view should be the root of the sign-in layout.
   */
  public static ActivitySingInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the sign-in binding. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivitySingInBinding>inflateInternal(inflater, R.layout.activity_sing_in, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to resolve layout params against.
    return ViewDataBinding.<ActivitySingInBinding>inflateInternal(inflater, R.layout.activity_sing_in, null, false, component);
  }

  @Deprecated
  public static ActivitySingInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this binding type.
    return (ActivitySingInBinding)bind(component, view, R.layout.activity_sing_in);
  }
}
