/*
 * Declares the typed view references for the activity_more layout and the Acao click-listener
 * variable; a subclass decides through setAcao how Acao reaches the views. The static inflate and
 * bind methods create a binding for that layout or attach one to it. The overloads without a
 * component pass DataBindingUtil's default component, and the deprecated ones take the component
 * explicitly. The constructor only stores the views, so each field is final and set once.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back2;

  @NonNull
  public final GifImageView boxLoadMore;

  @NonNull
  public final LinearLayout lnbox1;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so that layout's own
   * views and bindings are reached through it.
   */
  @NonNull
  public final LayoutSlideUpBinding popUpSlideUp;

  @NonNull
  public final PopUpMoreOptionsBinding popuUp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set by the subclass's setAcao. getAcao returns it as is, and it is null until set.
   */
  protected View.OnClickListener mAcao;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks;
   * ActivityMoreBindingImpl passes 1, for popUpSlideUp.
   */
  protected ActivityMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back2, GifImageView boxLoadMore, LinearLayout lnbox1, ImageView loading,
      NestedScrollView nestedScroll, LayoutSlideUpBinding popUpSlideUp,
      PopUpMoreOptionsBinding popuUp, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back2 = back2;
    this.boxLoadMore = boxLoadMore;
    this.lnbox1 = lnbox1;
    this.loading = loading;
    this.nestedScroll = nestedScroll;
    this.popUpSlideUp = popUpSlideUp;
    this.popuUp = popuUp;
    this.toolbar = toolbar;
  }

  public abstract void setAcao(@Nullable View.OnClickListener Acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_more and returns the binding that inflateInternal creates for it.
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoreBinding>inflateInternal(inflater, R.layout.activity_more, null, false, component);
  }

  /**
   * Binds a view that was already inflated from activity_more, rather than inflating a new one.
   */
  public static ActivityMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_more.
    return (ActivityMoreBinding)bind(component, view, R.layout.activity_more);
  }
}
