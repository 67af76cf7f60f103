/*
 * Wraps an inflated row_track_upnext layout. It exposes the Opionsmenu and container layouts, the
 * track image, and the artist and name text views as final fields, along with a nullable Track
 * handed to the concrete subclass. Static factories either inflate that layout or bind an existing
 * view. Each overload that lacks a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the one that has it. setTrack is the only
 * way data comes in, and getTrack returns its last value.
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

public abstract class RowTrackUpnextBinding extends ViewDataBinding {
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
   * Assigned by the subclass's setTrack and returned by getTrack; it is null before the first
   * call.
   */
  protected Track track;

  protected RowTrackUpnextBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Implementations keep the track and ask for a rebind; the text views update on the next binding
   * pass.
   */
  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return track;
  }

  @NonNull
  public static RowTrackUpnextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, the row is not added to root, which then serves only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTrackUpnextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTrackUpnextBinding>inflateInternal(inflater, R.layout.row_track_upnext, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrackUpnextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTrackUpnextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the row is detached and carries no parent layout parameters.
    return ViewDataBinding.<RowTrackUpnextBinding>inflateInternal(inflater, R.layout.row_track_upnext, null, false, component);
  }

  public static RowTrackUpnextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTrackUpnextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_track_upnext layout; the cast relies on the library
    // returning this binding type for that id.
    return (RowTrackUpnextBinding)bind(component, view, R.layout.row_track_upnext);
  }
}
