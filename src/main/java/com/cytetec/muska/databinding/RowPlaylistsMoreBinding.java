/*
 * Binds the row_playlists_more layout and exposes its LinearLayout root, a followers text, an img
 * image and a nomePlaylist text. inflate creates the row and delegates to bind, which finds the
 * three children or throws, naming the first one missing.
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

public final class RowPlaylistsMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followers;

  /**
   * Looked up by R.id.img, unlike the imgPlay image in the add-row binding.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView nomePlaylist;

  @NonNull
  public static RowPlaylistsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlaylistsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while inflating so layout params can be built from it, even when
    // the row is not attached.
    View root = inflater.inflate(R.layout.row_playlists_more, parent, false);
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

  private RowPlaylistsMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView followers,
      @NonNull ImageView img, @NonNull TextView nomePlaylist) {
    this.rootView = rootView;
    this.followers = followers;
    this.img = img;
    this.nomePlaylist = nomePlaylist;
  }

  @NonNull
  public static RowPlaylistsMoreBinding bind(@NonNull View rootView) {
    int id;
    // Order is followers, img, nomePlaylist; if only nomePlaylist is missing, the first two
    // lookups succeed and id ends as R.id.nomePlaylist.
    missingId: {
      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.nomePlaylist;
      TextView nomePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (nomePlaylist == null) {
        break missingId;
      }

      return new RowPlaylistsMoreBinding((LinearLayout) rootView, followers, img, nomePlaylist);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
