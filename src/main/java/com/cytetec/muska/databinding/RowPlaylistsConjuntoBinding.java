/*
 * Has the same shape as the row_playlists binding but is built from row_playlists_conjunto: a
 * LinearLayout root with a box, followers and nomePlaylist texts, and four rounded image views.
 * bind checks all seven children in a fixed order and builds the binding only when every one is
 * found, so a returned instance never holds a null view; inflate is inflation followed by bind.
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

public final class RowPlaylistsConjuntoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView nomePlaylist;

  /**
   * The image fields are ordered differently in the constructor and in bind, with quartoImagem
   * before segundoImagem, so positional arguments must be matched by name when editing.
   */
  @NonNull
  public final RoundedImageView primeiroImagem;

  @NonNull
  public final RoundedImageView quartoImagem;

  @NonNull
  public final RoundedImageView segundoImagem;

  @NonNull
  public final RoundedImageView terceiroImagem;

  @NonNull
  public static RowPlaylistsConjuntoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlaylistsConjuntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attachToParent only controls the manual addView below, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.row_playlists_conjunto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RowPlaylistsConjuntoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout box,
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
  public static RowPlaylistsConjuntoBinding bind(@NonNull View rootView) {
    int id;
    // On the first missing child, control jumps past the return to the throw with id set to that
    // child's id; if followers is missing, box has passed and id holds R.id.followers.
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

      return new RowPlaylistsConjuntoBinding((LinearLayout) rootView, box, followers, nomePlaylist,
          primeiroImagem, quartoImagem, segundoImagem, terceiroImagem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the crash names the
    // child missing from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
