/*
 * Copies a Labels' image URL and name into the circular image and the text view of row_labels.
 * Both setLabes and invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and, if either bit is set, reads both
 * values and passes them to the image and text adapters. The constructor maps the views, clears
 * their tags and ends with invalidateAll, so the first frame is bound even before any Labels
 * arrives.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class RowLabelsBindingImpl extends RowLabelsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowLabelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three views from root. No id table is given, so views are
        // matched only through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowLabelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only to find these views, so clearing them leaves each view's tag
        // free.
        this.container.setTag(null);
        this.couver.setTag(null);
        this.nome.setTag(null);
        // Records this binding on the root view so that DataBindingUtil.getBinding can find it
        // from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones start value and any pending 0x1 bit. Dropping
                // that bit is harmless because executeBindings tests both bits with one 0x3 mask.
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
        // Any other id gets false, telling the caller that this layout has no such variable. The
        // id matched here is the same one setLabes sends to notifyPropertyChanged.
        if (10 == variableId) {
            setLabes((com.cytetec.muska.object.Labels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabes(@Nullable com.cytetec.muska.object.Labels Labes) {
        this.mLabes = Labes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setLabes that arrives during a bind sets
            // a fresh bit and triggers another pass, so it is not lost.
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Labels labes = mLabes;
        java.lang.String labesUrlImage = null;
        java.lang.String labesName = null;

        // After setLabes alone the flags are 0x1, and after invalidateAll they are 0x2. Both give
        // a nonzero result with 0x3, so either path rereads the values. A null labes leaves both
        // strings null, and null is what both adapters receive.
        if ((dirtyFlags & 0x3L) != 0) {


                if (labes != null) {
                    // read labes.urlImage
                    labesUrlImage = labes.getUrlImage();
                    // read labes.name
                    labesName = labes.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageArtist(this.couver, labesUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nome, labesName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labes
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
