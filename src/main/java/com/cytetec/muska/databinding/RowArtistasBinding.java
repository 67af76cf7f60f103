/*
 * Typed handle for the row_artistas layout: six final view references, the artist and
 * click-listener variables, and static factories that inflate the layout or attach the binding to
 * an existing view. A subclass implements the abstract setters, which decide how a new value leads
 * to a rebind; the getters read back the protected fields those setters fill. The plain factories
 * supply DataBindingUtil's default component and delegate to deprecated overloads, which pass
 * R.layout.row_artistas to ViewDataBinding.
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

public abstract class RowArtistasBinding extends ViewDataBinding {
  protected RowArtistasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout countLn, CircleImageView couver, TextView nomeAlbum,
      TextView nomeArtista, TextView numTrack) {
    // _localFieldCount goes to ViewDataBinding unchanged; the implementing subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countLn = countLn;
    this.couver = couver;
    this.nomeAlbum = nomeAlbum;
    this.nomeArtista = nomeArtista;
    this.numTrack = numTrack;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout countLn;

  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView numTrack;

  /**
   * Filled by the subclass's setArtista; null until the first call.
   */
  protected Artista artista;

  /**
   * Filled by setAcao and read back by getAcao.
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
  public static RowArtistasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowArtistasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowArtistasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_artistas under the optional parent, honouring attachToRoot, and returns the
    // binding created for that view as this type.
    return ViewDataBinding.<RowArtistasBinding>inflateInternal(inflater, R.layout.row_artistas, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowArtistasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowArtistasBinding>inflateInternal(inflater, R.layout.row_artistas, null, false, component);
  }

  @Deprecated
  public static RowArtistasBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an already inflated view by this layout's id; the cast expects a
    // view from row_artistas.
    return (RowArtistasBinding)bind(component, view, R.layout.row_artistas);
  }
}
