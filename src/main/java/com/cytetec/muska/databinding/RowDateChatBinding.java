/*
 * Declares the binding contract for a chat date separator row: one TextView and a bindable String
 * date that the subclass writes into that view. The factory methods inflate row_date_chat or bind
 * an existing root. The overloads without a component add DataBindingUtil's default one and
 * delegate to the deprecated forms, which call inflateInternal or bind with this layout id.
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

public abstract class RowDateChatBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDate;

  /**
   * A plain String, so the view only changes through setDate; altering the caller's copy has no
   * effect.
   */
  @Bindable
  protected String mDate;

  protected RowDateChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the text
   * updates on the next binding pass, not immediately.
   */
  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  @NonNull
  public static RowDateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row is inflated detached, with no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowDateChatBinding>inflateInternal(inflater, R.layout.row_date_chat, null, false, component);
  }

  @NonNull
  public static RowDateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged; with true, the root is added to the given group.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowDateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDateChatBinding>inflateInternal(inflater, R.layout.row_date_chat, root, attachToRoot, component);
  }

  public static RowDateChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDateChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id to the date row type.
    return (RowDateChatBinding)bind(component, view, R.layout.row_date_chat);
  }
}
