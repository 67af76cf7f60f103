/*
 * Downloads an album one track at a time and stores each track as an encrypted file.
 * onStartCommand takes the track list and release from the intent into the shared App object,
 * saves the album for offline use, and hands the head of app.tracksAlbumTodownload to the system
 * DownloadManager, which writes it to a fixed temporary file in the release's folder. When the
 * download-complete broadcast for that request arrives, the receiver encrypts the temporary file
 * under a random name, records it in the database, posts an EventBus event, removes the head and
 * starts the service again while tracks remain. The queue, release and busy flags are shared
 * through App, while downloadID and isPlayng carry state from the start of a download to its
 * completion.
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
import android.widget.Toast;

import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.EnventTrack;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.Gson;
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

/**
 * Bound clients get the instance through LocalBinder; started clients drive it with an intent
 * carrying "album", "release" and "existe" extras, or with no extras to continue the queue already
 * held in App.
 */
public class DownloadServiceAlbum  extends Service {

    /**
     * Created anew on every onStartCommand, which also reloads utilizador from it.
     */
    private DatabaseHandler handler;
    private Utilizador utilizador;
    ServiceGenerator serviceGenerator;
    private App app;
    String recordKey;
    /**
     * Remembers whether the head track was the one playing when its download began, so its playing
     * flag can be cleared during the download and restored after it is saved.
     */
    private boolean isPlayng = false;
    private String trackPosition;
    String downloadFileName;
    /**
     * Id returned by DownloadManager.enqueue for the current track; the receiver matches
     * completions against it.
     */
    private long downloadID;
    DownloadManager downloadManager;
    /**
     * Registered in onCreate for every DownloadManager completion on the device, so the branches
     * below tie the broadcast to downloadID before acting.
     */
    private BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to -1 when the extra is missing, which never equals an enqueued id.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            DownloadManager.Query query = new DownloadManager.Query();
            // The status is read for this service's own request, not for the broadcast's id; the
            // two ids are compared only after the status is known.
            query.setFilterById(downloadID);
            Cursor c = downloadManager.query(query);

            // An empty cursor means DownloadManager no longer knows the request; that case is
            // handled in the final else branch.
            if (c.moveToFirst()) {
                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

                if (c.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                    if (downloadID == referenceId) {
                        try {
                             // Only users whose tester flag is 0 have the download reported to the
                             // server.
                             if (utilizador.getIs_tester() == 0) {
                                 saveDownloads();
                            }
                            // The encrypted copy gets a fresh random name, which is also what the
                            // database stores as the track's file.
                            downloadFileName = getFileName();

                            // Reads the temporary "file_name" download and writes its encrypted
                            // form beside it; any exception here skips the bookkeeping below and
                            // goes to the catch block.
                            encryptFileTo("file_name", downloadFileName);
                            // Checks the shuffled list or the album list depending on the playback
                            // mode, indexed by SONG_NUMBER_POSITION, which must lie inside
                            // whichever list is checked. When the ids match but that entry is not
                            // playing, isPlayng keeps the value it already had.
                            if (app.NEXT_RANDOM) {
                                if (app.tracksSuffle != null && app.tracksSuffle.size() > 0 && app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getIdTrack())) {
                                    if ((app.tracksSuffle.get(app.SONG_NUMBER_POSITION).isPlayng())) {
                                        isPlayng = true;
                                        app.tracksAlbumTodownload.get(0).setPlayng(false);
                                    }
                                } else {
                                    isPlayng = false;
                                }
                            } else {
                                if (app.allMusicAlbs != null && app.allMusicAlbs.size() > 0 && app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getIdTrack())) {
                                    if ((app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).isPlayng())) {
                                        isPlayng = true;
                                        app.tracksAlbumTodownload.get(0).setPlayng(false);
                                    }
                                } else {
                                    isPlayng = false;
                                }
                            }
                            // Flags are set before saving so the database row and the event both
                            // show the track as downloaded.
                            app.tracksAlbumTodownload.get(0).setIn_download(false);
                            app.tracksAlbumTodownload.get(0).setIsdownloaded(true);

                            Gson gson = new Gson();
                            Log.e("tracksDownloaded",gson.toJson(app.tracksAlbumTodownload.get(0)));
                            // "-1" is passed in the second argument for every album track; the
                            // release id and user id tie the row to this album and user.
                            handler.saveTracksDownloaded(app.tracksAlbumTodownload.get(0), "-1", app.realise.getIdlancamento(), utilizador.getIdutilizador(), downloadFileName);
                            // Restores the playing state that was cleared while the track
                            // downloaded.
                            app.tracksAlbumTodownload.get(0).setPlayng(isPlayng);
                            app.isServiceAlbun = false;
                            // The event carries the head track before it is removed from the
                            // queue.
                            EventBus.getDefault().post(new EnventTrack(app.tracksAlbumTodownload.get(0), "download_finished"));
                            app.tracksAlbumTodownload.remove(0);
                            // The service stops after each track and is started again for the next
                            // one, so onStartCommand reads the new head and enqueues it.
                            stopSelf();
                            if (app.tracksAlbumTodownload.size() > 0) {
                                startService(new Intent(getBaseContext(), DownloadServiceAlbum.class));
                            }
                            // The plaintext temporary file is deleted once the encrypted copy
                            // exists; the next track downloads to the same path.
                            File file = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento() + "/" + "file_name");
                                file.delete();
                            // onDestroy also tries to unregister and absorbs the error when this
                            // has already been done.
                            unregisterReceiver(onDownloadComplete);

                        } catch (Exception e) {
                            e.printStackTrace();
                            app.isServiceAlbun = false;
                            // The temporary download is removed on any failure while processing
                            // the finished track.
                            new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento() + "/" + "file_name").delete();
                            if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0) {
                                // The failed track is dropped from the queue so the rest of the
                                // album can continue.
                                Track failed = app.tracksAlbumTodownload.remove(0);
                                failed.setIn_download(false);
                                failed.setIsdownloaded(false);
                                // A shown album page takes this event as the end of the download and
                                // empties the queue; without one the rest of the queue goes on.
                                EventBus.getDefault().post(new EnventTrack(failed, "download_error"));
                                stopSelf();
                                if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0) {
                                    startService(new Intent(getBaseContext(), DownloadServiceAlbum.class));
                                }
                            }
                        }
                    }
                } else if (downloadID == referenceId) {
                    // A finished but unsuccessful download of this request: the temporary file is
                    // deleted and the head track is marked not downloaded, but it stays at the
                    // head of the queue.
                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento() + "/" + "file_name");
                    file.delete();
                    app.isServiceAlbun = false;

                    if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0) {

                        app.tracksAlbumTodownload.get(0).setIn_download(false);
                        app.tracksAlbumTodownload.get(0).setIsdownloaded(false);

                        app.isServiceStarted = false;
                        EventBus.getDefault().post(new EnventTrack(app.tracksAlbumTodownload.get(0), "download_error"));
                    }
                }
            } else {
                // Runs whenever the cursor is empty, without comparing referenceId.
                app.isServiceAlbun = false;
                File file = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento() + "/" + "file_name");
                file.delete();

                if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0) {
                    app.tracksAlbumTodownload.get(0).setIn_download(false);
                    app.tracksAlbumTodownload.get(0).setIsdownloaded(false);

                    app.isServiceStarted = false;
                    EventBus.getDefault().post(new EnventTrack(app.tracksAlbumTodownload.get(0), "download_error"));
                }
            }
            c.close();

        }
    };
    /**
     * Returned to every bind call; see LocalBinder.
     */
    private final IBinder iBinder = new LocalBinder();

    /**
     * The folder is keyed by release id, so all tracks of one album share it and its temporary
     * file.
     */
    private void createFolder() {

        File folder = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento());
        if (!folder.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // shows up only when the download or encryption cannot write.
            folder.mkdirs();
        }
    }

    private void downloadFile(String url) {

        Log.e("LINK", url);
        // Marks the head as downloading and posts "download_started" before enqueueing, so
        // listeners see the state change even when enqueue fails and an error event follows.
        app.tracksAlbumTodownload.get(0).setPlayng(isPlayng);
        app.tracksAlbumTodownload.get(0).setIn_download(true);
        app.tracksAlbumTodownload.get(0).setIsdownloaded(false);
        EventBus.getDefault().post(new EnventTrack( app.tracksAlbumTodownload.get(0) ,"download_started"));
        try {
            
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle(app.tracksAlbumTodownload.get(0).getName())// Title of the Download Notification
                    .setDescription(getString(R.string.downloading))// Description of the Download Notification
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)// Visibility of the download Notification
                    .setAllowedOverMetered(true)// Set if download is allowed on Mobile network
                    .setAllowedOverRoaming(false)// Set if download is allowed on roaming network
                    .setDestinationUri(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento() + "/" + "file_name")));
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // Only this one request id is kept, so a second enqueue before completion replaces the
            // tracked id.
            downloadID = downloadManager.enqueue(request);// enqueue puts the download request in the queue.

        } catch (Exception e) {
            // On failure the head stays in the queue, marked not downloading, and the user sees
            // the exception message.
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            app.isServiceAlbun = false;
            app.tracksAlbumTodownload.get(0).setIn_download(false);
            EventBus.getDefault().post(new EnventTrack(app.tracksAlbumTodownload.get(0), "download_error"));
        }

    }

    /**
     * Gives each encrypted track a random file name.
     */
    private String getFileName() {
        SecureRandom random = new SecureRandom();
        // 130 random bits give a value below 2^130, about 1.4e39. Radix 50 is above
        // Character.MAX_RADIX (36), so BigInteger.toString prints in decimal, giving a name of at
        // most 40 digits.
        return new BigInteger(130, random).toString(50);
    }

    /**
     * Sends a report of the downloaded track; responses and failures are ignored, so the local
     * save does not depend on it.
     */
    private void saveDownloads(){
        JsonObject jsonObject = new JsonObject();
        // Tracks without an id_type are not reported at all.
        if(app.tracksAlbumTodownload.get(0).getId_type() != null ){
        JsonArray array = new JsonArray();
        array.add(app.tracksAlbumTodownload.get(0).getIdTrack());
        // id_track is sent as a one-element array holding the head track's id.
        jsonObject.addProperty("type", "4");
        jsonObject.addProperty("id_user", utilizador.getIdutilizador());
        jsonObject.add("id_track", array);
        jsonObject.addProperty("subtype", app.tracksAlbumTodownload.get(0).getTypeAlbum());
        jsonObject.addProperty("id_type", app.tracksAlbumTodownload.get(0).getId_type());

            Call<ResponseBody> call = ServiceGenerator.getApi().userInteractionSaveDownload(jsonObject, app.Authorization(getBaseContext()));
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
     * Streams the temporary download through an AES cipher into newFileName in the same release
     * folder. The fileName argument is only stored in recordKey; the source is the fixed
     * "file_name" path.
     */
    void encryptFileTo(String fileName, String newFileName) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        recordKey = fileName;
        FileInputStream fin = new FileInputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento() + "/" + "file_name");
        try {
        FileOutputStream fout = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + app.realise.getIdlancamento() + "/" + newFileName);
        try {
        // AES accepts keys of 16, 24 or 32 bytes; any other length makes init throw
        // InvalidKeyException, which reaches the receiver's catch block.
        SecretKeySpec key = new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        CipherOutputStream cos = new CipherOutputStream(fout, cipher);
        // write in 4kb chunks
        byte[] buffer = new byte[4096];
        int length;
        // read returns -1 at end of file; each pass writes only the bytes actually read, so the
        // last partial buffer adds no stale bytes.
        while ((length = fin.read(buffer)) != -1) {
            cos.write(buffer, 0, length);
        }
        cos.flush();
        // Closing the cipher stream finishes the cipher and writes its final block; without it the
        // encrypted file would be cut short. The finally blocks close both file streams even when
        // encryption fails part way.
        cos.close();
        } finally {
            fout.close();
        }
        } finally {
            fin.close();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    @Override
    public void onCreate() {
        // Obtained here as well as in downloadFile so the receiver has a manager to query.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // Paired with the unregister calls in the receiver and in onDestroy.
        registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Throws IllegalArgumentException when the receiver was already unregistered after a
            // successful track; the empty catch absorbs that.
            unregisterReceiver(onDownloadComplete);
        } catch (Exception e) {
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // User info is reloaded on every start because the service is stopped and restarted
        // between tracks.
        handler = new DatabaseHandler(getBaseContext());
        utilizador = handler.getUserInfoDecoded();

        app = (App) getApplication();
        serviceGenerator = ServiceGenerator.getInstance();
        // Sets the API base URL from the stored user before any request, including the one in
        // saveDownloads.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();

        // A start with album extras replaces the queue and release; a restart for the next track
        // carries no extras and uses the queue already in App.
        if (intent != null && intent.hasExtra("album") && intent.getSerializableExtra("album") != null) {
            app.tracksAlbumTodownload = (ArrayList<Track>) intent.getSerializableExtra("album");
            app.realise = (Realise) intent.getSerializableExtra("release");
            // "existe" tells whether the album is already saved offline; when false, the release
            // is saved before any track downloads.
            boolean saved = intent.getBooleanExtra("existe", false);
            if (!saved) {
                handler.saveAlbunOffline(app.realise.getIdlancamento(), app.realise, utilizador.getIdutilizador());
            }
        }
        if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0) {
            app.isServiceAlbun = true;
            String url = "";

            if (!app.tracksAlbumTodownload.get(0).getUrl().startsWith("https://") && !app.tracksAlbumTodownload.get(0).getUrl().startsWith("http://")) {
                url = handler.getUserInfoDecoded().getBase_files() + app.tracksAlbumTodownload.get(0).getUrl();
            } else {
                url = app.tracksAlbumTodownload.get(0).getUrl();
            }
            // Same playback check as in the receiver: if the head track is the one now playing,
            // that is remembered and its playing flag is cleared for the download.
            if (app.NEXT_RANDOM) {
                if (app.tracksSuffle != null && app.tracksSuffle.size() > 0 && app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getIdTrack())) {
                    if ((app.tracksSuffle.get(app.SONG_NUMBER_POSITION).isPlayng())) {
                        isPlayng = true;
                        app.tracksAlbumTodownload.get(0).setPlayng(false);
                    }
                } else {
                    isPlayng = false;
                }
            } else {
                if (app.allMusicAlbs != null && app.allMusicAlbs.size() > 0 && app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getIdTrack())) {
                    if ((app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).isPlayng())) {
                        isPlayng = true;
                        app.tracksAlbumTodownload.get(0).setPlayng(false);
                    }
                } else {
                    isPlayng = false;
                }
            }

            createFolder();
            // Enqueues only when a URL was built; with an empty one the head is not downloaded
            // while isServiceAlbun stays true.
            if (url.length() > 0) {
                downloadFile(url);
            }
        } else {
            // Restarted by the system after the process died: no intent and nothing queued.
            stopSelf();
        }

        // Asks the system to restart the service after its process is killed; that restart arrives
        // with a null intent, handled above.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Swiping the app's task away stops the service and its queue processing.
        stopSelf();
    }

    /**
     * Lets components in the same process call the service directly after binding.
     */
    public class LocalBinder extends Binder {
        public DownloadServiceAlbum getService() {
            return DownloadServiceAlbum.this;
        }
    }
}
