/*
 * Declares the data-binding contract for the row_playlist_page layout: eight view references, plus
 * an acao click listener and a Track as bindable variables. Every static inflate and bind overload
 * funnels into ViewDataBinding with R.layout.row_playlist_page, and the concrete subclass supplies
 * the setters that decide how changes reach the views. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent().
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Track;

public abstract class RowPlaylistPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Opionsmenu;

  @NonNull
  public final LinearLayout actionPlay;

  @NonNull
  public final ImageView downloaded;

  @NonNull
  public final ImageView inDownloaded;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView nomeTrack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView trackIsdownloaded;

  /**
   * Backing store for the bindable variables; getAcao and getTrack return whatever the concrete
   * setters last stored, or null until then.
   */
  protected View.OnClickListener acao;

  protected Track track;

  protected RowPlaylistPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Opionsmenu, LinearLayout actionPlay, ImageView downloaded,
      ImageView inDownloaded, TextView nomeArtista, TextView nomeTrack, ProgressBar progressBar,
      ImageView trackIsdownloaded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Opionsmenu = Opionsmenu;
    this.actionPlay = actionPlay;
    this.downloaded = downloaded;
    this.inDownloaded = inDownloaded;
    this.nomeArtista = nomeArtista;
    this.nomeTrack = nomeTrack;
    this.progressBar = progressBar;
    this.trackIsdownloaded = trackIsdownloaded;
  }

  /**
   * Abstract, so the concrete binding decides whether a new value marks views dirty and schedules
   * a rebind.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return track;
  }

  @NonNull
  public static RowPlaylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this overload behave like the deprecated four-argument
    // one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPlaylistPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPlaylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; with attachToRoot false
    // the row stays detached until the caller adds it.
    return ViewDataBinding.<RowPlaylistPageBinding>inflateInternal(inflater, R.layout.row_playlist_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPlaylistPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPlaylistPageBinding>inflateInternal(inflater, R.layout.row_playlist_page, null, false, component);
  }

  public static RowPlaylistPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPlaylistPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view against this layout id and narrows the result to this type.
    return (RowPlaylistPageBinding)bind(component, view, R.layout.row_playlist_page);
  }
}
