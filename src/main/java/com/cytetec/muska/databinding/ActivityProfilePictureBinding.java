/*
 * Gives typed access to the views of the activity_profile_picture layout: a circular image, a
 * loading image and three text views. Every static inflate and bind factory ends in
 * ViewDataBinding, which either inflates the layout resource or wraps a view that already exists.
 * The overloads that take no component fill in DataBindingUtil's default component. The view
 * fields are set once, in the constructor, and are final.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;

/**
 * Binding for activity_profile_picture: the chosen picture and the choose, next and skip actions.
 */
public abstract class ActivityProfilePictureBinding extends ViewDataBinding {
    @NonNull
    public final TextView choose;

    @NonNull
    public final CircleImageView image;

    @NonNull
    public final ImageView loading;

    @NonNull
    public final TextView next;

    @NonNull
    public final TextView skip;

    /**
     * Called by the concrete subclass with views it has already looked up from the layout.
     * _localFieldCount goes straight to ViewDataBinding and counts the observed fields; the
     * subclass shown passes zero.
     */
    protected ActivityProfilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView choose,
        CircleImageView image,
        ImageView loading,
        TextView next,
        TextView skip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choose = choose;
        this.image = image;
        this.loading = loading;
        this.next = next;
        this.skip = skip;
    }

    @NonNull
    public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component. When attachToRoot is true,
        // the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a ViewDataBinding, so the result is cast to this type. The cast
        // depends on R.layout.activity_profile_picture resolving to a subclass of this class.
        return (ActivityProfilePictureBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_profile_picture, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and false, so the view is not attached anywhere and the
        // caller places the returned root itself.
        return (ActivityProfilePictureBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_profile_picture, null, false, component);
    }

    public static ActivityProfilePictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityProfilePictureBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one. The layout id
        // tells ViewDataBinding which binding type to build for that view.
        return (ActivityProfilePictureBinding) ViewDataBinding.bind(component, view,
            R.layout.activity_profile_picture);
    }
}
