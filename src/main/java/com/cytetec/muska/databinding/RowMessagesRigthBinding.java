/*
 * Holds typed references to the views of the row_messages_rigth layout and the one Message
 * variable it binds. The subclass locates the views and passes them to the constructor, which
 * stores them in final fields. The subclass also implements setMessage, so that a change can be
 * recorded and rebound. Every static factory ends in one of the deprecated overloads, which
 * inflate or bind that layout with an explicit or default binding component and return it typed as
 * this class.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Message;

public abstract class RowMessagesRigthBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout lnMessage;

  @NonNull
  public final ImageView seen;

  @NonNull
  public final TextView sendTime;

  @NonNull
  public final TextView tvMessage;

  /**
   * Written by the subclass's setMessage and returned by getMessage.
   */
  protected Message message;

  /**
   * Each view argument is stored unchanged, so callers must pass this row's views in the declared
   * order: image, lnMessage, seen, sendTime, tvMessage.
   */
  protected RowMessagesRigthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout lnMessage, ImageView seen, TextView sendTime,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.lnMessage = lnMessage;
    this.seen = seen;
    this.sendTime = sendTime;
    this.tvMessage = tvMessage;
  }

  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    return message;
  }

  @NonNull
  public static RowMessagesRigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMessagesRigthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RowMessagesRigthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowMessagesRigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<RowMessagesRigthBinding>inflateInternal(inflater, R.layout.row_messages_rigth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowMessagesRigthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the row is returned detached.
    return ViewDataBinding.<RowMessagesRigthBinding>inflateInternal(inflater, R.layout.row_messages_rigth, null, false, component);
  }

  @Deprecated
  public static RowMessagesRigthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_messages_rigth.
    return (RowMessagesRigthBinding)bind(component, view, R.layout.row_messages_rigth);
  }
}
