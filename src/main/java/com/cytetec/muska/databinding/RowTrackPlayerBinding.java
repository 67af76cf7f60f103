/*
 * Wraps the row_track_player layout and exposes no child view or variable, so callers reach its
 * views through getRoot() of ViewDataBinding. Factories inflate R.layout.row_track_player via
 * inflateInternal or bind an existing view via bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for row_track_player, a layout that no screen of the app binds yet: it holds only its root.
 */
public abstract class RowTrackPlayerBinding extends ViewDataBinding {
  /**
   * Only the base class is set up, since no view fields exist.
   */
  protected RowTrackPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowTrackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given. When attachToRoot is true the row is
    // added to root; when it is false, root is used only for layout params.
    return ViewDataBinding.<RowTrackPlayerBinding>inflateInternal(inflater, R.layout.row_track_player, root, attachToRoot, component);
  }

  @NonNull
  public static RowTrackPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTrackPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the caller places getRoot() itself.
    return ViewDataBinding.<RowTrackPlayerBinding>inflateInternal(inflater, R.layout.row_track_player, null, false, component);
  }

  public static RowTrackPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTrackPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a tree already inflated from row_track_player.
    return (RowTrackPlayerBinding)bind(component, view, R.layout.row_track_player);
  }
}
