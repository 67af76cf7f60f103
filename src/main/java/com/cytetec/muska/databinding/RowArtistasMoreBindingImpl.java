/*
 * Binds an Artista to the row_artistas_more row. setArtista stores the artist in mArtista and sets
 * a dirty bit under the instance lock. executeBindings takes and clears the bits, and when the
 * artist or a full refresh is pending it loads the image URL into couver through
 * ImageBindingAdapter.loadImage and writes the name to nomeArtista. The constructor maps the three
 * views and queues a first pass.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.Artista;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowArtistasMoreBindingImpl extends RowArtistasMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views, so mapBindings fills all three slots
        // from binding tags.
        sViewsWithIds = null;
    }

    public RowArtistasMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowArtistasMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.couver.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit 0x4, replacing the all-ones start value, so the views are
        // filled even if no artist is ever set.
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
        if (1 == variableId) {
            setAcao((View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setArtista((Artista) variable);
        }
        else {
            // An unknown id leaves the state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable View.OnClickListener Acao) {
        // Stores the listener only, with no dirty bit and no rebind.
        this.mAcao = Acao;
    }
    @Override
    public void setArtista(@Nullable Artista Artista) {
        this.mArtista = Artista;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observed fields; this matches the count 0 given to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step means bits raised by a setter during this pass
        // wait for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Artista artista = mArtista;
        String urlImage = null;
        String artistName = null;

        // With flags 0x2 after setArtista, or 0x4 after invalidateAll, the test against 0x6
        // passes; with flags 0, every view update is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (artista != null) {
                    // read artista.urlImage
                    urlImage = artista.getUrlImage();
                    // read artista.name
                    artistName = artista.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This row loads its image through loadImage, where the other artist rows here call
            // loadImageArtist.
            ImageBindingAdapter.loadImage(this.couver, urlImage);
            TextViewBindingAdapter.setText(this.nomeArtista, artistName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
