/*
 * Concrete binding for the received-message row. It locates the row's views once, tracks changes
 * in a dirty-bit mask, and on each binding pass loads the user's image URL into the circular
 * avatar. setUser and invalidateAll set bits in mDirtyFlags under the object's lock and ask for a
 * rebind. executeBindings later takes and clears the mask, and reloads the avatar only when the
 * user bit or the full-refresh bit is set. A null user, or a user whose URL is null, still reaches
 * loadImage, with null as the URL.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class RowMessagesReceivedBindingImpl extends RowMessagesReceivedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and slot 1 the avatar, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.lnMessage, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.sendTime, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public RowMessagesReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots, indexes 0 through 6, matching the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowMessagesReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the avatar now that both have been located. setRootTag
        // then ties the root view back to this binding.
        this.rootView.setTag(null);
        this.userImage.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass loads the avatar even before setUser is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It replaces any earlier bits instead of adding to
                // them, which is enough because the binding pass treats it like the user bit.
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
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout. A value of the wrong type fails the cast.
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
    public void setUser(@Nullable com.cytetec.muska.object.Utilizador User) {
        this.user = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed. The lock is the one executeBindings takes, so a
            // change made during a pass stays pending for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about id 18, the same id that setVariable routes to
        // this setter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAcao(@Nullable android.view.View.OnClickListener Acao) {
        this.acao = Acao;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the local field count is 0, so this never asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so a setter that runs meanwhile
            // sets bits for the following pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUrlImage = null;
        com.cytetec.muska.object.Utilizador user = this.user;
        // 0x5 is the user bit 0x1 plus the full-refresh bit 0x4. After invalidateAll the mask is
        // 0x4, and 0x4 & 0x5 = 0x4, so the avatar is loaded.
        if ((dirtyFlags & 0x5L) != 0) {
            // read user.urlImage
            userUrlImage = (user != null) ? user.getUrlImage() : null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.userImage, userUrlImage);
        }
    }
    /**
     * Every bit is set here until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
