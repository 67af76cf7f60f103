/*
 * Fills a country row from an Indicativo: it maps the views, tracks pending changes in a two-bit
 * mask and copies the name and the indicative string into the two texts. setIndicativo stores the
 * value, raises bit 0x1 and requests a rebind. executeBindings later takes and clears the mask
 * under a lock and, if either bit is set, reads both getters and writes both texts. The
 * constructor ends with invalidateAll, which sets bit 0x2 so the first pass runs even without a
 * value, leaving both texts null. selectCountry is never written.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class RowIndicativoBindingImpl extends RowIndicativoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only selectCountry is found by id (slot 3); name and indicative are found by their
        // binding tags.
        sViewsWithIds.put(R.id.selectCountry, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowIndicativoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, name 1, indicative 2, selectCountry 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowIndicativoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes indicative first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        // The tags read by mapBindings are cleared on every tag-located view, root included.
        this.indicative.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, discarding the all-ones start value.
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
        // 8 matches the id used in notifyPropertyChanged by setIndicativo; anything else is
        // declined with false.
        if (8 == variableId) {
            setIndicativo((com.cytetec.muska.object.Indicativo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndicativo(@Nullable com.cytetec.muska.object.Indicativo Indicativo) {
        this.mIndicativo = Indicativo;
        synchronized(this) {
            // Same monitor as executeBindings, so the bit survives a bind running at the same
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Listeners hear of the change before the rebind is queued.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together means a later setIndicativo starts a fresh mask.
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Indicativo indicativo = mIndicativo;
        java.lang.String indicativoName = null;
        java.lang.String indicativoIndicative = null;

        // E.g. after setIndicativo the mask is 0x1 and 0x1 & 0x3 = 1, so both strings are read
        // from the new value.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null Indicativo leaves both strings null, and both texts get null.
                if (indicativo != null) {
                    // read indicativo.name
                    indicativoName = indicativo.getName();
                    // read indicativo.indicative
                    indicativoIndicative = indicativo.getIndicative();
                }
        }
        // Both texts are written together because a single bit covers the whole object.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, indicativoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicative, indicativoIndicative);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicativo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
