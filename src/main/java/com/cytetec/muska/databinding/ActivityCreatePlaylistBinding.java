/*
 * Typed view holder for the activity_create_playlist layout. The static inflate and bind factories
 * pass the layout resource to ViewDataBinding and cast the returned binding to this type, which
 * exposes the layout's eight views as final fields. The one bound variable is a
 * CreatePlaylistActivity kept in mAcao. It is written only through the abstract setAcao, so the
 * implementing class can schedule a rebind, and read back through getAcao. Inflate or bind first,
 * then call setAcao so that click handling gets wired.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.CreatePlaylistActivity;
import com.cytetec.muska.R;

abstract public class ActivityCreatePlaylistBinding extends ViewDataBinding {

    /**
     * Read by getAcao. In the shown code only the subclass's setAcao assigns it, so it stays null
     * until that call.
     */
    protected CreatePlaylistActivity mAcao;
    @NonNull
    public final LinearLayout appBar;
    @NonNull
    public final LinearLayout creatPlaylist;
    @NonNull
    public final ImageView loading;
    @NonNull
    public final TextView noPlaylist;
    @NonNull
    public final TextView noResult;
    @NonNull
    public final RecyclerView rvPlaylist;
    @NonNull
    public final EditText searchvalue;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor stores views that the caller has already located inside _root, so each field
     * refers to a live view of that hierarchy. _localFieldCount goes straight to ViewDataBinding.
     */
    protected ActivityCreatePlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout appBar,
                                            LinearLayout creatPlaylist, ImageView loading, TextView noPlaylist, TextView noResult,
                                            RecyclerView rvPlaylist, EditText searchvalue, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.creatPlaylist = creatPlaylist;
        this.loading = loading;
        this.noPlaylist = noPlaylist;
        this.noResult = noResult;
        this.rvPlaylist = rvPlaylist;
        this.searchvalue = searchvalue;
        this.toolbar = toolbar;
    }

    /**
     * An implementation must store the value in mAcao and mark the binding dirty, so that the
     * click listener is reapplied on the next rebind.
     */
    public abstract void setAcao(@Nullable CreatePlaylistActivity acao);

    @Nullable
    public CreatePlaylistActivity getAcao() {
        return mAcao;
    }

    /**
     * This overload uses the default binding component. When attachToRoot is true, the inflated
     * layout is added to root.
     */
    @NonNull
    public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id is fixed here, so the cast succeeds only because inflateInternal builds
        // the binding registered for activity_create_playlist.
        return (ActivityCreatePlaylistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_playlist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view is created detached, and no parent supplies its layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreatePlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the three-argument form with a null parent and attachToRoot false.
        return (ActivityCreatePlaylistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_playlist, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated; that view is expected to be the root of
     * activity_create_playlist.
     */
    public static ActivityCreatePlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreatePlaylistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets ViewDataBinding choose the matching binding class for the given view.
        return (ActivityCreatePlaylistBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_create_playlist);
    }
}
