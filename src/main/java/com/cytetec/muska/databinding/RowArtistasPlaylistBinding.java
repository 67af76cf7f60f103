/*
 * Declares the binding type for the row_artistas_playlist layout. It exposes the container, the
 * circular image and the name views as final fields, and keeps a click listener and an Artista in
 * protected slots that subclasses write through the abstract setters. The static inflate and bind
 * helpers fall through to deprecated overloads that pass the layout id to ViewDataBinding, which
 * creates the concrete binding.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Artista;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowArtistasPlaylistBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CircleImageView couver;
    @NonNull
    public final TextView nomeArtista;
    /**
     * Set only by the subclass setters; the getters hand back the last value, null until set.
     */
    protected View.OnClickListener mAcao;
    protected Artista mArtista;
    /**
     * The view arguments become the public final fields; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected RowArtistasPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CircleImageView couver
        , TextView nomeArtista
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.couver = couver;
        this.nomeArtista = nomeArtista;
    }
    /**
     * Whether this triggers a rebind is left to the subclass.
     */
    public abstract void setAcao(@Nullable View.OnClickListener Acao);
    @Nullable
    public View.OnClickListener getAcao() {
        return mAcao;
    }
    public abstract void setArtista(@Nullable Artista Artista);
    @Nullable
    public Artista getArtista() {
        return mArtista;
    }
    @NonNull
    public static RowArtistasPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowArtistasPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view from row_artistas_playlist instead of inflating a new one.
     */
    public static RowArtistasPlaylistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowArtistasPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root gives layout params to the inflated view, which is added to root only if
        // attachToRoot is true.
        return ViewDataBinding.<RowArtistasPlaylistBinding>inflateInternal(inflater, R.layout.row_artistas_playlist, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RowArtistasPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowArtistasPlaylistBinding>inflateInternal(inflater, R.layout.row_artistas_playlist, null, false, component);
    }
    @Deprecated
    public static RowArtistasPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowArtistasPlaylistBinding)bind(component, view, R.layout.row_artistas_playlist);
    }
}
