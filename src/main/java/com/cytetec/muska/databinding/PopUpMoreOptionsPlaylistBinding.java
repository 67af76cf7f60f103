/*
 * Gives typed access to the views of the pop_up_more_options_playlist layout, with one public
 * field per child the layout must contain. An instance comes from either inflate overload, which
 * inflates the layout and hands its root to bind, or from bind called on a root inflated
 * elsewhere. bind looks up each child by id in a fixed order and builds the object only when all
 * ten are found. Otherwise it throws a NullPointerException that names the first missing id.
 * Beyond these view references no state is kept.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;
import com.google.android.gms.ads.AdView;

public final class PopUpMoreOptionsPlaylistBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to RelativeLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Ad banner view from Google Mobile Ads; this and every other public view field is set once and
   * is never null, since bind checks each lookup first.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addTracks;

  @NonNull
  public final TextView addplaylist;

  @NonNull
  public final ImageView backgroundBlur;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView mudarNome;

  @NonNull
  public final TextView removePlaylist;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final TextView suggest;

  private PopUpMoreOptionsPlaylistBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView addTracks, @NonNull TextView addplaylist, @NonNull ImageView backgroundBlur,
      @NonNull ImageView close, @NonNull TextView moreTitle, @NonNull TextView mudarNome,
      @NonNull TextView removePlaylist, @NonNull TextView reportProblem, @NonNull TextView suggest) {
    this.rootView = rootView;
    this.adView = adView;
    this.addTracks = addTracks;
    this.addplaylist = addplaylist;
    this.backgroundBlur = backgroundBlur;
    this.close = close;
    this.moreTitle = moreTitle;
    this.mudarNome = mudarNome;
    this.removePlaylist = removePlaylist;
    this.reportProblem = reportProblem;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpMoreOptionsPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpMoreOptionsPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params suited to the
    // parent's type; the view is added by hand below.
    View root = inflater.inflate(R.layout.pop_up_more_options_playlist, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
    // view is attached before bind runs, so a failed bind leaves it in place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMoreOptionsPlaylistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id always holds the id last tried, so after a break it is the first one missing in this
    // order; with add_tracks and close both absent, the message names add_tracks.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.add_tracks;
      TextView addTracks = ViewBindings.findChildViewById(rootView, id);
      if (addTracks == null) {
        break missingId;
      }

      id = R.id.addplaylist;
      TextView addplaylist = ViewBindings.findChildViewById(rootView, id);
      if (addplaylist == null) {
        break missingId;
      }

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

      id = R.id.moreTitle;
      TextView moreTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.mudar_nome;
      TextView mudarNome = ViewBindings.findChildViewById(rootView, id);
      if (mudarNome == null) {
        break missingId;
      }

      id = R.id.removePlaylist;
      TextView removePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (removePlaylist == null) {
        break missingId;
      }

      id = R.id.reportProblem;
      TextView reportProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      return new PopUpMoreOptionsPlaylistBinding((RelativeLayout) rootView, adView, addTracks,
          addplaylist, backgroundBlur, close, moreTitle, mudarNome, removePlaylist, reportProblem,
          suggest);
    }
    // Turns the int id into its full resource name, e.g. com.cytetec.muska:id/close, so the message
    // names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
