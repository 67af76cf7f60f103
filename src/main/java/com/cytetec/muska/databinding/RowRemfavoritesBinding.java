/*
 * Declares the typed view fields and the click-listener slot of a favourites row that has a remove
 * icon, and leaves setAcao to a subclass. Its static inflate and bind methods supply the default
 * binding component when none is given. They delegate to ViewDataBinding's layout-based factories
 * for R.layout.row_remfavorites, which return the concrete binding cast to this type.
 */
package com.cytetec.muska.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class RowRemfavoritesBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView couver;
    @NonNull
    public final ImageView imgRemove;
    @NonNull
    public final TextView nome;
    @NonNull
    public final TextView nomeArtista;
    /**
     * Protected so the subclass setter can write it. getAcao reads it back and returns null until
     * a listener is set.
     */
    protected android.view.View.OnClickListener acao;

    /**
     * Receives views already mapped and passes the local field count on to the base class.
     */
    protected RowRemfavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container, android.widget.ImageView couver, android.widget.ImageView imgRemove, android.widget.TextView nome, android.widget.TextView nomeArtista
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.couver = couver;
        this.imgRemove = imgRemove;
        this.nome = nome;
        this.nomeArtista = nomeArtista;
    }
    /**
     * Abstract, so each implementation decides whether storing the listener should also schedule a
     * rebind.
     */
    public abstract void setAcao(@Nullable android.view.View.OnClickListener acao);
    @Nullable
    public android.view.View.OnClickListener getAcao() {
        return acao;
    }

    @NonNull
    public static RowRemfavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The plain overloads fetch the default component and route to the deprecated ones, which
        // do the actual inflation.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowRemfavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowRemfavoritesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowRemfavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return (RowRemfavoritesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_remfavorites, null, false, component);
    }
    @NonNull
    @Deprecated
    public static RowRemfavoritesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (RowRemfavoritesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_remfavorites, root, attachToRoot, component);
    }
    @Deprecated
    public static RowRemfavoritesBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Passes the layout id to the base bind and casts what it returns to this type.
        return (RowRemfavoritesBinding)bind(component, view, R.layout.row_remfavorites);
    }
}
