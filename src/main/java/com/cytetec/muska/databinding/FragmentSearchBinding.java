/*
 * Declares the search layout's binding: fields for the search box, loading image, no-result text,
 * a container row and two included layouts, plus a click listener exposed as acao. Instances come
 * from the static inflate overloads for R.layout.fragment_search or from bind on an already
 * inflated view, with the default binding component filled in when none is given. A subclass
 * implements setAcao; getAcao returns whatever it stored.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * The included no-connection layout, held as its own binding object rather than a plain view.
   */
  @NonNull
  public final LayoutnointernetplasearBinding internetconnetion;

  @NonNull
  public final LinearLayout lnbox1;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView noResult;

  /**
   * The included more-options pop-up, also exposed through its own binding so its inner views are
   * reachable.
   */
  @NonNull
  public final PopUpMoreOptionsBinding popuUp;

  @NonNull
  public final EditText searchvalue;

  @Bindable
  protected View.OnClickListener mAcao;

  /**
   * Receives the views and included bindings already located in the inflated layout, assigning
   * each to its field once.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutnointernetplasearBinding internetconnetion, LinearLayout lnbox1, ImageView loading, TextView noResult, PopUpMoreOptionsBinding popuUp, EditText searchvalue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.internetconnetion = internetconnetion;
    this.lnbox1 = lnbox1;
    this.loading = loading;
    this.noResult = noResult;
    this.popuUp = popuUp;
    this.searchvalue = searchvalue;
  }

  /**
   * Abstract, so a subclass must store the listener, mark it dirty and schedule the next binding
   * pass.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, so the caller adds the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_search instead of inflating a new one.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
