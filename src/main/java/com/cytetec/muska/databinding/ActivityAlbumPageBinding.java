/*
 * Abstract data-binding class for the activity_album_page layout: it exposes each view with an id
 * as a final field, including the bindings of two included pop-up layouts, and holds four bindable
 * variables, a click listener acao plus an Artista, a Realise and a Track. Getters return the
 * protected variable fields directly, while the setters are abstract and left to a concrete
 * subclass. Because the class is abstract and its constructor protected, callers obtain instances
 * only through the static inflate and bind factories, which resolve the layout resource and
 * default component before deferring to ViewDataBinding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Track;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAlbumPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarContent;

  @NonNull
  public final AppBarLayout appBarlayout;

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
  public final ImageView blur;

  @NonNull
  public final ImageView blur2;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final LinearLayout containerAction;

  @NonNull
  public final LinearLayout containerHead;

  @NonNull
  public final ImageView containerPlay;

  @NonNull
  public final LinearLayout containerSwitch;

  @NonNull
  public final ImageView containernext;

  @NonNull
  public final LinearLayout containernextclick;

  @NonNull
  public final NestedScrollView contentAlbumPage;

  @NonNull
  public final LinearLayout detailsFragment;

  @NonNull
  public final TextView donoPlaylist;

  @NonNull
  public final CircleImageView foto;

  @NonNull
  public final ImageView goToHistory;

  @NonNull
  public final LinearLayout goToHistoryln;

  @NonNull
  public final ImageView goToback;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout lnNext;

  @NonNull
  public final LinearLayout lnfoto;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final LinearLayout loveContainer;

  @NonNull
  public final ImageView loveTrack;

  @NonNull
  public final ImageView lovealbum;

  @NonNull
  public final LinearLayout lovealbumClick;

  @NonNull
  public final ImageView masked;

  @NonNull
  public final ImageView masked2;

  @NonNull
  public final TextView minutoQuantTrack;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView nointernet;

  @NonNull
  public final TextView nome;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final LinearLayout playclick;

  @NonNull
  public final TextView playingFrom;

  @NonNull
  public final ImageView plyAll;

  /**
   * Binding of an included layout rather than a plain view; its own views are reached through its
   * fields and its root through getRoot().
   */
  @NonNull
  public final PopUpShareOptions1Binding popuShare;

  /**
   * Like popuShare, a nested binding whose views belong to the included layout, not to this
   * class's fields.
   */
  @NonNull
  public final PopUpMoreOptionsBinding popuUpTrack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shareContent;

  @NonNull
  public final SwitchCompat switchDownload;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView tituloSlides;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * Bindable variables; each stays null until its setter is called, which is why the getters are
   * marked Nullable.
   */
  protected View.OnClickListener acao;

  protected Artista artist;

  protected Realise realise;

  protected Track track;

  /**
   * Parameters follow the fields' order, so a subclass must pass the views exactly in this order;
   * with many ImageViews, LinearLayouts and TextViews sharing types, a swapped pair still compiles
   * yet wires the wrong view. The two pop-up arguments are bindings, not views.
   */
  protected ActivityAlbumPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarContent, AppBarLayout appBarlayout, TextView autorSlide, LinearLayout back,
      ImageView background, ImageView background22, RelativeLayout beginning, ImageView blur,
      ImageView blur2, LinearLayout box1, LinearLayout containerAction, LinearLayout containerHead,
      ImageView containerPlay, LinearLayout containerSwitch, ImageView containernext,
      LinearLayout containernextclick, NestedScrollView contentAlbumPage,
      LinearLayout detailsFragment, TextView donoPlaylist, CircleImageView foto,
      ImageView goToHistory, LinearLayout goToHistoryln, ImageView goToback, TextView label,
      LinearLayout lnNext, LinearLayout lnfoto, ImageView loading, LinearLayout loveContainer,
      ImageView loveTrack, ImageView lovealbum, LinearLayout lovealbumClick, ImageView masked,
      ImageView masked2, TextView minutoQuantTrack, LinearLayout more, TextView nointernet,
      TextView nome, TextView nomeAlbum, LinearLayout playclick, TextView playingFrom,
      ImageView plyAll, PopUpShareOptions1Binding popuShare, PopUpMoreOptionsBinding popuUpTrack,
      RecyclerView recyclerView, LinearLayout share, ImageView shareContent,
      SwitchCompat switchDownload, TextView textShare, TextView tituloSlides, Toolbar toolbar,
      Toolbar toolbar2) {
    // The base stores the root and component first; each field below is final, so it is assigned
    // once here and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContent = appBarContent;
    this.appBarlayout = appBarlayout;
    this.autorSlide = autorSlide;
    this.back = back;
    this.background = background;
    this.background22 = background22;
    this.beginning = beginning;
    this.blur = blur;
    this.blur2 = blur2;
    this.box1 = box1;
    this.containerAction = containerAction;
    this.containerHead = containerHead;
    this.containerPlay = containerPlay;
    this.containerSwitch = containerSwitch;
    this.containernext = containernext;
    this.containernextclick = containernextclick;
    this.contentAlbumPage = contentAlbumPage;
    this.detailsFragment = detailsFragment;
    this.donoPlaylist = donoPlaylist;
    this.foto = foto;
    this.goToHistory = goToHistory;
    this.goToHistoryln = goToHistoryln;
    this.goToback = goToback;
    this.label = label;
    this.lnNext = lnNext;
    this.lnfoto = lnfoto;
    this.loading = loading;
    this.loveContainer = loveContainer;
    this.loveTrack = loveTrack;
    this.lovealbum = lovealbum;
    this.lovealbumClick = lovealbumClick;
    this.masked = masked;
    this.masked2 = masked2;
    this.minutoQuantTrack = minutoQuantTrack;
    this.more = more;
    this.nointernet = nointernet;
    this.nome = nome;
    this.nomeAlbum = nomeAlbum;
    this.playclick = playclick;
    this.playingFrom = playingFrom;
    this.plyAll = plyAll;
    this.popuShare = popuShare;
    this.popuUpTrack = popuUpTrack;
    this.recyclerView = recyclerView;
    this.share = share;
    this.shareContent = shareContent;
    this.switchDownload = switchDownload;
    this.textShare = textShare;
    this.tituloSlides = tituloSlides;
    this.toolbar = toolbar;
    this.toolbar2 = toolbar2;
  }

  /**
   * Abstract: the concrete subclass decides how the listener is stored and whether views are
   * rebound.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  /**
   * Same contract as setAcao; getArtist returns the artist field, so it reflects the setter only
   * if the subclass writes that field.
   */
  public abstract void setArtist(@Nullable Artista artist);

  @Nullable
  public Artista getArtist() {
    return artist;
  }

  /**
   * The Realise variable follows the same setter and getter pairing as artist.
   */
  public abstract void setRealise(@Nullable Realise realise);

  @Nullable
  public Realise getRealise() {
    return realise;
  }

  /**
   * The Track variable uses the same pairing; a null track is allowed by the annotation.
   */
  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return track;
  }

  @NonNull
  public static ActivityAlbumPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAlbumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so the deprecated overloads below are reached without naming
    // one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_album_page, attaching to parent only when attachToParent is true; the
    // parent, even unattached, lets the root's layout parameters be resolved.
    return ViewDataBinding.<ActivityAlbumPageBinding>inflateInternal(inflater, R.layout.activity_album_page, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAlbumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated without a container and left detached.
    return ViewDataBinding.<ActivityAlbumPageBinding>inflateInternal(inflater, R.layout.activity_album_page, null, false, component);
  }

  public static ActivityAlbumPageBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlbumPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_album_page layout; the cast assumes the
    // binding found for it is this type.
    return (ActivityAlbumPageBinding)bind(component, view, R.layout.activity_album_page);
  }
}
