/*
 * Declares the typed view fields and the two bindable inputs, a click handler and a Realise, for
 * the page_slide layout. Setting the inputs is left to a subclass that applies them to the views.
 * Every static inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.page_slide. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.custonView.SquareImageView;
import com.cytetec.muska.object.Realise;

public abstract class PageSlideBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerSlide;

  @NonNull
  public final SquareImageView imgslide;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt2;

  /**
   * Written by the subclass setters. The getters return the last value set, which is null until a
   * setter runs.
   */
  protected View.OnClickListener acao;

  protected Realise realise;

  protected PageSlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerSlide, SquareImageView imgslide, LinearLayout share, TextView tt1,
      TextView tt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSlide = containerSlide;
    this.imgslide = imgslide;
    this.share = share;
    this.tt1 = tt1;
    this.tt2 = tt2;
  }

  /**
   * Subclass contract: store the handler and schedule a rebind that sets it on the clickable
   * views.
   */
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
  public static PageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates page_slide and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<PageSlideBinding>inflateInternal(inflater, R.layout.page_slide, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageSlideBinding>inflateInternal(inflater, R.layout.page_slide, null, false, component);
  }

  @NonNull
  public static PageSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSlideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view by the page_slide layout id and casts the result to this
    // type.
    return (PageSlideBinding)bind(component, view, R.layout.page_slide);
  }
}
