/*
 * Data-binding base for the row_pull_release layout, holding a container LinearLayout, an imgAlbum
 * image and nomeAlbum and nomeArtista texts, with an acao click listener and a Realise as
 * variables. The static factories pass R.layout.row_pull_release to ViewDataBinding and add
 * DataBindingUtil.getDefaultComponent() where the caller gives no component; a concrete subclass
 * implements the abstract setters.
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

public abstract class RowPullReleaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final TextView nomeArtista;

  /**
   * Read by the getters below, which return null until a value is stored.
   */
  protected View.OnClickListener acao;

  protected Realise realise;

  /**
   * The four views are stored as given, and _localFieldCount goes straight to ViewDataBinding.
   */
  protected RowPullReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    return acao;
  }

  /**
   * Abstract like setAcao, so how a new Realise reaches the views is left to the concrete binding.
   */
  public abstract void setRealise(@Nullable Realise realise);

  @Nullable
  public Realise getRealise() {
    return realise;
  }

  @NonNull
  public static RowPullReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowPullReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPullReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPullReleaseBinding>inflateInternal(inflater, R.layout.row_pull_release, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPullReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the row comes back detached for the caller to place.
    return ViewDataBinding.<RowPullReleaseBinding>inflateInternal(inflater, R.layout.row_pull_release, null, false, component);
  }

  public static RowPullReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPullReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view with this layout's id and narrows the returned binding to this type.
    return (RowPullReleaseBinding)bind(component, view, R.layout.row_pull_release);
  }
}
