/*
 * Shows one album release as a data-bound page and reacts to taps on it. The release comes in
 * through the one-argument constructor, or from saved state after recreation. onCreateView binds
 * the release to the layout, registers this fragment as the click handler, and loads the App
 * instance and the user record. onClick reads those values, so it relies on onCreateView having
 * run first. A tap on the container opens AlbumPageActivity with the release as the "objeto"
 * extra. A tap on share passes App.share a link built from the release id, its types and the
 * user's country code.
 */
package com.cytetec.muska.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.PageSlideBinding;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.facebook.share.model.ShareLinkContent;

public class FragmentSlide  extends Fragment implements View.OnClickListener {

    private PageSlideBinding pageSlideBinding;

    private Realise slide;
    private Utilizador utilizador;
    private App app;

    /**
     * The framework recreates fragments through the empty constructor, so a release passed here
     * survives recreation only through the "objeto" entry written in onSaveInstanceState.
     */
    @SuppressLint("ValidFragment")
    public FragmentSlide(Realise slide) {
        this.slide = slide;
    }

    public FragmentSlide() {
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

         pageSlideBinding = (PageSlideBinding) DataBindingUtil.inflate(inflater,R.layout.page_slide, container, false);

        // After recreation the saved release takes the place of the field, which the no-argument
        // constructor leaves null.
        if(savedInstanceState!=null)
        slide = (Realise) savedInstanceState.get("objeto");

        pageSlideBinding.setRealise(slide);
        // Layout click bindings call onClick on this fragment, which tells the container from the
        // share button by view id.
        pageSlideBinding.setAcao(this);

        app = (App) getActivity().getApplication();


        utilizador = new DatabaseHandler(getContext()).getUserInfoDecoded();

        return pageSlideBinding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same "objeto" key that onCreateView reads back and that the album page
        // intent uses.
        outState.putSerializable("objeto", slide);
    }
}
