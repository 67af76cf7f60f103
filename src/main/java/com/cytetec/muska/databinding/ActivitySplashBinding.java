/*
 * Holds typed references to the splash layout's root RelativeLayout, its AdView and the ImageView
 * meiosplass. inflate builds R.layout.activity_splash and passes it to bind, which finds each
 * child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytetec.muska.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AdView adView;
    @NonNull
    public final ImageView meiosplass;

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root; when
        // attachToParent is true, attaching is done afterwards with addView.
        View view = inflater.inflate(R.layout.activity_splash,parent,false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
        @NonNull AdView adView,
        
        @NonNull ImageView meiosplass) {
      this.rootView = rootView;
      this.adView = adView;
      this.meiosplass = meiosplass;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {

        int id;
        // The labelled block lets each failed lookup jump to the error path while id still holds
        // the id that was not found.
        missingId:
        {
            id = R.id.adView;
            AdView adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.meiosplass;
            ImageView meiosplass = ViewBindings.findChildViewById(view, id);
            if (meiosplass == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with a different root type throws
            // ClassCastException here.
            return new ActivitySplashBinding((RelativeLayout) view,
                                             adView,
                                             
                                             meiosplass
                                             );
        }
        // getResourceName turns the numeric id into its full resource name so the message names
        // the missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
