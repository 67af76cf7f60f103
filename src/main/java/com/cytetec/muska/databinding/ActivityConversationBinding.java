/*
 * Declares the view handles and two variables for the activity_conversation layout: a click
 * listener named action and a Utilizador named user. It also provides static inflate and bind
 * entry points. The inflate overloads go through inflateInternal with that layout, and the bind
 * overloads go through the base bind; each casts the result to this type. The subclass passes the
 * views to the constructor and implements both setters, which decide what a change schedules.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.custonView.MyEditText;
import com.cytetec.muska.object.Utilizador;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityConversationBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar appBar;

  @NonNull
  public final MyEditText edtMessage;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView isTyping;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final TextView textViewSubscrever;

  /**
   * Listener last given to setAction; the subclass decides which views it reaches.
   */
  protected View.OnClickListener action;

  /**
   * User last given to setUser; it can be null, and the subclass reads its fields while binding.
   */
  protected Utilizador user;

  /**
   * Parameters are in the same order the subclass casts its bindings entries; keep the two in step
   * when the layout changes.
   */
  protected ActivityConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar appBar, MyEditText edtMessage, CircleImageView image, TextView isTyping,
      ImageView loading, TextView name, RecyclerView rvMessages, LinearLayout send,
      TextView textViewSubscrever) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.edtMessage = edtMessage;
    this.image = image;
    this.isTyping = isTyping;
    this.loading = loading;
    this.name = name;
    this.rvMessages = rvMessages;
    this.send = send;
    this.textViewSubscrever = textViewSubscrever;
  }

  /**
   * Both setters are abstract so the subclass can mark its own dirty bits and request a rebind for
   * each variable separately.
   */
  public abstract void setAction(@Nullable View.OnClickListener action);

  @Nullable
  public View.OnClickListener getAction() {
    return action;
  }

  public abstract void setUser(@Nullable Utilizador user);

  @Nullable
  public Utilizador getUser() {
    return user;
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed; with attachToRoot true, the inflated tree is added to the given
    // parent.
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationBinding>inflateInternal(inflater, R.layout.activity_conversation, null, false, component);
  }

  public static ActivityConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_conversation, since the cast assumes that
    // binding type.
    return (ActivityConversationBinding)bind(component, view, R.layout.activity_conversation);
  }
}
