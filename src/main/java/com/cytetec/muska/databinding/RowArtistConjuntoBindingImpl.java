/*
 * Fills an artist row from an Artista. setArtista stores the artist, sets a dirty bit and requests
 * a rebind, and executeBindings later writes the artist's name into nomeArtista. Both sides share
 * one long of dirty bits, guarded by the instance lock: setters and invalidateAll set bits, and
 * executeBindings reads and clears them in a single step. The listener given to setAcao is only
 * stored.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class RowArtistConjuntoBindingImpl extends RowArtistConjuntoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only couver is looked up by view ID, and it goes into slot 2 of the three-slot array;
        // slots 0 and 1 (container and nomeArtista) are found through their layout tags.
        sViewsWithIds.put(R.id.couver, 2);
    }

    public RowArtistConjuntoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowArtistConjuntoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the layout tags that mapping used to find these two views.
        this.container.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them, so the all-ones start value becomes
                // 0x4; that bit lies inside the 0x6 mask, which forces the first bind to write the
                // name.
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
        // Id 1 goes to setAcao and id 4 to setArtista; any other id returns false. A value of the
        // wrong type throws ClassCastException.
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
            mDirtyFlags |= 0x2L;
        }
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
        // A setArtista that arrives during binding sets its bit again after this reset, so it is
        // bound on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artistaName = null;
        com.cytetec.muska.object.Artista artista = this.mArtista;

        // Example: construction plus one setArtista gives 0x4 | 0x2 = 0x6, so the name is read; a
        // null artist leaves artistaName null, and the TextView receives null text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (artista != null) {
                    // read artista.name
                    artistaName = artista.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArtista, artistaName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
