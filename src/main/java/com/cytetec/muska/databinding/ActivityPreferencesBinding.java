/*
 * Holds typed references to the views of the activity_preferences layout and one bound variable, a
 * click listener stored in mAcao. Each static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_preferences, which creates the
 * concrete subclass and passes the views to the protected constructor. A caller inflates or binds,
 * then sets the listener with setAcao, and getAcao returns the last value stored.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView boxLoadMore;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView labelname;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView nointernet;

  @NonNull
  public final LinearLayout nothingfound;

  @NonNull
  public final RecyclerView rvArtista;

  @NonNull
  public final RelativeLayout rvBack;

  @NonNull
  public final EditText searchvalue;

  @NonNull
  public final TextView skip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tray;

  /**
   * Written only by the subclass's setAcao; read back unchanged by getAcao.
   */
  protected View.OnClickListener mAcao;

  /**
   * _localFieldCount is passed to the base class, which uses it to size its tracking of observed
   * child objects.
   */
  protected ActivityPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView boxLoadMore, TextView done, TextView labelname, LinearLayout llError,
      LinearLayout llSearch, ImageView loading, NestedScrollView nestedScroll, TextView nointernet,
      LinearLayout nothingfound, RecyclerView rvArtista, RelativeLayout rvBack, EditText searchvalue,
      TextView skip, Toolbar toolbar, TextView tray) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxLoadMore = boxLoadMore;
    this.done = done;
    this.labelname = labelname;
    this.llError = llError;
    this.llSearch = llSearch;
    this.loading = loading;
    this.nestedScroll = nestedScroll;
    this.nointernet = nointernet;
    this.nothingfound = nothingfound;
    this.rvArtista = rvArtista;
    this.rvBack = rvBack;
    this.searchvalue = searchvalue;
    this.skip = skip;
    this.toolbar = toolbar;
    this.tray = tray;
  }

  /**
   * Abstract so the concrete subclass can mark its state stale and schedule a rebind when the
   * listener changes.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so adapter lookup matches layouts inflated without an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPreferencesBinding bind(@NonNull View view) {
    // The view must come from the activity_preferences layout for the base bind to match it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the subclass registered for R.layout.activity_preferences, which is
    // why the abstract type can be returned.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root's LayoutParams are not resolved against
    // any parent.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, null, false, component);
  }

  @Deprecated
  public static ActivityPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind selects the class registered for this layout ID.
    return (ActivityPreferencesBinding)bind(component, view, R.layout.activity_preferences);
  }
}
