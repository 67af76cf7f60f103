/*
 * Typed view holder for the activity_labes layout. The static inflate and bind factories pass the
 * layout resource to ViewDataBinding and cast the result to this type, which exposes fourteen
 * views as final fields. It holds two variables, a Labels object and a View.OnClickListener. Each
 * is written only through an abstract setter, so an implementing class can mark it dirty and
 * rebind, and each is read back through its getter. Inflate or bind first, then set both
 * variables.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Labels;

import de.hdodenhof.circleimageview.CircleImageView;

abstract public class ActivityLabesBinding extends ViewDataBinding {

    /**
     * Null until setLabels runs; getLabels returns whatever value was last set.
     */
    protected Labels mLabels;
    /**
     * A single listener; which views receive it is decided by the implementing class.
     */
    protected View.OnClickListener mAcao;
    @NonNull
    public final LinearLayout about;
    @NonNull
    public final TextView biografia;
    @NonNull
    public final TextView followers;
    @NonNull
    public final TextView labelname;
    @NonNull
    public final CircleImageView labescouver;
    @NonNull
    public final LinearLayout lnbox;
    @NonNull
    public final ImageView loading;
    @NonNull
    public final TextView numAlbum;
    @NonNull
    public final TextView numArtist;
    @NonNull
    public final TextView numPlaylist;
    @NonNull
    public final LinearLayout subscrever;
    @NonNull
    public final TextView textViewSubscrever;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters follow the field order; a subclass passes views by slot, so reordering them
     * would put views into the wrong fields.
     */
    protected ActivityLabesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout about,
                                   TextView biografia, TextView followers, TextView labelname, CircleImageView labescouver,
                                   LinearLayout lnbox, ImageView loading, TextView numAlbum, TextView numArtist,
                                   TextView numPlaylist, LinearLayout subscrever, TextView textViewSubscrever, TextView title,
                                   Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.biografia = biografia;
        this.followers = followers;
        this.labelname = labelname;
        this.labescouver = labescouver;
        this.lnbox = lnbox;
        this.loading = loading;
        this.numAlbum = numAlbum;
        this.numArtist = numArtist;
        this.numPlaylist = numPlaylist;
        this.subscrever = subscrever;
        this.textViewSubscrever = textViewSubscrever;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * An implementation must store the value in mLabels and flag it so that the views showing
     * label data get refreshed.
     */
    public abstract void setLabels(@Nullable Labels labels);

    @Nullable
    public Labels getLabels() {
        return mLabels;
    }

    /**
     * An implementation must store the value in mAcao and flag it so that the click listeners are
     * reapplied.
     */
    public abstract void setAcao(@Nullable View.OnClickListener acao);

    @Nullable
    public View.OnClickListener getAcao() {
        return mAcao;
    }

    @NonNull
    public static ActivityLabesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component; when attachToRoot is true, the view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLabesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing the layout id means inflateInternal returns the binding registered for
        // activity_labes, which makes the cast valid.
        return (ActivityLabesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_labes, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLabesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by delegating to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLabesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and attachToRoot false leave the new hierarchy detached.
        return (ActivityLabesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_labes, null, false, bindingComponent);
    }

    public static ActivityLabesBinding bind(@NonNull View view) {
        // Expects a view that is already the root of an inflated activity_labes layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLabesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to build for this view.
        return (ActivityLabesBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_labes);
    }
}
