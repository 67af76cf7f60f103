/*
 * Binds a PlayList and a click listener to the page_slide_playlist views. Each setter stores its
 * value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits under the lock and updates only the views whose inputs changed. Bit 0x1 is the playlist,
 * 0x2 the listener and 0x4 the full refresh set by invalidateAll. The playlist fills the image and
 * the two texts; the listener is wrapped once and set on the container.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PageSlidePlaylistBindingImpl extends PageSlidePlaylistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view the bindings need is tagged in the layout, so no id lookup table is supplied.
        sViewsWithIds = null;
    }
    /**
     * The layout root, held apart from containerSlide, which sits in slot 1; the root receives no
     * bound value.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1;

    public PageSlidePlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PageSlidePlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.containerSlide.setTag(null);
        this.imgslide.setTag(null);
        // Taken from slot 0 after the super call, because the superclass keeps no field for the
        // root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tt1.setTag(null);
        this.tt2.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the views show the current variables on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks 0x5 and 0x6, so the next pass rewrites the image, the
                // texts and the listener regardless of earlier bits.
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
        // Id 13 selects the playlist and 1 the listener; an unknown id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (13 == variableId) {
            setPlaylist((com.cytetec.muska.object.PlayList) variable);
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
    public void setPlaylist(@Nullable com.cytetec.muska.object.PlayList Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            // Only bit 0x1 is added, so the click listener is left alone on the rebind this
            // triggers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a setter that runs mid-pass marks its
        // bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.PlayList playlist = mPlaylist;
        android.view.View.OnClickListener acao = mAcao;
        java.lang.String playlistNomeUtilizador = null;
        java.lang.String playlistNomePlayList = null;
        java.lang.String playlistFirstImag = null;
        OnClickListenerImpl adapterOnClickListenerImpl = null;

        // Example: after only setPlaylist the flags are 0x1. 0x1 & 0x5 is 1, so the image and
        // texts refresh, while 0x1 & 0x6 is 0, so the listener is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null playlist all three strings stay null and are passed on as such,
                // blanking both texts.
                if (playlist != null) {
                    // read playlist.nomeUtilizador
                    playlistNomeUtilizador = playlist.getNomeUtilizador();
                    // read playlist.FirstImag
                    playlistFirstImag = playlist.getFirstImag();
                    // read playlist.nomePlayList
                    playlistNomePlayList = playlist.getNomePlayList();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null listener keeps the adapter null, which removes the container's click
                // listener instead of keeping the old one.
                if (acao != null) {
                    // read acao::onClick
                    adapterOnClickListenerImpl = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the container gets the listener; the root and the text views get none.
            this.containerSlide.setOnClickListener(adapterOnClickListenerImpl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageNr(this.imgslide, playlistFirstImag);
            // tt1 shows the playlist name and tt2 the user name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tt1, playlistNomePlayList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tt2, playlistNomeUtilizador);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null delegate yields null, so the container is never given a wrapper with nothing
            // to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls whatever delegate the last setValue stored.
            this.value.onClick(arg0);
        }
    }
}
