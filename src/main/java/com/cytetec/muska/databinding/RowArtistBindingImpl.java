/*
 * Implements the artist row binding. It maps three views, registering couver by id rather than by
 * binding tag, and writes the Artista's name into nomeArtista whenever the artista or a full
 * invalidation is pending. Change tracking runs through mDirtyFlags: setArtista and invalidateAll
 * set it, and the start of executeBindings clears it under the instance lock. executeBindings
 * writes nothing to couver or the click listener.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Artista;

public class RowArtistBindingImpl extends RowArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.couver to slot 2, so mapBindings finds that view by its id, while slots 0 and
        // 1 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.couver, 2);
    }

    public RowArtistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowArtistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only container and nomeArtista are cleared, because couver was found by id, not by a
        // tag.
        this.container.setTag(null);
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
        // 1 selects the listener and 4 the artista; any other id returns false and changes
        // nothing.
        if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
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
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
    }
    @Override
    public void setArtista(@Nullable Artista Artista) {
        this.mArtista = Artista;
        synchronized(this) {
            // 0x2 is the artista bit that the 0x6 test in executeBindings looks for.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String artistaName = null;
        Artista artista = mArtista;

        // 0x6 covers the artista bit (0x2) and the invalidateAll bit (0x4). For example, after
        // setArtista on a bound row the flags are 0x2, and 0x2 & 0x6 = 2, so the name is set
        // again; a null artista sets null text.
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
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the flags to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): artista
        flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}
