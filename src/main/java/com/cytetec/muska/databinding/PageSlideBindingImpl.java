/*
 * Applies a Realise and a click handler to the page_slide views. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings takes and clears those bits, loads the
 * release image URL into two square image views and fills the artist-name and title texts. It also
 * sets one reused forwarding listener on the container and share views. invalidateAll in the
 * constructor marks both parts dirty from the start.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageSlideBindingImpl extends PageSlideBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, none of the six slots is found through a view-id entry.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.cytetec.muska.custonView.SquareImageView mboundView4;
    private com.cytetec.muska.databinding.PageSlideBindingImpl.OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public PageSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cytetec.muska.custonView.SquareImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.containerSlide.setTag(null);
        this.imgslide.setTag(null);
        // Slot 4 is not passed to the parent constructor, so it is read here on its own.
        this.mboundView4 = (com.cytetec.muska.custonView.SquareImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.share.setTag(null);
        this.tt1.setTag(null);
        this.tt2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 satisfies both masks 0x5 and 0x6, so it alone reruns the whole binding.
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

    // Variable ids: 16 = realise, 1 = acao
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 1 match the notifyPropertyChanged calls in the setters; any other id returns
        // false.
        if (16 == variableId) {
            setRealise((com.cytetec.muska.object.Realise) variable);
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
    public void setRealise(@Nullable com.cytetec.muska.object.Realise Realise) {
        // Stores the value in the parent's protected field, which getRealise returns, then marks
        // bit 0x1 dirty.
        this.realise = Realise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        // Stores the handler in the parent's field and marks bit 0x2, so only the listener part
        // reruns unless invalidate-all is also set.
        this.acao = Acao;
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
            // Reads and resets the flags under the lock, so a setter that fires during this pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Realise realise = this.realise;
        java.lang.String realiseUrlImage = null;
        java.lang.String realiseNome = null;
        android.view.View.OnClickListener acao = this.acao;
        com.cytetec.muska.object.Artista realiseArtists = null;
        java.lang.String realiseArtistsNameJavaLangObjectNullRealiseArtistsNameNull = null;
        com.cytetec.muska.databinding.PageSlideBindingImpl.OnClickListenerImpl acaoOnClickAndroidViewViewOnClickListenerValue = null;

        // Example: setRealise alone gives flags 0x1. 0x1 & 0x5 is nonzero, so the images and texts
        // refresh, while 0x1 & 0x6 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null realise leaves the URL, name and artists null. The ternary after it then
                // yields a null artist name instead of calling getName on null, and it does the
                // same when realise has no artists.
                if (realise != null) {
                    // read realise.artists
                    realiseArtists = realise.getArtists();
                    // read realise.urlImage
                    realiseUrlImage = realise.getUrlImage();
                    // read realise.nome
                    realiseNome = realise.getNome();
                }


                // read realise.artists == null? null : realise.artists.name
                realiseArtistsNameJavaLangObjectNullRealiseArtistsNameNull = (((realiseArtists) == (null)) ? (null) : (realiseArtists.getName()));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null acao keeps the listener value null, so both views get a null listener and
                // the cached wrapper is left unchanged.
                if (acao != null) {
                    // read acao::onClick
                    acaoOnClickAndroidViewViewOnClickListenerValue = ((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new com.cytetec.muska.databinding.PageSlideBindingImpl.OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao)    ;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same URL goes to both image views, so they always show the same image.
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageNr(this.imgslide, realiseUrlImage);
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageNr(this.mboundView4, realiseUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tt1, realiseArtistsNameJavaLangObjectNullRealiseArtistsNameNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tt2, realiseNome);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.containerSlide.setOnClickListener(acaoOnClickAndroidViewViewOnClickListenerValue);
            this.share.setOnClickListener(acaoOnClickAndroidViewViewOnClickListenerValue);
        }
    }
    /**
     * setValue returns itself for a non-null handler and null otherwise, so a view never gets a
     * wrapper that would forward to null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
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
        flag 0 (0x1L): realise
        flag 1 (0x2L): acao
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
