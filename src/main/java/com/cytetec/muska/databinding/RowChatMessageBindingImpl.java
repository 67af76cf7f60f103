/*
 * Implements the chat message row in three steps. mapBindings fills a seven-slot array: slots 0
 * and 1 come from binding tags, and slots 2 to 6 come from the id table. The constructor then
 * hands those views to the base class. setUser sets bit 0x1 and schedules a rebind, and
 * executeBindings loads the user's image into couver when bit 0x1 or 0x4 is set. Only couver
 * receives bound data. The other five views are exposed for callers to fill.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class RowChatMessageBindingImpl extends RowChatMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by android:id rather than by a binding tag; each id maps to
        // its array slot, e.g. R.id.name to slot 3, which the constructor casts to the name
        // TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.seen, 5);
        sViewsWithIds.put(R.id.msgDate, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 is the image, and 2 to 6 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: msgDate is slot 6 while
        // name is slot 3.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.couver.setTag(null);
        // The root layout is kept here because the base class declares no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still passes the 0x5 test in executeBindings, forcing the image to
                // load on the first pass.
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
        // Id 18 is the user and is also the id passed to notifyPropertyChanged; id 1 is the
        // listener.
        if (18 == variableId) {
            setUser((com.cytetec.muska.object.Utilizador) variable);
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
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.mAcao = Acao;
    }
    @Override
    public void setUser(@Nullable com.cytetec.muska.object.Utilizador User) {
        this.mUser = User;
        synchronized(this) {
            // In this class bit 0x1 means user; in the artist row, bit 0x2 means the artist, so
            // masks are not interchangeable between bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUrlImage = null;
        com.cytetec.muska.object.Utilizador user = mUser;

        // 0x5 is user (0x1) plus invalidation (0x4); a listener change alone never reaches the
        // image adapter.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user the URL stays null and loadImage receives null.
                if (user != null) {
                    // read user.urlImage
                    userUrlImage = user.getUrlImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The chat row uses loadImage, while the artist row uses loadImageArtist for the same
            // kind of view.
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.couver, userUrlImage);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): Acao
        flag 2 (0x4L): null
    flag mapping end*/
}
