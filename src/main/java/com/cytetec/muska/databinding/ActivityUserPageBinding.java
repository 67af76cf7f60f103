/*
 * Holds final references to the seven views of the activity_user_page layout, among them a
 * CircleImageView, a loading ImageView and the rv_playlist RecyclerView. The inflate overloads
 * create a new tree from R.layout.activity_user_page, and the bind overloads wrap one that already
 * exists. In both cases the overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated forms, whose ViewDataBinding result is cast
 * down to this type. Every field is set once in the constructor and never changed afterwards.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for activity_user_page: another user's picture, name, counters and playlists.
 */
public abstract class ActivityUserPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView followers;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final ImageView loading;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView noPlaylist;

    @NonNull
    public final TextView playlistnum;

    @NonNull
    public final RecyclerView rvPlaylist;

    /**
     * Parameters arrive in alphabetical order of field name, not in layout order, so the subclass
     * must pass each view in exactly this order. Swapping two of the TextViews would still compile
     * but would point the fields at the wrong text.
     */
    protected ActivityUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView followers,
        CircleImageView image,
        ImageView loading,
        TextView name,
        TextView noPlaylist,
        TextView playlistnum,
        RecyclerView rvPlaylist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followers = followers;
        this.image = image;
        this.loading = loading;
        this.name = name;
        this.noPlaylist = noPlaylist;
        this.playlistnum = playlistnum;
        this.rvPlaylist = rvPlaylist;
    }

    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityUserPageBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_user_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUserPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The result is detached, so the caller must attach the root view itself. Its XML layout
        // params are ignored because no parent is given.
        return (ActivityUserPageBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_user_page, null, false, component);
    }

    public static ActivityUserPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserPageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserPageBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_user_page);
    }
}
