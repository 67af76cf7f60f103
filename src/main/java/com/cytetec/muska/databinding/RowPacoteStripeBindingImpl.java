/*
 * Shows a Price in a row. executeBindings writes price.getProduct().getName() into the name view
 * and price.getUnitAmountDecimal() into the price view, guarding each step against null. setPrice
 * and setVariable store the Price, set dirty bit 0x1 and request a rebind. invalidateAll sets bit
 * 0x2, which forces both views to refresh. The flags live in mDirtyFlags and are read and cleared
 * under the instance lock. Changes inside Price or Product are not observed, so after mutating
 * them callers must call setPrice again or invalidateAll.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class RowPacoteStripeBindingImpl extends RowPacoteStripeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map because both text views carry binding expressions and are found by
        // their binding tags. The name view takes slot 1, the price view slot 2 and the root slot
        // 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowPacoteStripeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowPacoteStripeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        // Both text views are bound here, so both lose their lookup tags, unlike layouts where a
        // view is located only by id.
        this.price.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, discarding the all-ones start value. The first pass then
                // runs with 0x2 & 0x3 non-zero and writes both views.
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
        // Id 14 matches the id that setPrice passes to notifyPropertyChanged. Other ids leave the
        // binding unchanged and return false.
        if (14 == variableId) {
            setPrice((com.cytetec.muska.object.stripe.Price) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrice(@Nullable com.cytetec.muska.object.stripe.Price Price) {
        this.mPrice = Price;
        synchronized(this) {
            // The OR keeps a pending 0x2. Starting from 0 the flags become 0x1, which the next
            // pass's 0x3 mask catches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setPrice racing with this pass
            // sets its bit afresh and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.stripe.Price price = mPrice;
        com.cytetec.muska.object.stripe.Product priceProduct = null;
        java.lang.String priceProductName = null;
        java.lang.String priceUnitAmountDecimal = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Worked case: a Price whose product is null leaves priceProduct null and skips
                // the next block. The name view then receives null text while the amount still
                // shows.
                if (price != null) {
                    // read price.product
                    priceProduct = price.getProduct();
                    // read price.unitAmountDecimal
                    priceUnitAmountDecimal = price.getUnitAmountDecimal();
                }

                // This second null guard covers the nested read. It also covers a null Price,
                // since priceProduct then stays null.
                if (priceProduct != null) {
                    // read price.product.name
                    priceProductName = priceProduct.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, priceProductName);
            // The amount string is shown as returned, with no formatting or currency added here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceUnitAmountDecimal);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
