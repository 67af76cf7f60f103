/*
 * Holds typed references to the views of the row_more_release layout, plus two variables: a click
 * listener and a Realise. The constructor stores the container, album image and two text views
 * that a subclass located. setAcao and setRealise are abstract, so the subclass decides how a
 * change is recorded and redrawn. Every static factory ends in a deprecated overload, which
 * inflates or binds row_more_release and returns it typed as this class. The default binding
 * component is used when none is given.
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

public abstract class RowMoreReleaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final TextView nomeArtista;

  /**
   * Written by the subclass's setAcao and returned by getAcao.
   */
  protected View.OnClickListener acao;

  /**
   * Written by the subclass's setRealise and returned by getRealise.
   */
  protected Realise realise;

  /**
   * The views are stored as they are, so they must be this row's views in the declared order:
   * container, imgAlbum, nomeAlbum, nomeArtista.
   */
  protected RowMoreReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setRealise(@Nullable Realise realise);

  @Nullable
  public Realise getRealise() {
    return realise;
  }

  @NonNull
  public static RowMoreReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMoreReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowMoreReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMoreReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false leaves it unattached while root still supplies
    // layout parameters.
    return ViewDataBinding.<RowMoreReleaseBinding>inflateInternal(inflater, R.layout.row_more_release, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowMoreReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment give a detached row.
    return ViewDataBinding.<RowMoreReleaseBinding>inflateInternal(inflater, R.layout.row_more_release, null, false, component);
  }

  @Deprecated
  public static RowMoreReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_more_release.
    return (RowMoreReleaseBinding)bind(component, view, R.layout.row_more_release);
  }
}
