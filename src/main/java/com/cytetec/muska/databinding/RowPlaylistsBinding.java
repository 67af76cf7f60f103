/*
 * Wraps the row_playlists layout: a LinearLayout root holding a box RelativeLayout, followers and
 * nomePlaylist texts, and four RoundedImageView slots from primeiroImagem to quartoImagem. inflate
 * creates the view tree, and bind resolves all seven children in one pass, failing fast if any is
 * absent; after that, callers use the final fields directly.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RowPlaylistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled once in the private constructor and never reassigned, so a binding always refers to the
   * view tree it was built from.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView nomePlaylist;

  @NonNull
  public final RoundedImageView primeiroImagem;

  @NonNull
  public final RoundedImageView quartoImagem;

  @NonNull
  public final RoundedImageView segundoImagem;

  @NonNull
  public final RoundedImageView terceiroImagem;

  @NonNull
  public static RowPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned view equal to the row
    // itself; passing true to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.row_playlists, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RowPlaylistsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout box,
      @NonNull TextView followers, @NonNull TextView nomePlaylist,
      @NonNull RoundedImageView primeiroImagem, @NonNull RoundedImageView quartoImagem,
      @NonNull RoundedImageView segundoImagem, @NonNull RoundedImageView terceiroImagem) {
    this.rootView = rootView;
    this.box = box;
    this.followers = followers;
    this.nomePlaylist = nomePlaylist;
    this.primeiroImagem = primeiroImagem;
    this.quartoImagem = quartoImagem;
    this.segundoImagem = segundoImagem;
    this.terceiroImagem = terceiroImagem;
  }

  @NonNull
  public static RowPlaylistsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so after a break id names the first missing child.
    // Checks run box, followers, nomePlaylist, primeiroImagem, quartoImagem, segundoImagem,
    // terceiroImagem, and later views are not examined.
    missingId: {
      id = R.id.box;
      RelativeLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.nomePlaylist;
      TextView nomePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (nomePlaylist == null) {
        break missingId;
      }

      id = R.id.primeiroImagem;
      RoundedImageView primeiroImagem = ViewBindings.findChildViewById(rootView, id);
      if (primeiroImagem == null) {
        break missingId;
      }

      id = R.id.quartoImagem;
      RoundedImageView quartoImagem = ViewBindings.findChildViewById(rootView, id);
      if (quartoImagem == null) {
        break missingId;
      }

      id = R.id.segundoImagem;
      RoundedImageView segundoImagem = ViewBindings.findChildViewById(rootView, id);
      if (segundoImagem == null) {
        break missingId;
      }

      id = R.id.terceiroImagem;
      RoundedImageView terceiroImagem = ViewBindings.findChildViewById(rootView, id);
      if (terceiroImagem == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout's top element to be one; otherwise a
      // ClassCastException escapes.
      return new RowPlaylistsBinding((LinearLayout) rootView, box, followers, nomePlaylist,
          primeiroImagem, quartoImagem, segundoImagem, terceiroImagem);
    }
    // Resolves the integer id to its resource name for the message; a layout lacking the box
    // yields the name of R.id.box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
