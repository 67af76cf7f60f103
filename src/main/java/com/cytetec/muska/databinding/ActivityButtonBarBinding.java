/*
 * Declares the binding surface for the bottom-bar screen layout. It exposes the navigation bar,
 * the container, the details area, the no-connection text and the included slide-up binding as
 * public final fields. It also holds track and click-listener variables that a subclass sets and
 * the getters return. The static inflate and bind helpers fill in DataBindingUtil's default
 * component and delegate to ViewDataBinding for R.layout.activity_button_bar.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Track;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityButtonBarBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final LinearLayout detailsFragment;

  @NonNull
  public final TextView nointernet;

  /**
   * Binding for the included layout_slide_up_buttonbar layout. It is typed as a binding rather
   * than a view, so its own views and variables are reached through it.
   */
  @NonNull
  public final LayoutSlideUpButtonbarBinding slideUp;

  /**
   * Written only by the subclass's setTrack and returned as is by getTrack.
   */
  protected Track mTrack;

  /**
   * Written only by the subclass's setAcao and returned as is by getAcao.
   */
  protected android.view.View.OnClickListener mAcao;

  /**
   * Takes views already resolved by the subclass. The local field count goes to ViewDataBinding to
   * size its observed-field tracking.
   */
  protected ActivityButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, CoordinatorLayout container,
      LinearLayout detailsFragment, TextView nointernet, LayoutSlideUpButtonbarBinding slideUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.detailsFragment = detailsFragment;
    this.nointernet = nointernet;
    this.slideUp = slideUp;
  }

  public abstract void setTrack(@Nullable Track Track);

  @Nullable
  public Track getTrack() {
    return mTrack;
  }

  public abstract void setAcao(@Nullable android.view.View.OnClickListener Acao);

  @Nullable
  public android.view.View.OnClickListener getAcao() {
    return mAcao;
  }

  /**
   * Uses the default component. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityButtonBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here. inflateInternal inflates the bottom-bar layout and returns its
   * binding, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityButtonBarBinding>inflateInternal(inflater, R.layout.activity_button_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityButtonBarBinding>inflateInternal(inflater, R.layout.activity_button_bar, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind for the bottom-bar layout to this binding type.
   */
  @Deprecated
  public static ActivityButtonBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityButtonBarBinding)bind(component, view, R.layout.activity_button_bar);
  }
}
