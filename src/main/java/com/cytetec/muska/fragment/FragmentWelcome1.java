/*
 * Inflates the first welcome page layout. It also holds two listeners for Play Integrity token
 * requests. The failure listener prints the exception's stack trace. The success listener logs
 * only whether a token came back, once under the "TOKEN" tag and once under its fragment's tag.
 */
package com.cytetec.muska.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytetec.muska.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

public class FragmentWelcome1 extends Fragment {

    /**
     * IntegrityTokenListener logs under this tag as well.
     */
    String tag = "RECAPTCHA";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_welcome1, container, false);
    }

    /**
     * Static, so it holds no reference to a fragment instance.
     */
    static class IntegrityFailureListener implements OnFailureListener {
        @Override
        public void onFailure(@NonNull Exception e) {
            e.printStackTrace();
        }
    }

    static class IntegrityTokenListener implements OnSuccessListener<IntegrityTokenResponse> {
        /**
         * Must be assigned before onSuccess runs, because onSuccess reads its tag; a null value
         * throws there.
         */
        FragmentWelcome1 fragment;

        @Override
        public void onSuccess(IntegrityTokenResponse integrityTokenResponse) {
            // the token is a secret, so only its presence is logged
            Log.e("TOKEN", integrityTokenResponse.token() != null ? "Integrity token received" : "No integrity token");
            String token = integrityTokenResponse.token();
            Log.e(fragment.tag, token != null ? "Integrity token received" : "No integrity token");
        }
    }
}
