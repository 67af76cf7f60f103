/*
 * Binds an Artista to a row that shows a circular image and a name. setArtista stores the artist
 * and raises a dirty bit under the instance lock. executeBindings later takes and clears the bits,
 * and when the artist or a full refresh is pending it sends the image URL to couver and the name
 * to nomeArtista. The constructor maps five views, passes them to the parent and queues a first
 * pass.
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

import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.Artista;

import de.hdodenhof.circleimageview.CircleImageView;

public class RowArtistasLabelsBindingImpl extends RowArtistasLabelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 and 4 are found by these view ids rather than by binding tags, so the array handed
     * to the parent holds five views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nomeAlbum, 3);
        sViewsWithIds.put(R.id.numTrack, 4);
    }

    public RowArtistasLabelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowArtistasLabelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Only the three views filled from tags are reset here; the two id-mapped views are left
        // alone.
        this.container.setTag(null);
        this.couver.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. Bit 0x4 means refresh everything, and
                // it also overwrites the all-ones start value of mDirtyFlags.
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
        // For any other id, nothing changes and false is returned, so a caller can tell that the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setAcao((View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setArtista((Artista) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable View.OnClickListener Acao) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.acao = Acao;
    }
    @Override
    public void setArtista(@Nullable Artista Artista) {
        this.artista = Artista;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observed fields exist; the parent was given a local field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so bits that a setter raises during
        // this pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Artista artista = this.artista;
        String urlImage = null;
        String artistName = null;

        // Mask 0x6 covers the artist bit 0x2 and the refresh bit 0x4. After setArtista alone the
        // flags are 0x2, and 0x2 & 0x6 = 0x2, so the views are updated.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null artist, both values stay null and are still passed to the views
                // below.
                if (artista != null) {
                    // read artista.urlImage
                    urlImage = artista.getUrlImage();
                    // read artista.name
                    artistName = artista.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.loadImageArtist(this.couver, urlImage);
            TextViewBindingAdapter.setText(this.nomeArtista, artistName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
