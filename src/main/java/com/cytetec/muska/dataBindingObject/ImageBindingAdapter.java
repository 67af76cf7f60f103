/*
 * Loads remote images into ImageViews through data-binding attributes, using Glide with a
 * placeholder, error drawable and corner rounding chosen per attribute, and also offers a blocking
 * download of a URL into a Bitmap. The four adapters share one pattern: build RequestOptions, hand
 * the URL to Glide bound to the view's context, and print rather than rethrow any exception.
 * getFacebookProfilePicture instead opens a connection itself, instrumented for Firebase
 * Performance Monitoring, and decodes the stream.
 */
package com.cytetec.muska.dataBindingObject;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.cytetec.muska.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageBindingAdapter {

    /**
     * Bound to the imageUrl attribute; a null or empty URL returns without touching the view, so
     * whatever it already shows stays and no placeholder is set.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        try {
            if (url != null && !url.equals("")) {


                // The album placeholder shows while loading and again on failure; RESOURCE caches
                // the decoded, transformed image on disk, and the crop runs before the 20-pixel
                // corner rounding, so the corners are cut from the cropped frame.
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.drawable.shape_bg_album)
                        .error(R.drawable.shape_bg_album)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new CenterCrop(), new RoundedCorners(20));


                // Glide loads asynchronously and ties the request to the lifecycle of the view's
                // context; a new call on the same view replaces its earlier request.
                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @BindingAdapter("imageArtistUrl")
    public static void loadImageArtist(ImageView imageView, String url) {
        try {
            if (url != null && !url.equals("")) {


                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.drawable.shape_bg_artist)
                        .error(R.drawable.shape_bg_artist)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new CenterCrop(), new RoundedCorners(20));


                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike the two adapters above there is no null check, so a null URL throws
     * NullPointerException, which the catch prints while the view is left as it was; this variant
     * crops without rounding the corners.
     */
    @BindingAdapter("imageUrlNR")
    public static void loadImageNr(ImageView imageView, String url) {
        try {
            if (!url.equals("")) {
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.drawable.back_blur)
                        .error(R.drawable.back_blur)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);


                Glide.with(imageView.getContext())
                        .load(url).apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @BindingAdapter("imageUrlPlayer")
    public static void loadImagePlayer(ImageView imageView, String url) {

        try {
            if (!url.equals("")) {
                // A radius of 150 pixels, far larger than the 20 used above, rounds the player
                // artwork heavily.
                RequestOptions options = new RequestOptions().centerCrop()
                        .placeholder(R.drawable.back_blur)
                        .error(R.drawable.back_blur)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(new CenterCrop(), new RoundedCorners(150));

                Glide.with(imageView.getContext())
                        .load(url)
                        .apply(options)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does network I/O on the calling thread, so it must run off the main thread, where Android
     * rejects network access. Returns null if the URL is malformed, the connection fails or the
     * data cannot be decoded.
     */
    public Bitmap getFacebookProfilePicture(String imgURL) {
        URL imageURL;
        Bitmap bitmap = null;
        try {
            imageURL = new URL(imgURL);
            URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(imageURL.openConnection());
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream inputStream = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
