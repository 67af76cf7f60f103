/*
 * Declares the typed contract for the row_album_search layout: four view fields and two layout
 * variables, a click listener and a Realise. The variables live in the protected mAcao and
 * mRealise fields, which subclass setters write and the getters read back. The inflate overloads
 * without a component pass DataBindingUtil's default component to the component overloads. Those
 * all inflate R.layout.row_album_search through ViewDataBinding.inflateInternal, and bind casts
 * the library's binding for an existing view of that layout.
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
import com.cytetec.muska.object.Realise;

public abstract class RowAlbumSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final TextView nomeArtista;

  protected View.OnClickListener mAcao;

  protected Realise mRealise;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the view arguments are only stored.
   */
  protected RowAlbumSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imgAlbum, TextView nomeAlbum, TextView nomeArtista) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgAlbum = imgAlbum;
    this.nomeAlbum = nomeAlbum;
    this.nomeArtista = nomeArtista;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  public abstract void setRealise(@Nullable Realise realise);

  @Nullable
  public Realise getRealise() {
    return mRealise;
  }

  @NonNull
  public static RowAlbumSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowAlbumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAlbumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowAlbumSearchBinding>inflateInternal(inflater, R.layout.row_album_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowAlbumSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowAlbumSearchBinding>inflateInternal(inflater, R.layout.row_album_search, null, false, component);
  }

  public static RowAlbumSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAlbumSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library produces for R.layout.row_album_search is a
    // RowAlbumSearchBinding.
    return (RowAlbumSearchBinding)bind(component, view, R.layout.row_album_search);
  }
}
