/*
 * Declares the binding type for the row_artistas_more layout. It holds final references to the
 * container, the circular image and the name views, plus protected slots for a click listener and
 * an Artista that a subclass fills through the abstract setters. Every static inflate and bind
 * helper ends in a deprecated overload that gives the layout id to ViewDataBinding, which builds
 * the concrete binding.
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

public abstract class RowArtistasMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CircleImageView couver;
    @NonNull
    public final TextView nomeArtista;
    /**
     * Written only by subclass setters; the getters return whatever was last set, which may be
     * null.
     */
    protected View.OnClickListener mAcao;
    protected Artista mArtista;
    /**
     * _localFieldCount is the number of observed fields, passed unchanged to ViewDataBinding.
     */
    protected RowArtistasMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Each subclass decides whether setting the listener schedules a rebind.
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
    public static RowArtistasMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowArtistasMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Meant for a view already inflated from row_artistas_more; no new views are created.
     */
    public static RowArtistasMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowArtistasMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the
        // view is added to root only when attachToRoot is true.
        return ViewDataBinding.<RowArtistasMoreBinding>inflateInternal(inflater, R.layout.row_artistas_more, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static RowArtistasMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RowArtistasMoreBinding>inflateInternal(inflater, R.layout.row_artistas_more, null, false, component);
    }
    @Deprecated
    public static RowArtistasMoreBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowArtistasMoreBinding)bind(component, view, R.layout.row_artistas_more);
    }
}
