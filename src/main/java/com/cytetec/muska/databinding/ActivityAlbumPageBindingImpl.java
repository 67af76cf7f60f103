/*
 * Binds the album page layout's views to four variables (a Realise, a Track, an Artista and a
 * click listener) and writes their values into text views, one image and thirteen click listeners.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears the bits under the object lock and updates only the views tied to the set
 * bits. Bit 0x10, set by invalidateAll, is part of every update mask, so the first pass after
 * construction fills all views. The listener reaches the views through one reused
 * OnClickListenerImpl wrapper.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Track;

public class ActivityAlbumPageBindingImpl extends ActivityAlbumPageBinding {

    /**
     * No included-layout table is given; the two pop-up layouts are found through their ids in
     * sViewsWithIds and bound separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 19 to 51 are views found only by id,
        // while slots 0 to 18 are the views the layout tags for binding, whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popuUpTrack, 19);
        sViewsWithIds.put(R.id.popuShare, 20);
        sViewsWithIds.put(R.id.blur, 21);
        sViewsWithIds.put(R.id.blur2, 22);
        sViewsWithIds.put(R.id.masked2, 23);
        sViewsWithIds.put(R.id.nointernet, 24);
        sViewsWithIds.put(R.id.appBarlayout, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.content_album_page, 27);
        sViewsWithIds.put(R.id.box1, 28);
        sViewsWithIds.put(R.id.textShare, 29);
        sViewsWithIds.put(R.id.minutoQuantTrack, 30);
        sViewsWithIds.put(R.id.foto, 31);
        sViewsWithIds.put(R.id.lovealbum, 32);
        sViewsWithIds.put(R.id.containerAction, 33);
        sViewsWithIds.put(R.id.containerSwitch, 34);
        sViewsWithIds.put(R.id.switchDownload, 35);
        sViewsWithIds.put(R.id.recycler_view, 36);
        sViewsWithIds.put(R.id.label, 37);
        sViewsWithIds.put(R.id.loading, 38);
        sViewsWithIds.put(R.id.beginning, 39);
        sViewsWithIds.put(R.id.background, 40);
        sViewsWithIds.put(R.id.background22, 41);
        sViewsWithIds.put(R.id.details_fragment, 42);
        sViewsWithIds.put(R.id.loveTrack, 43);
        sViewsWithIds.put(R.id.containerPlay, 44);
        sViewsWithIds.put(R.id.containernext, 45);
        sViewsWithIds.put(R.id.appBarContent, 46);
        sViewsWithIds.put(R.id.toolbar2, 47);
        sViewsWithIds.put(R.id.goToback, 48);
        sViewsWithIds.put(R.id.playingFrom, 49);
        sViewsWithIds.put(R.id.nomeAlbum, 50);
        sViewsWithIds.put(R.id.goToHistory, 51);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    private OnClickListenerImpl acaoOnClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAlbumPageBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull
            View root) {
        // 52 is the size of the bindings array, covering slots 0 through 51, the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to the view type the superclass constructor expects at that position, so
     * the slot numbers and the argument order must stay in step with the layout.
     */
    private ActivityAlbumPageBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots 20 and 19 are wrapped in their own pop-up bindings only when the view was found;
        // otherwise null is passed in their place.
        super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[46],
                (com.google.android.material.appbar.AppBarLayout) bindings[25],
                (android.widget.TextView) bindings[14],
                (android.widget.LinearLayout) bindings[17],
                (android.widget.ImageView) bindings[40],
                (android.widget.ImageView) bindings[41],
                (android.widget.RelativeLayout) bindings[39],
                (android.widget.ImageView) bindings[21],
                (android.widget.ImageView) bindings[22],
                (android.widget.LinearLayout) bindings[28],
                (android.widget.LinearLayout) bindings[33],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.ImageView) bindings[44],
                (android.widget.LinearLayout) bindings[34],
                (android.widget.ImageView) bindings[45],
                (android.widget.LinearLayout) bindings[16],
                (androidx.core.widget.NestedScrollView) bindings[27],
                (android.widget.LinearLayout) bindings[42],
                (android.widget.TextView) bindings[6],
                (de.hdodenhof.circleimageview.CircleImageView) bindings[31],
                (android.widget.ImageView) bindings[51],
                (android.widget.LinearLayout) bindings[18],
                (android.widget.ImageView) bindings[48],
                (android.widget.TextView) bindings[37],
                (android.widget.LinearLayout) bindings[10],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.ImageView) bindings[38],
                (android.widget.LinearLayout) bindings[12],
                (android.widget.ImageView) bindings[43],
                (android.widget.ImageView) bindings[32],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[23],
                (android.widget.TextView) bindings[30],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[24],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[50],
                (android.widget.LinearLayout) bindings[15],
                (android.widget.TextView) bindings[49],
                (android.widget.ImageView) bindings[8],
                bindings[20] != null ? PopUpShareOptions1Binding.bind((android.view.View) bindings[20]) : null,
                bindings[19] != null ? PopUpMoreOptionsBinding.bind((android.view.View) bindings[19]) : null,
                (androidx.recyclerview.widget.RecyclerView) bindings[36],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.ImageView) bindings[9],
                (androidx.appcompat.widget.SwitchCompat) bindings[35],
                (android.widget.TextView) bindings[29],
                (android.widget.TextView) bindings[13],
                (androidx.appcompat.widget.Toolbar) bindings[26],
                (androidx.appcompat.widget.Toolbar) bindings[47]);
        // Clears the tags that marked these views for mapBindings, leaving each view's tag free
        // for other use.
        this.autorSlide.setTag(null);
        this.back.setTag(null);
        this.containerHead.setTag(null);
        this.containernextclick.setTag(null);
        this.donoPlaylist.setTag(null);
        this.goToHistoryln.setTag(null);
        this.lnNext.setTag(null);
        this.lnfoto.setTag(null);
        this.loveContainer.setTag(null);
        this.lovealbumClick.setTag(null);
        this.masked.setTag(null);
        // Slot 0 is the root CoordinatorLayout, held here because the superclass takes no field
        // for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.nome.setTag(null);
        this.playclick.setTag(null);
        this.plyAll.setTag(null);
        this.share.setTag(null);
        this.shareContent.setTag(null);
        this.tituloSlides.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses no work: 0x10 is in every update mask, so every
            // block runs on the next pass anyway.
            mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 16 maps to realise, 17 to track, 1 to acao and 3 to artist; any other id returns
        // false so the caller can tell the variable is not part of this layout. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (16 == variableId) {
            setRealise((Realise) variable);
        } else if (17 == variableId) {
            setTrack((Track) variable);
        } else if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        } else if (3 == variableId) {
            setArtist((Artista) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRealise(@Nullable Realise Realise) {
        // The field is written before its bit is set, so the next executeBindings always reads the
        // new value; the same id 16 used in setVariable is announced to property listeners.
        this.realise = Realise;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setTrack(@Nullable Track Track) {
        this.track = Track;
        synchronized (this) {
            // Bit 0x2 marks the track for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setAcao(@Nullable View.OnClickListener Acao) {
        this.acao = Acao;
        synchronized (this) {
            // Bit 0x4 marks the listener for the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setArtist(@Nullable Artista Artist) {
        this.artist = Artist;
        synchronized (this) {
            // Bit 0x8 marks the artist for the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a bound object never triggers a
        // rebind by itself; only the setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass works on one consistent set of
        // values.
        com.cytetec.muska.object.Realise realise = this.realise;
        java.lang.String realiseNome = null;
        com.cytetec.muska.object.Track track = this.track;
        android.view.View.OnClickListener acao = this.acao;
        java.lang.String realiseUrlImage = null;
        com.cytetec.muska.object.Artista artist = this.artist;
        OnClickListenerImpl acaoandroidOnClickAcao = null;
        java.lang.String artistName = null;
        java.lang.String trackName = null;
        java.lang.String trackArtists = null;

        // 0x11 is the realise bit 0x1 plus the full-invalidate bit 0x10. A null realise leaves
        // both strings null, and those nulls are then written to the views.
        if ((dirtyFlags & 0x11L) != 0) {


            if (realise != null) {
                // read realise.urlImage
                realiseUrlImage = realise.getUrlImage();
                // read realise.nome
                realiseNome = realise.getNome();
            }
        }
        // 0x12 is the track bit plus the full-invalidate bit; a null track leaves name and artists
        // null.
        if ((dirtyFlags & 0x12L) != 0) {


            if (track != null) {
                // read track.name
                trackName = track.getName();
                // read track.artists
                trackArtists = track.getArtists();
            }
        }
        // 0x14 is the listener bit plus the full-invalidate bit. The wrapper is created on first
        // use and then reused: after setAcao(a) then setAcao(b), the same wrapper now forwards to
        // b. A null acao leaves the local null, which removes the listeners below.
        if ((dirtyFlags & 0x14L) != 0) {



                if (acao != null) {
                    // read acao::onClick
                    acaoandroidOnClickAcao = (((acaoOnClickListener == null) ? (acaoOnClickListener = new OnClickListenerImpl()) : acaoOnClickListener).setValue(acao));
                }
        }
        // 0x18 is the artist bit plus the full-invalidate bit; a null artist leaves artistName
        // null.
        if ((dirtyFlags & 0x18L) != 0) {



                if (artist != null) {
                    // read artist.name
                    artistName = artist.getName();
                }
        }
        // Example: after only setTrack, dirtyFlags is 0x2, so 0x2 & 0x12 is nonzero and only
        // autorSlide and tituloSlides are rewritten; the realise, listener and artist blocks are
        // skipped.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autorSlide, trackArtists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tituloSlides, trackName);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // All thirteen views get the same listener, so the one delegate receives every click
            // and can tell them apart only by the View passed to onClick.
            this.back.setOnClickListener(acaoandroidOnClickAcao);
            this.containerHead.setOnClickListener(acaoandroidOnClickAcao);
            this.containernextclick.setOnClickListener(acaoandroidOnClickAcao);
            this.goToHistoryln.setOnClickListener(acaoandroidOnClickAcao);
            this.lnNext.setOnClickListener(acaoandroidOnClickAcao);
            this.lnfoto.setOnClickListener(acaoandroidOnClickAcao);
            this.loveContainer.setOnClickListener(acaoandroidOnClickAcao);
            this.lovealbumClick.setOnClickListener(acaoandroidOnClickAcao);
            this.more.setOnClickListener(acaoandroidOnClickAcao);
            this.playclick.setOnClickListener(acaoandroidOnClickAcao);
            this.plyAll.setOnClickListener(acaoandroidOnClickAcao);
            this.share.setOnClickListener(acaoandroidOnClickAcao);
            this.shareContent.setOnClickListener(acaoandroidOnClickAcao);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // donoPlaylist shows the artist's name, not anything read from realise.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.donoPlaylist, artistName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Receives the image address from realise, which may be null when realise is null.
            ImageBindingAdapter.loadImageNr(this.masked, realiseUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nome, realiseNome);
        }
    }
    /* flag mapping
        flag 0 (0x1L): realise
        flag 1 (0x2L): track
        flag 2 (0x4L): acao
        flag 3 (0x8L): artist
        flag 4 (0x10L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The listener that every click is forwarded to; replaced on each call to setValue.
         */
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null value so the caller can attach no listener at all;
            // executeBindings only calls this with a non-null listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click with the original view; value has already been set by the time
            // the wrapper is attached to any view.
            this.value.onClick(view);
        }
    }

}
