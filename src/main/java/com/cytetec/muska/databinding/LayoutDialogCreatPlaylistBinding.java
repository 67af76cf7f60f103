/*
 * Holds direct references to the four child views of the create-playlist dialog layout, so callers
 * need no repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind. Callers with a root that is already inflated call bind directly. Bind finds every child by
 * id and builds the holder only when all four exist, so its public final fields are never null.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class LayoutDialogCreatPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelar;

  @NonNull
  public final TextView enviar;

  @NonNull
  public final TextView mensagem;

  @NonNull
  public final EditText nomePlaylist;

  @NonNull
  public static LayoutDialogCreatPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCreatPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets a given parent still supply layout params to
    // the root, while the caller decides whether it is attached.
    View root = inflater.inflate(R.layout.layout_dialog_creat_playlist, parent, false);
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

  private LayoutDialogCreatPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelar, @NonNull TextView enviar, @NonNull TextView mensagem,
      @NonNull EditText nomePlaylist) {
    this.rootView = rootView;
    this.cancelar = cancelar;
    this.enviar = enviar;
    this.mensagem = mensagem;
    this.nomePlaylist = nomePlaylist;
  }

  @NonNull
  public static LayoutDialogCreatPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Id is set before each lookup, so after a break it still names the view that was not found.
    // The first missing view in this order is the one reported.
    missingId: {
      id = R.id.cancelar;
      TextView cancelar = ViewBindings.findChildViewById(rootView, id);
      if (cancelar == null) {
        break missingId;
      }

      id = R.id.enviar;
      TextView enviar = ViewBindings.findChildViewById(rootView, id);
      if (enviar == null) {
        break missingId;
      }

      id = R.id.mensagem;
      TextView mensagem = ViewBindings.findChildViewById(rootView, id);
      if (mensagem == null) {
        break missingId;
      }

      id = R.id.nomePlaylist;
      EditText nomePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (nomePlaylist == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutDialogCreatPlaylistBinding((LinearLayout) rootView, cancelar, enviar,
          mensagem, nomePlaylist);
    }
    // Reached only through a break. The numeric id becomes its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
