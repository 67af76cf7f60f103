/*
 * Gives typed access to a family-member row whose layout holds a round picture, a name text and a
 * remove text, and keeps the Utilizador shown in it. Every static inflate and bind overload ends
 * in ViewDataBinding with R.layout.row_family_added, which creates the concrete subclass. The
 * three view fields are set once by the constructor and never change. setUser is left to the
 * subclass, which stores the value in mUser and schedules the redraw.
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

/**
 * Binding for row_family_added: a family member with picture, name and a remove button, bound to user.
 */
public abstract class RowFamilyAddedBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remove;

  /**
   * Holds the last value given to setUser, read back by getUser and by the subclass when it binds;
   * null until a user is set.
   */
  @Bindable
  protected Utilizador mUser;

  protected RowFamilyAddedBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView img, TextView name, TextView remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
    this.remove = remove;
  }

  public abstract void setUser(@Nullable Utilizador user);

  @Nullable
  public Utilizador getUser() {
    return mUser;
  }

  @NonNull
  public static RowFamilyAddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes whatever component DataBindingUtil holds as its default, null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFamilyAddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates row_family_added and adds it to root only when attachToRoot is true; otherwise root
    // only supplies layout params.
    return ViewDataBinding.<RowFamilyAddedBinding>inflateInternal(inflater, R.layout.row_family_added, root, attachToRoot, component);
  }

  @NonNull
  public static RowFamilyAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowFamilyAddedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without layout params from a
    // container.
    return ViewDataBinding.<RowFamilyAddedBinding>inflateInternal(inflater, R.layout.row_family_added, null, false, component);
  }

  public static RowFamilyAddedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowFamilyAddedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated row_family_added view through the component instead of inflating a
    // new one.
    return (RowFamilyAddedBinding)bind(component, view, R.layout.row_family_added);
  }
}
