/*
 * Abstract binding for the activity_register layout, holding final references to 18 views and one
 * click-listener variable, mAcao. A subclass looks up the views, hands them to the constructor and
 * implements setAcao; getAcao reads the stored field back. All the static bind and inflate
 * overloads delegate to ViewDataBinding with the activity_register layout id. They use
 * DataBindingUtil's default component unless one is passed, and cast the result to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Written only by a subclass through setAcao and read by getAcao; null is a valid value.
   */
  protected View.OnClickListener mAcao;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final TextView dataNasc;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView entrar;

  @NonNull
  public final RelativeLayout enviar;

  @NonNull
  public final EditText fullname;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final LinearLayout lnSowPassword;

  @NonNull
  public final TextView mensagemVerificacao;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout realtimeBlur;

  @NonNull
  public final RelativeLayout rlTipo;

  @NonNull
  public final ImageView showpassword;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvindicative;

  /**
   * The 18 views arrive in alphabetical order, matching the fields. Seven of them are TextView
   * parameters, so a reordered call still compiles but puts views in the wrong fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appBar, ImageView back, TextView cancelar, TextView dataNasc, TextView email,
      TextView entrar, RelativeLayout enviar, EditText fullname, ImageView imgEmail,
      LinearLayout lnSowPassword, TextView mensagemVerificacao, EditText password,
      RelativeLayout realtimeBlur, RelativeLayout rlTipo, ImageView showpassword, TextView title,
      Toolbar toolbar, TextView tvindicative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.back = back;
    this.cancelar = cancelar;
    this.dataNasc = dataNasc;
    this.email = email;
    this.entrar = entrar;
    this.enviar = enviar;
    this.fullname = fullname;
    this.imgEmail = imgEmail;
    this.lnSowPassword = lnSowPassword;
    this.mensagemVerificacao = mensagemVerificacao;
    this.password = password;
    this.realtimeBlur = realtimeBlur;
    this.rlTipo = rlTipo;
    this.showpassword = showpassword;
    this.title = title;
    this.toolbar = toolbar;
    this.tvindicative = tvindicative;
  }

  @Nullable
  public View.OnClickListener getAcao() {
    // Returns whatever the subclass last stored, or null if nothing was set.
    return mAcao;
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument overload adds the activity_register layout id
    // and does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is an ActivityRegisterBinding; if it
    // is not, this throws ClassCastException.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attaching, so the inflated view is not added to any container.
    return (ActivityRegisterBinding)inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Left abstract so the concrete binding decides how a new listener reaches the views. getAcao
   * reports only mAcao, so an implementation has to write that field for the getter to see the
   * value.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);
}
