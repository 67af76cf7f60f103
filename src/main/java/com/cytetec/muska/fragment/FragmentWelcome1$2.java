package com.cytetec.muska.fragment;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

/**
 * Handles a Play Integrity token response by logging whether a token arrived, never its value.
 */
class FragmentWelcome1$2 implements OnSuccessListener<IntegrityTokenResponse> {
    /**
     * This must be assigned before onSuccess runs, because its tag is read there.
     */
    FragmentWelcome1 fragment;

    @Override
    public void onSuccess(IntegrityTokenResponse integrityTokenResponse) {
        // the token is a secret, so only its presence is logged
        Log.e("TOKEN", integrityTokenResponse.token() != null ? "Integrity token received" : "No integrity token");
        // The result is logged a second time under the fragment's tag, again only as present or
        // absent.
        String token = integrityTokenResponse.token();
        Log.e(fragment.tag, token != null ? "Integrity token received" : "No integrity token");
    }
}
