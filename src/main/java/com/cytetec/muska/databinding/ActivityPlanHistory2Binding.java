/*
 * Exposes the three views of the activity_plan_history2 layout as final fields: a loading image, a
 * text for when there is no history, and the RecyclerView. It also provides the inflate and bind
 * entry points for that layout. Overloads without a component delegate to the ones that take
 * DataBindingUtil.getDefaultComponent(). Those pass the activity_plan_history2 layout id to
 * ViewDataBinding and cast what comes back to this type.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for activity_plan_history2: the same list as activity_plan_history.
 */
public abstract class ActivityPlanHistory2Binding extends ViewDataBinding {
    @NonNull
    public final ImageView loading;

    @NonNull
    public final TextView noHistory;

    @NonNull
    public final RecyclerView rvHistory;

    /**
     * The subclass supplies the views it found in the tree; _localFieldCount counts the observable
     * fields it observes and goes straight to ViewDataBinding.
     */
    protected ActivityPlanHistory2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loading,
        TextView noHistory,
        RecyclerView rvHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.noHistory = noHistory;
        this.rvHistory = rvHistory;
    }

    @NonNull
    public static ActivityPlanHistory2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlanHistory2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation is keyed on activity_plan_history2, so the cast holds only if the binding
        // registered for that id has this type.
        return (ActivityPlanHistory2Binding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_plan_history2, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlanHistory2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is a detached view tree with no container layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlanHistory2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityPlanHistory2Binding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_plan_history2, null, false, component);
    }

    public static ActivityPlanHistory2Binding bind(@NonNull View view) {
        // Expects view to be the root of an inflated activity_plan_history2 tree, since the layout
        // id drives the lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlanHistory2Binding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlanHistory2Binding) ViewDataBinding.bind(component, view,
            R.layout.activity_plan_history2);
    }
}
