/*
 * Binds the slide-up button bar layout to a Track and to one click handler. Each setter records
 * which input changed as a bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits and clears them. It then writes the track's artists and name into two
 * text views and sets one reused OnClickListenerImpl, which forwards to the supplied handler, on
 * five views. invalidateAll forces both parts to rebind. mapBindings finds each view once and
 * stores it in a 21-slot array, and the constructor casts each slot to its widget type.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class LayoutSlideUpButtonbarBindingImpl extends LayoutSlideUpButtonbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 8 through 20. Slots 0 to 7 have no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 8);
        sViewsWithIds.put(R.id.background22, 9);
        sViewsWithIds.put(R.id.details_fragment2, 10);
        sViewsWithIds.put(R.id.loveTrack, 11);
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
     * Cached forwarding wrapper, created on the first non-null acao and reused by later rebinds,
     * so each rebind sets the same listener object.
     */
    private com.cytetec.muska.databinding.LayoutSlideUpButtonbarBindingImpl.OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public LayoutSlideUpButtonbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, since the highest slot read below is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutSlideUpButtonbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clears the tags of the eight views that hold no id-map entry. setRootTag then marks the
        // root so this binding can be found from it.
        this.autorSlide.setTag(null);
        this.back.setTag(null);
        this.beginning.setTag(null);
        this.containerHead.setTag(null);
        this.containernextclick.setTag(null);
        this.loveContainer.setTag(null);
        this.playclick.setTag(null);
        this.tituloSlides.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills both the texts and the
        // listeners, even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of OR-ing it, because 0x4 alone already meets both masks
                // 0x5 and 0x6 in executeBindings, so any pending track or acao bits would add
                // nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones start value before the
            // constructor replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 17 = track, 1 = acao
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown id, so a caller can tell that the variable does not belong
        // to this layout. A value of the wrong type throws ClassCastException in the cast.
        if (17 == variableId) {
            setTrack((com.cytetec.muska.object.Track) variable);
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
    public void setTrack(@Nullable com.cytetec.muska.object.Track Track) {
        // Stores the track first, then raises bit 0x1 for the text part. notifyPropertyChanged(17)
        // informs observers, and requestRebind schedules executeBindings.
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were given to the parent constructor, so no observed field exists and
        // there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock, so a setter that runs during this pass
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trackArtists = null;
        java.lang.String trackName = null;
        com.cytetec.muska.object.Track track = this.mTrack;
        android.view.View.OnClickListener acao = this.mAcao;
        android.view.View.OnClickListener acaoOnClickAndroidViewViewOnClickListener = null;

        // 0x5 means track or invalidate-all. Example: after only setTrack the flags are 0x1, and
        // 0x1 & 0x5 = 1, so the texts update. 0x1 & 0x6 = 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null track both strings stay null and are passed to the text adapter as
                // null.
                if (track != null) {
                    // read track.artists
                    trackArtists = track.getArtists();
                    // read track.name
                    trackName = track.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null acao leaves the listener variable null, so the five views get a null
                // listener and the cached wrapper is not touched.
                if (acao != null) {
                    // read acao::onClick
                    acaoOnClickAndroidViewViewOnClickListener = ((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new com.cytetec.muska.databinding.LayoutSlideUpButtonbarBindingImpl.OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao)    ;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autorSlide, trackArtists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tituloSlides, trackName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.back.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.containerHead.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.containernextclick.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.loveContainer.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.playclick.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards onClick to the handler it currently holds. setValue returns null for a null
     * handler, so a wrapper around null is never set on a view.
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
        flag 0 (0x1L): track
        flag 1 (0x2L): acao
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
