/*
 * Holds typed handles to the views of the fragment_playlist layout, with the no-connection include
 * held as its own binding, and one click-listener variable whose setter is left to a subclass. The
 * static inflate and bind overloads all funnel into ViewDataBinding's inflateInternal or bind with
 * this layout id, substituting DataBindingUtil's default component when none is given.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytetec.muska.R;

public abstract class FragmentPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout creatPlaylist;

  /**
   * An included layout, exposed as its binding so its child views are reached through it.
   */
  @NonNull
  public final LayoutnointernetplasearBinding internetconnetion;

  @NonNull
  public final LinearLayout lnbox1;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final SwipeRefreshLayout srPlaylist;

  /**
   * Backing field for the listener; getAcao returns it, and only a subclass's setAcao writes it.
   */
  protected View.OnClickListener mAcao;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the view arguments
   * come from the already inflated tree.
   */
  protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout creatPlaylist, LayoutnointernetplasearBinding internetconnetion,
      LinearLayout lnbox1, ImageView loading, SwipeRefreshLayout srPlaylist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.creatPlaylist = creatPlaylist;
    this.internetconnetion = internetconnetion;
    this.lnbox1 = lnbox1;
    this.loading = loading;
    this.srPlaylist = srPlaylist;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to pick both the layout to inflate and the binding class
    // to build.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<FragmentPlaylistBinding>inflateInternal(inflater, R.layout.fragment_playlist, null, false, component);
  }

  public static FragmentPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_playlist.
    return (FragmentPlaylistBinding)bind(component, view, R.layout.fragment_playlist);
  }
}
