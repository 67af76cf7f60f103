/*
 * Shows one Utilizador in a list row: its image URL goes to img and its name to userName. setUser
 * stores the user, sets a dirty bit under this object's lock, notifies observers and schedules a
 * pass; executeBindings takes a snapshot of the flags, reads both values once and hands them to
 * the binding adapters. Two other views, owner and cancel, are located by id but never bound here.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class RowFamillyFriendsBindingImpl extends RowFamillyFriendsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id; slots 1 (img) and 2 (userName) are absent, so the library
        // finds them by their binding tags.
        sViewsWithIds.put(R.id.owner, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowFamillyFriendsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two tagged views and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowFamillyFriendsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots in the parent's parameter order, which differs from slot order: 4, 1, 3,
        // then 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the two tagged views now that they are held in fields.
        this.img.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind, so the first pass runs the adapters even before a user
                // is set.
                mDirtyFlags = 0x2L;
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
        // Variable id 18 routes to setUser; the cast throws if the value is not a Utilizador, and
        // other ids return false.
        if (18 == variableId) {
            setUser((com.cytetec.muska.object.Utilizador) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cytetec.muska.object.Utilizador User) {
        // Stored before the flag, so a pass that sees the flag sees this user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter running during the pass sets a new bit
            // and requests another pass.
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works from one user even if setUser runs meanwhile.
        com.cytetec.muska.object.Utilizador user = mUser;
        java.lang.String userUrlImage = null;
        java.lang.String userName = null;

        // 0x3 fires on a new user (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With no user both values stay null and are still passed on, so the adapters
                // receive null instead of being skipped.
                if (user != null) {
                    // read user.urlImage
                    userUrlImage = user.getUrlImage();
                    // read user.name
                    userName = user.getName();
                }
        }
        // The image goes through the app's loadImageArtist adapter and the name through the
        // library's TextViewBindingAdapter.setText, both with the values read above.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageArtist(this.img, userUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
