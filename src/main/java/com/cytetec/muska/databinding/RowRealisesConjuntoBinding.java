/*
 * Holds typed references to the views of an inflated release-set row: a root LinearLayout, one
 * ImageView and two TextViews. inflate builds the view tree and hands it to bind, which checks
 * that each required child id is present before creating the holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class RowRealisesConjuntoBinding implements ViewBinding {
  /**
   * Same object as container, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final TextView nomeAlbum;

  @NonNull
  public final TextView nomeArtista;

  private RowRealisesConjuntoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imgAlbum, @NonNull TextView nomeAlbum,
      @NonNull TextView nomeArtista) {
    this.rootView = rootView;
    this.container = container;
    this.imgAlbum = imgAlbum;
    this.nomeAlbum = nomeAlbum;
    this.nomeArtista = nomeArtista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRealisesConjuntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRealisesConjuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent can still supply layout params. When
    // attaching is requested, it happens afterwards through addView.
    View root = inflater.inflate(R.layout.row_realises_conjunto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRealisesConjuntoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this block therefore leaves the
    // id of the first missing child for the error.
    missingId: {
      // The root is itself the container, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.imgAlbum;
      ImageView imgAlbum = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbum == null) {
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

      return new RowRealisesConjuntoBinding((LinearLayout) rootView, container, imgAlbum,
          nomeAlbum, nomeArtista);
    }
    // Resolves the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
