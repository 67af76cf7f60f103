/*
 * Concrete binding for activity_create_playlist: it locates its views once, then keeps a single
 * variable, the CreatePlaylistActivity, wired to the click listener of creatPlaylist. The setters
 * and invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes those bits, clears them, and reapplies only what they cover. One
 * OnClickListenerImpl is created and then reused, and it forwards each click to the activity's
 * onClick. A null activity leaves the view with no listener.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.CreatePlaylistActivity;
import com.cytetec.muska.R;

public class ActivityCreatePlaylistBindingImpl extends ActivityCreatePlaylistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the root and creatPlaylist,
        // have no entry here; the constructor clears their tags instead.
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.searchvalue, 4);
        sViewsWithIds.put(R.id.rv_playlist, 5);
        sViewsWithIds.put(R.id.noResult, 6);
        sViewsWithIds.put(R.id.noPlaylist, 7);
        sViewsWithIds.put(R.id.loading, 8);
    }

    /**
     * Cached so that every rebind reuses one listener object and only swaps the activity it
     * forwards to.
     */
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): acao
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout in slot 0; it is kept so that its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    public ActivityCreatePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 9 slots, which covers indices 0 to 8 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each slot index
        // must agree with sViewsWithIds, or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.creatPlaylist.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups of that root find this
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the listener state even if
        // setAcao is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because bit 0x2 alone already passes the 0x3 mask
                // in executeBindings, which forces the whole rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters. Any nonzero bit means executeBindings still has work
        // to do.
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
        // 1 is the binding id of "acao"
        if (1 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            setAcao((CreatePlaylistActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable CreatePlaylistActivity Acao) {
        // The field is written before the dirty bit, so the rebind that follows reads the new
        // activity.
        this.mAcao = Acao;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 1 on this binding, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags as one step. A setter that runs during this pass sets fresh
        // bits that trigger another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.cytetec.muska.CreatePlaylistActivity Acao = mAcao;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this branch runs;
        // after setAcao alone, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Acao != null) {
                // read Acao::onClick
                androidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(Acao));
            }
        }
        // When the activity is null the listener stays null, and setOnClickListener(null) removes
        // any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.creatPlaylist.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CreatePlaylistActivity value;
        /**
         * Returning null for a null value makes the caller install no listener, rather than one
         * that would throw when clicked.
         */
        public OnClickListenerImpl setValue(CreatePlaylistActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This relies on executeBindings installing the listener only after setValue has
            // received a non-null activity.
            this.value.onClick(arg0);
        }
    }
}
