/*
 * Binds the search layout to one click listener, acao, which a binding pass places on the root of
 * the included no-connection layout. The constructor looks up every view by id, wrapping the two
 * includes in their own bindings; setAcao stores the listener, sets a dirty bit under this
 * object's lock and schedules executeBindings. That pass takes a snapshot of the flags and zeroes
 * them, then installs a reused OnClickListenerImpl, or null when no listener is set.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 are all found by view id; slot 0 is the root, so no view here needs a tag
        // lookup.
        sViewsWithIds.put(R.id.searchvalue, 1);
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.noResult, 3);
        sViewsWithIds.put(R.id.lnbox1, 4);
        sViewsWithIds.put(R.id.internetconnetion, 5);
        sViewsWithIds.put(R.id.popuUp, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are include roots; each is wrapped in its binding only when present,
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (bindings[5] != null) ? LayoutnointernetplasearBinding.bind((View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (bindings[6] != null) ? PopUpMoreOptionsBinding.bind((View) bindings[6]) : null
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, so the first pass applies acao whether or not it
                // was set.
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
        // Variable id 1 routes to setAcao; any other id returns false.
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
        // Written before the flag, so the pass that sees the flag sees this listener.
        this.mAcao = Acao;
        synchronized(this) {
            // ORs in the acao bit, keeping a pending full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        // Snapshot and clear under the lock; a setter racing with the pass sets a new bit and
        // requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener acao = this.mAcao;
        android.view.View.OnClickListener acaoOnClickAndroidViewViewOnClickListener = null;

        // 0x3 fires on a changed acao (0x1) or a full invalidation (0x2); flags of 0x2 after
        // construction become 0x3 after setAcao, both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With acao null the result stays null, so the included root ends up with no click
                // listener.
                if (acao != null) {
                    // read acao::onClick
                    acaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.internetconnetion.getRoot().setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target each click is forwarded to; reassigned on every pass that has acao set.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value so the caller clears the listener instead of
            // installing one that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged; only installed after setValue got a
            // non-null value.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): acao
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
