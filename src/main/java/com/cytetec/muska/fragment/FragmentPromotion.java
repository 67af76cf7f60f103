/*
 * Inflates the promotion layout with data binding and sets its promotion variable to null; it
 * holds no other logic.
 */
package com.cytetec.muska.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.FragmentPromotionBinding;

public class FragmentPromotion extends Fragment {
    private FragmentPromotionBinding fragmentPromotion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPromotion = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion, container, false);
        fragmentPromotion.setPromotion(null);
        return fragmentPromotion.getRoot();
    }
}
