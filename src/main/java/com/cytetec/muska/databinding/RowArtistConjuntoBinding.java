/*
 * Declares the typed contract for the row_artist_conjunto layout. It has the same three views and
 * the same two variables, a click listener and an Artista, as RowArtistBinding, but inflates its
 * own layout resource. The protected fields mAcao and mArtista hold the variables; subclass
 * setters write them and the getters return them. The inflate overloads fill in DataBindingUtil's
 * default component and all end in ViewDataBinding.inflateInternal, and bind casts the binding for
 * an existing view.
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

public abstract class RowArtistConjuntoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView nomeArtista;

  protected View.OnClickListener mAcao;

  protected Artista mArtista;

  /**
   * Stores the supplied views unchanged; _bindingComponent and _localFieldCount pass straight to
   * ViewDataBinding.
   */
  protected RowArtistConjuntoBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static RowArtistConjuntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowArtistConjuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowArtistConjuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowArtistConjuntoBinding>inflateInternal(inflater, R.layout.row_artist_conjunto, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowArtistConjuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form passes no parent and never attaches, unlike the four-argument form above.
    return ViewDataBinding.<RowArtistConjuntoBinding>inflateInternal(inflater, R.layout.row_artist_conjunto, null, false, component);
  }

  public static RowArtistConjuntoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowArtistConjuntoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding the library produces for R.layout.row_artist_conjunto is a
    // RowArtistConjuntoBinding.
    return (RowArtistConjuntoBinding)bind(component, view, R.layout.row_artist_conjunto);
  }
}
