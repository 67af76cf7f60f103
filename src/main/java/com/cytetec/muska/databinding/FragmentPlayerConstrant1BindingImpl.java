/*
 * Pushes a Track and a click listener into the player views. Each setter stores its value, sets
 * its dirty bit (0x1 track, 0x2 listener, with 0x4 set by invalidateAll) and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock, reads the track's artists,
 * image URL and name, and wraps the listener in a reused OnClickListenerImpl. Only the groups
 * whose bits are set are written, so changing the track never reinstalls listeners and changing
 * the listener never reloads the image.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class FragmentPlayerConstrant1BindingImpl extends FragmentPlayerConstrant1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 28 are found by id; slots 0 to 12 hold the root and the views the bindings
        // write to, which are exactly the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popuUpTrack, 13);
        sViewsWithIds.put(R.id.adView, 14);
        sViewsWithIds.put(R.id.custom_lyric_view, 15);
        sViewsWithIds.put(R.id.linearLayout9, 16);
        sViewsWithIds.put(R.id.linearLayout7, 17);
        sViewsWithIds.put(R.id.artists, 18);
        sViewsWithIds.put(R.id.linearLayout6, 19);
        sViewsWithIds.put(R.id.linearLayout5, 20);
        sViewsWithIds.put(R.id.lovetrack, 21);
        sViewsWithIds.put(R.id.linearLayout3, 22);
        sViewsWithIds.put(R.id.minutos, 23);
        sViewsWithIds.put(R.id.seekbar, 24);
        sViewsWithIds.put(R.id.songMinuto, 25);
        sViewsWithIds.put(R.id.linearLayout8, 26);
        sViewsWithIds.put(R.id.shuffle, 27);
        sViewsWithIds.put(R.id.repeat, 28);
    }
    // listeners
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public FragmentPlayerConstrant1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots, indices 0 through 28, covering both the id-mapped views and the tagged ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerConstrant1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameter order; a swapped slot would
        // throw ClassCastException or attach the wrong view. Slot 13 is the included pop-up,
        // wrapped in its own binding or null if absent.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.cytetec.muska.custonView.SquareImageView) bindings[2]
            , (me.zhengken.lyricview.LyricView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , bindings[13] != null ? com.cytetec.muska.databinding.PopUpMoreOptionsBinding.bind((android.view.View) bindings[13]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.SeekBar) bindings[24]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags mapBindings used to find slots 0 to 12 once they are mapped, leaving
        // those tags free for the app.
        this.couver.setTag(null);
        this.layout.setTag(null);
        this.lovetrackClick.setTag(null);
        this.moreOpt.setTag(null);
        this.next.setTag(null);
        this.nomeArtista.setTag(null);
        this.nomeMusica.setTag(null);
        this.play.setTag(null);
        this.prev.setTag(null);
        this.repeatClick.setTag(null);
        this.rl.setTag(null);
        this.share.setTag(null);
        this.suffleClick.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes both the track fields and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x5 and 0x6, so a full invalidation rebinds every
                // group.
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
        // Id 17 goes to setTrack and id 1 to setAcao, the same ids the setters pass to
        // notifyPropertyChanged; other ids return false.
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
        // The field is written before the flag is set, so a pass triggered by the flag sees the
        // new track.
        this.mTrack = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told before the rebind is even queued; the views still show the
        // old values at this point.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trackArtists = null;
        java.lang.String trackUrlImage = null;
        java.lang.String trackName = null;
        // Reads each field once so the whole pass works from one consistent pair of values.
        com.cytetec.muska.object.Track track = mTrack;
        android.view.View.OnClickListener acao = mAcao;
        OnClickListenerImpl acaoOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is the track bit 0x1 plus the invalidate bit 0x4. After only setTrack the flags are
        // 0x1: 0x1 & 0x5 = 1 enters this block, and 0x1 & 0x6 = 0 skips the listener block.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null track leaves all three strings null, which clears both texts and passes
                // null to loadImageNr.
                if (track != null) {
                    // read track.artists
                    trackArtists = track.getArtists();
                    // read track.urlImage
                    trackUrlImage = track.getUrlImage();
                    // read track.name
                    trackName = track.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener leaves the wrapper variable null, so the views below get
                // setOnClickListener(null).
                if (acao != null) {
                    // read acao::onClick
                    OnClickListenerImpl acaoOnClickAndroidViewViewOnClickListenerOldOnClickListener = mAcaoOnClickAndroidViewViewOnClickListener;
                    acaoOnClickAndroidViewViewOnClickListener = acaoOnClickAndroidViewViewOnClickListenerOldOnClickListener;
                    // The wrapper is created once and kept in the field; later passes only swap
                    // its delegate, so the views keep the same listener object.
                    if (acaoOnClickAndroidViewViewOnClickListenerOldOnClickListener == null) {
                        acaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mAcaoOnClickAndroidViewViewOnClickListener = acaoOnClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns the wrapper itself here because acao is non-null at this
                    // point.
                    acaoOnClickAndroidViewViewOnClickListener = acaoOnClickAndroidViewViewOnClickListener.setValue(acao);
                }
        }
        // Views are written only after all reads, using the bits from the snapshot.
        if ((dirtyFlags & 0x5L) != 0) {
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageNr(this.couver, trackUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArtista, trackArtists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeMusica, trackName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same wrapper serves nine views; the delegate receives the clicked view as its
            // argument, which is what lets it tell them apart.
            this.layout.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.lovetrackClick.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.moreOpt.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.next.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.play.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.prev.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.repeatClick.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.share.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.suffleClick.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller can hand the result straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the delegate set most recently; views only get this wrapper after
            // setValue was called with a non-null listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): acao
    flag mapping end*/
}
