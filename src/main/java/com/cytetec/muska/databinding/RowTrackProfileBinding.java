/*
 * Wraps an inflated row_track_profile layout. It holds the layout's container and two text views
 * as final fields, plus a nullable Track that the concrete subclass applies to them. The static
 * factories either inflate the layout or bind a view that already exists. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to the overload that takes
 * one. Data reaches the row only through setTrack, and getTrack returns whatever that call last
 * stored.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Track;

public abstract class RowTrackProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView nomeTrack;

  /**
   * Written by the subclass's setTrack and read back by getTrack; it stays null until setTrack is
   * first called.
   */
  protected Track track;

  protected RowTrackProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nomeArtista, TextView nomeTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nomeArtista = nomeArtista;
    this.nomeTrack = nomeTrack;
  }

  /**
   * Implementations store the value and schedule a rebind instead of writing to the views at once.
   */
  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return track;
  }

  @NonNull
  public static RowTrackProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTrackProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTrackProfileBinding>inflateInternal(inflater, R.layout.row_track_profile, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrackProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowTrackProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters until something adds it to a
    // container.
    return ViewDataBinding.<RowTrackProfileBinding>inflateInternal(inflater, R.layout.row_track_profile, null, false, component);
  }

  public static RowTrackProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTrackProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_track_profile layout; the cast depends on the library
    // returning this binding type for that layout id.
    return (RowTrackProfileBinding)bind(component, view, R.layout.row_track_profile);
  }
}
