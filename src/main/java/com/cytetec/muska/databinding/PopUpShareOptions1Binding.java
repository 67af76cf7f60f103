/*
 * Gives typed access to the views of the pop_up_share_options1 layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind, and bind
 * can also be called on a root inflated elsewhere. bind resolves each of the twelve required
 * children by id, one after another, and builds the object only when none is missing. Otherwise it
 * throws a NullPointerException naming the first id not found. Apart from these view references
 * the object keeps no state, and getRoot returns the root the others belong to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class PopUpShareOptions1Binding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it receives to ConstraintLayout, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundBlur;

  @NonNull
  public final ImageView close;

  /**
   * Guideline fields are ConstraintLayout guides that take part in layout but draw nothing; they
   * are still required, so a layout without one fails bind.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageAlbun;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView quantTrack;

  @NonNull
  public final TextView textView;

  /**
   * Plain View with no narrower type, so callers must cast it themselves to use anything beyond
   * View's own methods.
   */
  @NonNull
  public final View view;

  private PopUpShareOptions1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundBlur, @NonNull ImageView close, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull ImageView imageAlbun,
      @NonNull LinearLayout linearLayout4, @NonNull TextView nomeAlbum,
      @NonNull TextView nomeArtista, @NonNull TextView quantTrack, @NonNull TextView textView,
      @NonNull View view) {
    this.rootView = rootView;
    this.backgroundBlur = backgroundBlur;
    this.close = close;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageAlbun = imageAlbun;
    this.linearLayout4 = linearLayout4;
    this.nomeAlbum = nomeAlbum;
    this.nomeArtista = nomeArtista;
    this.quantTrack = quantTrack;
    this.textView = textView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpShareOptions1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpShareOptions1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params of the parent's kind;
    // attaching is left to the check below, and with attachToParent true a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pop_up_share_options1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpShareOptions1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below and stop at the first miss, so if guideline4 and textView
    // were both missing only guideline4 would be reported.
    missingId: {
      id = R.id.backgroundBlur;
      ImageView backgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlur == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageAlbun;
      ImageView imageAlbun = ViewBindings.findChildViewById(rootView, id);
      if (imageAlbun == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.nomeAlbum;
      TextView nomeAlbum = ViewBindings.findChildViewById(rootView, id);
      if (nomeAlbum == null) {
        break missingId;
      }

      id = R.id.nomeArtista;
      TextView nomeArtista = ViewBindings.findChildViewById(rootView, id);
      if (nomeArtista == null) {
        break missingId;
      }

      id = R.id.quantTrack;
      TextView quantTrack = ViewBindings.findChildViewById(rootView, id);
      if (quantTrack == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopUpShareOptions1Binding((ConstraintLayout) rootView, backgroundBlur, close,
          guideline2, guideline4, guideline5, imageAlbun, linearLayout4, nomeAlbum, nomeArtista,
          quantTrack, textView, view);
    }
    // getResourceName gives a name such as com.cytetec.muska:id/view for the message rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
