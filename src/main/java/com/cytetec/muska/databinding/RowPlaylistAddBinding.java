/*
 * Wraps an inflated row_playlist_add layout in an object holding its LinearLayout root, a
 * followers text, an imgPlay image and a nomePlaylist text. Both inflate overloads end in bind,
 * which looks up each child once so callers reach them as final fields instead of repeated
 * lookups.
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

public final class RowPlaylistAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followers;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView nomePlaylist;

  @NonNull
  public static RowPlaylistAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlaylistAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand only when
    // attachToParent is true, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_playlist_add, parent, false);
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

  private RowPlaylistAddBinding(@NonNull LinearLayout rootView, @NonNull TextView followers,
      @NonNull ImageView imgPlay, @NonNull TextView nomePlaylist) {
    this.rootView = rootView;
    this.followers = followers;
    this.imgPlay = imgPlay;
    this.nomePlaylist = nomePlaylist;
  }

  @NonNull
  public static RowPlaylistAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out of the labelled block with id
    // still holding that child's id; a layout without imgPlay leaves id at R.id.imgPlay, and the
    // message names that resource.
    missingId: {
      id = R.id.followers;
      TextView followers = ViewBindings.findChildViewById(rootView, id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.nomePlaylist;
      TextView nomePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (nomePlaylist == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new RowPlaylistAddBinding((LinearLayout) rootView, followers, imgPlay, nomePlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
