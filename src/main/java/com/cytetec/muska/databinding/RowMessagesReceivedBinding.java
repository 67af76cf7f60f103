/*
 * Holds typed references to the views of the received-message row layout and the two variables it
 * can bind, a click listener and a Utilizador. The constructor stores views that a subclass has
 * already located. setAcao and setUser are left abstract so the subclass can record a change and
 * schedule a rebind. Every static inflate and bind method ends in one of the deprecated overloads,
 * which inflate or bind R.layout.row_messages_received and return the result typed as this class.
 * The shorter forms only add the default binding component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowMessagesReceivedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lnMessage;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final CircleImageView userImage;

  /**
   * Written by the subclass's setAcao and returned by getAcao.
   */
  protected View.OnClickListener acao;

  /**
   * Written by the subclass's setUser and returned by getUser.
   */
  protected Utilizador user;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. The view arguments are stored as they are
   * in the final fields, so they must be this row's views, in the order given.
   */
  protected RowMessagesReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout divider, ImageView image, ConstraintLayout lnMessage, TextView message,
      TextView sendTime, CircleImageView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.image = image;
    this.lnMessage = lnMessage;
    this.message = message;
    this.sendTime = sendTime;
    this.userImage = userImage;
  }

  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return acao;
  }

  public abstract void setUser(@Nullable Utilizador user);

  @Nullable
  public Utilizador getUser() {
    return user;
  }

  @NonNull
  public static RowMessagesReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMessagesReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowMessagesReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessagesReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<RowMessagesReceivedBinding>inflateInternal(inflater, R.layout.row_messages_received, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowMessagesReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the row comes back detached from any ViewGroup.
    return ViewDataBinding.<RowMessagesReceivedBinding>inflateInternal(inflater, R.layout.row_messages_received, null, false, component);
  }

  @Deprecated
  public static RowMessagesReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_messages_received.
    return (RowMessagesReceivedBinding)bind(component, view, R.layout.row_messages_received);
  }
}
