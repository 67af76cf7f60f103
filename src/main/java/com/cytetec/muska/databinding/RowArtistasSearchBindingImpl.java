/*
 * Implements the artist search row by mapping the layout's three views from a bindings array and
 * tracking changes in a dirty-flag bitmask. setArtista sets bit 0x2 and requests a rebind.
 * invalidateAll resets the mask to 0x4. executeBindings copies and clears the mask under the
 * object lock, and only when bit 0x2 or 0x4 is set does it push the artist's image URL and name
 * into the views. The click listener is only stored.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowArtistasSearchBindingImpl extends RowArtistasSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowArtistasSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 3 tagged views; with no includes and no id table, slots 0
        // to 2 are container, couver and nomeArtista in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowArtistasSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.container.setTag(null);
        this.couver.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass writes the views even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces earlier bits; 0x4 alone still passes the 0x6 test in
                // executeBindings, so a full refresh follows.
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
        // Id 1 is the listener and id 4 the artist; any other id returns false to tell the caller
        // the variable is not part of this layout.
        if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setArtista((com.cytetec.muska.object.Artista) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
    }
    @Override
    public void setArtista(@Nullable com.cytetec.muska.object.Artista Artista) {
        this.mArtista = Artista;
        synchronized(this) {
            // OR keeps a pending invalidation bit, e.g. 0x4 | 0x2 = 0x6, and the rebind still runs
            // once.
            mDirtyFlags |= 0x2L;
        }
        // Id 4 matches the artista branch in setVariable, so property listeners on this binding
        // hear the change.
        notifyPropertyChanged(4);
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
            // The copy and clear happen under the lock, so a setter running during the pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artistaUrlImage = null;
        java.lang.String artistaName = null;
        com.cytetec.muska.object.Artista artista = mArtista;

        // 0x6 combines the artist bit (0x2) and the invalidation bit (0x4); a mask of 0x1 alone
        // skips all view updates.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null artist leaves both strings null, so the image adapter receives null and
                // the name text is set to null.
                if (artista != null) {
                    // read artista.urlImage
                    artistaUrlImage = artista.getUrlImage();
                    // read artista.name
                    artistaName = artista.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageArtist(this.couver, artistaUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArtista, artistaName);
        }
    }
    /**
     * Starting at all ones makes hasPendingBindings report true until the constructor's
     * invalidateAll narrows the mask to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Acao
        flag 1 (0x2L): artista
        flag 2 (0x4L): null
    flag mapping end*/
}
