/*
 * Pushes a Track's name and artists into the row_track_search text views. The image view and the
 * Opionsmenu layout get no data here and are reached only through the base class fields. setTrack
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * zeroes the flags under the lock and writes the texts. Bit 0x1 is the track and bit 0x2 a full
 * refresh, which the constructor sets so the first pass runs without a track.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytetec.muska.R;

public class RowTrackSearchBindingImpl extends RowTrackSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with ids but no bindings take slots 3 and 4, after the three bound views (0
        // container, 1 name, 2 artists); this gives the count of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.imageTrack, 3);
        sViewsWithIds.put(R.id.Opionsmenu, 4);
    }

    public RowTrackSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowTrackSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three bound views have tags to clear; imageTrack and Opionsmenu were located by
        // id.
        this.container.setTag(null);
        this.nomeArtista.setTag(null);
        this.nomeTrack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops the all-ones start value; any pending 0x1 is harmless to lose,
                // since the 0x3 check re-reads the track.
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
        // Only id 17 is accepted and routed to setTrack; other ids return false.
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
        // The field is set before the flag and the rebind request, so the pass they trigger sees
        // this track.
        this.track = Track;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step lets a concurrent setTrack schedule
            // its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String trackName = null;
        com.cytetec.muska.object.Track track = this.track;
        java.lang.String trackArtists = null;

        // Either bit triggers a full re-read: for example, 0x1 alone after setTrack, or 0x2 alone
        // after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null track leaves both strings null, so null is written to both text views.
                if (track != null) {
                    // read track.name
                    trackName = track.getName();
                    // read track.artists
                    trackArtists = track.getArtists();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nomeArtista, trackArtists);
            TextViewBindingAdapter.setText(this.nomeTrack, trackName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): track
        flag 1 (0x2L): null
    flag mapping end*/
}
