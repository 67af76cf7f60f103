/*
 * Binds an artist profile screen: an Artista supplies the header image and the name text, and one
 * click listener is shared by four buttons. Setters store a variable, set its bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose masks match. The included slide-up layout is kept in step through setContainedBinding, and
 * the class forwards invalidation, pending-binding checks and the lifecycle owner to it.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class ActivityArtistProfileBindingImpl extends ActivityArtistProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 19 slots (indices 0 to 18), the same count that mapBindings is given
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 1 holds the CoordinatorLayout. It contains the layout_slide_up include, whose
        // binding goes into slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"layout_slide_up"},
            new int[] {9},
            new int[] {com.cytetec.muska.R.layout.layout_slide_up});
        // Slots 8 and 10 to 18 are found by view ID. Slots 0 to 7 are found through binding tags
        // instead, which is why the constructor later clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popuUp, 8);
        sViewsWithIds.put(R.id.app_bar_layout, 10);
        sViewsWithIds.put(R.id.collapsing_toolbar, 11);
        sViewsWithIds.put(R.id.couver, 12);
        sViewsWithIds.put(R.id.followersAndTracks, 13);
        sViewsWithIds.put(R.id.textShare, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.abaut, 16);
        sViewsWithIds.put(R.id.contanier, 17);
        sViewsWithIds.put(R.id.loading, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    /**
     * Public entry point. mapBindings walks the view tree once and fills a 19-slot array, which
     * the private constructor then casts into the typed fields.
     */
    public ActivityArtistProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityArtistProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers slideUp, which is observed as local field 0. Slot 8
        // can be null. In that case popUp is passed as null instead of calling
        // PopUpMoreOptionsBinding.bind.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , bindings[8] != null ? PopUpMoreOptionsBinding.bind((android.view.View) bindings[8]) : null
            , (android.widget.LinearLayout) bindings[5]
            , (com.cytetec.muska.databinding.LayoutSlideUpBinding) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            );
        // Clears the tag that mapBindings used to find each bound view. After this the view's tag
        // holds nothing from the binding.
        this.artistImage.setTag(null);
        this.follow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.more.setTag(null);
        this.playAll.setTag(null);
        this.share.setTag(null);
        // Registers the included binding as a child so that its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.slideUp);
        setRootTag(root);
        // Field initializers have already run by this point, so this replaces the all-ones start
        // value with 0x8 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * 0x8 is the full-refresh bit and is matched by both the 0xa and 0xc masks, so every view is
     * rebound on the next pass. The slide-up child is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        slideUp.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding has any flag set or the slide-up child still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slideUp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for an unknown id so the caller can tell the variable was not taken. Id 1 goes
     * to setAcao and id 3 goes to setArtist.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setAcao((android.view.View.OnClickListener) variable);
        }
        else if (3 == variableId) {
            setArtist((com.cytetec.muska.object.Artista) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 before the notify and rebind. When the rebind runs, the 0xa mask sees the
     * change and the listeners are reattached.
     */
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.acao = Acao;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which only the 0xc mask reads. A new artist refreshes the image and the name
     * and leaves the click listeners alone.
     */
    @Override
    public void setArtist(@Nullable com.cytetec.muska.object.Artista Artist) {
        this.artist = Artist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so that it observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slideUp.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the slide-up binding, is observed. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSlideUp((com.cytetec.muska.databinding.LayoutSlideUpBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1. Neither mask reads that bit, so the change shows up only
     * through executeBindingsOn(slideUp) at the end of executeBindings.
     */
    private boolean onChangeSlideUp(com.cytetec.muska.databinding.LayoutSlideUpBinding SlideUp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them under the lock. A setter that runs during the pass sets
        // fresh bits and so triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String artistGetUrlImage = null;
        android.view.View.OnClickListener acao = this.acao;
        com.cytetec.muska.object.Artista artist = this.artist;
        java.lang.String artistGetName = null;
        com.cytetec.muska.databinding.ActivityArtistProfileBindingImpl.OnClickListenerImpl acaoOnClickAndroidViewViewOnClickListener = null;

        // 0xa is 0x2 or 0x8. For example, after setAcao the flags are 0x2, and 0x2 & 0xa is
        // nonzero. When acao is null the local stays null, so the four buttons get a null listener
        // and lose their click handler.
        if ((dirtyFlags & 0xaL) != 0) {
            // read Acao != null
            if (acao != null) {
                // read Acao::onClick
                if (this.mAcaoOnClickAndroidViewViewOnClickListener == null) {
                    this.mAcaoOnClickAndroidViewViewOnClickListener = new com.cytetec.muska.databinding.ActivityArtistProfileBindingImpl.OnClickListenerImpl();
                }
                // One stub is reused across passes. setValue swaps the delegate and returns the
                // stub itself because acao is non-null here.
                acaoOnClickAndroidViewViewOnClickListener = this.mAcaoOnClickAndroidViewViewOnClickListener.setValue(acao);
            }
        }
        // 0xc is 0x4 or 0x8. For example, after setArtist the flags are 0x4, and 0x4 & 0xc is
        // nonzero. A null artist leaves both strings null, and those nulls are passed to the image
        // loader and to setText.
        if ((dirtyFlags & 0xcL) != 0) {
                if (artist != null) {
                    // read artist.UrlImage
                    artistGetUrlImage = artist.getUrlImage();
                    // read artist.Name
                    artistGetName = artist.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageNr(this.artistImage, artistGetUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, artistGetName);
        }
        // The same listener instance goes to follow, more, playAll and share, so one delegate
        // handles all four clicks.
        if ((dirtyFlags & 0xaL) != 0) {
            this.follow.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.more.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.playAll.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
            this.share.setOnClickListener(acaoOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, whatever the flags are, so pending work in the included layout is
        // flushed along with this one.
        executeBindingsOn(slideUp);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slideUp
        flag 1 (0x2L): acao
        flag 2 (0x4L): artist
        flag 3 (0x8L): null
    flag mapping end*/
}
