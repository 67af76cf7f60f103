/*
 * Binds the confirm-number layout to one click-listener variable, acao, and attaches that listener
 * to four views. A setter or invalidateAll records a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock. If bit 0x1 or 0x2 was
 * set, it wraps acao in the reusable OnClickListenerImpl and hands the wrapper to codeResend,
 * codeText, edit and lnNext. The static id table tells mapBindings which array slot receives each
 * view that has an id.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivityConfirmNumberBindingImpl extends ActivityConfirmNumberBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry puts the view with that resource id into the given slot of the bindings
        // array, covering slots 5 to 21; slot 0 is the root and slots 1 to 4 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.rlTipo, 8);
        sViewsWithIds.put(R.id.imgEmail, 9);
        sViewsWithIds.put(R.id.tvindicative, 10);
        sViewsWithIds.put(R.id.email, 11);
        sViewsWithIds.put(R.id.imgEdit, 12);
        sViewsWithIds.put(R.id.verficationcode, 13);
        sViewsWithIds.put(R.id.entrar, 14);
        sViewsWithIds.put(R.id.containerCountryCode, 15);
        sViewsWithIds.put(R.id.title1, 16);
        sViewsWithIds.put(R.id.container, 17);
        sViewsWithIds.put(R.id.searchvalue, 18);
        sViewsWithIds.put(R.id.rv_country, 19);
        sViewsWithIds.put(R.id.close, 20);
        sViewsWithIds.put(R.id.loading, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.cytetec.muska.databinding.ActivityConfirmNumberBindingImpl.OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivityConfirmNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the array size, one more than the highest slot used (21).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[13]
            );
        // These four views, the ones executeBindings gives the listener to, are left without a tag
        // once the mapping is done.
        this.codeResend.setTag(null);
        this.codeText.setTag(null);
        this.edit.setTag(null);
        this.lnNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the four views get a listener value even if setAcao is never
        // called; with acao still null, that value is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with only the invalidate bit 0x2, which
                // the 0x3 mask in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left a bit that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows the value was not taken.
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
        this.acao = Acao;
        synchronized(this) {
            // Marks bit 0x1 before the rebind request, so the pending executeBindings sees that
            // acao changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base gets a local field count of 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener acao = this.acao;
        com.cytetec.muska.databinding.ActivityConfirmNumberBindingImpl.OnClickListenerImpl acaoOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When acao is null the wrapper is skipped and null is passed on, which removes
                // the click listeners from all four views; otherwise one wrapper instance is
                // created on first use and reused, with setValue swapping its target.
                if (acao != null) {
                    // read acao::onClick
                    acaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new com.cytetec.muska.databinding.ActivityConfirmNumberBindingImpl.OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setAcao(l), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so all four
            // views get the wrapper that forwards to l.
            this.codeResend.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.codeText.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.edit.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.lnNext.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target so the caller's setOnClickListener clears the listener
         * rather than installing a wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click to the current target; rebinds change only that target, so the
            // views keep the same listener object.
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
