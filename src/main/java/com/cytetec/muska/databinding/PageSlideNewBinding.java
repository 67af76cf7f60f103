/*
 * Declares the typed views and the bindable click handler and Realise for the page_slide_new
 * layout. It has the same fields as the page_slide binding plus a background image view. The
 * setters are abstract for a subclass to implement, and the getters return the protected fields
 * that the subclass writes. Every inflate and bind overload ends in a ViewDataBinding helper with
 * R.layout.page_slide_new. When no component is given, DataBindingUtil's default component is
 * used.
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

public abstract class PageSlideNewBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView background;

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
   * Null until setAcao is called; the subclass setter writes it.
   */
  protected View.OnClickListener acao;

  protected Realise realise;

  protected PageSlideNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView background, ConstraintLayout containerSlide, SquareImageView imgslide,
      LinearLayout share, TextView tt1, TextView tt2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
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

  /**
   * Subclass contract: store the Realise and schedule a rebind of the views that show it.
   */
  public abstract void setRealise(@Nullable Realise realise);

  @Nullable
  public Realise getRealise() {
    return realise;
  }

  @NonNull
  public static PageSlideNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PageSlideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageSlideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates page_slide_new and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<PageSlideNewBinding>inflateInternal(inflater, R.layout.page_slide_new, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static PageSlideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PageSlideNewBinding>inflateInternal(inflater, R.layout.page_slide_new, null, false, component);
  }

  @NonNull
  public static PageSlideNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageSlideNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree using the page_slide_new layout id and casts the result to this
    // type.
    return (PageSlideNewBinding)bind(component, view, R.layout.page_slide_new);
  }
}
