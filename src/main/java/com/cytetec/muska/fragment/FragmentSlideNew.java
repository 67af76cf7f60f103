/*
 * Shows one album release as a data-bound page, with a blurred copy of its image behind a square
 * cover sized from the screen width, and reacts to taps on it. The release comes in through the
 * one-argument constructor, or from saved state after recreation. onCreateView binds the release
 * to the layout, sets this fragment as the click handler, loads the App instance and the user
 * record, and then sizes the views. onClick uses those values to open AlbumPageActivity or to
 * share a link built from the release id, its types and the user's country code.
 */
package com.cytetec.muska.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.PageSlideNewBinding;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.share.model.ShareLinkContent;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class FragmentSlideNew extends Fragment implements View.OnClickListener {

    private PageSlideNewBinding pageSlideBinding;

    private Realise slide;
    private Utilizador utilizador;
    private App app;

    /**
     * Only the empty constructor is used when the framework recreates the fragment, so the release
     * then comes from the saved "objeto" entry.
     */
    @SuppressLint("ValidFragment")
    public FragmentSlideNew(Realise slide) {
        this.slide = slide;
    }

    public FragmentSlideNew() {
    }


    private void share() {
        ShareLinkContent content = null;
        content  = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://share.example/album/"+slide.getIdlancamento()+"/"+slide.getTypes()+"/"+utilizador.getCountry_code()))

            .build();

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.containerSlide){


            Intent i=new Intent(getActivity(), AlbumPageActivity.class);
            i.putExtra("objeto", slide);
            startActivity(i);
        } else if(v.getId()==R.id.share){

            app.share( "https://share.example/album/"+slide.getIdlancamento()+"/"+slide.getTypes()+"/"+utilizador.getCountry_code(),getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         pageSlideBinding = (PageSlideNewBinding) DataBindingUtil.inflate(inflater,R.layout.page_slide_new, container, false);

        // After recreation the saved release takes the place of the field, which the no-argument
        // constructor leaves null.
        if(savedInstanceState!=null)
        slide = (Realise) savedInstanceState.get("objeto");

        pageSlideBinding.setRealise(slide);
        pageSlideBinding.setAcao(this);

        app = (App) getActivity().getApplication();


        utilizador = new DatabaseHandler(getContext()).getUserInfoDecoded();

        // Loads the release image into the background view with a blur of radius 25, after the
        // image is downsampled by a factor of 3.
        Glide.with(this).load(slide.getUrlImage()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3))).into(pageSlideBinding.background);

        // getSize gives the display size in pixels, and only the width is used below.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Width and height both come from the screen width, so the cover stays square. On a
        // 1080-pixel-wide display, 1080 / 2.2 is 490.9, which the int cast truncates to 490.
        pageSlideBinding.imgslide.getLayoutParams().width = (int) (width/2.2);
        pageSlideBinding.imgslide.getLayoutParams().height = (int) (width/2.2);

        return pageSlideBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("objeto", slide);
    }
}
