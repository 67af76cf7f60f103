/*
 * Playlist downloader that hands every queued track to DownloadManager in one pass rather than one
 * at a time. onStartCommand rebuilds the shared App queue from the intent's tracks, skipping those
 * already stored for a playlist saved before. downloadFile then enqueues each track to its own
 * random file name, collecting the ids in downloadIds. The completion receiver only logs each
 * finished download's id and status; files are not encrypted, recorded in the database or removed
 * from the queue here.
 */
package com.cytetec.muska.audioService;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadServicePlaylist2 extends Service {

    private Utilizador utilizador;
    private ServiceGenerator serviceGenerator;
    private String trackPosition;
    DownloadManager downloadManager;
    private boolean isPlaying = false;
    private DatabaseHandler handler;
    private App app;
    /**
     * Raw list of the Long ids returned by enqueue, one per queued track, in queue order.
     */
    ArrayList downloadIds = new ArrayList();


    private final IBinder iBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }


    public class LocalBinder extends Binder {
        public DownloadServicePlaylist2 getService() {
            return DownloadServicePlaylist2.this;
        }
    }

    /**
     * Makes the mskp_ folder for the playlist id under Android/obb in external storage, creating
     * missing parents.
     */
    private void createFolder() {
        File direct = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.example.Muska/mskp_" + app.playLists.getIdplaylist());
        if(!direct.exists()) {
            direct.mkdirs();
        }
    }

    @Override
    public void onCreate() {
        // Fetched here so the receiver can query any completed id.
        downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }
    private BroadcastReceiver onDownloadComplete =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            Log.e("STATUS_SUCCESSFUL",id+"");
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(id);
            Cursor c = downloadManager.query(query);
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status = c.getInt(columnIndex);
                Log.e("status", status+"");
            }
            c.close();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler= new DatabaseHandler(getBaseContext());
        utilizador = handler.getUserInfoDecoded();
        app = (App) getApplication();
        serviceGenerator = ServiceGenerator.getInstance();
        ServiceGenerator.BASE_URL = utilizador.getBase_url();

        // Both extras are read on every start, and the shared queue is always replaced with a new
        // list before being filled from the tracks extra.
        ArrayList <Track> tracksList = (ArrayList<Track>) intent.getSerializableExtra("tracks");
        app.playLists = (PlayList) intent.getSerializableExtra("playlist");
        app.tracksPlaylistTodownload = new ArrayList<Track>();

        // For a playlist already saved for this user, only tracks whose id (compared ignoring
        // case) is not among its stored tracks are queued; incoming A, B, C with A stored queues B
        // and C. The stored list is read again for each incoming track, and any exception ends the
        // loop silently, keeping the tracks queued so far.
        if(handler.isPlaylistSaved(app.playLists.getIdplaylist(),utilizador.getIdutilizador())){
            try{
                for (Track track : tracksList){
                    List<Track> tracksDB = handler.getPlaylistTracks(app.playLists.getIdplaylist(),utilizador.getIdutilizador());
                    boolean savedBefore=false;
                    for (Track track1 : tracksDB){
                        if(track.getIdTrack().equalsIgnoreCase(track1.getIdTrack())){
                            savedBefore=true;
                        }
                    }
                    if(!savedBefore){
                        app.tracksPlaylistTodownload.add(track);
                    }
                }
            }catch (Exception e)
            {
            }
        }else{
            // A new playlist is saved for offline use and all its tracks are queued.
            handler.savePlaytOffline(app.playLists.getIdplaylist(),app.playLists,utilizador.getIdutilizador());
            app.tracksPlaylistTodownload.addAll(tracksList);
        }
        // Set even when nothing ends up queued.
        app.isServicePlaylist = true;
        if(app.tracksPlaylistTodownload.size()>0) {
            createFolder();
            downloadFile();

        }
        return START_REDELIVER_INTENT;
    }
    private void downloadFile() {

        downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        // Enqueues every queued track at once; the URL is always base_files plus the track URL,
        // and each file gets its own random name, so the downloads can run side by side.
        for(int i=0; i<app.tracksPlaylistTodownload.size(); i++){
                DownloadManager.Request request = null;
                request = new DownloadManager.Request(Uri.parse(handler.getUserInfoDecoded().getBase_files() + app.tracksPlaylistTodownload.get(i).getUrl()))
                        .setTitle(app.tracksPlaylistTodownload.get(i).getName())
                        .setDescription(getString(R.string.downloading))
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)
                        .setDestinationInExternalPublicDir("/Android/obb/com.example.Muska/mskp_"+app.playLists.getIdplaylist(), getFileName());
                // The id returned here is the one the completion broadcast later carries.
                downloadIds.add( downloadManager.enqueue(request));
        }
    }
    /**
     * Same 130-bit random name as in DownloadServicePlaylist; radix 50 falls back to decimal.
     */
    private String getFileName(){
         SecureRandom random = new SecureRandom();
         return new BigInteger(130, random).toString(50);
    }
    /**
     * Builds the same download report for the first queued track when its id_type is null; the
     * asynchronous call ignores its result.
     */
    private void saveDownloads(){
        JsonObject object = new JsonObject();
        if(app.tracksPlaylistTodownload.get(0).getId_type() == null ) {
            JsonArray array = new JsonArray();
            array.add(app.tracksPlaylistTodownload.get(0).getIdTrack());
            object.addProperty("type", "1");
            object.addProperty("id_user", utilizador.getIdutilizador());
            object.add("id_track", array);
            object.addProperty("subtype", app.tracksPlaylistTodownload.get(0).getUser_type());
            object.addProperty("id_type", app.tracksPlaylistTodownload.get(0).getIdPlAl());

            Call<ResponseBody> call = serviceGenerator.getApi().userInteractionSaveDownload(object, app.Authorization(getBaseContext()));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        }

    }

    public void onDestroy()
    {
        super.onDestroy();
        try{
        unregisterReceiver(onDownloadComplete);
        }catch (Exception e){

        }
    }

}
