/*
 * Binds an Artista to an artist list row. setArtista records the artist, sets a dirty bit and
 * requests a rebind; executeBindings then sends the artist's image URL to
 * ImageBindingAdapter.loadImageArtist for couver and its name to nomeArtista. countLn, nomeAlbum
 * and numTrack are held as fields, and executeBindings writes nothing to them. Dirty bits in one
 * long, guarded by the instance lock, are the state shared by invalidateAll, the setters and
 * executeBindings.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class RowArtistasBindingImpl extends RowArtistasBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views that executeBindings never writes are found by ID into slots 3 to 5 of
        // the six-slot array; slots 0 to 2 (container as root, couver, nomeArtista) come from
        // layout tags.
        sViewsWithIds.put(R.id.countLn, 3);
        sViewsWithIds.put(R.id.nomeAlbum, 4);
        sViewsWithIds.put(R.id.numTrack, 5);
    }

    public RowArtistasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowArtistasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the layout tags that let mapping find these three views.
        this.container.setTag(null);
        this.couver.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x4, inside the 0x6 mask, so the first
                // bind updates the image and the name.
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
        // Id 1 goes to setAcao and id 4 to setArtista; other ids report false. A value of the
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
        this.acao = Acao;
    }
    @Override
    public void setArtista(@Nullable com.cytetec.muska.object.Artista Artista) {
        this.artista = Artista;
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
        // The flags are copied and zeroed together, so a setArtista racing with this bind leaves
        // 0x2 set and triggers a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artistaUrlImage = null;
        java.lang.String artistaName = null;
        com.cytetec.muska.object.Artista artista = this.artista;

        // Example: a null artist after construction gives flags 0x6, so both adapter calls run,
        // with a null URL and null text.
        if ((dirtyFlags & 0x6L) != 0) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
