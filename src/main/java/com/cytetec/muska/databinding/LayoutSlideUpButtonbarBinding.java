/*
 * Declares the typed holder for the button-bar variant of the slide-up layout. It has public final
 * references to its views and two bound variables, a Track and a click listener. Unlike
 * LayoutSlideUpBinding, it has a loveContainer field and no collapsedPlayer. Every inflate and
 * bind method defers to the data binding library, which creates the concrete binding for
 * layout_slide_up_buttonbar and returns it cast to this type. The setters are left to that
 * concrete class, while the getters here read mTrack and mAcao.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytetec.muska.object.Track;
import com.google.android.material.appbar.AppBarLayout;

public abstract class LayoutSlideUpButtonbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarContent;

  @NonNull
  public final TextView autorSlide;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView background22;

  @NonNull
  public final RelativeLayout beginning;

  @NonNull
  public final LinearLayout containerHead;

  @NonNull
  public final ImageView containerPlay;

  @NonNull
  public final ImageView containernext;

  @NonNull
  public final LinearLayout containernextclick;

  @NonNull
  public final LinearLayout detailsFragment2;

  @NonNull
  public final ImageView goToHistory;

  @NonNull
  public final LinearLayout goToHistoryln;

  @NonNull
  public final ImageView goToback;

  @NonNull
  public final LinearLayout loveContainer;

  @NonNull
  public final ImageView loveTrack;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final LinearLayout playclick;

  @NonNull
  public final TextView playingFrom;

  @NonNull
  public final TextView tituloSlides;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Track last passed to setTrack, or null until one is set.
   */
  protected Track mTrack;

  /**
   * Listener last passed to setAcao, returned unchanged by getAcao.
   */
  protected View.OnClickListener mAcao;

  /**
   * Component, root and local field count go to the ViewDataBinding base. Each view argument is
   * stored in the field of the same name, so a subclass must pass views in exactly this order.
   */
  protected LayoutSlideUpButtonbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarContent, TextView autorSlide, LinearLayout back,
      ImageView background, ImageView background22, RelativeLayout beginning,
      LinearLayout containerHead, ImageView containerPlay, ImageView containernext,
      LinearLayout containernextclick, LinearLayout detailsFragment2, ImageView goToHistory,
      LinearLayout goToHistoryln, ImageView goToback, LinearLayout loveContainer,
      ImageView loveTrack, TextView nomeAlbum, LinearLayout playclick, TextView playingFrom,
      TextView tituloSlides, Toolbar toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContent = appBarContent;
    this.autorSlide = autorSlide;
    this.back = back;
    this.background = background;
    this.background22 = background22;
    this.beginning = beginning;
    this.containerHead = containerHead;
    this.containerPlay = containerPlay;
    this.containernext = containernext;
    this.containernextclick = containernextclick;
    this.detailsFragment2 = detailsFragment2;
    this.goToHistory = goToHistory;
    this.goToHistoryln = goToHistoryln;
    this.goToback = goToback;
    this.loveContainer = loveContainer;
    this.loveTrack = loveTrack;
    this.nomeAlbum = nomeAlbum;
    this.playclick = playclick;
    this.playingFrom = playingFrom;
    this.tituloSlides = tituloSlides;
    this.toolbar2 = toolbar2;
  }

  /**
   * Abstract: storing the value in mTrack and refreshing the views is the concrete binding's job.
   */
  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return mTrack;
  }

  /**
   * Abstract, like setTrack. The concrete binding decides which views receive the listener.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static LayoutSlideUpButtonbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil. The result has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlideUpButtonbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates layout_slide_up_buttonbar and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<LayoutSlideUpButtonbarBinding>inflateInternal(inflater, R.layout.layout_slide_up_buttonbar, null, false, component);
  }

  @NonNull
  public static LayoutSlideUpButtonbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. A given parent can supply layout params even when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlideUpButtonbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutSlideUpButtonbarBinding>inflateInternal(inflater, R.layout.layout_slide_up_buttonbar, parent, attachToParent, component);
  }

  public static LayoutSlideUpButtonbarBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSlideUpButtonbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with component, view and layout id, then casts the
    // result to this type.
    return (LayoutSlideUpButtonbarBinding)bind(component, view, R.layout.layout_slide_up_buttonbar);
  }
}
