/*
 * Binds a Realise object and a click listener to a slide layout. Each setter stores its value, ORs
 * one bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and pushes only the affected values into the views. The Realise
 * supplies the artist name, the release name and the image URL. The listener reaches the container
 * and the share view through one reused wrapper. Bit 0x1 marks the Realise, 0x2 the listener, and
 * 0x4, set by invalidateAll, forces both groups to refresh.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class PageSlideNewBindingImpl extends PageSlideNewBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the R.id.background view, which has no binding expression, to slot 5, so the
        // superclass receives it along with the tagged views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 5);
    }
    /**
     * Created on first use and kept, so a later listener only replaces the delegate inside this
     * one object.
     */
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1;

    public PageSlideNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 for the tagged views and 5 for the background entry registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PageSlideNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.cytetec.muska.custonView.SquareImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cytetec.muska.custonView.SquareImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.containerSlide.setTag(null);
        this.imgslide.setTag(null);
        this.share.setTag(null);
        this.tt1.setTag(null);
        this.tt2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 falls inside both masks 0x5 and 0x6, so the next
                // pass refreshes every view whatever bits were set before.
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
        // Id 16 goes to setRealise and 1 to setAcao; a value of the wrong type throws
        // ClassCastException, and any other id returns false so the caller knows it was not
        // consumed.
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
        this.realise = Realise;
        synchronized(this) {
            // Only bit 0x1 is added, so the rebind this triggers leaves the click listeners
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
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
        // Snapshot and clear under the lock, so a setter running on another thread after this
        // point sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Realise realise = this.realise;
        android.view.View.OnClickListener acao = this.acao;
        java.lang.String realiseNome = null;
        com.cytetec.muska.object.Artista realiseArtist = null;
        java.lang.String realiseUrlImage = null;
        java.lang.String artistName = null;
        OnClickListenerImpl adapterOnClickListenerImpl = null;

        // Mask 0x5 is the Realise bit or the full-refresh bit. Example: after only setAcao the
        // flags are 0x2, and 0x2 & 0x5 is 0, so the image and texts are not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null Realise leaves all three strings null; a null artist leaves only the
                // artist name null. Those nulls are still passed to the image adapter and both
                // TextViews.
                if (realise != null) {
                    // read realise.artist
                    realiseArtist = realise.getArtist();
                    // read realise.urlImage
                    realiseUrlImage = realise.getUrlImage();
                    // read realise.nome
                    realiseNome = realise.getNome();
                }


                if (realiseArtist != null) {
                    // read realise.artist.name
                    artistName = realiseArtist.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null listener leaves the adapter null, so both views have their click listener
                // cleared rather than keeping the old one.
                if (acao != null) {
                    // read acao::onClick
                    adapterOnClickListenerImpl = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views receive the same wrapper instance.
            this.containerSlide.setOnClickListener(adapterOnClickListenerImpl);
            this.share.setOnClickListener(adapterOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageNr(this.imgslide, realiseUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tt1, artistName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tt2, realiseNome);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null delegate means a view is never handed a wrapper with
            // nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the delegate stored by the latest setValue.
            this.value.onClick(arg0);
        }
    }
}
