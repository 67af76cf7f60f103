/*
 * Inflates the list screen layout and wraps its root and its single RecyclerView in an immutable
 * holder. Both inflate overloads end in bind, which looks the child up by ID and fails at once if
 * it is absent.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;

public final class ActivityListItemsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public static ActivityListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the new root itself rather than the parent,
        // so bind receives the layout's root. The parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivityListItemsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @NonNull
    public static ActivityListItemsBinding bind(@NonNull View rootView) {
        // recyclerview
        RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
        // A missing view throws with the resource name of the recyclerview ID instead of returning
        // a holder with a null field.
        if (recyclerview == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recyclerview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root of the inflated layout to be a ConstraintLayout.
        return new ActivityListItemsBinding((ConstraintLayout) rootView, recyclerview);
    }
}
