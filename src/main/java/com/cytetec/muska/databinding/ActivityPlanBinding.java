/*
 * Holds typed references to the four text views of the activity_plan layout and supplies the
 * static ways to get them, either by inflating the layout or by attaching to a view tree that is
 * already inflated. Each overload without a component argument forwards to its counterpart,
 * passing DataBindingUtil.getDefaultComponent(). That counterpart hands the activity_plan layout
 * id to ViewDataBinding and casts the result to this type. The fields are final and filled once,
 * by the subclass constructor.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for activity_plan: the current plan, its remaining time and the links to the plans and the history.
 */
public abstract class ActivityPlanBinding extends ViewDataBinding {
    @NonNull
    public final TextView changePlan;

    @NonNull
    public final TextView history;

    @NonNull
    public final TextView nomePacote;

    @NonNull
    public final TextView tempo;

    /**
     * Receives views that the subclass has already located. _localFieldCount is the number of
     * observable fields the subclass watches, and it is passed on unchanged to ViewDataBinding.
     */
    protected ActivityPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView changePlan,
        TextView history,
        TextView nomePacote,
        TextView tempo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePlan = changePlan;
        this.history = history;
        this.nomePacote = nomePacote;
        this.tempo = tempo;
    }

    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, root only supplies layout parameters
        // and the inflated tree is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the binding that is registered for the activity_plan layout id being
        // of this type.
        return (ActivityPlanBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_plan, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root gets no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing null and false means the inflated view comes back detached.
        return (ActivityPlanBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_plan, null, false, component);
    }

    public static ActivityPlanBinding bind(@NonNull View view) {
        // view should be the root of an inflated activity_plan layout, because the lookup is keyed
        // on that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlanBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlanBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_plan);
    }
}
