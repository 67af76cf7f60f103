package com.cytetec.muska;

import android.util.Log;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the user's saved billing addresses into the activity; activity must be assigned before the
 * call returns.
 */
class SubscriptionInfoActivity$2 implements Callback<ResponseBody> {


    SubscriptionInfoActivity activity;

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful()) {

                JSONArray jsonArray = new JSONArray(response.body().string());
                // An empty list leaves billingAddress null, and only element 0 is used when
                // several exist.
                if (jsonArray.length() > 0) {
                    activity.billingAddress = new Gson().fromJson(jsonArray.getString(0), BillingInfoActivity.BillingAddress.class);
                }
            } else {
                // A failed HTTP status only logs the error body; billingAddress keeps its previous
                // value.
                Log.e("======", response.errorBody().string());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
