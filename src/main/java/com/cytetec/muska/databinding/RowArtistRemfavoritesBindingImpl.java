/*
 * Fills a remove-from-favorites artist row from an Artista. setArtista stores the artist, marks a
 * dirty bit and requests a rebind; executeBindings then passes the artist's image URL to
 * ImageBindingAdapter.loadImageArtist for couver and its name to nomeArtista. One long of dirty
 * bits, guarded by the instance lock, links invalidateAll, the setters and executeBindings. The
 * listener from setAcao is only kept in the acao field.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class RowArtistRemfavoritesBindingImpl extends RowArtistRemfavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // container and img_remove are looked up by ID into slots 3 and 4 of the five-slot array;
        // slots 0 to 2 (root layout, couver, nomeArtista) come from layout tags.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.img_remove, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RowArtistRemfavoritesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowArtistRemfavoritesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.couver.setTag(null);
        // Slot 0, the root LinearLayout, is kept in its own field because the base class has no
        // reference for it; container is a different view, found by ID.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with 0x4, which lies inside the 0x6 mask, so
                // the first bind writes both the image and the name.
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
        // Id 1 goes to setAcao and id 4 to setArtista; other ids return false. A value of the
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
        // Uses id 4, the same id that setVariable routes to setArtista.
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
        // Read and reset happen under one lock, so a setArtista during binding sets 0x2 again and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artistaUrlImage = null;
        java.lang.String artistaName = null;
        com.cytetec.muska.object.Artista artista = this.artista;

        // Example: setArtista(null) ORs in 0x2, so both adapter calls still run, with a null URL
        // and null text.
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
