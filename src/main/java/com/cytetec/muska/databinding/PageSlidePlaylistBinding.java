/*
 * Declares the views and bound variables of the page_slide_playlist layout, and the static ways to
 * get a binding for it. The inflate and bind helpers call the data binding library with that
 * layout id, and the library returns the concrete subclass. That subclass implements the two
 * abstract setters. The getters here only read the protected fields those setters write.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.PlayList;

public abstract class PageSlidePlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerSlide;

  @NonNull
  public final ImageView imgslide;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt2;

  /**
   * Written by the subclass setter; read back by getPlaylist and by the rebind pass.
   */
  protected PlayList mPlaylist;

  protected View.OnClickListener mAcao;

  /**
   * The subclass passes in the views it found in the inflated layout; they are stored once and
   * never reassigned.
   */
  protected PageSlidePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerSlide, ImageView imgslide, TextView tt1, TextView tt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSlide = containerSlide;
    this.imgslide = imgslide;
    this.tt1 = tt1;
    this.tt2 = tt2;
  }

  public abstract void setPlaylist(@Nullable PlayList playlist);

  @Nullable
  public PlayList getPlaylist() {
    return mPlaylist;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static PageSlidePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component through DataBindingUtil and passes every other argument
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageSlidePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageSlidePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the inflation, so with true and a non-null root the new view is
    // added to that root.
    return ViewDataBinding.<PageSlidePlaylistBinding>inflateInternal(inflater, R.layout.page_slide_playlist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PageSlidePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and stays detached.
    return ViewDataBinding.<PageSlidePlaylistBinding>inflateInternal(inflater, R.layout.page_slide_playlist, null, false, component);
  }

  public static PageSlidePlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSlidePlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from page_slide_playlist, whose id the library uses
    // to choose the binding class.
    return (PageSlidePlaylistBinding)bind(component, view, R.layout.page_slide_playlist);
  }
}
