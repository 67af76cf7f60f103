/*
 * Wraps an inflated row_user_search layout. It exposes a circular cover image, name, message and
 * date text views, and online and seen image views as final fields. It carries two variables, a
 * Utilizador and a click listener named acao, each with an abstract setter and a getter. Static
 * factories inflate the layout or bind an existing view. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowUserSearchBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView online;

  @NonNull
  public final ImageView seen;

  @NonNull
  public final TextView tvMessage;

  /**
   * Keeps the last listener given to setAcao; getAcao returns it, and nothing in this class
   * attaches it to a view.
   */
  protected View.OnClickListener acao;

  /**
   * Holds the last value passed to setUser; it is null before the first call.
   */
  protected Utilizador user;

  protected RowUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView couver, TextView msgDate, TextView name, ImageView online, ImageView seen,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couver = couver;
    this.msgDate = msgDate;
    this.name = name;
    this.online = online;
    this.seen = seen;
    this.tvMessage = tvMessage;
  }

  /**
   * The implementation stores the listener only, without scheduling a rebind.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  /**
   * Implementations keep the user and request a rebind, so the cover and name update on the next
   * pass.
   */
  public abstract void setUser(@Nullable Utilizador user);

  @Nullable
  public Utilizador getUser() {
    return user;
  }

  @NonNull
  public static RowUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only gives layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowUserSearchBinding>inflateInternal(inflater, R.layout.row_user_search, root, attachToRoot, component);
  }

  @NonNull
  public static RowUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the row detached and without parent layout parameters.
    return ViewDataBinding.<RowUserSearchBinding>inflateInternal(inflater, R.layout.row_user_search, null, false, component);
  }

  public static RowUserSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUserSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a row_user_search layout; the cast depends on the library mapping
    // that layout id to this binding type.
    return (RowUserSearchBinding)bind(component, view, R.layout.row_user_search);
  }
}
