/*
 * Exposes the views of row_track_add_playlist: a LinearLayout container that is also the root, an
 * image for the track, the imgAdd image, and two text views for the artist and track name. It also
 * holds a Track variable. Factories inflate R.layout.row_track_add_playlist through
 * inflateInternal or attach to an existing view through bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The subclass fills the two
 * text views from mTrack. The two images are only exposed, so code holding the binding sets them.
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

import com.cytetec.muska.R;
import com.cytetec.muska.object.Track;

/**
 * Binding for row_track_add_playlist: a track to pick for a playlist, with an added mark, bound to track.
 */
public abstract class RowTrackAddPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageTrack;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView nomeTrack;

  /**
   * The subclass's setTrack writes this field. getTrack returns it, or null before the first set.
   */
  @Bindable
  protected Track mTrack;

  /**
   * Views arrive in field order: container, imageTrack, imgAdd, nomeArtista, nomeTrack. The
   * subclass must pass its slots in the same order.
   */
  protected RowTrackAddPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView imageTrack, ImageView imgAdd, TextView nomeArtista, TextView nomeTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageTrack = imageTrack;
    this.imgAdd = imgAdd;
    this.nomeArtista = nomeArtista;
    this.nomeTrack = nomeTrack;
  }

  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return mTrack;
  }

  @NonNull
  public static RowTrackAddPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrackAddPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. When it is false, root is used only for
    // layout params.
    return ViewDataBinding.<RowTrackAddPlaylistBinding>inflateInternal(inflater, R.layout.row_track_add_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrackAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrackAddPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller adds getRoot() where it belongs.
    return ViewDataBinding.<RowTrackAddPlaylistBinding>inflateInternal(inflater, R.layout.row_track_add_playlist, null, false, component);
  }

  public static RowTrackAddPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTrackAddPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a row tree already inflated from this layout instead of creating new views.
    return (RowTrackAddPlaylistBinding)bind(component, view, R.layout.row_track_add_playlist);
  }
}
