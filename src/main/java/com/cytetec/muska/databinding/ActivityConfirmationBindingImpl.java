/*
 * Concrete binding for activity_confirmation that finds and stores its 22 views but binds none of
 * them to the acao variable. Construction maps the view tree into a 23-slot array using the id
 * table, passes the typed entries to the base constructor, and schedules one bind. That bind's
 * executeBindings only clears the dirty flags. setVariable routes id 1 to setAcao, which stores
 * the value without marking anything dirty.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivityConfirmationBindingImpl extends ActivityConfirmationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every non-root view is listed, filling slots 1 to 22, so slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.labelname, 2);
        sViewsWithIds.put(R.id.containerMain, 3);
        sViewsWithIds.put(R.id.rlTipo, 4);
        sViewsWithIds.put(R.id.img_email, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.email, 7);
        sViewsWithIds.put(R.id.marker_progress, 8);
        sViewsWithIds.put(R.id.rlTipoConfirm, 9);
        sViewsWithIds.put(R.id.img_email_confirm, 10);
        sViewsWithIds.put(R.id.tv_code_confirm, 11);
        sViewsWithIds.put(R.id.confirm, 12);
        sViewsWithIds.put(R.id.texta, 13);
        sViewsWithIds.put(R.id.entrar, 14);
        sViewsWithIds.put(R.id.containerCountryCode, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.container, 17);
        sViewsWithIds.put(R.id.searchvalue, 18);
        sViewsWithIds.put(R.id.rv_country, 19);
        sViewsWithIds.put(R.id.close, 20);
        sViewsWithIds.put(R.id.tryagain, 21);
        sViewsWithIds.put(R.id.loading, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 ids listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root is handled here, because every other view in this layout comes from the id
        // table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind; the resulting pass only zeroes the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After the first pass clears the flags, this stays false, because setAcao never sets
            // a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and it goes to setAcao; other ids return false so the caller can
        // tell the variable was not used.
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
        // Stores the listener for getAcao only; no flag is set and no rebind is requested, so this
        // call starts no bind pass.
        this.acao = Acao;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Consumes pending flags so hasPendingBindings reports false; nothing is written to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): acao
        flag 1 (0x2L): null
    flag mapping end*/
}
