/*
 * Holds final references to three views of fragment_cvma: a loading ImageView, a
 * SwipeRefreshLayout and a WebView. The inflate overloads build a new tree from
 * R.layout.fragment_cvma, and the bind overloads wrap an existing one. The overloads without a
 * component argument supply DataBindingUtil's default component and forward to the deprecated
 * ones, which call ViewDataBinding with this layout id.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cytetec.muska.R;

public abstract class FragmentCvmaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  /**
   * Parameters come in alphabetical field order (loading, swipeRefresh, webView), and the subclass
   * must pass its views in that order.
   */
  protected FragmentCvmaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView loading, SwipeRefreshLayout swipeRefresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @NonNull
  public static FragmentCvmaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the new tree is added to root. With attachToRoot
    // false, root only supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCvmaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCvmaBinding>inflateInternal(inflater, R.layout.fragment_cvma, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCvmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCvmaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCvmaBinding>inflateInternal(inflater, R.layout.fragment_cvma, null, false, component);
  }

  public static FragmentCvmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCvmaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_cvma tree.
    return (FragmentCvmaBinding)bind(component, view, R.layout.fragment_cvma);
  }
}
