/*
 * Binds an Artista to the row_artistas_preferences row. setArtista stores mArtista and sets a
 * dirty bit under the instance lock, and executeBindings later takes and clears the bits. When the
 * artist or a full refresh is pending, it loads the image URL into couver through loadImageArtist
 * and sets the name on nomeArtista. The constructor maps four views, one of them by id, and queues
 * the first pass.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class RowArtistasPreferencesBindingImpl extends RowArtistasPreferencesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The selected view fills slot 3 by id lookup, so mapBindings is given four slots while
        // only three come from binding tags.
        sViewsWithIds.put(R.id.selected, 3);
    }

    public RowArtistasPreferencesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowArtistasPreferencesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        // Only the tag-mapped views are reset; selected, reached by id, is not touched.
        this.container.setTag(null);
        this.couver.setTag(null);
        this.nomeArtista.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the refresh bit 0x4, discarding the all-ones start
                // value, so the first pass binds the views even with no artist set.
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
            // Any id other than 1 or 4 is rejected with false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable View.OnClickListener Acao) {
        // Stores the listener and nothing more: no dirty bit, no rebind request.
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
        // Always false; with a local field count of 0 there is nothing observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset together under the lock, so a concurrent setter's bit is not cleared
        // before its change is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Artista artista = mArtista;
        String urlImage = null;
        String artistName = null;

        // Both update blocks test the same mask 0x6. For example, flags 0x2 from setArtista give
        // 0x2 & 0x6 = 0x2, so the artist is read and the views are refreshed.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null artist leaves both values null, and these nulls still reach couver and
                // nomeArtista below.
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
