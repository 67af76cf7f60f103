/*
 * Declares the binding type for the row_artistas_preferences layout. It holds the container, the
 * circular image, the name and a RelativeLayout named selected as final fields, and keeps a click
 * listener and an Artista in protected slots that subclasses fill through the abstract setters.
 * Each static inflate and bind helper ends in a deprecated overload that passes the layout id to
 * ViewDataBinding to build the concrete binding.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Artista;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowArtistasPreferencesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CircleImageView couver;
    @NonNull
    public final TextView nomeArtista;
    /**
     * Exposed as a field only; the subclass finds it by id and binds no data to it.
     */
    @NonNull
    public final RelativeLayout selected;
    /**
     * Written by the subclass setters; the getters return the last value set, which may be null.
     */
    protected View.OnClickListener mAcao;
    protected Artista mArtista;
    /**
     * The four views arrive in this order and are stored as the public final fields;
     * _localFieldCount is passed through.
     */
    protected RowArtistasPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CircleImageView couver
        , TextView nomeArtista
        , RelativeLayout selected
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.couver = couver;
        this.nomeArtista = nomeArtista;
        this.selected = selected;
    }
    /**
     * The subclass decides whether a new listener schedules a rebind.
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
    public static RowArtistasPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowArtistasPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes the no-parent, no-attach path through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view already inflated from row_artistas_preferences; nothing new is inflated.
     */
    public static RowArtistasPreferencesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowArtistasPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Under LayoutInflater rules, root supplies layout params, and the new view joins root
        // only when attachToRoot is true.
        return ViewDataBinding.<RowArtistasPreferencesBinding>inflateInternal(inflater, R.layout.row_artistas_preferences, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RowArtistasPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowArtistasPreferencesBinding>inflateInternal(inflater, R.layout.row_artistas_preferences, null, false, component);
    }
    @Deprecated
    public static RowArtistasPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowArtistasPreferencesBinding)bind(component, view, R.layout.row_artistas_preferences);
    }
}
