/*
 * Holds the views of the pop_up_more_options layout: an AdView from the Google Mobile Ads library,
 * two ImageViews and eight TextViews. inflate builds the layout and hands it to bind. bind
 * resolves each child by id in a fixed order, throws for the first one not found, and reuses the
 * root itself as contentAll. Callers then reach every view through these fields without repeated
 * lookups.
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

public final class PopUpMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final TextView addUpnext;

  @NonNull
  public final TextView addplaylist2;

  @NonNull
  public final ImageView backgroundBlur;

  @NonNull
  public final ImageView close2;

  /**
   * Refers to the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout contentAll;

  @NonNull
  public final TextView deleteTrack;

  @NonNull
  public final TextView goToAlbum;

  @NonNull
  public final TextView goToastistapage;

  @NonNull
  public final TextView puShare;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final TextView suggest;

  /**
   * The private constructor is reached only through bind, after every lookup has succeeded.
   */
  private PopUpMoreOptionsBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull TextView addUpnext, @NonNull TextView addplaylist2,
      @NonNull ImageView backgroundBlur, @NonNull ImageView close2,
      @NonNull RelativeLayout contentAll, @NonNull TextView deleteTrack,
      @NonNull TextView goToAlbum, @NonNull TextView goToastistapage, @NonNull TextView puShare,
      @NonNull TextView reportProblem, @NonNull TextView suggest) {
    this.rootView = rootView;
    this.adView = adView;
    this.addUpnext = addUpnext;
    this.addplaylist2 = addplaylist2;
    this.backgroundBlur = backgroundBlur;
    this.close2 = close2;
    this.contentAll = contentAll;
    this.deleteTrack = deleteTrack;
    this.goToAlbum = goToAlbum;
    this.goToastistapage = goToastistapage;
    this.puShare = puShare;
    this.reportProblem = reportProblem;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the popup view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is done by hand, so true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pop_up_more_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpMoreOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order written, so when several views are missing the message names the
    // first in this sequence, for example adView before suggest.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.addUpnext;
      TextView addUpnext = ViewBindings.findChildViewById(rootView, id);
      if (addUpnext == null) {
        break missingId;
      }

      id = R.id.addplaylist2;
      TextView addplaylist2 = ViewBindings.findChildViewById(rootView, id);
      if (addplaylist2 == null) {
        break missingId;
      }

      id = R.id.backgroundBlur;
      ImageView backgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlur == null) {
        break missingId;
      }

      id = R.id.close2;
      ImageView close2 = ViewBindings.findChildViewById(rootView, id);
      if (close2 == null) {
        break missingId;
      }

      // contentAll needs no lookup because it is the root, so it cannot be missing and leaves id
      // unchanged.
      RelativeLayout contentAll = (RelativeLayout) rootView;

      id = R.id.deleteTrack;
      TextView deleteTrack = ViewBindings.findChildViewById(rootView, id);
      if (deleteTrack == null) {
        break missingId;
      }

      id = R.id.goToAlbum;
      TextView goToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (goToAlbum == null) {
        break missingId;
      }

      id = R.id.goToastistapage;
      TextView goToastistapage = ViewBindings.findChildViewById(rootView, id);
      if (goToastistapage == null) {
        break missingId;
      }

      id = R.id.pu_share;
      TextView puShare = ViewBindings.findChildViewById(rootView, id);
      if (puShare == null) {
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

      // Both the first argument and contentAll come from casting the same rootView; a root that is
      // not a RelativeLayout has already thrown ClassCastException at the contentAll cast.
      return new PopUpMoreOptionsBinding((RelativeLayout) rootView, adView, addUpnext,
          addplaylist2, backgroundBlur, close2, contentAll, deleteTrack, goToAlbum, goToastistapage,
          puShare, reportProblem, suggest);
    }
    // getResourceName converts the stored id into its resource name for the message; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
