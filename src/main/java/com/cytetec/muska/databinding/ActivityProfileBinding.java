/*
 * Declares the views of the activity_profile layout and two bindable variables: the Utilizador
 * shown on the profile and one shared click listener. It also offers the inflate and bind entry
 * points for that layout. The setters are abstract; the subclass stores the value in mUtilizador
 * or mAcao, marks it dirty and schedules a rebind, while the getters here just return the stored
 * field. internetconnetion is not a plain view but the binding of an included layout, so its views
 * are reached through that object. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chat;

  @NonNull
  public final LinearLayout containerDownloaded;

  @NonNull
  public final ImageView couver;

  @NonNull
  public final TextView following;

  @NonNull
  public final TextView follownum;

  @NonNull
  public final LayoutnointernetBinding internetconnetion;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout lnbox;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout playlist;

  @NonNull
  public final TextView playlistnum;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RecyclerView recyclerViewDownloaded;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final SwipeRefreshLayout srlHome;

  @NonNull
  public final TextView subscrever;

  @NonNull
  public final ImageView ticket;

  /**
   * Last value given to setUtilizador; it is null until set, and the subclass reads it when
   * bindings execute.
   */
  @Bindable
  protected Utilizador mUtilizador;

  /**
   * Shared listener; the subclass attaches it to several clickable views during a binding pass.
   */
  @Bindable
  protected View.OnClickListener mAcao;

  /**
   * Each view argument comes from the subclass's single tree walk; _localFieldCount is the number
   * of observed fields and goes to ViewDataBinding unchanged.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chat, LinearLayout containerDownloaded, ImageView couver, TextView following, TextView follownum, LayoutnointernetBinding internetconnetion, View line1, LinearLayout lnbox, ImageView loading, LinearLayout playlist, TextView playlistnum, ImageView qrcode, RecyclerView recyclerViewDownloaded, ImageView setting, SwipeRefreshLayout srlHome, TextView subscrever, ImageView ticket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chat = chat;
    this.containerDownloaded = containerDownloaded;
    this.couver = couver;
    this.following = following;
    this.follownum = follownum;
    this.internetconnetion = internetconnetion;
    this.line1 = line1;
    this.lnbox = lnbox;
    this.loading = loading;
    this.playlist = playlist;
    this.playlistnum = playlistnum;
    this.qrcode = qrcode;
    this.recyclerViewDownloaded = recyclerViewDownloaded;
    this.setting = setting;
    this.srlHome = srlHome;
    this.subscrever = subscrever;
    this.ticket = ticket;
  }

  /**
   * Implementations store the value and request a rebind, so the views change only when bindings
   * next execute, not during this call.
   */
  public abstract void setUtilizador(@Nullable Utilizador utilizador);

  @Nullable
  public Utilizador getUtilizador() {
    // Returns what was last set, which may not be on screen yet while bindings are pending.
    return mUtilizador;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    // Same value the subclass wraps and attaches to the clickable views on the next pass.
    return mAcao;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument makes the cast implicit; inflation is keyed on the activity_profile layout
    // id.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view comes back detached.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against the activity_profile layout id and casts it to this
    // type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
