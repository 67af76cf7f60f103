/*
 * Concrete binding for row_more_content, whose root view is the RecyclerView itself. It stores the
 * HomeContent it is given but binds no view to it. Its binding pass therefore only clears the
 * dirty mask that invalidateAll set.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowMoreContentBindingImpl extends RowMoreContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the one slot holds the root.
        sViewsWithIds = null;
    }

    public RowMoreContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, which holds the RecyclerView root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowMoreContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the RecyclerView's lookup tag before setRootTag links it to this binding.
        this.rvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It keeps hasPendingBindings true until the next
                // pass clears the mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, routed to setHome; any other id returns false.
        if (7 == variableId) {
            setHome((com.cytetec.muska.object.HomeContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHome(@Nullable com.cytetec.muska.object.HomeContent Home) {
        this.home = Home;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing in this layout is bound to a variable
        synchronized(this) {
            // Clearing the mask is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
