/*
 * Typed handle for the row_artistas_labels layout: five final view references, the artist and
 * click-listener variables, and static factories to inflate the layout or bind a view that is
 * already inflated. The artist and listener setters are abstract and left to a subclass, while the
 * getters simply return the protected fields those setters assign. Each convenience factory adds
 * DataBindingUtil's default component and calls a deprecated overload, which gives
 * R.layout.row_artistas_labels to ViewDataBinding.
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

public abstract class RowArtistasLabelsBinding extends ViewDataBinding {
  protected RowArtistasLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleImageView couver, TextView nomeAlbum, TextView nomeArtista,
      TextView numTrack) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.couver = couver;
    this.nomeAlbum = nomeAlbum;
    this.nomeArtista = nomeArtista;
    this.numTrack = numTrack;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView numTrack;

  /**
   * Set by the subclass's setArtista and returned as is by getArtista; null until assigned.
   */
  protected Artista artista;

  /**
   * Set through setAcao and returned by getAcao.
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
  public static RowArtistasLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistasLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowArtistasLabelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowArtistasLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_artistas_labels with the given parent and attach flag, and returns the
    // resulting binding cast to this type.
    return ViewDataBinding.<RowArtistasLabelsBinding>inflateInternal(inflater, R.layout.row_artistas_labels, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowArtistasLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowArtistasLabelsBinding>inflateInternal(inflater, R.layout.row_artistas_labels, null, false, component);
  }

  @Deprecated
  public static RowArtistasLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for an existing view using this layout's id; the cast requires a view
    // inflated from row_artistas_labels.
    return (RowArtistasLabelsBinding)bind(component, view, R.layout.row_artistas_labels);
  }
}
