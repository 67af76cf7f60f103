/*
 * Keeps the slide-up layout's title, artist and click handlers in step with two variables. Setters
 * and invalidateAll record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock, and updates only the views whose
 * inputs changed. The views are found once in the constructor, from a 21-slot array filled by
 * mapBindings. One reusable OnClickListenerImpl forwards clicks from five views to the listener
 * set most recently.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Track;

public class LayoutSlideUpBindingImpl extends LayoutSlideUpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 8 to 20 of the bindings array. Slots 0 to 7 have no entry here,
        // and mapBindings fills them without one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.background22, 9);
        sViewsWithIds.put(R.id.details_fragment2, 10);
        sViewsWithIds.put(R.id.collapsedPlayer, 11);
        sViewsWithIds.put(R.id.containerPlay, 12);
        sViewsWithIds.put(R.id.containernext, 13);
        sViewsWithIds.put(R.id.appBarContent, 14);
        sViewsWithIds.put(R.id.toolbar2, 15);
        sViewsWithIds.put(R.id.goToback, 16);
        sViewsWithIds.put(R.id.playingFrom, 17);
        sViewsWithIds.put(R.id.nomeAlbum, 18);
        sViewsWithIds.put(R.id.goToHistoryln, 19);
        sViewsWithIds.put(R.id.goToHistory, 20);
    }
    /**
     * Created on the first non-null listener and reused afterwards. Only the target it wraps
     * changes.
     */
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public LayoutSlideUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutSlideUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // These eight are exactly the views in slots 0 to 7. Their tags are cleared once they have
        // been found.
        this.autorSlide.setTag(null);
        this.back.setTag(null);
        this.beginning.setTag(null);
        this.containerHead.setTag(null);
        this.containernextclick.setTag(null);
        this.loveTrack.setTag(null);
        this.playclick.setTag(null);
        this.tituloSlides.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending track or listener bits are replaced. That is
                // harmless, because 0x4 alone matches both update masks in executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by id: 17 goes to setTrack and 1 to setAcao. Any other id returns false, and a
        // value of the wrong type fails the cast.
        if (17 == variableId) {
            setTrack((Track) variable);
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
    public void setTrack(@Nullable Track Track) {
        this.mTrack = Track;
        synchronized(this) {
            // Bit 0x1 marks the track as changed. The lock keeps this in step with
            // executeBindings, which copies and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told first, then a rebind is scheduled. The texts do not change
        // within this call.
        notifyPropertyChanged(17);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A change made during this pass
            // therefore sets a new bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trackArtists = null;
        java.lang.String trackName = null;
        com.cytetec.muska.object.Track track = mTrack;
        android.view.View.OnClickListener acao = mAcao;
        OnClickListenerImpl acaoOnClick = null;

        // Mask 0x5 means a track change or a full refresh. Example: after only setTrack, flags are
        // 0x1, so the texts refresh and the listeners are left alone. A null track sets both texts
        // to null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (track != null) {
                    // read track.artists
                    trackArtists = track.getArtists();
                    // read track.name
                    trackName = track.getName();
                }
        }
        // Mask 0x6 means a listener change or a full refresh. A null acao leaves acaoOnClick null,
        // so the five views below lose their listener.
        if ((dirtyFlags & 0x6L) != 0) {
            if (acao != null) {
                if (this.mAcaoOnClickAndroidViewViewOnClickListener == null) {
                    this.mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                acaoOnClick = this.mAcaoOnClickAndroidViewViewOnClickListener.setValue(acao);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.back.setOnClickListener(acaoOnClick);
            this.containerHead.setOnClickListener(acaoOnClick);
            this.containernextclick.setOnClickListener(acaoOnClick);
            this.loveTrack.setOnClickListener(acaoOnClick);
            this.playclick.setOnClickListener(acaoOnClick);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autorSlide, trackArtists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tituloSlides, trackName);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener,
            // where it clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts with every bit set. The invalidateAll call in the constructor then replaces it with
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): acao
        flag 2 (0x4L): null
    flag mapping end*/
}
