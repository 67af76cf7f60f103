/*
 * Holds direct references to the root LinearLayout and seven child views of row_artist_top_track,
 * with no data variables or rebinding. inflate inflates the layout and gives the root to bind;
 * bind looks up each child by ID and builds an instance only when all of them are found, otherwise
 * it throws. The fields are final, so an instance never changes after construction.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowArtistTopTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Opionsmenu;

  @NonNull
  public final ImageView explicit;

  @NonNull
  public final ImageView imagTrack;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView nomeTrack;

  @NonNull
  public final CircleImageView trackIsdownloaded;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private RowArtistTopTrackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Opionsmenu,
      @NonNull ImageView explicit, @NonNull ImageView imagTrack, @NonNull LinearLayout lnContent,
      @NonNull TextView nomeArtista, @NonNull TextView nomeTrack,
      @NonNull CircleImageView trackIsdownloaded) {
    this.rootView = rootView;
    this.Opionsmenu = Opionsmenu;
    this.explicit = explicit;
    this.imagTrack = imagTrack;
    this.lnContent = lnContent;
    this.nomeArtista = nomeArtista;
    this.nomeTrack = nomeTrack;
    this.trackIsdownloaded = trackIsdownloaded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowArtistTopTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to produce
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowArtistTopTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so LayoutParams come from it but never lets the inflater attach; addView below
    // does that, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_artist_top_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowArtistTopTrackBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that
    // failed.
    int id;
    // Each lookup leaves this labeled block at the first null; lookups follow field order, so when
    // several views are absent only the first is reported.
    missingId: {
      id = R.id.Opionsmenu;
      LinearLayout Opionsmenu = ViewBindings.findChildViewById(rootView, id);
      if (Opionsmenu == null) {
        break missingId;
      }

      id = R.id.explicit;
      ImageView explicit = ViewBindings.findChildViewById(rootView, id);
      if (explicit == null) {
        break missingId;
      }

      id = R.id.imagTrack;
      ImageView imagTrack = ViewBindings.findChildViewById(rootView, id);
      if (imagTrack == null) {
        break missingId;
      }

      id = R.id.ln_content;
      LinearLayout lnContent = ViewBindings.findChildViewById(rootView, id);
      if (lnContent == null) {
        break missingId;
      }

      id = R.id.nomeArtista;
      TextView nomeArtista = ViewBindings.findChildViewById(rootView, id);
      if (nomeArtista == null) {
        break missingId;
      }

      id = R.id.nomeTrack;
      TextView nomeTrack = ViewBindings.findChildViewById(rootView, id);
      if (nomeTrack == null) {
        break missingId;
      }

      id = R.id.track_isdownloaded;
      CircleImageView trackIsdownloaded = ViewBindings.findChildViewById(rootView, id);
      if (trackIsdownloaded == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new RowArtistTopTrackBinding((LinearLayout) rootView, Opionsmenu, explicit, imagTrack,
          lnContent, nomeArtista, nomeTrack, trackIsdownloaded);
    }
    // Example: if imagTrack is absent, Opionsmenu and explicit are found, id is R.id.imagTrack,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
