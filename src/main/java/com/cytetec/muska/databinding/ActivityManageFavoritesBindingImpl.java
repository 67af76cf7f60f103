/*
 * Binds the manage-favorites layout to one click-listener variable, Acao, and attaches it to the
 * back image view. mapBindings fills a six-slot view array from the tag and id tables. The private
 * constructor hands those views to the base class, and invalidateAll schedules a first pass.
 * setAcao or setVariable records a dirty bit and requests a rebind. executeBindings later reads
 * and clears the bits under the object lock, then installs or clears the listener. The state they
 * share is mDirtyFlags, which is only read and written inside synchronized blocks.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivityManageFavoritesBindingImpl extends ActivityManageFavoritesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the bindings array. Slots 0 and 1 (root and back) are
        // not listed here, so mapBindings finds them by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lnbox, 3);
        sViewsWithIds.put(R.id.loading, 4);
        sViewsWithIds.put(R.id.sem_favoritos, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivityManageFavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root LinearLayout, 1 back, 2 toolbar, 3 lnbox, 4 loading and 5
        // sem_favoritos.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityManageFavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tag that was used to locate this view, so the view's tag is free once binding
        // is set up.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, after the views are assigned. The 0x2 bit it sets makes the first
        // executeBindings push the current listener, null at first, to back.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits collapse into the single
                // rebind-everything bit 0x2.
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
        // Variable id 1 is the only one this binding accepts; any other id returns false and
        // leaves state unchanged.
        if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
        synchronized(this) {
            // Bit 0x1 marks Acao as changed. It is set under the lock so it cannot be lost while a
            // concurrent executeBindings is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never marks
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step. Changes that arrive after this point
            // set new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener acao = mAcao;
        android.view.View.OnClickListener androidViewViewOnClickListener_0 = null;
        OnClickListenerImpl acaoOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the Acao bit and the invalidate-all bit. Example: after setAcao(l)
        // the flags are 0x1, and 0x1 & 0x3 = 1, so back gets the wrapper. With Acao null the
        // listener stays null and back's listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                // The wrapper is created once and then reused. setValue points it at the new
                // listener and returns it, so repeated rebinds don't allocate.
                if (acao != null) {
                    // read acao::onClick
                    acaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
            androidViewViewOnClickListener_0 = acaoOnClickAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(androidViewViewOnClickListener_0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Delegate set by setValue; onClick forwards to it. setValue returns null for a null
         * delegate, so the wrapper is only installed while it holds a listener.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): acao
        flag 1 (0x2L): null
    flag mapping end*/
}
