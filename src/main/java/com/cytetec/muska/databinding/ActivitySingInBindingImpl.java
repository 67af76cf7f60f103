/*
 * Connects the sign-in layout's views to typed fields and routes the one bound click listener,
 * acao, to three of those views. The constructor has mapBindings collect 30 views, with
 * sViewsWithIds giving each id'd view a fixed slot, passes them to the parent constructor, and
 * then marks the binding dirty. setAcao stores the listener, sets flag 0x1 and asks for a rebind.
 * executeBindings reads and clears the flags under the object lock, and when either flag is set it
 * wraps the listener in a reused OnClickListenerImpl and sets it on forgot, googleSigninln and
 * lnNext.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivitySingInBindingImpl extends ActivitySingInBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The value is the slot in the array that mapBindings returns. Slots 0 to 3 are not listed
        // here: they hold the root and the three views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.nointernet, 4);
        sViewsWithIds.put(R.id.muskatitle, 5);
        sViewsWithIds.put(R.id.rlTipo, 6);
        sViewsWithIds.put(R.id.img_email, 7);
        sViewsWithIds.put(R.id.tv_code, 8);
        sViewsWithIds.put(R.id.email, 9);
        sViewsWithIds.put(R.id.marker_progress, 10);
        sViewsWithIds.put(R.id.numWithoutZero, 11);
        sViewsWithIds.put(R.id.lnPassword, 12);
        sViewsWithIds.put(R.id.password, 13);
        sViewsWithIds.put(R.id.lnSowPassword, 14);
        sViewsWithIds.put(R.id.showpassword, 15);
        sViewsWithIds.put(R.id.entrar, 16);
        sViewsWithIds.put(R.id.orusing, 17);
        sViewsWithIds.put(R.id.login_button, 18);
        sViewsWithIds.put(R.id.facebookloginln, 19);
        sViewsWithIds.put(R.id.facebooklogin, 20);
        sViewsWithIds.put(R.id.googleSignin, 21);
        sViewsWithIds.put(R.id.containerCountryCode, 22);
        sViewsWithIds.put(R.id.title, 23);
        sViewsWithIds.put(R.id.container, 24);
        sViewsWithIds.put(R.id.searchvalue, 25);
        sViewsWithIds.put(R.id.rv_country, 26);
        sViewsWithIds.put(R.id.close, 27);
        sViewsWithIds.put(R.id.tryagain, 28);
        sViewsWithIds.put(R.id.loading, 29);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivitySingInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 30 covers the root at slot 0 plus slots up to 29, the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySingInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or binding throws
        // ClassCastException. The argument order must follow the parent constructor's parameters,
        // because many share a type. The 0 means no observable local fields, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (pl.droidsonroids.gif.GifImageView) bindings[29]
            , (com.facebook.login.widget.LoginButton) bindings[18]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[8]
            );
        // These views were found by their layout tags during mapBindings, and once they are placed
        // the tags are reset to null.
        this.forgot.setTag(null);
        this.googleSigninln.setTag(null);
        this.lnNext.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding instance so a later lookup of the binding from the
        // root finds it.
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings sets listeners even if setAcao is never
        // called. In that case each of the three views gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so a pending 0x1 is replaced. That
                // loses nothing, because 0x2 alone passes the 0x3 test in executeBindings.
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
        // Id 1 is acao, the same id passed to notifyPropertyChanged. Any other id returns false so
        // the caller knows the variable was not taken.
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
            // The OR keeps any pending 0x2, so a full rebind already requested is not narrowed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings, which is where mAcao is read and applied to the views.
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
            // Copying and clearing in one locked step means a setAcao on another thread during
            // this pass sets a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener acao = this.mAcao;
        android.view.View.OnClickListener acaoAndroidViewViewOnClickListener = null;

        // 0x3 covers both flags. For example, after setAcao the flags are 0x1, 0x1 & 0x3 is 1, and
        // so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // When acao is null the wrapper variable stays null, so the views' click listeners
                // are cleared. A single OnClickListenerImpl is created on first use and reused
                // afterwards, with only its target replaced.
                if (acao != null) {
                    // read acao::onClick
                    acaoAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one wrapper instance, so they always forward to the same
            // target.
            this.forgot.setOnClickListener(acaoAndroidViewViewOnClickListener);
            this.googleSigninln.setOnClickListener(acaoAndroidViewViewOnClickListener);
            this.lnNext.setOnClickListener(acaoAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The listener that each click is forwarded to, replaced on every rebind through setValue.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null value returns null, so the caller sets no listener at all rather than a
            // wrapper whose onClick would call through a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
