/*
 * Gives typed access to the search screen's views: a GIF loader, a loading image, a nested scroll
 * view, a RecyclerView, a nothing-found panel, a save text, the search field and a toolbar. It
 * also holds the bindable click listener mAcao. The subclass implements setAcao and writes mAcao,
 * while getAcao simply returns it. Inflate and bind calls are forwarded to ViewDataBinding with
 * R.layout.activity_search, and the overloads without a component substitute DataBindingUtil's
 * default component.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import pl.droidsonroids.gif.GifImageView;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView boxLoadMore;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final LinearLayout nothingfound;

  @NonNull
  public final RecyclerView rvTrack;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText searchvalue;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set through setAcao in the subclass. A null value clears the save view's click listener there.
   */
  @Bindable
  protected View.OnClickListener mAcao;

  /**
   * The fields are final and assigned once here, from views the subclass has already looked up.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, GifImageView boxLoadMore, ImageView loading, NestedScrollView nestedScroll, LinearLayout nothingfound, RecyclerView rvTrack, TextView save, EditText searchvalue, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxLoadMore = boxLoadMore;
    this.loading = loading;
    this.nestedScroll = nestedScroll;
    this.nothingfound = nothingfound;
    this.rvTrack = rvTrack;
    this.save = save;
    this.searchvalue = searchvalue;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the listener in mAcao and schedule a rebind so that the save view picks
   * it up.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to activity_search, and the type argument types the result.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one. The cast depends on the layout id resolving
    // to this binding type.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
