/*
 * Binds the manage-account layout to a user object and a shared click listener. Setters mark bit
 * 0x1 for the user and 0x2 for the listener in a dirty mask and request a rebind. executeBindings
 * reads and clears the mask under the lock, writes the user's image URL and name into the picture
 * and name views, and attaches one listener wrapper to six option rows. The wrapper is created
 * once and kept, so a later listener change only swaps the listener it forwards to.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivityManageAccountBindingImpl extends ActivityManageAccountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs for views without binding expressions map to slots 9 through 16. Slots 0 through 8
        // hold the views that the constructor casts and whose tags it clears.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.numero, 10);
        sViewsWithIds.put(R.id.contentSwitch, 11);
        sViewsWithIds.put(R.id.switchAutoPlay, 12);
        sViewsWithIds.put(R.id.plan, 13);
        sViewsWithIds.put(R.id.pacote, 14);
        sViewsWithIds.put(R.id.action, 15);
        sViewsWithIds.put(R.id.history, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView2;
    // variables
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivityManageAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 sizes the bindings array to cover indexes 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityManageAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the superclass in its field order. For example, slot 1 becomes
        // managaCcount and slot 3 becomes name.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.changePassword.setTag(null);
        this.changePayment.setTag(null);
        this.idSubscribe.setTag(null);
        this.llManage.setTag(null);
        this.logOut.setTag(null);
        this.managaCcount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is kept privately because the superclass has no field for the picture view, which
        // executeBindings fills from the user's image URL.
        this.mboundView2 = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so the first pass binds the image, the name and the listeners
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x4, which matches both tests in executeBindings, 0x5 and
                // 0x6.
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
        // Id 19 reaches setUtilizador and id 1 reaches setAcao. Any other id returns false and
        // changes nothing.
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
        this.mUtilizador = Utilizador;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so it survives a rebind
            // running at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // For example, after setAcao alone the copy is 0x2. 0x2 & 0x6 is nonzero, so the six
            // rows get the listener. 0x2 & 0x5 is zero, so the image and name are not reloaded.
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Utilizador utilizador = mUtilizador;
        android.view.View.OnClickListener acao = mAcao;
        java.lang.String utilizadorGetUrlImage = null;
        java.lang.String utilizadorGetName = null;
        OnClickListenerImpl androidViewViewOnClickListenerA = null;
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user both values stay null, and they are still written to the views
                // whenever the user bit or the invalidate bit is set.
                if (utilizador != null) {
                    // read utilizador.urlImage
                    utilizadorGetUrlImage = utilizador.getUrlImage();
                    // read utilizador.name
                    utilizadorGetName = utilizador.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // When acao is null the local stays null, and all six rows get a null listener,
                // which removes any earlier one.
                if (acao != null) {
                    // read acao
                    androidViewViewOnClickListenerA = (mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener;
                    androidViewViewOnClickListenerA = androidViewViewOnClickListenerA.setValue(acao);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All six rows share one wrapper, so a click on any of them reaches the same acao,
            // which receives the clicked view in onClick.
            this.changePassword.setOnClickListener(androidViewViewOnClickListenerA);
            this.changePayment.setOnClickListener(androidViewViewOnClickListenerA);
            this.idSubscribe.setOnClickListener(androidViewViewOnClickListenerA);
            this.llManage.setOnClickListener(androidViewViewOnClickListenerA);
            this.logOut.setOnClickListener(androidViewViewOnClickListenerA);
            this.managaCcount.setOnClickListener(androidViewViewOnClickListenerA);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.mboundView2, utilizadorGetUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, utilizadorGetName);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }

        // Returns null when no listener is given, so the views get no click handler
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            // A non-null value returns this same instance, which executeBindings keeps in a field
            // and reuses on later passes.
            this.value = value;
            return value == null ? null : this;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): utilizador
        flag 1 (0x2L): acao
        flag 2 (0x4L): null
    flag mapping end*/
}
