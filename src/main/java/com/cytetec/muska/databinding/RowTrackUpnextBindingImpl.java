/*
 * Writes a Track's name and artists into the row_track_upnext text views; the image view and
 * Opionsmenu layout receive nothing from it. Changes are batched. setTrack and invalidateAll mark
 * bits in mDirtyFlags and request a rebind, and executeBindings reads and zeroes the flags under
 * the lock before writing the texts. Bit 0x1 means a new track and bit 0x2 a full refresh. The
 * constructor sets 0x2 so the views are filled once even with no track.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytetec.muska.R;

public class RowTrackUpnextBindingImpl extends RowTrackUpnextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // imageTrack and Opionsmenu have ids but no bindings, so they take slots 3 and 4 after the
        // bound container (0), name (1) and artists (2), for a total of 5.
        sViewsWithIds.put(R.id.imageTrack, 3);
        sViewsWithIds.put(R.id.Opionsmenu, 4);
    }

    public RowTrackUpnextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowTrackUpnextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared only on the views that carry bindings; the two id-only views were
        // matched by id.
        this.container.setTag(null);
        this.nomeArtista.setTag(null);
        this.nomeTrack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing; a lost 0x1 does not matter because the
                // mask below re-reads the track anyway.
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
        // 17 is the one id this binding handles; it goes to setTrack, and every other id returns
        // false.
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
        // Storing the track first guarantees that the pass triggered below reads it.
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
            // Snapshot and reset happen under the lock, so a setTrack landing mid-pass raises a
            // new bit and is not swallowed.
            mDirtyFlags = 0;
        }
        java.lang.String trackName = null;
        com.cytetec.muska.object.Track track = this.track;
        java.lang.String trackArtists = null;

        // Either bit is enough: after invalidateAll the flags are 0x2, and after setTrack they are
        // at least 0x1; both give nonzero with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null track both strings stay null, and null is passed to both text views.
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
