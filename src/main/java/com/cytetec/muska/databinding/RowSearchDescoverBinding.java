/*
 * Declares a discover-search row binding with a root LinearLayout, a name TextView and a
 * click-listener slot. It leaves setAcao abstract for the implementing class. The inflate and bind
 * methods fall back to the default component and reach ViewDataBinding's factories with
 * R.layout.row_search_descover.
 */
package com.cytetec.muska.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

public abstract class RowSearchDescoverBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final TextView nome;
    /**
     * Written by the subclass setter and read by getAcao, so it is null until assigned.
     */
    protected android.view.View.OnClickListener acao;

    protected RowSearchDescoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mainLayout, android.widget.TextView nome
    ) {
        // Fields are assigned only after the base class is built with the component, root and
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.nome = nome;
    }
    /**
     * Abstract so the concrete class controls what setting the listener triggers.
     */
    public abstract void setAcao(@Nullable android.view.View.OnClickListener acao);
    @Nullable
    public android.view.View.OnClickListener getAcao() {
        return acao;
    }

    @NonNull
    public static RowSearchDescoverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Non-deprecated entry points look up the default component and forward to the deprecated
        // overloads.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSearchDescoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowSearchDescoverBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RowSearchDescoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates unattached with no parent, so no container layout params are applied.
        return (RowSearchDescoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_search_descover, null, false, component);
    }
    @NonNull
    @Deprecated
    public static RowSearchDescoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Both the parent and attachToRoot go unchanged to inflateInternal together with the
        // component.
        return (RowSearchDescoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_search_descover, root, attachToRoot, component);
    }
    @Deprecated
    public static RowSearchDescoverBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The base bind uses the layout id to produce the binding, and the result is cast to this
        // type.
        return (RowSearchDescoverBinding)bind(component, view, R.layout.row_search_descover);
    }
}
