/*
 * Concrete binding for activity_change_num_email that finds the layout's views, keeps the acao
 * listener, and on each rebind puts that listener on lnNext. Views with ids are located through
 * the sViewsWithIds table, which maps each id to a slot of the bindings array, and are then passed
 * to the parent constructor. setAcao and invalidateAll set bits in mDirtyFlags and request a
 * rebind; executeBindings takes and clears those bits under the object lock, then applies them.
 * The nested OnClickListenerImpl wraps acao so the same wrapper object is reused across rebinds.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class ActivityChangeNumEmailBindingImpl extends ActivityChangeNumEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 (the root LinearLayout) and slot 1 (lnNext) are not listed; mapBindings fills
        // them from the views' tags, which the constructor clears afterward.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.labelname, 3);
        sViewsWithIds.put(R.id.rlTipo, 4);
        sViewsWithIds.put(R.id.img_email, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.marker_progress, 8);
        sViewsWithIds.put(R.id.lnPassword, 9);
        sViewsWithIds.put(R.id.password, 10);
        sViewsWithIds.put(R.id.lnSowPassword, 11);
        sViewsWithIds.put(R.id.showpassword, 12);
        sViewsWithIds.put(R.id.entrar, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivityChangeNumEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, covering slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChangeNumEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is a bindings slot cast to the parent's field type, in parameter order;
        // for example, slot 7 holds R.id.email and becomes the email field.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // lnNext and the root are now held in fields, so the tags used to find them are no longer
        // needed.
        this.lnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets lnNext's listener even if
        // setAcao is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; because executeBindings tests mask 0x3, it forces the
                // listener to be applied, and that listener is null when acao is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled here; any other id changes nothing and returns false.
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
        this.acao = Acao;
        synchronized(this) {
            // OR-ing keeps the catch-all bit if a full rebind is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable accepts, so property callbacks see which variable
        // changed.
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
        // Reading and clearing in one locked step means a setAcao during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener acao = this.acao;
        android.view.View.OnClickListener acaoOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When acao is null the local stays null and lnNext's listener is removed;
                // otherwise the one cached wrapper is pointed at acao and installed.
                if (acao != null) {
                    // read Acao::onClick
                    acaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lnNext.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value so the result can go straight to setOnClickListener;
         * otherwise returns this.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only calls setValue with a non-null
            // acao before installing this wrapper.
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
