/*
 * Binds the activity_payment_number layout's views and its one variable, acao, an OnClickListener
 * that ends up on codeText. The public constructor collects the layout's views into a 20-slot
 * array and hands each slot to the base class. It then calls invalidateAll so that the first pass
 * writes codeText's listener. setAcao and invalidateAll set bits in mDirtyFlags while holding this
 * object's lock and request a rebind. executeBindings takes and clears those bits in one locked
 * step, then applies the listener if either bit was set.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Concrete binding for activity_payment_number. Only the acao variable is bound, and only to
 * codeText.
 */
public class ActivityPaymentNumberBindingImpl extends ActivityPaymentNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot of the bindings array that the private constructor reads,
        // e.g. R.id.close fills slot 16, passed as the first ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlTipo, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.number, 4);
        sViewsWithIds.put(R.id.llcode, 5);
        sViewsWithIds.put(R.id.verficationcode, 6);
        sViewsWithIds.put(R.id.tvsendcode, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.entrar, 9);
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.containerCountryCode, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.searchvalue, 14);
        sViewsWithIds.put(R.id.rv_country, 15);
        sViewsWithIds.put(R.id.close, 16);
        sViewsWithIds.put(R.id.tryagain, 17);
        sViewsWithIds.put(R.id.loadingCountry, 18);
        sViewsWithIds.put(R.id.nointernet, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivityPaymentNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array and must exceed the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parameter order of ActivityPaymentNumberBinding's
        // constructor; a slot cast to the wrong widget type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (pl.droidsonroids.gif.GifImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[6]
            );
        // Tags are cleared on the two views this binding writes to, codeText and the root, before
        // setRootTag records the binding on the root.
        this.codeText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first executeBindings
        // passes its 0x3 test and sets codeText's listener, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending 0x1 bit is dropped, but executeBindings
                // tests both bits together, so the result is the same.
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
        // Id 1 is acao's; any other id returns false and changes nothing, and a value that is not
        // an OnClickListener throws ClassCastException.
        if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable View.OnClickListener Acao) {
        this.mAcao = Acao;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener acao = mAcao;
        android.view.View.OnClickListener acaoOnClickAndroidViewViewOnClickListener = null;

        // Example: after setAcao(null) dirtyFlags is 0x1 and acao is null, so the local listener
        // stays null and codeText's click listener is cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                // One OnClickListenerImpl is created on first use and reused afterwards; setValue
                // returns it, or null when acao is null.
                if (acao != null) {
                    // read Acao::onClick
                    acaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.codeText.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null value gives codeText no listener at all instead of a wrapper whose onClick
            // would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click goes to whichever acao was set last, since setValue swaps it inside the
            // same wrapper.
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
