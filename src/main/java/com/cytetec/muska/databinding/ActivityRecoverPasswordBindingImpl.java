/*
 * Binds the activity_recover_password layout and wires its one variable, the click listener Acao,
 * to three views. The constructor fills a 23-slot array in which slot 0 is the root and slots 1 to
 * 3 are codeText, tvsendcode and lnNext. It then clears their tags and invalidates everything.
 * setAcao and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings then
 * takes those bits and attaches a reused wrapper around Acao to the three views.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class ActivityRecoverPasswordBindingImpl extends ActivityRecoverPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids place views in slots 4 to 22. Slots 0 to 3 are not listed here, and those four
        // are the views whose tags the constructor resets to null.
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.rlTipo, 7);
        sViewsWithIds.put(R.id.img_email, 8);
        sViewsWithIds.put(R.id.tv_code, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.marker_progress, 11);
        sViewsWithIds.put(R.id.llcode, 12);
        sViewsWithIds.put(R.id.verficationcode, 13);
        sViewsWithIds.put(R.id.entrar, 14);
        sViewsWithIds.put(R.id.containerCountryCode, 15);
        sViewsWithIds.put(R.id.title3, 16);
        sViewsWithIds.put(R.id.container, 17);
        sViewsWithIds.put(R.id.searchvalue, 18);
        sViewsWithIds.put(R.id.rv_country, 19);
        sViewsWithIds.put(R.id.close, 20);
        sViewsWithIds.put(R.id.tryagain, 21);
        sViewsWithIds.put(R.id.loading, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created lazily in executeBindings and then reused; later listeners only replace the value it
     * wraps.
     */
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivityRecoverPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[22]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[13]
            );
        this.codeText.setTag(null);
        this.lnNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvsendcode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is not tied to Acao. executeBindings tests the mask
                // 0x3, so a full invalidation still reapplies the current listener.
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
        // Only id 1 is accepted, the same id setAcao passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false.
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
            // ORing keeps any pending 0x2 bit, and bit 0x1 alone is enough for the next pass to
            // set the listeners again.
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
            // Flags are copied and cleared in one locked step. A setAcao that arrives during
            // binding then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener Acao = mAcao;
        OnClickListenerImpl AcaoOnClickAndroidViewViewOnClickListener = null;

        // Example: after setAcao(l), dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so l gets wrapped.
        // After invalidateAll alone, 0x2 & 0x3 is 2, which gives the same result.
        if ((dirtyFlags & 0x3L) != 0) {
                // When Acao is null the wrapper stays null, so the calls below remove any earlier
                // listener from all three views.
                if (Acao != null) {
                    // read Acao::onClick
                    AcaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(Acao));
                }
                }
        if ((dirtyFlags & 0x3L) != 0) {
            this.codeText.setOnClickListener(AcaoOnClickAndroidViewViewOnClickListener);
            this.lnNext.setOnClickListener(AcaoOnClickAndroidViewViewOnClickListener);
            this.tvsendcode.setOnClickListener(AcaoOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass the result straight to
            // setOnClickListener to mean no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on any of the three views to the current Acao. The wrapper is
            // installed only after a non-null value was stored.
            this.value.onClick(arg0); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Acao
        flag 1 (0x2L): null
    flag mapping end*/
}
