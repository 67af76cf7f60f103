/*
 * Inflates the third welcome page layout without attaching it to the container; the fragment
 * manager adds the view itself. The page has no state or behaviour of its own.
 */
package com.cytetec.muska.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytetec.muska.R;

public class FragmentWelcome3 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_welcome3, container, false);
    }
}
