/*
 * Gives typed access to the popup_success_report layout. inflate creates the tree and bind fetches
 * the ll_success, msg, ok and toolbar children by id, casts the root, and hands everything to the
 * private constructor; a child not found makes bind throw instead of returning a binding.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class PopupSuccessReportBinding implements ViewBinding {
  /**
   * Also reachable as popupElement, which holds the same view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RelativeLayout popupElement;

  /**
   * A view with the toolbar id that is not a TextView makes bind throw ClassCastException at its
   * lookup.
   */
  @NonNull
  public final TextView toolbar;

  private PopupSuccessReportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llSuccess,
      @NonNull TextView msg, @NonNull TextView ok, @NonNull RelativeLayout popupElement,
      @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.llSuccess = llSuccess;
    this.msg = msg;
    this.ok = ok;
    this.popupElement = popupElement;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSuccessReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuccessReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root parent's layout params; the attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_success_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSuccessReportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block reports the first view not
    // found, for example toolbar when only that child is absent.
    missingId: {
      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // popupElement needs no lookup since it is the root; the cast throws ClassCastException for
      // a non-RelativeLayout root before toolbar is searched.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PopupSuccessReportBinding((RelativeLayout) rootView, llSuccess, msg, ok,
          popupElement, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
