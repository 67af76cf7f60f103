/*
 * Declares the binding contract for a chat message row: six public view references, a bindable
 * click listener and a bindable Utilizador, and factories tied to the row_chat_message layout. The
 * subclass implements the abstract setters. The getters return the protected fields those setters
 * write. The short inflate and bind overloads add DataBindingUtil's default component and delegate
 * to the deprecated ones, which call inflateInternal or bind with this layout id.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView couver;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView online;

  @NonNull
  public final ImageView seen;

  @NonNull
  public final TextView tvMessage;

  @Bindable
  protected OnClickListener mAcao;

  /**
   * Holds the user whose image the row shows; null until setUser is called.
   */
  @Bindable
  protected Utilizador mUser;

  /**
   * The view arguments arrive already cast by the subclass, in the order declared here rather than
   * in the order of the bindings array.
   */
  protected RowChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView couver, TextView msgDate, TextView name, ImageView online, ImageView seen,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couver = couver;
    this.msgDate = msgDate;
    this.name = name;
    this.online = online;
    this.seen = seen;
    this.tvMessage = tvMessage;
  }

  public abstract void setAcao(@Nullable OnClickListener acao);

  @Nullable
  public OnClickListener getAcao() {
    return mAcao;
  }

  public abstract void setUser(@Nullable Utilizador user);

  @Nullable
  public Utilizador getUser() {
    return mUser;
  }

  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds a detached row with no layout params from a container.
    return ViewDataBinding.<RowChatMessageBinding>inflateInternal(inflater, R.layout.row_chat_message, null, false, component);
  }

  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the returned binding's root is added to the given group.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowChatMessageBinding>inflateInternal(inflater, R.layout.row_chat_message, root, attachToRoot, component);
  }

  public static RowChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an inflated chat row by its layout id and narrows the result to this
    // type.
    return (RowChatMessageBinding)bind(component, view, R.layout.row_chat_message);
  }
}
