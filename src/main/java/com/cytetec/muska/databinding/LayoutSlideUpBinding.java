/*
 * Declares the typed holder for the slide-up player layout. It exposes the layout's views as
 * public final fields, plus two bound variables: a Track and a click listener. Every inflate and
 * bind method goes through the data binding library, which builds the concrete binding for
 * layout_slide_up and returns it cast to this type. The setters are abstract, so a subclass stores
 * values in mTrack or mAcao and schedules a rebind. The getters here only read those fields back.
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

public abstract class LayoutSlideUpBinding extends ViewDataBinding {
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
  public final RelativeLayout collapsedPlayer;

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
   * Last track given to setTrack, or null until one is set. Subclasses read it to fill the title
   * and artist texts.
   */
  protected Track mTrack;

  /**
   * Listener last given to setAcao. It is returned by getAcao and read by subclasses to attach to
   * clickable views.
   */
  protected View.OnClickListener mAcao;

  /**
   * The first three arguments go to the ViewDataBinding base. Each view argument is stored in the
   * field of the same name, so a subclass must pass views in exactly this order.
   */
  protected LayoutSlideUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarContent, TextView autorSlide, LinearLayout back, ImageView background,
      ImageView background22, RelativeLayout beginning, RelativeLayout collapsedPlayer,
      LinearLayout containerHead, ImageView containerPlay, ImageView containernext,
      LinearLayout containernextclick, LinearLayout detailsFragment2, ImageView goToHistory,
      LinearLayout goToHistoryln, ImageView goToback, ImageView loveTrack, TextView nomeAlbum,
      LinearLayout playclick, TextView playingFrom, TextView tituloSlides, Toolbar toolbar2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContent = appBarContent;
    this.autorSlide = autorSlide;
    this.back = back;
    this.background = background;
    this.background22 = background22;
    this.beginning = beginning;
    this.collapsedPlayer = collapsedPlayer;
    this.containerHead = containerHead;
    this.containerPlay = containerPlay;
    this.containernext = containernext;
    this.containernextclick = containernextclick;
    this.detailsFragment2 = detailsFragment2;
    this.goToHistory = goToHistory;
    this.goToHistoryln = goToHistoryln;
    this.goToback = goToback;
    this.loveTrack = loveTrack;
    this.nomeAlbum = nomeAlbum;
    this.playclick = playclick;
    this.playingFrom = playingFrom;
    this.tituloSlides = tituloSlides;
    this.toolbar2 = toolbar2;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind. The views show
   * the new value only after that pass runs.
   */
  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return mTrack;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static LayoutSlideUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlideUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached. The library picks the concrete
    // binding from the layout id.
    return ViewDataBinding.<LayoutSlideUpBinding>inflateInternal(inflater, R.layout.layout_slide_up, null, false, component);
  }

  @NonNull
  public static LayoutSlideUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. A given parent can supply layout params even when
    // attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlideUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutSlideUpBinding>inflateInternal(inflater, R.layout.layout_slide_up, parent, attachToParent, component);
  }

  public static LayoutSlideUpBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSlideUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with component, view and layout id, then narrows
    // the result to this type.
    return (LayoutSlideUpBinding)bind(component, view, R.layout.layout_slide_up);
  }
}
