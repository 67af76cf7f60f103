/*
 * Handles a server reply whose JSON body carries a "data" field, which is parsed again as its own
 * JSON object. When its "result" is 1, playback is paused unless App marks the song as paused, and
 * App shows a dialog for the returned "type" on its current activity. Malformed replies and failed
 * calls are only logged.
 */
package com.cytetec.muska.audioService;

import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.util.App;

import de.greenrobot.event.EventBus;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ShowDialogCallback implements Callback<ResponseBody> {

    /**
     * Must be set before a reply arrives; a null here is caught inside, and no dialog appears.
     */
    ServicePlayer servicePlayer;

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        try {

            JSONObject jsonObject = new JSONObject("" + response.body().string());
            JSONObject data = new JSONObject(""+jsonObject.getString("data"));

            if(data.getInt("result")==1){

                try {
                    App app = (App) servicePlayer.getApplication();
                    if (!app.SONG_PAUSED) {
                        EventBus.getDefault().post(new AudioAction("pause", data.getString("type")));
                    }

                    app.showDialogSend(app.activity, data.getString("type"));

                }catch (Exception e){
                    e.printStackTrace();

                }
            }

        }catch (Exception e){
            e.printStackTrace();

        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();

    }
}
