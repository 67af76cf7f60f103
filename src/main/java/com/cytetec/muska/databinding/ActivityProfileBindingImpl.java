/*
 * Fills the profile views from a Utilizador and routes clicks from seven views, including the root
 * of the included no-internet layout, to one listener. Each setter sets its own dirty bit (0x1 for
 * utilizador, 0x2 for acao), and invalidateAll sets 0x4. executeBindings tests the bits with
 * masks, so a change to one variable redoes only its own views: the image and name for the user,
 * the listeners for acao. mapBindings finds every view once into nineteen slots; slots 0 to 8 are
 * located by tag and slots 9 to 18 by id.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids here cover slots 9 to 18; slots 1 to 8 have no entry and are matched by their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srlHome, 9);
        sViewsWithIds.put(R.id.following, 10);
        sViewsWithIds.put(R.id.follownum, 11);
        sViewsWithIds.put(R.id.playlistnum, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.containerDownloaded, 14);
        sViewsWithIds.put(R.id.recycler_view_downloaded, 15);
        sViewsWithIds.put(R.id.lnbox, 16);
        sViewsWithIds.put(R.id.loading, 17);
        sViewsWithIds.put(R.id.internetconnetion, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Name label at slot 8; the parent declares no field for it, so this class keeps the
     * reference.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    @Nullable
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, 0 to 18, filled in one traversal.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 18 holds the root view of the included no-internet layout;
        // LayoutnointernetBinding.bind wraps it, so the parent receives a binding rather than a
        // view, or null when the slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (bindings[18] != null) ? LayoutnointernetBinding.bind((View) bindings[18]) : null
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding tags on the tag-located views once they are stored.
        this.couver.setTag(null);
        this.qrcode.setTag(null);
        this.setting.setTag(null);
        this.ticket.setTag(null);
        this.chat.setTag(null);
        this.subscrever.setTag(null);
        this.playlist.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L marks a full rebind; it falls inside both masks 0x5L and 0x6L, so the first
                // pass sets the image, the name and all listeners.
                mDirtyFlags = 0x4L;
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
        // Id 19 is utilizador and id 1 is acao; other ids return false, and a value of the wrong
        // type fails its cast.
        if (19 == variableId) {
            setUtilizador((com.cytetec.muska.object.Utilizador) variable);
        }
        else if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilizador(@Nullable com.cytetec.muska.object.Utilizador Utilizador) {
        // Sets bit 0x1, notifies property 19 and schedules a pass; several calls made before the
        // pass runs are handled in that one pass.
        this.mUtilizador = Utilizador;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        // Bit 0x2 with property id 1, matching the ids used in setVariable.
        this.mAcao = Acao;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock; setters that run later set new bits and schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Utilizador utilizador = this.mUtilizador;
        android.view.View.OnClickListener acao = this.mAcao;
        android.view.View.OnClickListener acaoOnClickAndroidViewViewOnClickListener = null;
        java.lang.String utilizadorGetUrlImage = null;
        java.lang.String utilizadorGetName = null;

        // Example: after only setUtilizador, the flags are 0x1; 0x1 & 0x5 = 0x1 so this block
        // runs, while 0x1 & 0x6 = 0 skips the listener block.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves both strings null, and those nulls are then passed to the
                // image loader and to setText.
                if (utilizador != null) {
                    // read utilizador.getUrlImage
                    utilizadorGetUrlImage = utilizador.getUrlImage();
                    // read utilizador.getName
                    utilizadorGetName = utilizador.getName();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {



                // The wrapper is created once and reused; with acao null the result stays null and
                // the listeners below are removed.
                if (acao != null) {
                    // read acao::onClick
                    acaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.couver, utilizadorGetUrlImage);
            // TextViewBindingAdapter.setText compares against the current text and skips the
            // update when nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, utilizadorGetName);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.chat.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.playlist.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.qrcode.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.setting.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.subscrever.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.ticket.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            // The no-internet box is clicked through the included layout's root and shares the
            // same wrapper as the other six views.
            this.internetconnetion.getRoot().setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Current target, replaced whenever a pass sees acao changed.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so a wrapper with no target is never attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged; one listener serves seven views and can
            // tell them apart only by that argument.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilizador
        flag 1 (0x2L): acao
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
