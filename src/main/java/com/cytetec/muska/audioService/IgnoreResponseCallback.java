/*
 * Retrofit callback that discards any HTTP response, successful or not, and only prints the stack
 * trace when the call itself fails.
 */
package com.cytetec.muska.audioService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IgnoreResponseCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // ignore response
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
    }
}
