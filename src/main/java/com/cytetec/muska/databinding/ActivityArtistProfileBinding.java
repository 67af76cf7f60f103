/*
 * Declares the binding for the activity_artist_profile layout: public references to its views and
 * two nested bindings, a pop-up and a slide-up panel, plus artist and click-listener variables
 * whose setters are left to a subclass. The static inflate and bind overloads all pass that layout
 * id to the data binding library, and the shorter ones use the default component. The getters
 * return whatever the subclass setters last stored in the protected fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Artista;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityArtistProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView abaut;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView artistImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contanier;

  @NonNull
  public final ImageView couver;

  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followersAndTracks;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView playAll;

  /**
   * A nested binding for the included pop-up layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final PopUpMoreOptionsBinding popuUp;

  @NonNull
  public final LinearLayout share;

  /**
   * Nested binding for the included slide-up layout.
   */
  @NonNull
  public final LayoutSlideUpBinding slideUp;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Held here but written only by the subclass setter; getAcao returns null until then.
   */
  protected View.OnClickListener acao;

  /**
   * Same as acao: set by the subclass, read by getArtist, null until set.
   */
  protected Artista artist;

  /**
   * Stores each view in the order the parameters arrive; the subclass must pass its mapped views
   * in this exact order.
   */
  protected ActivityArtistProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abaut, AppBarLayout appBarLayout, CircleImageView artistImage,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout contanier, ImageView couver,
      TextView follow, TextView followersAndTracks, ImageView loading, ImageView more,
      ImageView playAll, PopUpMoreOptionsBinding popuUp, LinearLayout share, LayoutSlideUpBinding slideUp,
      TextView textShare, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abaut = abaut;
    this.appBarLayout = appBarLayout;
    this.artistImage = artistImage;
    this.collapsingToolbar = collapsingToolbar;
    this.contanier = contanier;
    this.couver = couver;
    this.follow = follow;
    this.followersAndTracks = followersAndTracks;
    this.loading = loading;
    this.more = more;
    this.playAll = playAll;
    this.popuUp = popuUp;
    this.share = share;
    this.slideUp = slideUp;
    this.textShare = textShare;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArtistProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides, as with LayoutInflater, whether the inflated view is added to root.
    return ViewDataBinding.<ActivityArtistProfileBinding>inflateInternal(inflater, R.layout.activity_artist_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityArtistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<ActivityArtistProfileBinding>inflateInternal(inflater, R.layout.activity_artist_profile, null, false, component);
  }

  @Deprecated
  public static ActivityArtistProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for this layout id, hence the cast.
    return (ActivityArtistProfileBinding)bind(component, view, R.layout.activity_artist_profile);
  }

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  /**
   * How the listener reaches the views is left to the subclass; getAcao only returns what it
   * stores in acao.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public Artista getArtist() {
    return artist;
  }

  /**
   * The subclass decides when the new artist is written to the views; getArtist only returns the
   * stored field.
   */
  public abstract void setArtist(@Nullable Artista artist);
}
