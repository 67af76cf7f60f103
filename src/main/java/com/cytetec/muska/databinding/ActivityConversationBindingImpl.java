/*
 * Binds the conversation layout to a Utilizador and a click listener. The user's image URL and
 * name go to the image and name views, and the listener goes to the send view. Each setter sets
 * its own bit in mDirtyFlags and requests a rebind, while invalidateAll sets a third bit that
 * stands for everything. executeBindings takes and clears the bits under the lock and updates only
 * the views whose masks match, so a new user does not reset the send listener and a new listener
 * does not reload the user.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytetec.muska.R;

public class ActivityConversationBindingImpl extends ActivityConversationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 9 come from resource ids; slots 1 to 3 hold the image, name and send views,
        // which are not listed, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.isTyping, 5);
        sViewsWithIds.put(R.id.rvMessages, 6);
        sViewsWithIds.put(R.id.edtMessage, 7);
        sViewsWithIds.put(R.id.textViewSubscrever, 8);
        sViewsWithIds.put(R.id.loading, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.cytetec.muska.databinding.ActivityConversationBindingImpl.OnClickListenerImpl mActionOnClickAndroidViewViewOnClickListener;

    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, the three unlisted views and the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.cytetec.muska.custonView.MyEditText) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // These are the views executeBindings writes to; each is left without a tag after mapping.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x4, so the image, name and listener are all set even
        // before any setter is called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 routes to setUser and id 2 to setAction; any other id returns false so the caller
        // knows the value was not used.
        if (18 == variableId) {
            setUser((com.cytetec.muska.object.Utilizador) variable);
        }
        else if (2 == variableId) {
            setAction((android.view.View.OnClickListener) variable);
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
            // Bit 0x1 belongs to the user; notifyPropertyChanged(18) reports the change under the
            // same id setVariable uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setAction(@Nullable android.view.View.OnClickListener Action) {
        this.action = Action;
        synchronized(this) {
            // Bit 0x2 belongs to the action and is kept apart from the user's bit, so a new
            // listener does not reload the image or name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
            // Copying and clearing under the lock means a setter that runs during this pass leaves
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytetec.muska.object.Utilizador user = this.user;
        java.lang.String userName = null;
        android.view.View.OnClickListener action = this.action;
        com.cytetec.muska.databinding.ActivityConversationBindingImpl.OnClickListenerImpl actionOnClickAndroidViewViewOnClickListener = null;
        java.lang.String userUrlImage = null;

        // Mask 0x5 is the user bit plus the invalidate bit. A null user leaves both strings null,
        // and those nulls are still passed to the image and name views.
        if ((dirtyFlags & 0x5L) != 0) {


            if (user != null) {
                // read user.urlImage
                userUrlImage = user.getUrlImage();
                // read user.name
                userName = user.getName();
            }
        }
        // Mask 0x6 is the action bit plus the invalidate bit. Example: setAction alone gives 0x2,
        // which fails 0x5 and passes 0x6, so only send is touched.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null action leaves the local value null, so send gets a null listener;
                // otherwise one wrapper is created once and retargeted through setValue.
                if (action != null) {
                    // read action::onClick
                    actionOnClickAndroidViewViewOnClickListener = (((mActionOnClickAndroidViewViewOnClickListener == null) ? (mActionOnClickAndroidViewViewOnClickListener = new com.cytetec.muska.databinding.ActivityConversationBindingImpl.OnClickListenerImpl()) : mActionOnClickAndroidViewViewOnClickListener).setValue(action));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image goes through the app's ImageBindingAdapter with the URL read above, and
            // the name goes through the library's TextView adapter.
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.image, userUrlImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.send.setOnClickListener(actionOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null target, so setOnClickListener clears the listener instead of
         * installing an empty wrapper.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates each click to the current target, so rebinds change the behaviour without
            // replacing the listener object on the view.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): action
        flag 2 (0x4L): null
    flag mapping end*/
}
