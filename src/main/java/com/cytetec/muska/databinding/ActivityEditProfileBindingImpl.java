/*
 * Concrete binding for activity_edit_profile: it locates its eighteen view slots once, then keeps
 * two variables in step with the views. The Utilizador feeds the profile image through
 * ImageBindingAdapter.loadImage and supplies the text of the name field. The click listener is
 * installed on eight views through one reused OnClickListenerImpl. The setters and invalidateAll
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings takes and
 * clears those bits and reapplies only the groups they cover, so changing the listener alone does
 * not reload the image.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Utilizador;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 11 to 17 are found by id. Slots 0 to 10 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.labelname, 12);
        sViewsWithIds.put(R.id.llypass, 13);
        sViewsWithIds.put(R.id.contato, 14);
        sViewsWithIds.put(R.id.dataNasc, 15);
        sViewsWithIds.put(R.id.password, 16);
        sViewsWithIds.put(R.id.passwor, 17);
    }

    /**
     * Reused across rebinds; only the listener it forwards to is replaced.
     */
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;
    /* flag mapping
        flag 0 (0x1L): utilizador
        flag 1 (0x2L): acao
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The profile image in slot 2, filled from the user's URL; it has no public field.
     */
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, indices 0 to 17, matching the highest index read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index must agree with sViewsWithIds and the constructor's parameter order; for
        // example, slot 3 becomes the name EditText.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        this.billingInfo.setTag(null);
        this.change.setTag(null);
        this.changePassword.setTag(null);
        this.delete.setTag(null);
        this.done.setTag(null);
        this.llManage.setTag(null);
        this.logOut.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.profilephoto.setTag(null);
        setRootTag(root);
        // Starts with every group dirty, so the first rebind sets the image, the name and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to both masks, 0x5 and 0x6, so a single invalidate refreshes the
                // user data and the listeners together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use; any nonzero bit means a rebind is still
        // pending.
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
        // 19 is the binding id of "utilizador", 1 that of "acao"
        if (19 == variableId) {
            // A value of the wrong type throws ClassCastException instead of returning false.
            setUtilizador((Utilizador) variable);
        }
        else if (1 == variableId) {
            setAcao((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUtilizador(@Nullable Utilizador Utilizador) {
        // The field is assigned before the dirty bit is set, so the next executeBindings reads
        // this user.
        this.mUtilizador = Utilizador;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 19, then schedules the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setAcao(@Nullable View.OnClickListener Acao) {
        // The field is assigned before bit 0x2 is set, so the listener that gets installed is this
        // one.
        this.mAcao = Acao;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter racing with this pass
        // leaves new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.cytetec.muska.object.Utilizador utilizador = mUtilizador;
        java.lang.String utilizadorUrlImage = null;
        java.lang.String utilizadorName = null;
        android.view.View.OnClickListener acao = mAcao;

        // 0x5 is the user bit plus the invalidate bit. Example: setUtilizador alone leaves 0x1;
        // 0x1 & 0x5 = 1 rereads the image and name, while 0x1 & 0x6 = 0 leaves the listeners
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null user both strings stay null, and those nulls are passed on to the image
            // loader and the text field.
            if (utilizador != null) {
                // read utilizador.urlImage
                utilizadorUrlImage = utilizador.getUrlImage();
                // read utilizador.name
                utilizadorName = utilizador.getName();
            }
        }
        // Example: setAcao alone leaves 0x2; 0x2 & 0x6 = 2 runs this block, and 0x2 & 0x5 = 0
        // skips the image reload.
        if ((dirtyFlags & 0x6L) != 0) {
            if (acao != null) {
                // read Acao::onClick
                androidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All eight actionable views share one listener; a null acao clears it from all of
            // them.
            this.billingInfo.setOnClickListener(androidViewViewOnClickListener);
            this.change.setOnClickListener(androidViewViewOnClickListener);
            this.changePassword.setOnClickListener(androidViewViewOnClickListener);
            this.delete.setOnClickListener(androidViewViewOnClickListener);
            this.done.setOnClickListener(androidViewViewOnClickListener);
            this.llManage.setOnClickListener(androidViewViewOnClickListener);
            this.logOut.setOnClickListener(androidViewViewOnClickListener);
            this.profilephoto.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The URL reaches loadImage unchanged, including null, so how a missing image looks
            // depends on that adapter.
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.mboundView2, utilizadorUrlImage);
            // This writes into an EditText, so a rebind that carries a different user name
            // replaces whatever the user has typed there.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, utilizadorName);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            // Returning null lets executeBindings install no listener at all, instead of one that
            // would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe only because a non-null listener was given to setValue before this object was
            // installed.
            this.value.onClick(arg0);
        }
    }
}
