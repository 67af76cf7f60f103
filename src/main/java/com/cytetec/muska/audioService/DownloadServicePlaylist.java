/*
 * Downloads a playlist's tracks one at a time through the system DownloadManager, keeping the
 * queue and playlist in the shared App object (tracksPlaylistTodownload, playLists,
 * isServicePlaylist). onStartCommand takes the head of the queue and works out whether it is the
 * track now playing, then downloadFile enqueues it to a fixed plaintext file in the playlist
 * folder. The completion receiver encrypts that file to a random name, records it in the database,
 * posts an EnventTrack through EventBus, removes the head and starts the service again for the
 * next track. At each step the head's in-download, downloaded and playing flags are set and posted
 * so listeners can update.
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

import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.EnventTrack;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadServicePlaylist extends Service {
    private Utilizador utilizador;
    private ServiceGenerator serviceGenerator;
    private String trackPosition;
    DownloadManager downloadManager;
    /**
     * Id returned by DownloadManager.enqueue for the current head; the receiver ignores completion
     * broadcasts carrying any other id.
     */
    private long downloadID;
    /**
     * Playing flag for the head, worked out in onStartCommand and again on completion; the queued
     * track is set not playing meanwhile and gets this value back before each event.
     */
    private boolean isPlaying = false;
    private DatabaseHandler handler;
    /**
     * Random name of the encrypted copy of the current track, also stored with the track in the
     * database.
     */
    String fileName;
    String lastFileKey;
    private App app;


    private final IBinder iBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }


    public class LocalBinder extends Binder {
        public DownloadServicePlaylist getService() {
            return DownloadServicePlaylist.this;
        }
    }

    /**
     * Makes the per-playlist folder (mskp_ plus the playlist id) that holds the plaintext download
     * and the encrypted copies; mkdirs also creates missing parents. It reads app.playLists, so it
     * runs only after onStartCommand has set it.
     */
    private void createFolder() {
        File direct = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + app.playLists.getIdplaylist());
        if(!direct.exists()) {
            direct.mkdirs();
        }
    }

    @Override
    public void onCreate() {
        // Registered once per service instance; the success path unregisters it itself, and
        // onDestroy unregisters it again inside a try block.
        registerReceiver(onDownloadComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Ends the service when the app's task is removed.
        stopSelf();
    }
    private BroadcastReceiver onDownloadComplete =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //Fetching the download id received with the broadcast
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The -1 default covers a broadcast without the id extra; only the download enqueued
            // for the current head is handled.
            if (id != downloadID) {
                return;
            }
            // Reads the final status of that download; a missing row and a non-successful status
            // are both handled as errors below.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadID);
            Cursor c = downloadManager.query(query);
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                    if(downloadID==id){
                        try {
                            // Only users whose is_tester value is 0 have the download reported to
                            // the server.
                            if(utilizador.getIs_tester() == 0){
                                saveDownloads();
                            }
                            // The plaintext download always has the fixed name file_name, so each
                            // track is encrypted to a fresh random name before that file is
                            // deleted below.
                            fileName=getFileName();
                            encryptFileTo("file_name",fileName);
                            // Same check as in onStartCommand: the head counts as playing when it
                            // is the entry at SONG_NUMBER_POSITION of the active list
                            // (tracksSuffle when NEXT_RANDOM, else allMusicAlbs) and that entry is
                            // playing. If the ids match but the entry is not playing, isPlaying
                            // keeps its earlier value; a null or empty list sets it false.
                            if(app.NEXT_RANDOM){
                                if(app.tracksSuffle!=null && app.tracksSuffle.size()>0 && app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksPlaylistTodownload.get(0).getIdTrack())){
                                    if(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).isPlayng()){
                                        isPlaying=true;
                                        app.tracksPlaylistTodownload.get(0).setPlayng(false);
                                    }
                                }else{
                                    isPlaying=false;
                                }
                            }else{
                                if(app.allMusicAlbs!=null && app.allMusicAlbs.size()>0 && app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksPlaylistTodownload.get(0).getIdTrack())){
                                    if(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).isPlayng()){
                                        isPlaying=true;
                                        app.tracksPlaylistTodownload.get(0).setPlayng(false);
                                    }
                                }else{
                                    isPlaying=false;
                                }
                            }

                            // The head is marked done and saved with its encrypted file name under
                            // the playlist id and user id.
                            app.tracksPlaylistTodownload.get(0).setIn_download(false);
                            app.tracksPlaylistTodownload.get(0).setIsdownloaded(true);
                            handler.saveTracksDownloaded(app.tracksPlaylistTodownload.get(0), app.playLists.getIdplaylist(), "-1", utilizador.getIdutilizador(), fileName);
                            app.tracksPlaylistTodownload.get(0).setPlayng(isPlaying);
                            // Listeners get the finished track before it leaves the queue.
                            EventBus.getDefault().post(new EnventTrack(app.tracksPlaylistTodownload.get(0)));
                            // Removing the head makes index 0 the next track for the restart
                            // below.
                            app.tracksPlaylistTodownload.remove(0);
                            app.isServicePlaylist = false;
                            // Deletes the plaintext download; only the encrypted copy written by
                            // encryptFileTo remains.
                            File file = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + app.playLists.getIdplaylist() + "/file_name");
                            file.delete();
                            // Unregistered because this instance is stopping, so it no longer
                            // handles completions.
                            unregisterReceiver(onDownloadComplete);
                            stopSelf();
                            // The restart intent has no object or playlist extras, so
                            // onStartCommand keeps the current queue and playlist and downloads
                            // the new head.
                            if(app.tracksPlaylistTodownload.size()>0) {
                                startService(new Intent(getBaseContext(), DownloadServicePlaylist.class));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            app.isServicePlaylist = false;
                            new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + app.playLists.getIdplaylist() + "/file_name").delete();
                            if (app.tracksPlaylistTodownload != null && app.tracksPlaylistTodownload.size() > 0) {
                                // The failed track is dropped from the queue and marked neither
                                // downloading nor downloaded, so a restart moves on to the next
                                // one.
                                Track failed = app.tracksPlaylistTodownload.remove(0);
                                failed.setIn_download(false);
                                failed.setIsdownloaded(false);
                                // A shown playlist page takes this event as the end of the download
                                // and empties the queue; without one the rest of the queue goes on.
                                EventBus.getDefault().post(new EnventTrack(failed, "download_error"));
                                stopSelf();
                                if (app.tracksPlaylistTodownload != null && app.tracksPlaylistTodownload.size() > 0) {
                                    startService(new Intent(getBaseContext(), DownloadServicePlaylist.class));
                                }
                            }
                        }
                    }
                } else{
                    // On a failed status the head stays in the queue, the receiver stays
                    // registered and the service keeps running; only the flags change and an error
                    // event is posted.
                    app.isServicePlaylist = false;
                    if (app.tracksPlaylistTodownload != null && app.tracksPlaylistTodownload.size() > 0) {
                        app.tracksPlaylistTodownload.get(0).setIn_download(false);
                        app.tracksPlaylistTodownload.get(0).setIsdownloaded(false);
                        EventBus.getDefault().post(new EnventTrack(app.tracksPlaylistTodownload.get(0),"download_error"));
                    }

                }
            }else{
                // No row for the id is handled like a failed status.
                app.isServicePlaylist = false;
                if (app.tracksPlaylistTodownload != null && app.tracksPlaylistTodownload.size() > 0) {
                    app.tracksPlaylistTodownload.get(0).setIn_download(false);
                    app.tracksPlaylistTodownload.get(0).setIsdownloaded(false);
                    EventBus.getDefault().post(new EnventTrack(app.tracksPlaylistTodownload.get(0), "download_error"));
                }
            }
            // Closed on every path, including when the cursor has no row.
            c.close();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reloads the stored user on each start; its base_url is written into the static
        // ServiceGenerator.BASE_URL before saveDownloads makes any API call.
        handler= new DatabaseHandler(getBaseContext());
        utilizador = handler.getUserInfoDecoded();
        app = (App) getApplication();
        serviceGenerator = ServiceGenerator.getInstance();
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        // A start carrying both extras replaces the shared queue and playlist; a restart from the
        // receiver carries neither and keeps them.
        if(intent.getSerializableExtra("object")!=null && intent.getSerializableExtra("playlist")!=null) {
            app.tracksPlaylistTodownload = (ArrayList<Track>) intent.getSerializableExtra("object");
            app.playLists = (PlayList) intent.getSerializableExtra("playlist");
            // existente defaults to true, so the playlist is saved for offline use only when the
            // caller passes false.
            if(!intent.getBooleanExtra("existente",true)) {
                handler.savePlaytOffline(app.playLists.getIdplaylist(), app.playLists, utilizador.getIdutilizador());
            }
        }
        if(app.tracksPlaylistTodownload != null && app.tracksPlaylistTodownload.size()>0) {
            // Marks a playlist download as running for the rest of the app; the receiver clears
            // it, as does an enqueue error.
            app.isServicePlaylist = true;
            String url = "";
            if (!app.tracksPlaylistTodownload.get(0).getUrl().startsWith("http://") && !app.tracksPlaylistTodownload.get(0).getUrl().startsWith("https://")) {
                url = handler.getUserInfoDecoded().getBase_files() + app.tracksPlaylistTodownload.get(0).getUrl();
            } else {
                url = app.tracksPlaylistTodownload.get(0).getUrl();
            }
            // If the head is the playing entry of the active list, isPlaying becomes true and the
            // queued copy is set not playing; downloadFile puts isPlaying back on it at once.
            if (app.NEXT_RANDOM) {
                if (app.tracksSuffle!=null && app.tracksSuffle.size() > 0) {
                    if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksPlaylistTodownload.get(0).getIdTrack())) {
                        if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).isPlayng()) {
                            isPlaying = true;
                            app.tracksPlaylistTodownload.get(0).setPlayng(false);
                        }
                    } else {
                        isPlaying = false;
                    }
                } else {
                    isPlaying = false;
                }
            } else {
                if (app.allMusicAlbs!=null && app.allMusicAlbs.size() > 0) {
                    if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksPlaylistTodownload.get(0).getIdTrack())) {
                        if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).isPlayng()) {
                            isPlaying = true;
                            app.tracksPlaylistTodownload.get(0).setPlayng(false);
                        }
                    } else {
                        isPlaying = false;
                    }
                } else {
                    isPlaying = false;
                }
            }
            createFolder();
            if (url.length() > 0){
                downloadFile(url);
            }
        } else {
            stopSelf();
        }
        // START_REDELIVER_INTENT asks the system to recreate the service with the last intent if
        // its process is killed before the service stops itself.
        return START_REDELIVER_INTENT;
    }
    private void downloadFile(String url) {
        // Listeners are told the head is downloading, with its playing flag, before the request is
        // enqueued.
        app.tracksPlaylistTodownload.get(0).setIn_download(true);
        app.tracksPlaylistTodownload.get(0).setIsdownloaded(false);
        app.tracksPlaylistTodownload.get(0).setPlayng(isPlaying);
        EventBus.getDefault().post(new EnventTrack(app.tracksPlaylistTodownload.get(0)));
        try {
            DownloadManager.Request request = null;
            // Every track goes to the same file_name path in the playlist folder, so one download
            // runs at a time and the receiver encrypts and deletes the file before the next start.
            request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(app.tracksPlaylistTodownload.get(0).getName())
                    .setDescription(getString(R.string.downloading))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    .setAllowedOverMetered(true)
                    .setAllowedOverRoaming(true)
                    .setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_"+ app.playLists.getIdplaylist() + "/file_name")));
            downloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
            // Kept in fields so the receiver can query this download.
            downloadID =downloadManager.enqueue(request);
        } catch (Exception e) {
            // If building or enqueuing the request throws, the head stays queued and is only
            // marked not downloading, with an error event.
            e.printStackTrace();
            app.isServicePlaylist = false;
            app.tracksPlaylistTodownload.get(0).setIn_download(false);
            EventBus.getDefault().post(new EnventTrack(app.tracksPlaylistTodownload.get(0), "download_error"));
        }
    }

    public void onDestroy()
    {
        super.onDestroy();
        try{
            // On the success path the receiver is already unregistered, so this second call throws
            // IllegalArgumentException, which the catch absorbs.
            unregisterReceiver(onDownloadComplete);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * A 130-bit random number; radix 50 is above Character.MAX_RADIX, so BigInteger.toString falls
     * back to radix 10 and names are decimal strings of up to 40 digits.
     */
    private String getFileName(){
        SecureRandom random = new SecureRandom();
        return new BigInteger(130, random).toString(50);
    }
    /**
     * Reports the current head, before it is removed, as downloaded, but only when its id_type is
     * null. The call is asynchronous and both callbacks ignore the result, so a failed report does
     * not affect the download flow.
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


    /**
     * Reads the fixed file_name download in the playlist folder, not the input argument, which is
     * only kept in lastFileKey, and writes an AES-encrypted copy named output beside it.
     * Exceptions reach the receiver, which then drops the track as failed.
     */
    void encryptFileTo(String input, String output) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        lastFileKey = input;
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        // map the downloaded file to an FileInputStream
        fileInputStream = new FileInputStream(Environment.getExternalStorageDirectory()+"/Android/obb/com.cytetec.Muska/mskp_"+ app.playLists.getIdplaylist() +"/file_name");
        try {
            // Open stream to encrypt file
            fileOutputStream = new FileOutputStream(Environment.getExternalStorageDirectory()+"/Android/obb/com.cytetec.Muska/mskp_"+ app.playLists.getIdplaylist() +"/" + output);
            // The key is the raw bytes of a string literal, and Cipher.getInstance("AES") takes
            // the provider's default mode and padding; cipher.init throws InvalidKeyException
            // unless the key is 16, 24 or 32 bytes long.
            final SecretKeySpec key = new SecretKeySpec(("REPLACE_WITH_KEY").getBytes(), "AES");
            // set this key to the cipher
            Cipher cipher = Cipher.getInstance("AES");
            // init cipher as encrypt mode
            cipher.init(Cipher.ENCRYPT_MODE, key);
            CipherOutputStream writer=null;
            writer=new CipherOutputStream(fileOutputStream, cipher);

            // Copies in 4096-byte chunks; read returns -1 at end of file, and only the bytes
            // actually read are written.
            byte[] bytes = new byte[4096];
            int read=0;
            while((read=fileInputStream.read(bytes))!=-1){
                writer.write(bytes,0,read);
            }
            writer.flush();
            // Closing the CipherOutputStream writes the final block and closes fileOutputStream;
            // the finally block closes both streams on every path, and closing the output a second
            // time has no effect.
            writer.close();
        } finally {
            fileInputStream.close();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }


    }
}
