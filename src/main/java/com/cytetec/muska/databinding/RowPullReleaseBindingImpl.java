/*
 * Binds a release row by pushing a Realise's image URL, its name and its artist's name into one
 * ImageView and two TextViews. Setters record change bits in mDirtyFlags under a lock and ask for
 * a rebind. executeBindings later takes and clears those bits, and it touches the views only when
 * the realise bit or the full-refresh bit is set.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowPullReleaseBindingImpl extends RowPullReleaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RowPullReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array with the root LinearLayout in slot 0 and the image
        // and two text views in slots 1 to 3, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowPullReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view's tag is reset to null, and setRootTag then marks the root as belonging
        // to this binding.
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
                // 0x4 is the full-refresh bit and replaces any pending bits. It still passes the
                // 0x5 test in executeBindings, because 0x4 & 0x5 = 4.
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
        // Ids 16 and 1 go to the two setters. Any other id changes nothing and returns false.
        if (16 == variableId) {
            setRealise((com.cytetec.muska.object.Realise) variable);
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
    public void setRealise(@Nullable com.cytetec.muska.object.Realise realise) {
        this.realise = realise;
        synchronized(this) {
            // Bit 0x1 marks the realise as changed, and the OR keeps earlier bits, for example 0x4
            // | 0x1 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener acao) {
        // No dirty bit is set and no rebind is requested, so setting a listener alone never
        // triggers executeBindings.
        this.acao = acao;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter that runs after this sets a
        // fresh bit and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String realiseUrlImage = null;
        com.cytetec.muska.object.Realise realise = this.realise;
        java.lang.String realiseArtistsNome = null;
        com.cytetec.muska.object.Artista realiseArtists = null;
        java.lang.String realiseNome = null;

        // With flags 0x1 or 0x4 the values are read. With only other bits set, the views keep
        // their current content.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null realise, or a realise whose artists value is null, leaves the matching
                // locals null, and those nulls are passed on to the adapters as they are.
                if (realise != null) {
                    // read realise.artists
                    realiseArtists = realise.getArtists();
                    // read realise.urlImage
                    realiseUrlImage = realise.getUrlImage();
                    // read realise.nome
                    realiseNome = realise.getNome();
                }


                if (realiseArtists != null) {
                    // read realise.artists.name
                    realiseArtistsNome = realiseArtists.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.imgAlbum, realiseUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeAlbum, realiseArtistsNome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArtista, realiseNome);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
