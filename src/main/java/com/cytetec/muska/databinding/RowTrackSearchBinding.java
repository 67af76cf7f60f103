/*
 * Wraps an inflated row_track_search layout. It exposes the Opionsmenu and container layouts, the
 * track image, and the artist and name text views as final fields, plus a nullable Track for the
 * concrete subclass to apply. Static factories inflate the layout or bind an existing view. Each
 * overload lacking a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. Data enters only through setTrack, and getTrack returns the value that
 * call last stored.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Track;

public abstract class RowTrackSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout Opionsmenu;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageTrack;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView nomeTrack;

  /**
   * Null until setTrack is first called; the subclass assigns it and getTrack reads it back.
   */
  protected Track track;

  protected RowTrackSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout Opionsmenu, LinearLayout container, ImageView imageTrack, TextView nomeArtista,
      TextView nomeTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Opionsmenu = Opionsmenu;
    this.container = container;
    this.imageTrack = imageTrack;
    this.nomeArtista = nomeArtista;
    this.nomeTrack = nomeTrack;
  }

  /**
   * Implementations record the track and request a rebind; the views change on the next binding
   * pass, not during this call.
   */
  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return track;
  }

  @NonNull
  public static RowTrackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root; when it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTrackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTrackSearchBinding>inflateInternal(inflater, R.layout.row_track_search, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrackSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTrackSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<RowTrackSearchBinding>inflateInternal(inflater, R.layout.row_track_search, null, false, component);
  }

  public static RowTrackSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTrackSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a row_track_search layout; the cast relies on the library mapping
    // that layout id to this binding type.
    return (RowTrackSearchBinding)bind(component, view, R.layout.row_track_search);
  }
}
