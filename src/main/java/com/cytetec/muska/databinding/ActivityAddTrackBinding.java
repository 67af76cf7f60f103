/*
 * Abstract data-binding class for the activity_add_track layout: each view with an id is exposed
 * as a final field assigned once in the constructor, and a single bindable variable, the click
 * listener acao, is held for layout expressions. The static inflate and bind factories resolve the
 * layout resource and default binding component and defer to ViewDataBinding, which creates the
 * concrete subclass that supplies the setter.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAddTrackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final ImageView blur;

  @NonNull
  public final ImageView blur2;

  @NonNull
  public final LinearLayout box1;

  @NonNull
  public final NestedScrollView contentAlbumPage;

  @NonNull
  public final CircleImageView foto;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout lnfoto;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final ImageView masked;

  @NonNull
  public final ImageView masked2;

  @NonNull
  public final TextView minutoQuantTrack;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView plyAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last listener passed to setAcao; protected so the subclass setter can write it, and null until
   * that happens.
   */
  protected View.OnClickListener acao;

  /**
   * Parameters follow the field order, so a subclass must pass views in exactly this order; many
   * share the type ImageView, so a swapped pair still compiles yet wires the wrong view.
   */
  protected ActivityAddTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appBar, ImageView blur, ImageView blur2, LinearLayout box1,
      NestedScrollView contentAlbumPage, CircleImageView foto, ImageView imageView5,
      LinearLayout lnfoto, ImageView loading, ImageView masked, ImageView masked2,
      TextView minutoQuantTrack, ImageView more, ImageView plyAll, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.blur = blur;
    this.blur2 = blur2;
    this.box1 = box1;
    this.contentAlbumPage = contentAlbumPage;
    this.foto = foto;
    this.imageView5 = imageView5;
    this.lnfoto = lnfoto;
    this.loading = loading;
    this.masked = masked;
    this.masked2 = masked2;
    this.minutoQuantTrack = minutoQuantTrack;
    this.more = more;
    this.plyAll = plyAll;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  @NonNull
  public static ActivityAddTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout, attaching to parent only when attachToParent is true; passing the
    // parent even unattached lets the root's layout parameters be resolved against it.
    return ViewDataBinding.<ActivityAddTrackBinding>inflateInternal(inflater, R.layout.activity_add_track, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddTrackBinding>inflateInternal(inflater, R.layout.activity_add_track, null, false, component);
  }

  public static ActivityAddTrackBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_add_track layout; the cast assumes the
    // binding found for that layout is this type.
    return (ActivityAddTrackBinding)bind(component, view, R.layout.activity_add_track);
  }
}
