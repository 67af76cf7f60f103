/*
 * Declares the binding contract for the artist search row: three public view references, two
 * bindable variables (a click listener and an Artista), and static factories that inflate or bind
 * the row_artistas_search layout. A subclass implements the abstract setters. The getters read
 * back the protected fields those setters write. Every inflate overload ends in inflateInternal
 * with this layout id. The shorter overloads only add DataBindingUtil's default component.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Artista;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowArtistasSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView nomeArtista;

  /**
   * Holds the last listener passed to setAcao; getAcao returns null until one is set.
   */
  @Bindable
  protected OnClickListener mAcao;

  /**
   * Written by the subclass's setArtista, which also marks the artist dirty so the name and image
   * are refreshed on the next binding pass.
   */
  @Bindable
  protected Artista mArtista;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes zero because neither variable is observed field by field.
   */
  protected RowArtistasSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleImageView couver, TextView nomeArtista) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.couver = couver;
    this.nomeArtista = nomeArtista;
  }

  public abstract void setAcao(@Nullable OnClickListener acao);

  @Nullable
  public OnClickListener getAcao() {
    return mAcao;
  }

  public abstract void setArtista(@Nullable Artista artista);

  @Nullable
  public Artista getArtista() {
    return mArtista;
  }

  @NonNull
  public static RowArtistasSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowArtistasSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowArtistasSearchBinding>inflateInternal(inflater, R.layout.row_artistas_search, null, false, component);
  }

  @NonNull
  public static RowArtistasSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so with true the returned binding's root is already a child
    // of the given group.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowArtistasSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowArtistasSearchBinding>inflateInternal(inflater, R.layout.row_artistas_search, root, attachToRoot, component);
  }

  public static RowArtistasSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowArtistasSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing root view by the row_artistas_search layout id and
    // narrows it to this type.
    return (RowArtistasSearchBinding)bind(component, view, R.layout.row_artistas_search);
  }
}
