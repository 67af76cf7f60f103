/*
 * Binds an Artista to the row_artistas_playlist row. setArtista records the artist in mArtista and
 * raises a dirty bit under the instance lock. executeBindings consumes the bits, and if the artist
 * or a full refresh is pending it loads the image URL into couver through loadImageArtist and puts
 * the name in nomeArtista. The constructor maps three tagged views and queues the first pass.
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

public class RowArtistasPlaylistBindingImpl extends RowArtistasPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views and no includes, mapBindings fills the three slots from binding
        // tags alone.
        sViewsWithIds = null;
    }

    public RowArtistasPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowArtistasPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.container.setTag(null);
        this.couver.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        // Queues the first pass with the full-refresh bit, so the views are bound once even before
        // an artist arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the all-ones start value is replaced by the single refresh
                // bit 0x4.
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
            // Returns false for ids this layout does not declare, with no state change.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable View.OnClickListener Acao) {
        // Just stores the listener; no dirty bit is set and no rebind is requested.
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
        // Always false, as the parent was told there are 0 observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs during this pass sets its bits after the reset, so its change is
        // bound on the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Artista artista = mArtista;
        String urlImage = null;
        String artistName = null;

        // Example: the flags are 0x6 when setArtista follows invalidateAll before a pass; 0x6 &
        // 0x6 is nonzero, so the values are read once and both views update.
        if ((dirtyFlags & 0x6L) != 0) {



                // If the artist is null, the URL and the name stay null and are still pushed to
                // the views.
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
