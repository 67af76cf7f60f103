/*
 * Implements the album search row binding: the constructor finds four views through mapBindings,
 * and the Realise set on it becomes an image URL and two strings that are pushed into the views.
 * Setters record which input changed as a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock and updates the views only when a
 * relevant bit is set. The click listener is stored but plays no part in the flags or the view
 * updates.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Realise;

public class RowAlbumSearchBindingImpl extends RowAlbumSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowAlbumSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses four slots, no included layouts and no views registered by id, so every view is
        // found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowAlbumSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // These lines clear the tags that mapBindings read, and setRootTag attaches this binding
        // to root; invalidateAll then schedules the first bind.
        this.container.setTag(null);
        this.imgAlbum.setTag(null);
        this.nomeAlbum.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 16 and 1 are the variable ids this layout accepts; any other id changes nothing and
        // returns false.
        if (16 == variableId) {
            setRealise((Realise) variable);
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
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
    }
    @Override
    public void setRealise(@Nullable Realise Realise) {
        this.mRealise = Realise;
        synchronized(this) {
            // Bit 0x1 marks realise as dirty, so the next executeBindings passes its 0x5 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Realise realise = mRealise;
        String realiseUrlImage = null;
        String artistsName = null;
        Artista artists = null;
        String realiseNome = null;

        // 0x5 is the realise bit (0x1) or the invalidateAll bit (0x4). For example, flags of 0x4
        // after construction give 0x4 & 0x5 = 4, so the views are filled even while realise is
        // null, receiving null text and a null URL.
        if ((dirtyFlags & 0x5L) != 0) {



                if (realise != null) {
                    // read realise.artists
                    artists = realise.getArtists();
                    // read realise.urlImage
                    realiseUrlImage = realise.getUrlImage();
                    // read realise.nome
                    realiseNome = realise.getNome();
                }


                // read realise.artists.name
                artistsName = ((artists != null) ? artists.getName() : null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.imgAlbum, realiseUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeAlbum, artistsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArtista, realiseNome);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): realise
        flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}
