/*
 * Shows a Track in a row. executeBindings writes track.getName() into nomeTrack and
 * track.getArtists() into nomeArtista, while the two images are only located and left untouched.
 * setTrack and setVariable store the Track, set dirty bit 0x1 and request a rebind. invalidateAll
 * sets bit 0x2 so the next pass rewrites both texts. mDirtyFlags is shared between the setters and
 * the pass and guarded by the instance lock. Because the root is itself the exposed container
 * view, the class keeps no separate root field.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class RowTrackAddPlaylistBindingImpl extends RowTrackAddPlaylistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two images have no expression and are found by id in slots 3 and 4. nomeTrack and
        // nomeArtista are tagged for binding and take slots 1 and 2, and the root takes slot 0.
        sViewsWithIds.put(R.id.imageTrack, 3);
        sViewsWithIds.put(R.id.imgAdd, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowTrackAddPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed, one for each exposed view, with the root counted as the
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowTrackAddPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags only on the views found by tag, since the id-located images never
        // had one.
        this.container.setTag(null);
        this.nomeTrack.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned outright to 0x2, replacing the all-ones start value, so the first pass
                // sees 0x2 & 0x3 non-zero.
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
        // 17 is the id that setTrack reports to notifyPropertyChanged. Any other id returns false
        // and leaves mTrack as it was.
        if (17 == variableId) {
            setTrack((com.cytetec.muska.object.Track) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrack(@Nullable com.cytetec.muska.object.Track Track) {
        this.mTrack = Track;
        synchronized(this) {
            // The OR keeps a pending 0x2. Starting from 0 the flags become 0x1, which is enough
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a setTrack during the pass sets its
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Track track = mTrack;
        java.lang.String trackName = null;
        java.lang.String trackArtists = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null Track, both strings stay null and both text views receive null.
                if (track != null) {
                    // read track.name
                    trackName = track.getName();
                    // read track.artists
                    trackArtists = track.getArtists();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeTrack, trackName);
            // The getArtists value is shown as a single string, as returned, with no joining or
            // formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArtista, trackArtists);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
