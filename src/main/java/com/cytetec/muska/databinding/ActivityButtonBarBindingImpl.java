/*
 * Binds the bottom-bar screen. No variable feeds any view here: setTrack and setAcao only store
 * their values. executeBindings clears the flags and passes work on to the included slide-up
 * binding. The included binding is observed as local field 0, so changes to it mark this binding
 * dirty until the next pass.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class ActivityButtonBarBindingImpl extends ActivityButtonBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots. The root in slot 0 includes layout_slide_up_buttonbar, whose binding is
        // placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_slide_up_buttonbar"},
            new int[] {1},
            new int[] {com.cytetec.muska.R.layout.layout_slide_up_buttonbar});
        // Slots 2 to 4 are found by view ID. The root in slot 0 is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_fragment, 2);
        sViewsWithIds.put(R.id.nointernet, 3);
        sViewsWithIds.put(R.id.bottom_navigation, 4);
    }

    /**
     * mapBindings fills the five slots that the private constructor then casts.
     */
    public ActivityButtonBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityButtonBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the slide-up binding is watched as local field 0. The
        // container field is the root view itself, from slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.cytetec.muska.databinding.LayoutSlideUpButtonbarBinding) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root.
        this.container.setTag(null);
        setContainedBinding(this.slideUp);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-refresh bit 0x8 and invalidates the included binding too, so both rebind on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        slideUp.invalidateAll();
        requestRebind();
    }

    /**
     * Stays true while any local bit is set or the slide-up child still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slideUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 1 goes to setAcao and id 17 goes to setTrack. Any other id returns false.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setTrack((com.cytetec.muska.object.Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener without setting a flag, notifying or requesting a rebind.
     * executeBindings does not read it.
     */
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slideUp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores the track without setting a flag or requesting a rebind. executeBindings does not
     * read it.
     */
    @Override
    public void setTrack(@Nullable com.cytetec.muska.object.Track Track) {
        this.mTrack = Track;
    }

    /**
     * Only local field 0, the slide-up binding, is mapped. Any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSlideUp((com.cytetec.muska.databinding.LayoutSlideUpButtonbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, so the binding reports pending work until the next
     * executeBindings clears it.
     */
    private boolean onChangeSlideUp(com.cytetec.muska.databinding.LayoutSlideUpButtonbarBinding SlideUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No flag is tested. The flags are zeroed and the included binding is flushed on every pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(slideUp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slideUp
        flag 3 (0x8L): null
    flag mapping end*/
}
