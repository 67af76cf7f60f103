/*
 * Concrete binding for the row_messages_rigth layout. It locates the row's views once, tracks
 * changes with a dirty-bit mask, and on each binding pass loads the message's file path into the
 * image view. setMessage and invalidateAll set bits under the object's lock and request a rebind.
 * executeBindings takes and clears the mask, and reloads the image only when the message bit or
 * the full-refresh bit is set.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public class RowMessagesRigthBindingImpl extends RowMessagesRigthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the slot for each view found by id. Slot 0 is the root RelativeLayout and slot 1
        // the image, which has no entry here.
        sViewsWithIds.put(R.id.seen, 2);
        sViewsWithIds.put(R.id.lnMessage, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(R.id.sendTime, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public RowMessagesRigthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowMessagesRigthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The image and the root have their lookup tags cleared now that they are found.
        // setRootTag then links the root to this binding.
        this.image.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so loadImage runs with a null path before any message is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's full-refresh bit, one place above the message bit 0x1.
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
        // 11 is also the id that setMessage passes to notifyPropertyChanged. Any other id returns
        // false.
        if (11 == variableId) {
            setMessage((com.cytetec.muska.object.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.cytetec.muska.object.Message Message) {
        this.message = Message;
        synchronized(this) {
            // Sets the message bit under the same lock executeBindings uses, so the change cannot
            // be lost between snapshot and clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
            // Snapshots and clears the mask atomically. Bits set after this point belong to the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.String messageFilePath = null;
        com.cytetec.muska.object.Message message = this.message;
        // 0x3 is the message bit 0x1 plus the refresh bit 0x2. After setMessage alone the mask is
        // 0x1, and 0x1 & 0x3 is nonzero, so the image reloads.
        if ((dirtyFlags & 0x3L) != 0) {
            // read message.filePath
            messageFilePath = (message != null) ? message.getFilePath() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImage(this.image, messageFilePath);
        }
    }
    /**
     * Every bit starts set until the constructor's invalidateAll narrows the mask to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
