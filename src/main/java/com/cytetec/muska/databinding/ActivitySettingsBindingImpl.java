/*
 * Connects the settings layout to two inputs, a user and a click listener, and applies the
 * listener to seven clickable views. The constructor resolves 27 view slots, clears the binding
 * tags on the root and the seven listener targets, then requests a full rebind. Setters record
 * changes as bits in mDirtyFlags under this object's lock. executeBindings takes and clears those
 * bits in one step, then reattaches the listener only if a relevant bit was set. A reusable
 * wrapper forwards clicks to the current listener, so the same wrapper object serves every rebind.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 8 and up. Slots 1 to 7 hold the seven listener targets, which mapping
        // finds by their layout tags instead of by id.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.business, 9);
        sViewsWithIds.put(R.id.tipoPacote, 10);
        sViewsWithIds.put(R.id.pacote, 11);
        sViewsWithIds.put(R.id.action, 12);
        sViewsWithIds.put(R.id.history, 13);
        sViewsWithIds.put(R.id.selectLanguage, 14);
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.switchExplicit, 16);
        sViewsWithIds.put(R.id.contentSwitch, 17);
        sViewsWithIds.put(R.id.switchAutoPlay, 18);
        sViewsWithIds.put(R.id.help, 19);
        sViewsWithIds.put(R.id.rateapp, 20);
        sViewsWithIds.put(R.id.about, 21);
        sViewsWithIds.put(R.id.rlblur, 22);
        sViewsWithIds.put(R.id.title, 23);
        sViewsWithIds.put(R.id.rv_country, 24);
        sViewsWithIds.put(R.id.loading, 25);
        sViewsWithIds.put(R.id.close, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 = slot 0 for the root + seven tagged views + nineteen id-mapped views in slots 8 to
        // 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // These seven views receive the listener in executeBindings. Clearing their tags frees
        // them once mapping has used them.
        this.changeLanguage.setTag(null);
        this.changePayment.setTag(null);
        this.historyPayment.setTag(null);
        this.idSubscribe.setTag(null);
        this.lntester.setTag(null);
        this.managaCcount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.plan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. The 0x6 mask in executeBindings covers this bit,
                // so the listener is reapplied to all seven views.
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
        // Variable id 19 carries the user and id 1 the click listener. Any other id returns false,
        // telling the caller this binding did not accept it.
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
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        // The field is written before the dirty bit, so the rebind that follows sees the new
        // listener. notifyPropertyChanged(1) informs observers of variable id 1.
        this.mAcao = Acao;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing in one locked step means a setter running concurrently sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener acao = mAcao;
        OnClickListenerImpl acaoOnClickListener = null;

        // Mask 0x6 = 0x2 (acao) | 0x4 (full rebind). Example: after setAcao alone the flags are
        // 0x2, and 0x2 & 0x6 = 0x2, so the block runs. The all-ones initial value also passes.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener leaves acaoOnClickListener null, which removes the click
                // handlers from all seven views below.
                if (acao != null) {
                    if (mAcaoOnClickAndroidViewViewOnClickListener == null) {
                        // Created once and reused, so rebinding does not allocate a new wrapper
                        // each time.
                        mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    acaoOnClickListener = mAcaoOnClickAndroidViewViewOnClickListener.setValue(acao);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.changeLanguage.setOnClickListener(acaoOnClickListener);
            this.changePayment.setOnClickListener(acaoOnClickListener);
            this.historyPayment.setOnClickListener(acaoOnClickListener);
            this.idSubscribe.setOnClickListener(acaoOnClickListener);
            this.lntester.setOnClickListener(acaoOnClickListener);
            this.managaCcount.setOnClickListener(acaoOnClickListener);
            this.plan.setOnClickListener(acaoOnClickListener);
        }
    }
    /**
     * Forwards clicks to the stored listener. setValue returns null for a null listener, so the
     * caller clears handlers instead of installing a wrapper with nothing to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is installed, because setValue returns this
            // only for a non-null listener and is not called otherwise.
            this.value.onClick(arg0);
        }
    }
    // 0x2L: acao changed, 0x4L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
