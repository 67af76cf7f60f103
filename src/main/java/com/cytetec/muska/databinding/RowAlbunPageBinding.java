/*
 * Binds the row_albun_page layout to typed final fields: a ConstraintLayout holding nine views,
 * which are ImageViews, TextViews and a ProgressBar. inflate inflates the layout and passes its
 * root to bind. bind finds each child by id in declaration order and returns a binding only if all
 * nine exist; otherwise it throws and names the first missing id. Beyond the view references, the
 * binding holds no state.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class RowAlbunPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView Opionsmenu;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final ImageView downloaded;

  @NonNull
  public final ImageView explicit;

  @NonNull
  public final ImageView inDownloaded;

  @NonNull
  public final TextView nomeTrack;

  @NonNull
  public final TextView number;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView trackIsdownloaded;

  /**
   * The constructor is private, so an instance comes only from inflate or bind, and both of those
   * find every argument in the same root.
   */
  private RowAlbunPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView Opionsmenu,
      @NonNull TextView artistName, @NonNull ImageView downloaded, @NonNull ImageView explicit,
      @NonNull ImageView inDownloaded, @NonNull TextView nomeTrack, @NonNull TextView number,
      @NonNull ProgressBar progressBar, @NonNull ImageView trackIsdownloaded) {
    this.rootView = rootView;
    this.Opionsmenu = Opionsmenu;
    this.artistName = artistName;
    this.downloaded = downloaded;
    this.explicit = explicit;
    this.inDownloaded = inDownloaded;
    this.nomeTrack = nomeTrack;
    this.number = number;
    this.progressBar = progressBar;
    this.trackIsdownloaded = trackIsdownloaded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAlbunPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlbunPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout view. parent
    // is dereferenced only when attachToParent is true, so it may be null otherwise.
    View root = inflater.inflate(R.layout.row_albun_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlbunPageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The lookups run in the order below and stop at the first null, and id is updated before each
    // lookup so the error reports that view. For example, a row without a progressBar reports
    // R.id.progressBar even if track_isdownloaded is also absent.
    missingId: {
      id = R.id.Opionsmenu;
      ImageView Opionsmenu = ViewBindings.findChildViewById(rootView, id);
      if (Opionsmenu == null) {
        break missingId;
      }

      id = R.id.artistName;
      TextView artistName = ViewBindings.findChildViewById(rootView, id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.downloaded;
      ImageView downloaded = ViewBindings.findChildViewById(rootView, id);
      if (downloaded == null) {
        break missingId;
      }

      id = R.id.explicit;
      ImageView explicit = ViewBindings.findChildViewById(rootView, id);
      if (explicit == null) {
        break missingId;
      }

      id = R.id.in_downloaded;
      ImageView inDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (inDownloaded == null) {
        break missingId;
      }

      id = R.id.nomeTrack;
      TextView nomeTrack = ViewBindings.findChildViewById(rootView, id);
      if (nomeTrack == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.track_isdownloaded;
      ImageView trackIsdownloaded = ViewBindings.findChildViewById(rootView, id);
      if (trackIsdownloaded == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is checked only here,
      // after all nine children were found.
      return new RowAlbunPageBinding((ConstraintLayout) rootView, Opionsmenu, artistName,
          downloaded, explicit, inDownloaded, nomeTrack, number, progressBar, trackIsdownloaded);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
