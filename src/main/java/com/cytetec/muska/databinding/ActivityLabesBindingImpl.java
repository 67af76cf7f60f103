/*
 * Binds a label screen layout to a labels object and a click listener. Each setter records which
 * input changed as a bit in a dirty mask and asks for a rebind. executeBindings later copies the
 * label's name and image URL into the views and attaches the listener to the subscrever view. The
 * mask is read and cleared under the object's lock, so a setter that runs during a rebind leaves
 * its bit for the next pass. A single wrapper listener is created once and reused, forwarding to
 * whatever listener was last set.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivityLabesBindingImpl extends ActivityLabesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by resource ID and stored at slots 4 to 14
        // of the bindings array. Slots 0 to 3 hold the bound views that the private constructor
        // reads.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.lnbox, 5);
        sViewsWithIds.put(R.id.followers, 6);
        sViewsWithIds.put(R.id.numPlaylist, 7);
        sViewsWithIds.put(R.id.numAlbum, 8);
        sViewsWithIds.put(R.id.numArtist, 9);
        sViewsWithIds.put(R.id.textViewSubscrever, 10);
        sViewsWithIds.put(R.id.about, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.biografia, 13);
        sViewsWithIds.put(R.id.loading, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

    public ActivityLabesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the bindings array so that slots 0 through 14 can be filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLabesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Tags on bound views are cleared once their slot has been read into a field.
        this.labelname.setTag(null);
        this.labescouver.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscrever.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first executeBindings pass fills every view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask instead of ORing into it. 0x4 alone matches both masks
                // tested in executeBindings (0x5 and 0x6), so every view rebinds.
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
        // Id 9 reaches setLabels and id 1 reaches setAcao. Any other id returns false, so the
        // caller can tell that this layout declares no such variable.
        if (9 == variableId) {
            setLabels((com.cytetec.muska.object.Labels) variable);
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
    public void setLabels(@Nullable com.cytetec.muska.object.Labels Labels) {
        this.mLabels = Labels;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so it is not lost if a rebind is in progress.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        // No observable fields are tracked, since the local field count passed to the superclass
        // is 0, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared together. For example, after only setLabels the copy
            // is 0x1, which passes the 0x5 test but not the 0x6 test. The name and image then
            // update while the click listener is left as it was.
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Labels labels = mLabels;
        android.view.View.OnClickListener acao = mAcao;
        java.lang.String labelsGetName = null;
        java.lang.String labelsGetUrlImage = null;
        OnClickListenerImpl androidViewViewOnClickListenerA = null;
        if ((dirtyFlags & 0x5L) != 0) {



                // A null labels object leaves both strings null, so the text and image are still
                // written, from null values, rather than left unchanged.
                if (labels != null) {
                    // read labels.name
                    labelsGetName = labels.getName();
                    // read labels.urlImage
                    labelsGetUrlImage = labels.getUrlImage();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (acao != null) {
                    // read acao
                    androidViewViewOnClickListenerA = (mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener;
                    androidViewViewOnClickListenerA = androidViewViewOnClickListenerA.setValue(acao);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelname, labelsGetName);
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.labescouver, labelsGetUrlImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.subscrever.setOnClickListener(androidViewViewOnClickListenerA);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }

        // Returns null when no listener is given, so the view gets no click handler
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labels
        flag 1 (0x2L): acao
        flag 2 (0x4L): null
    flag mapping end*/
}
