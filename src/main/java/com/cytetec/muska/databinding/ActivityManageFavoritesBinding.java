/*
 * Declares the views and the single click-listener variable of the manage-favorites layout, plus
 * factories that inflate or bind it. The setter is abstract and writes the protected mAcao field
 * that getAcao reads. Overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * all of them end in calls keyed by R.layout.activity_manage_favorites.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivityManageFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout lnbox;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView semFavoritos;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass setter stores a listener; getAcao returns it as is.
   */
  protected View.OnClickListener mAcao;

  /**
   * Views are passed in alphabetical field order: back, lnbox, loading, semFavoritos, toolbar.
   * _localFieldCount goes straight to the superclass.
   */
  protected ActivityManageFavoritesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, LinearLayout lnbox, ImageView loading,
      TextView semFavoritos, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.lnbox = lnbox;
    this.loading = loading;
    this.semFavoritos = semFavoritos;
    this.toolbar = toolbar;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivityManageFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManageFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityManageFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManageFavoritesBinding>inflateInternal(inflater, R.layout.activity_manage_favorites, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityManageFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<ActivityManageFavoritesBinding>inflateInternal(inflater, R.layout.activity_manage_favorites, null, false, component);
  }

  public static ActivityManageFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManageFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (ActivityManageFavoritesBinding)bind(component, view, R.layout.activity_manage_favorites);
  }
}
