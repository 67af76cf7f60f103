/*
 * Typed handle for the row_artist_remfavorites layout: four final view references, the artist and
 * click-listener variables, and static factories that inflate the layout or bind an existing view.
 * The setters are abstract, so a subclass decides how assigning a variable schedules a rebind; the
 * getters only return the protected fields those setters write. Each non-deprecated factory
 * supplies DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * the layout id to ViewDataBinding.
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
import com.cytetec.muska.object.Artista;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowArtistRemfavoritesBinding extends ViewDataBinding {
  protected RowArtistRemfavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleImageView couver, ImageView imgRemove, TextView nomeArtista) {
    // _localFieldCount goes straight to ViewDataBinding; the implementing subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.couver = couver;
    this.imgRemove = imgRemove;
    this.nomeArtista = nomeArtista;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final ImageView imgRemove;

  @NonNull
  public final TextView nomeArtista;

  /**
   * Written by the subclass's setArtista and null until then; getArtista returns it unchanged.
   */
  protected Artista artista;

  /**
   * Stored by setAcao; getAcao returns it.
   */
  protected View.OnClickListener acao;

  public abstract void setArtista(@Nullable Artista artista);

  @Nullable
  public Artista getArtista() {
    return artista;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  @NonNull
  public static RowArtistRemfavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistRemfavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowArtistRemfavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowArtistRemfavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates row_artist_remfavorites with the given parent and attach flag, and
    // returns the binding created for it as this type.
    return ViewDataBinding.<RowArtistRemfavoritesBinding>inflateInternal(inflater, R.layout.row_artist_remfavorites, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowArtistRemfavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowArtistRemfavoritesBinding>inflateInternal(inflater, R.layout.row_artist_remfavorites, null, false, component);
  }

  @Deprecated
  public static RowArtistRemfavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view that is already inflated, using this layout's id; the cast
    // assumes the view came from row_artist_remfavorites.
    return (RowArtistRemfavoritesBinding)bind(component, view, R.layout.row_artist_remfavorites);
  }
}
