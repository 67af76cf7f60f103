/*
 * Gives typed access to the loading image, the no-history text and the RecyclerView of the
 * activity_plan_history layout, and supplies its inflate and bind entry points. Overloads without
 * a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the versions
 * that take one. Those versions call ViewDataBinding with the activity_plan_history layout id and
 * cast the result to this type.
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
 * Binding for activity_plan_history: the list of past subscriptions.
 */
public abstract class ActivityPlanHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loading;

    @NonNull
    public final TextView noHistory;

    @NonNull
    public final RecyclerView rvHistory;

    /**
     * Stores views already found by the subclass; _localFieldCount, the number of observed fields,
     * is handed to ViewDataBinding.
     */
    protected ActivityPlanHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loading,
        TextView noHistory,
        RecyclerView rvHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.noHistory = noHistory;
        this.rvHistory = rvHistory;
    }

    @NonNull
    public static ActivityPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used; root serves only for layout parameters unless
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the activity_plan_history layout id is registered with a binding of
        // this type.
        return (ActivityPlanHistoryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_plan_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlanHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root view is returned detached and without parent
        // layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlanHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityPlanHistoryBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_plan_history, null, false, component);
    }

    public static ActivityPlanHistoryBinding bind(@NonNull View view) {
        // view must come from an inflated activity_plan_history layout, because the lookup is
        // keyed on that id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlanHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlanHistoryBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_plan_history);
    }
}
