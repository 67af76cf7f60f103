/*
 * Holds typed references to the views of the activity_playlist_page layout, plus two bound
 * variables: a click listener and a PlayList. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_playlist_page, which creates the
 * concrete subclass and hands every view to the protected constructor. Callers then assign the
 * variables through setAcao and setPlaylist. The subclass applies those values to the views on its
 * next rebind, and the getters return whatever was last stored.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.PlayList;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPlaylistPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final LinearLayout artistContainer;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final ImageView blur2;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final NestedScrollView contentAlbumPage;

  @NonNull
  public final LinearLayout contentSwitch;

  @NonNull
  public final TextView donoPlaylist;

  @NonNull
  public final TextView followPlaylistClick;

  @NonNull
  public final CircleImageView foto;

  @NonNull
  public final TextView hourminute;

  @NonNull
  public final LinearLayout lnfoto;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView masked;

  @NonNull
  public final ImageView masked2;

  @NonNull
  public final LinearLayout more;

  @NonNull
  public final TextView nointernet;

  @NonNull
  public final TextView nome;

  @NonNull
  public final TextView numTrack;

  @NonNull
  public final ImageView plyAll;

  /**
   * Nested binding for the included slide-up layout; the subclass forwards invalidation, lifecycle
   * owner and rebinds to it.
   */
  @NonNull
  public final LayoutSlideUpBinding popUpSlideUp;

  @NonNull
  public final PopUpMoreOptionsPlaylistBinding popuUp;

  @NonNull
  public final PopUpMoreOptionsBinding popuUpTrack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvArtista;

  @NonNull
  public final TextView searchSongs;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final SwitchCompat switchDownload;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Shared by every clickable view the subclass wires up: one listener receives all their clicks
   * and gets the clicked View as its argument.
   */
  protected View.OnClickListener mAcao;

  /**
   * Source of the text shown in donoPlaylist and nome; the subclass reads it only when a rebind
   * runs.
   */
  protected PlayList mPlaylist;

  /**
   * _localFieldCount is the number of observed child objects the base class tracks; the subclass
   * passes 1, for popUpSlideUp.
   */
  protected ActivityPlaylistPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appBar, LinearLayout artistContainer, ImageView blur, ImageView blur2,
      LinearLayout box1, NestedScrollView contentAlbumPage, LinearLayout contentSwitch,
      TextView donoPlaylist, TextView followPlaylistClick, CircleImageView foto, TextView hourminute,
      LinearLayout lnfoto, ImageView loading, ImageView masked, ImageView masked2, LinearLayout more,
      TextView nointernet, TextView nome, TextView numTrack, ImageView plyAll,
      LayoutSlideUpBinding popUpSlideUp, PopUpMoreOptionsPlaylistBinding popuUp,
      PopUpMoreOptionsBinding popuUpTrack, RecyclerView recyclerView, RecyclerView rvArtista,
      TextView searchSongs, LinearLayout share, SwitchCompat switchDownload, TextView textShare,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.artistContainer = artistContainer;
    this.blur = blur;
    this.blur2 = blur2;
    this.box1 = box1;
    this.contentAlbumPage = contentAlbumPage;
    this.contentSwitch = contentSwitch;
    this.donoPlaylist = donoPlaylist;
    this.followPlaylistClick = followPlaylistClick;
    this.foto = foto;
    this.hourminute = hourminute;
    this.lnfoto = lnfoto;
    this.loading = loading;
    this.masked = masked;
    this.masked2 = masked2;
    this.more = more;
    this.nointernet = nointernet;
    this.nome = nome;
    this.numTrack = numTrack;
    this.plyAll = plyAll;
    this.popUpSlideUp = popUpSlideUp;
    this.popuUp = popuUp;
    this.popuUpTrack = popuUpTrack;
    this.recyclerView = recyclerView;
    this.rvArtista = rvArtista;
    this.searchSongs = searchSongs;
    this.share = share;
    this.switchDownload = switchDownload;
    this.textShare = textShare;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can record which part of the layout is now stale before storing the
   * value.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  /**
   * Setting a new reference is what refreshes the bound text; the subclass registers no observer
   * on the PlayList's own fields.
   */
  public abstract void setPlaylist(@Nullable PlayList playlist);

  @Nullable
  public PlayList getPlaylist() {
    return mPlaylist;
  }

  /**
   * Uses the default DataBindingComponent, so binding adapters resolve the same way as for any
   * layout inflated without an explicit component.
   */
  @NonNull
  public static ActivityPlaylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlaylistPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
    // hierarchy or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was inflated from this same layout; the base bind looks the layout up by
   * R.layout.activity_playlist_page.
   */
  public static ActivityPlaylistPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlaylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding class from the layout ID, so the result is the
    // subclass even though the declared type is abstract.
    return ViewDataBinding.<ActivityPlaylistPageBinding>inflateInternal(inflater, R.layout.activity_playlist_page, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlaylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout's root LayoutParams are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityPlaylistPageBinding>inflateInternal(inflater, R.layout.activity_playlist_page, null, false, component);
  }

  @Deprecated
  public static ActivityPlaylistPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind chooses the class registered for this layout ID.
    return (ActivityPlaylistPageBinding)bind(component, view, R.layout.activity_playlist_page);
  }
}
