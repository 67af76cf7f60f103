/*
 * Shows a Utilizador in a row_user_search row. Its image URL goes to the circular cover through
 * ImageBindingAdapter.loadImageArtist, and its name goes to the name text view. The message, date,
 * online and seen views are only located by id and are not filled here. setUser and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * then applies the values; setAcao just keeps its listener.
 */
package com.cytetec.muska.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytetec.muska.R;

public class RowUserSearchBindingImpl extends RowUserSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The four id-only views take slots 3 to 6, after the bound root (0), cover (1) and name
        // (2); this gives the count of 7 passed to mapBindings.
        sViewsWithIds.put(R.id.online, 3);
        sViewsWithIds.put(R.id.tvMessage, 4);
        sViewsWithIds.put(R.id.seen, 5);
        sViewsWithIds.put(R.id.msgDate, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowUserSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RowUserSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the three bound views.
        this.couver.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x4 here, because 0x1 and 0x2 belong to user and acao.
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
        // Id 18 goes to setUser and id 1 to setAcao; any other id returns false.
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
        // No dirty bit is set and no rebind is requested, so assigning a listener changes no view
        // by itself.
        this.acao = Acao;
    }
    @Override
    public void setUser(@Nullable com.cytetec.muska.object.Utilizador User) {
        // The field is assigned before flagging, so the pass started by requestRebind reads this
        // user.
        this.user = User;
        synchronized(this) {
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
            // Reading and zeroing the flags together under the lock means a setUser made during
            // binding schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String userUrlImage = null;
        java.lang.String userName = null;
        com.cytetec.muska.object.Utilizador user = this.user;

        // 0x5 is user (0x1) plus full refresh (0x4); the acao bit 0x2 is excluded. For example,
        // setUser on a fresh binding gives 0x4|0x1 = 0x5.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves both values null, so null is passed to the image adapter and
                // to the name view.
                if (user != null) {
                    // read user.urlImage
                    userUrlImage = user.getUrlImage();
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.cytetec.muska.dataBindingObject.ImageBindingAdapter.loadImageArtist(this.couver, userUrlImage);
            TextViewBindingAdapter.setText(this.name, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): acao
        flag 2 (0x4L): null
    flag mapping end*/
}
