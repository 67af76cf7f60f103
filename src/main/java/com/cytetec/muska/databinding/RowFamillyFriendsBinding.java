/*
 * Declares the binding contract for a family and friends row: three text views (cancel, owner and
 * userName), a circular img view, and one bindable Utilizador. Unlike the chat and artist rows, it
 * declares no listener variable. The factory methods inflate row_familly_friends or bind an
 * existing root. The shorter overloads add DataBindingUtil's default component before reaching
 * inflateInternal or bind with that layout id.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowFamillyFriendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView owner;

  @NonNull
  public final TextView userName;

  /**
   * Holds the user shown by the row; null until the subclass's setUser stores one, and getUser
   * returns it as stored.
   */
  @Bindable
  protected Utilizador mUser;

  /**
   * The four views arrive already cast, in the order declared here.
   */
  protected RowFamillyFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, CircleImageView img, TextView owner, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.img = img;
    this.owner = owner;
    this.userName = userName;
  }

  /**
   * The subclass implementation decides how the user reaches the views; this class only keeps the
   * field for getUser.
   */
  public abstract void setUser(@Nullable Utilizador user);

  @Nullable
  public Utilizador getUser() {
    return mUser;
  }

  @NonNull
  public static RowFamillyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFamillyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFamillyFriendsBinding>inflateInternal(inflater, R.layout.row_familly_friends, null, false, component);
  }

  @NonNull
  public static RowFamillyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFamillyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflateInternal also adds the row to root.
    return ViewDataBinding.<RowFamillyFriendsBinding>inflateInternal(inflater, R.layout.row_familly_friends, root, attachToRoot, component);
  }

  public static RowFamillyFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFamillyFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for the row_familly_friends layout id to this type.
    return (RowFamillyFriendsBinding)bind(component, view, R.layout.row_familly_friends);
  }
}
