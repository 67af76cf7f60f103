package com.cytetec.muska.fragment;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener that only prints the stack trace. The error is neither rethrown nor shown to
 * the user.
 */
class FragmentWelcome1$1 implements OnFailureListener {
    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();
    }
}
