/*
 * Declares the typed contract for the row_artist layout: a LinearLayout container, a
 * CircleImageView couver and a TextView nomeArtista. It also holds two variables, a click listener
 * and an Artista, in protected fields that subclass setters fill. Every inflate overload ends in
 * ViewDataBinding.inflateInternal for R.layout.row_artist, and the overloads without a component
 * supply DataBindingUtil's default one. bind wraps an existing row view.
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
import com.cytetec.muska.object.Artista;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowArtistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView nomeArtista;

  /**
   * Read through getAcao; written only by subclass implementations of setAcao.
   */
  protected View.OnClickListener mAcao;

  protected Artista mArtista;

  /**
   * The three views come from the caller and are stored as they are; _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected RowArtistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleImageView couver, TextView nomeArtista) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.couver = couver;
    this.nomeArtista = nomeArtista;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  public abstract void setArtista(@Nullable Artista artista);

  @Nullable
  public Artista getArtista() {
    return mArtista;
  }

  @NonNull
  public static RowArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowArtistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowArtistBinding>inflateInternal(inflater, R.layout.row_artist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowArtistBinding>inflateInternal(inflater, R.layout.row_artist, null, false, component);
  }

  public static RowArtistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowArtistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library produces for R.layout.row_artist is a
    // RowArtistBinding.
    return (RowArtistBinding)bind(component, view, R.layout.row_artist);
  }
}
