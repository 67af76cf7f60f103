/*
 * Concrete binding for the subscription info layout. It maps 26 views into an array, passes 25 of
 * them to the parent constructor, and keeps the root RelativeLayout itself. executeBindings only
 * clears the dirty flags, so no values are pushed to the views. invalidateAll sets the single
 * flag, so hasPendingBindings reports true until the first pass clears it.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivitySubscriptionInfoBindingImpl extends ActivitySubscriptionInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the view's slot in the mapBindings array; slot 0 is left for the root.
        sViewsWithIds.put(R.id.nome, 1);
        sViewsWithIds.put(R.id.preco, 2);
        sViewsWithIds.put(R.id.current, 3);
        sViewsWithIds.put(R.id.nomePacote, 4);
        sViewsWithIds.put(R.id.tempo, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.lastUsed, 7);
        sViewsWithIds.put(R.id.lastUsedMethod, 8);
        sViewsWithIds.put(R.id.logoLastUsed, 9);
        sViewsWithIds.put(R.id.nameLastUsed, 10);
        sViewsWithIds.put(R.id.labelFavourites, 11);
        sViewsWithIds.put(R.id.favourites, 12);
        sViewsWithIds.put(R.id.labelOtherMethod, 13);
        sViewsWithIds.put(R.id.otherMethod, 14);
        sViewsWithIds.put(R.id.payWith, 15);
        sViewsWithIds.put(R.id.subscribe_stripe, 16);
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.title, 18);
        sViewsWithIds.put(R.id.services, 19);
        sViewsWithIds.put(R.id.sisp, 20);
        sViewsWithIds.put(R.id.imageView2, 21);
        sViewsWithIds.put(R.id.subscribe, 22);
        sViewsWithIds.put(R.id.imageView3, 23);
        sViewsWithIds.put(R.id.text, 24);
        sViewsWithIds.put(R.id.textView4, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySubscriptionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 26 is the root at slot 0 plus the 25 id'd views in slots 1 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot's cast must match the layout's view type, and the argument order must follow
        // the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 is the layout root, which has no id entry in sViewsWithIds.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so the first pass runs after construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes in bound objects never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, clearing the flags is the whole pass, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
