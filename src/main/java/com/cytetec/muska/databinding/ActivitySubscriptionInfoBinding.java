/*
 * Declares typed view fields for the subscription info layout, along with static factories that
 * inflate or bind that layout through the data binding library. The constructor only stores the
 * views it is given; a subclass supplies them from its own mapping of the view tree. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads that
 * take an Object component. Those call inflateInternal or bind with
 * R.layout.activity_subscription_info.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivitySubscriptionInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView current;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout favourites;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView labelFavourites;

  @NonNull
  public final TextView labelOtherMethod;

  @NonNull
  public final TextView lastUsed;

  @NonNull
  public final ConstraintLayout lastUsedMethod;

  @NonNull
  public final ImageView logoLastUsed;

  @NonNull
  public final TextView nameLastUsed;

  @NonNull
  public final TextView nome;

  @NonNull
  public final TextView nomePacote;

  @NonNull
  public final TextView otherMethod;

  @NonNull
  public final TextView payWith;

  @NonNull
  public final TextView preco;

  @NonNull
  public final TextView services;

  @NonNull
  public final ConstraintLayout sisp;

  @NonNull
  public final ConstraintLayout subscribe;

  @NonNull
  public final ConstraintLayout subscribeStripe;

  @NonNull
  public final TextView tempo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The view arguments are
   * matched by position only, so swapping two TextView arguments still compiles but wires the
   * wrong views to the fields.
   */
  protected ActivitySubscriptionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView current, TextView description, LinearLayout favourites,
      ImageView imageView, ImageView imageView2, ImageView imageView3, TextView labelFavourites,
      TextView labelOtherMethod, TextView lastUsed, ConstraintLayout lastUsedMethod,
      ImageView logoLastUsed, TextView nameLastUsed, TextView nome, TextView nomePacote,
      TextView otherMethod, TextView payWith, TextView preco, TextView services,
      ConstraintLayout sisp, ConstraintLayout subscribe, ConstraintLayout subscribeStripe,
      TextView tempo, TextView text, TextView textView4, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.current = current;
    this.description = description;
    this.favourites = favourites;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.labelFavourites = labelFavourites;
    this.labelOtherMethod = labelOtherMethod;
    this.lastUsed = lastUsed;
    this.lastUsedMethod = lastUsedMethod;
    this.logoLastUsed = logoLastUsed;
    this.nameLastUsed = nameLastUsed;
    this.nome = nome;
    this.nomePacote = nomePacote;
    this.otherMethod = otherMethod;
    this.payWith = payWith;
    this.preco = preco;
    this.services = services;
    this.sisp = sisp;
    this.subscribe = subscribe;
    this.subscribeStripe = subscribeStripe;
    this.tempo = tempo;
    this.text = text;
    this.textView4 = textView4;
    this.title = title;
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this path. inflateInternal inflates the layout and returns
    // its binding, adding the view to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySubscriptionInfoBinding>inflateInternal(inflater, R.layout.activity_subscription_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false returns a detached view, which the caller must add to a
    // parent.
    return ViewDataBinding.<ActivitySubscriptionInfoBinding>inflateInternal(inflater, R.layout.activity_subscription_info, null, false, component);
  }

  public static ActivitySubscriptionInfoBinding bind(@NonNull View view) {
    // Binds a view that already exists; the view must come from activity_subscription_info for the
    // lookup to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding class for this layout id, and the result is cast to
    // this type.
    return (ActivitySubscriptionInfoBinding)bind(component, view, R.layout.activity_subscription_info);
  }
}
