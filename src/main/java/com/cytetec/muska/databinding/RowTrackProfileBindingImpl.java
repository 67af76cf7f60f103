/*
 * Fills the row_track_profile views from a Track: its image URL goes through
 * ImageBindingAdapter.loadImage, and its artists and name go to the two text views. Updates are
 * deferred. setTrack and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the same lock and pushes the values to
 * the views. Bit 0x1 marks a new track and bit 0x2 a full refresh. The constructor sets 0x2, so
 * the first pass fills every view even before a track is given.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowTrackProfileBindingImpl extends RowTrackProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public RowTrackProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 image, 2 track name, 3 artist name; there are no id-only
        // views or included layouts, hence the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowTrackProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nomeArtista.setTag(null);
        this.nomeTrack.setTag(null);
        // Stores this binding on the root, so a later bind(root) finds it instead of mapping the
        // views again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the all-ones start value and any pending
                // 0x1; nothing is lost because executeBindings re-reads the track either way.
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
        // 17 is the variable id this class routes to setTrack; any other id is declined by
        // returning false.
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
        // The field is written before the flag is set, so the pass that requestRebind triggers
        // reads the new track.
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
            // Copying and zeroing the flags inside the lock means a setTrack that arrives during a
            // pass sets a fresh bit and gets its own later pass.
            mDirtyFlags = 0;
        }
        java.lang.String trackUrlImage = null;
        java.lang.String trackName = null;
        com.cytetec.muska.object.Track track = this.track;
        java.lang.String trackArtists = null;

        // 0x3 covers both bits: right after construction the flags are 0x2, and after one setTrack
        // they are 0x2|0x1 = 0x3, nonzero either way.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null track leaves all three values null, so null is passed to the image
                // adapter and to both text views rather than old values being kept.
                if (track != null) {
                    // read track.urlImage
                    trackUrlImage = track.getUrlImage();
                    // read track.name
                    trackName = track.getName();
                    // read track.artists
                    trackArtists = track.getArtists();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.mboundView1, trackUrlImage);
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
