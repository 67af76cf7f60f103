/*
 * Builds the concrete binding for the playlist page. Construction walks the inflated tree once
 * with mapBindings, into a 32-slot array laid out by the static tables, then passes each slot to
 * the superclass constructor. The setters store a variable, set a bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes a snapshot of those bits and
 * updates only the views the bits cover. The dirty bits are the state shared between setters and
 * executeBindings, and the synchronized blocks guard them because setters and rebinds may run on
 * different threads.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class ActivityPlaylistPageBindingImpl extends ActivityPlaylistPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 32 here must match the slot count passed to mapBindings, since indices up to 31 are
        // used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The layout_slide_up include sits inside the view at slot 1 and is stored as a binding at
        // slot 11.
        sIncludes.setIncludes(1, 
            new String[] {"layout_slide_up"},
            new int[] {11},
            new int[] {R.layout.layout_slide_up});
        // Maps view IDs to slots for views that carry no binding expression and are located by ID
        // alone, slots 9, 10 and 12 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popuUp, 9);
        sViewsWithIds.put(R.id.popuUpTrack, 10);
        sViewsWithIds.put(R.id.blur, 12);
        sViewsWithIds.put(R.id.blur2, 13);
        sViewsWithIds.put(R.id.masked, 14);
        sViewsWithIds.put(R.id.masked2, 15);
        sViewsWithIds.put(R.id.nointernet, 16);
        sViewsWithIds.put(R.id.appBar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.content_album_page, 19);
        sViewsWithIds.put(R.id.box1, 20);
        sViewsWithIds.put(R.id.textShare, 21);
        sViewsWithIds.put(R.id.numTrack, 22);
        sViewsWithIds.put(R.id.hourminute, 23);
        sViewsWithIds.put(R.id.lnfoto, 24);
        sViewsWithIds.put(R.id.foto, 25);
        sViewsWithIds.put(R.id.contentSwitch, 26);
        sViewsWithIds.put(R.id.switchDownload, 27);
        sViewsWithIds.put(R.id.recycler_view, 28);
        sViewsWithIds.put(R.id.artistContainer, 29);
        sViewsWithIds.put(R.id.rv_artista, 30);
        sViewsWithIds.put(R.id.loading, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    // listeners
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings fills an Object[32] from the view tree before the private constructor casts each
     * entry.
     */
    public ActivityPlaylistPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityPlaylistPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count for the observed popUpSlideUp binding; slots 9 and 10 are raw
        // views wrapped here by their own bind calls, whereas slot 11 is already a binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (LayoutSlideUpBinding) bindings[11]
            , (bindings[9] != null) ? PopUpMoreOptionsPlaylistBinding.bind((View) bindings[9]) : null
            , (bindings[10] != null) ? PopUpMoreOptionsBinding.bind((View) bindings[10]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        // Clears the tags mapBindings used to locate the views carrying expressions, so those
        // views end up with no tag set.
        this.donoPlaylist.setTag(null);
        this.followPlaylistClick.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.more.setTag(null);
        this.nome.setTag(null);
        this.plyAll.setTag(null);
        // Registers popUpSlideUp as a child so it follows this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.popUpSlideUp);
        this.searchSongs.setTag(null);
        this.share.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it again.
        setRootTag(root);
        // Schedules the first pass, so the views are populated even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x8 falls within both masks in executeBindings (0x8
                // & 0xa and 0x8 & 0xc are non-zero), so every view update runs.
                mDirtyFlags = 0x8L;
        }
        popUpSlideUp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (popUpSlideUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        }
        else if (13 == variableId) {
            setPlaylist((com.cytetec.muska.object.PlayList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
        synchronized(this) {
            // 0x2 is the acao bit; it alone selects the listener block, since 0x2 & 0xa is
            // non-zero but 0x2 & 0xc is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        // Only schedules executeBindings; the views still hold the old listener until that pass
        // runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData or observable updates inside the slide-up layout follow the
        // same lifecycle.
        popUpSlideUp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPlaylist(@Nullable com.cytetec.muska.object.PlayList Playlist) {
        this.mPlaylist = Playlist;
        synchronized(this) {
            // 0x4 is the playlist bit and matches only the 0xc mask, so setting a playlist leaves
            // the click listeners untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePopUpSlideUp((LayoutSlideUpBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopUpSlideUp(LayoutSlideUpBinding PopUpSlideUp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Returning true after marking bit 0x1 tells the base class that a change was
                    // recorded and a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueNomeUtilizador = null;
        android.view.View.OnClickListener acao = mAcao;
        com.cytetec.muska.object.PlayList playlist = mPlaylist;
        java.lang.String stringValueNomePlayList = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerAcao = null;

        // 0xa combines the acao bit with the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                if (acao != null) {
                    // read acao::onClick
                    androidViewViewOnClickListenerAcao = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
                }
        }
        // 0xc combines the playlist bit with 0x8; with a null playlist both strings stay null, so
        // both text views are cleared.
        if ((dirtyFlags & 0xcL) != 0) {



                if (playlist != null) {
                    // read playlist.nomeUtilizador
                    stringValueNomeUtilizador = playlist.getNomeUtilizador();
                    // read playlist.nomePlayList
                    stringValueNomePlayList = playlist.getNomePlayList();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All six views get the same instance, and acao receives the clicked View so it can
            // tell them apart.
            this.donoPlaylist.setOnClickListener(androidViewViewOnClickListenerAcao);
            this.followPlaylistClick.setOnClickListener(androidViewViewOnClickListenerAcao);
            this.more.setOnClickListener(androidViewViewOnClickListenerAcao);
            this.plyAll.setOnClickListener(androidViewViewOnClickListenerAcao);
            this.searchSongs.setOnClickListener(androidViewViewOnClickListenerAcao);
            this.share.setOnClickListener(androidViewViewOnClickListenerAcao);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter compares the new text with the current one and skips setText when they
            // match, avoiding needless layout work.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.donoPlaylist, stringValueNomeUtilizador);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nome, stringValueNomePlayList);
        }
        // Runs every pass whatever the bits; the nested binding checks its own dirty state.
        executeBindingsOn(popUpSlideUp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popUpSlideUp
        flag 1 (0x2L): acao
        flag 2 (0x4L): playlist
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to whichever listener the latest executeBindings stored.
            this.value.onClick(arg0);
        }
    }
}
