/*
 * Gives typed access to the report-problem layout's views: two images, a description field, a send
 * text and a problem spinner. It also holds one bindable click listener, mAcao. getAcao reads the
 * field directly, while setAcao is left to the subclass, which also flags the change and triggers
 * a rebind. The inflate and bind factories delegate to ViewDataBinding with
 * R.layout.activity_report_problem and use DataBindingUtil's default component when none is given.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class ActivityReportProblemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText description;

  @NonNull
  public final TextView send;

  @NonNull
  public final Spinner spinnerProblem;

  /**
   * Written by the subclass's setAcao. It may be null, in which case the subclass clears the
   * views' click listeners.
   */
  @Bindable
  protected View.OnClickListener mAcao;

  /**
   * The subclass passes the views in this parameter order after looking them up from the layout.
   */
  protected ActivityReportProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView addImage, ImageView back, EditText description, TextView send, Spinner spinnerProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.back = back;
    this.description = description;
    this.send = send;
    this.spinnerProblem = spinnerProblem;
  }

  /**
   * Implementations store the listener in mAcao so that getAcao returns what was set.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument on inflateInternal gives a typed result without a cast.
    return ViewDataBinding.<ActivityReportProblemBinding>inflateInternal(inflater, R.layout.activity_report_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach, so placing the returned root view is up to the caller.
    return ViewDataBinding.<ActivityReportProblemBinding>inflateInternal(inflater, R.layout.activity_report_problem, null, false, component);
  }

  public static ActivityReportProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view. The layout id selects which binding type ViewDataBinding creates.
    return (ActivityReportProblemBinding)bind(component, view, R.layout.activity_report_problem);
  }
}
