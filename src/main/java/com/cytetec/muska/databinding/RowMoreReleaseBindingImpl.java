/*
 * Concrete binding for the row_more_release layout. On each binding pass it loads the Realise
 * image into imgAlbum and writes two text values from the Realise and its artists object.
 * setRealise and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings takes and clears the mask, then reads every value through null checks,
 * so a null Realise or a null artists object leaves the texts and image URL null instead of
 * failing.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RowMoreReleaseBindingImpl extends RowMoreReleaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup.
        sViewsWithIds = null;
    }

    public RowMoreReleaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is container (the root), 1 imgAlbum, 2 nomeArtista and 3 nomeAlbum.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMoreReleaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // All four views have their lookup tags cleared, since each is either the root or bound
        // below.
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
                // 0x4 is the full-refresh bit, which the pass treats the same as the realise bit.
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
        // 16 routes to setRealise and 1 to setAcao; any other id returns false.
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
    public void setRealise(@Nullable com.cytetec.muska.object.Realise Realise) {
        this.realise = Realise;
        synchronized(this) {
            // Bit 0x1 marks the realise as changed, under the lock that executeBindings also holds
            // while it snapshots.
            mDirtyFlags |= 0x1L;
        }
        // Reports id 16, the same id that setVariable maps to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.acao = Acao;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the mask in one locked step, so bits set during the pass are
            // kept for the next.
            mDirtyFlags = 0;
        }
        java.lang.String realiseArtistsName = null;
        com.cytetec.muska.object.Artista realiseArtists = null;
        java.lang.String realiseNome = null;
        java.lang.String realiseUrlImage = null;
        com.cytetec.muska.object.Realise realise = this.realise;
        // 0x5 is realise bit 0x1 plus refresh bit 0x4. After setRealise the mask is 0x1, and 0x1 &
        // 0x5 = 0x1, so all three views are refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            // read realise.artists
            realiseArtists = (realise != null) ? realise.getArtists() : null;
            // read realise.urlImage
            realiseUrlImage = (realise != null) ? realise.getUrlImage() : null;
            // read realise.nome
            realiseNome = (realise != null) ? realise.getNome() : null;


            // The artists name stays null when either the realise or its artists object is null,
            // so setText receives null instead of a call on null failing.
            if (realiseArtists != null) {
                // read realise.artists.name
                realiseArtistsName = realiseArtists.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.imgAlbum, realiseUrlImage);
            // nomeAlbum receives the artists' name, and nomeArtista the realise nome.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeAlbum, realiseArtistsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nomeArtista, realiseNome);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
