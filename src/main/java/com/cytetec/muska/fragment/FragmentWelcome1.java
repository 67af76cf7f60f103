package com.cytetec.muska.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytetec.muska.R;

/**
 * First welcome page. It only inflates its layout and keeps no state.
 */
public class FragmentWelcome1 extends Fragment {

    /**
     * This log tag has package access so FragmentWelcome1$2 can read it.
     */
    String tag = "RECAPTCHA";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_welcome1, container, false);
    }
}
