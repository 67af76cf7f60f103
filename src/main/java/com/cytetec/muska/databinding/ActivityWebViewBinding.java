/*
 * Holds final references to the two views of activity_web_view: an ImageView named loading and a
 * WebView. New trees come from the inflate overloads using R.layout.activity_web_view, and
 * existing trees are wrapped by the bind overloads. The forms without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated forms, which call
 * ViewDataBinding and cast its result to this type.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for activity_web_view: the payment page and its loading image.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loading;

    @NonNull
    public final WebView webView;

    /**
     * Parameters run in alphabetical field order, loading then webView, and the subclass must pass
     * them in that order.
     */
    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView loading,
        WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loading = loading;
        this.webView = webView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root before
        // the binding is returned.
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_web_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityWebViewBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_web_view, null, false, component);
    }

    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_web_view tree, since this layout id is the
        // one handed to ViewDataBinding.
        return (ActivityWebViewBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_web_view);
    }
}
