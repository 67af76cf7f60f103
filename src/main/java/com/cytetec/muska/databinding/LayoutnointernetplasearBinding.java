/*
 * Wraps a layout whose root LinearLayout is itself the exposed nonono view, so rootView and nonono
 * refer to the same object.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytetec.muska.R;

public final class LayoutnointernetplasearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nonono;

  private LayoutnointernetplasearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nonono) {
    this.rootView = rootView;
    this.nonono = nonono;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutnointernetplasearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutnointernetplasearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layoutnointernetplasear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutnointernetplasearBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, since no child lookup follows that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Does no child search: the root itself is cast, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout nonono = (LinearLayout) rootView;

    return new LayoutnointernetplasearBinding((LinearLayout) rootView, nonono);
  }
}
