/*
 * SQLite store for one app's local data: the stored user record, queued listen events, and offline
 * copies of playlists, albums and their tracks, each kept as Gson or JSON text in a TEXT column
 * beside its ids and the owning user id. Every public method opens the database, runs one
 * statement or query, then closes its cursor and the database, so calls share no open handle.
 * Track rows tell album copies from playlist copies by a "-1" in the other id column, and the
 * lookups filter on that pattern. The two check sweeps combine the list getters with the delete
 * methods to drop playlists or albums that have no tracks left. Any version change drops every
 * table and rebuilds the schema, discarding all stored rows.
 */
package com.cytetec.muska.dataBaseHandler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.PlayerConstants;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and lowering
     * it calls onDowngrade; both drop every table, so offline rows and the stored user are lost.
     */
    private static final int dataBaseVersion = 9;
    private static final String dataBaseName = "Muska";

    /**
     * The constructor does not open the file; creation or migration happens on the first
     * getWritableDatabase or getReadableDatabase call, which each method below makes itself.
     */
    public DatabaseHandler(Context context) {
        super(context, dataBaseName, null, dataBaseVersion);
    }

    /**
     * Removes this user's playlists that have no tracks_offline rows. getPlaylist is re-queried on
     * every body access, so deleting a row shrinks the list during the loop. The loop walks from
     * the end, so a delete only shifts rows that are already checked.
     */
    public void checkPlaylistHasTrack(String idUser) {

        try {

            for (int i = getPlaylist(idUser).size() - 1; i >= 0; i--) {
                // getPlaylistsTracks counts every tracks_offline row for this playlist and user
                // with no name or album filter, so a single row of any kind keeps the playlist.
                if (getPlaylistsTracks(getPlaylist(idUser).get(i).getIdplaylist(), idUser).size() == 0) {
                    deletePlaylistOffline(getPlaylist(idUser).get(i).getIdplaylist());
                }
            }
        } catch (Exception e) {
            // A failure ends the sweep early; playlists already deleted stay deleted and the rest
            // are left unchecked.
            e.printStackTrace();
        }

    }

    /**
     * Same sweep for albums. It has the same re-query on each step and the same walk from the end.
     */
    public void checkRealiseHasTrack(String idUser) {
        try {

            for (int i = getRealise(idUser).size() - 1; i >= 0; i--) {
                // getAlbunTracks leaves out rows whose momeTrackOffline is the text '?' or NULL,
                // so an album whose only rows are like that counts as empty and is deleted.
                if (getAlbunTracks(getRealise(idUser).get(i).getIdlancamento(), idUser).size() == 0) {
                    deleteAlbunOffline(getRealise(idUser).get(i).getIdlancamento());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void createBillingInfo() {

    }

    /**
     * Only the albun_offline row goes; its tracks_offline rows stay until deleteAllTracks. The
     * filter has no iduser, so the album is removed for every user who saved it.
     */
    public void deleteAlbunOffline(String idalbun) {
        SQLiteDatabase db = this.getWritableDatabase();
        // idalbun is already a String, so String.valueOf changes nothing except null, which
        // becomes the text "null" and matches only a row stored with that text.
        db.execSQL("DELETE FROM albun_offline WHERE idalbun = ?", new Object[]{String.valueOf(idalbun)});
        db.close();
    }

    public void deleteAllListen(){
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row in listen.
        db.delete("listen", null, null);
        db.close();
    }

    /**
     * Removes this user's rows for one album, whether they also carry a playlist id or not; the
     * albun_offline row itself is left.
     */
    public void deleteAllTracks(String idalbun, String iduser) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM  tracks_offline WHERE idalbun =? and iduser=?", new Object[]{String.valueOf(idalbun), String.valueOf(iduser)});
        db.close();
    }

    public void deleteAllUser() {
        SQLiteDatabase db = this.getWritableDatabase();
        // After this, getUsetInfo returns "" and getCountUser returns 0.
        db.execSQL("delete from utilizador");
        db.close();
    }

    public void deleteOffline(String idplaylist) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Runs the same statement as deletePlaylistOffline, removing the playlist row for all
        // users and leaving its tracks.
        db.execSQL("DELETE FROM playlist_offline WHERE idplaylist = ?", new Object[]{String.valueOf(idplaylist)});
        db.close();
    }


    public void deletePlaylistOffline(String idplaylist) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM playlist_offline WHERE idplaylist = ?", new Object[]{String.valueOf(idplaylist)});
        db.close();
    }

    public void deletePlaylistTracks(String idplaylist, String iduser) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Tracks only; the playlist_offline row stays until deletePlaylistOffline removes it.
        db.execSQL("DELETE FROM  tracks_offline WHERE idplaylist =? and iduser=?", new Object[]{String.valueOf(idplaylist), String.valueOf(iduser)});
        db.close();
    }


    /**
     * Returns an empty list, never null, when nothing matches; the order is whatever SQLite yields
     * with no ORDER BY.
     */
    public ArrayList<Track> getAlbunTracks(String idalbun, String iduser) {
        ArrayList<Track> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        // The quoted '?' is a string constant, not a bind slot, so only the two ids are bound.
        Cursor mCursor = db.rawQuery("SELECT * FROM tracks_offline WHERE idalbun=? and iduser=? and momeTrackOffline !='?'", new String[]{String.valueOf(idalbun), String.valueOf(iduser)});

        while (mCursor.moveToNext()) {
            // getColumnIndex returns -1 for a missing column; Math.max turns that into 0, which
            // would read idTrack, the first column in onCreate, instead of the JSON.
            list.add(new Gson().fromJson(mCursor.getString(Math.max(mCursor.getColumnIndex("trackJson"), 0)), Track.class));
        }
        mCursor.close();
        db.close();

        return list;
    }


    public Object getBillingInfo() {

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM billingInfo", null);

        return null;


    }

    public int getCountListen() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM listen", null);
        // The count comes from walking the full result set of every row rather than from a COUNT
        // query.
        int count = cursor.getCount();

        db.close();
        cursor.close();

        return count;
    }

    public int getCountUser() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM utilizador", null);
        int num_reg = cursor.getCount();
        db.close();
        cursor.close();
        return num_reg;
    }


    public ArrayList<String> getListen() {
        ArrayList<String> listlisten = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM listen", null);


        if (cursor.moveToFirst()) {
            do {
                try {
                    // Column 0 is listenJson, the only column of listen. The text is parsed and
                    // then re-serialized by JSONObject.toString.
                    JSONObject jsonObject = new JSONObject(cursor.getString(0));
                    listlisten.add(jsonObject + "");

                } catch (Exception e) {
                    // A row that fails to parse is skipped, so the list can be shorter than
                    // getCountListen.
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();


        return listlisten;
    }


    /**
     * Finds the album copy of a track: idalbun not -1 and idplaylist -1. The integer -1 is
     * compared under the columns' TEXT affinity, so it matches a stored "-1".
     */
    public Track getOfflineTrackAlbun(String iduser, String idtrack) {

        Track track = null;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM tracks_offline WHERE iduser=? and idalbun !=-1 and idtrack =? and idplaylist =-1", new String[]{String.valueOf(iduser), String.valueOf(idtrack)});

        // When several rows match, each pass overwrites track, so the last row wins; with no match
        // the result stays null.
        while (mCursor.moveToNext()) {
            track = new Gson().fromJson(mCursor.getString(Math.max(mCursor.getColumnIndex("trackJson"), 0)), Track.class);

        }
        mCursor.close();
        db.close();

        return track;
    }

    /**
     * Returns the stored momeTrackOffline of the playlist copy of a track, or null when there is
     * none.
     */
    public String getOfflineTrackName(String idtrack, String iduser) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.rawQuery("SELECT * FROM tracks_offline WHERE idTrack=? and iduser=? and idalbun=-1 and idplaylist!=-1",
                new String[]{String.valueOf(idtrack), String.valueOf(iduser)});
        // When a row is found, the value is read and c and db are closed before returning. The
        // other single-row lookups below do the same.
        if (c.moveToFirst()) {

            String name = c.getString(Math.max(c.getColumnIndex("momeTrackOffline"), 0));
            c.close();
            db.close();
            return name;

        }
        c.close();
        db.close();
        return null;
    }

    /**
     * Same lookup for the album copy: the pattern is flipped to idalbun not -1 and idplaylist -1.
     */
    public String getOfflineTrackNameAlbun(String idtrack, String iduser) {
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor c = db.rawQuery("SELECT * FROM tracks_offline WHERE idTrack=? and iduser=? and idalbun!=-1 and idplaylist=-1",
                new String[]{String.valueOf(idtrack), String.valueOf(iduser)});
        if (c.moveToFirst()) {

            String name = c.getString(Math.max(c.getColumnIndex("momeTrackOffline"), 0));
            c.close();
            db.close();
            return name;

        }
        c.close();
        db.close();
        return null;
    }

    /**
     * Mirror of getOfflineTrackAlbun for playlist copies; the last matching row wins and null
     * means none was found.
     */
    public Track getOfflineTrackPlaylist(String iduser, String idtrack) {

        Track track = null;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM tracks_offline WHERE iduser=? and idalbun =-1 and idtrack =? and idplaylist !=-1", new String[]{String.valueOf(iduser), String.valueOf(idtrack)});

        while (mCursor.moveToNext()) {
            track = new Gson().fromJson(mCursor.getString(Math.max(mCursor.getColumnIndex("trackJson"), 0)), Track.class);

        }
        mCursor.close();
        db.close();

        return track;
    }

    /**
     * Returns the album id of the first album copy of this track for the user, or null.
     */
    public String getOfflinealbunid(String idtrack, String iduser) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM tracks_offline WHERE idTrack=? and iduser=? and idalbun!=-1 and idplaylist=-1",
                new String[]{String.valueOf(idtrack), String.valueOf(iduser)});
        if (c.moveToFirst()) {

            String id = c.getString(Math.max(c.getColumnIndex("idalbun"), 0));
            c.close();
            db.close();
            return id;

        }
        c.close();
        db.close();
        return null;
    }

    /**
     * Returns the playlist id of the first playlist copy of this track for the user, or null.
     */
    public String getOfflineplaylistid(String idtrack, String iduser) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM tracks_offline WHERE idTrack=? and iduser=? and idalbun=-1 and idplaylist !=-1",
                new String[]{String.valueOf(idtrack), String.valueOf(iduser)});
        if (c.moveToFirst()) {

            String id = c.getString(Math.max(c.getColumnIndex("idplaylist"), 0));
            c.close();
            db.close();
            return id;

        }
        c.close();
        db.close();
        return null;
    }

    /**
     * Each row's playlists column holds a Gson-serialized PlayList written by savePlaytOffline and
     * is parsed back here; a duplicate insert shows up twice.
     */
    public ArrayList<PlayList> getPlaylist(String iduser) {
        ArrayList<PlayList> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM playlist_offline WHERE iduser=?", new String[]{String.valueOf(iduser)});


        while (mCursor.moveToNext()) {
            list.add(new Gson().fromJson(mCursor.getString(Math.max(mCursor.getColumnIndex("playlists"), 0)), PlayList.class));
        }
        mCursor.close();
        db.close();

        return list;
    }

    /**
     * True when any row has this id, for any user; the loop only drains the cursor, and one row is
     * enough.
     */
    public boolean getPlaylistFile(String idplaylist) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isPlaylistFile = false;
        Cursor mCursor = db.rawQuery("SELECT * FROM playlist_offline WHERE idplaylist =?", new String[]{String.valueOf(idplaylist)});

        while (mCursor.moveToNext()) {
            isPlaylistFile = true;
        }
        mCursor.close();
        db.close();

        return isPlaylistFile;
    }

    /**
     * Stricter than getPlaylistsTracks: it also needs idalbun '-1' and leaves out rows whose name
     * is '?' or NULL.
     */
    public ArrayList<Track> getPlaylistTracks(String idplaylist, String iduser) {
        ArrayList<Track> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM tracks_offline WHERE idplaylist=? and iduser=? and momeTrackOffline !='?' and idalbun = '-1'", new String[]{String.valueOf(idplaylist), String.valueOf(iduser)});

        while (mCursor.moveToNext()) {
            list.add(new Gson().fromJson(mCursor.getString(Math.max(mCursor.getColumnIndex("trackJson"), 0)), Track.class));
        }
        mCursor.close();
        db.close();

        return list;
    }


    /**
     * No filter beyond playlist and user; checkPlaylistHasTrack relies on this wider set to decide
     * whether a playlist is empty.
     */
    public ArrayList<Track> getPlaylistsTracks(String idplaylist, String iduser) {
        ArrayList<Track> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM tracks_offline WHERE idplaylist=? and iduser=?", new String[]{String.valueOf(idplaylist), String.valueOf(iduser)});

        while (mCursor.moveToNext()) {
            list.add(new Gson().fromJson(mCursor.getString(Math.max(mCursor.getColumnIndex("trackJson"), 0)), Track.class));
        }
        mCursor.close();
        db.close();

        return list;
    }


    /**
     * Parses each albun column written by saveAlbunOffline into a Realise; checkRealiseHasTrack
     * calls this on every loop step.
     */
    public ArrayList<Realise> getRealise(String iduser) {
        ArrayList<Realise> list = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM albun_offline WHERE iduser=?", new String[]{String.valueOf(iduser)});


        while (mCursor.moveToNext()) {
            list.add(new Gson().fromJson(mCursor.getString(Math.max(mCursor.getColumnIndex("albun"), 0)), Realise.class));
        }
        mCursor.close();
        db.close();

        return list;
    }

    /**
     * Like getPlaylistFile, this ignores the user: any row with this album id gives true.
     */
    public boolean getRealiseFile(String idalbun) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isRealiseFile = false;
        Cursor mCursor = db.rawQuery("SELECT * FROM albun_offline WHERE idalbun =?", new String[]{String.valueOf(idalbun)});

        while (mCursor.moveToNext()) {
            isRealiseFile = true;
        }
        mCursor.close();
        db.close();

        return isRealiseFile;
    }


    /**
     * With several utilizador rows, the loop keeps column 0 of the last one. With none, the empty
     * string is what gets decoded.
     */
    public Utilizador getUserInfoDecoded() {
        String userInfo = "";
        Utilizador utilizador = new Utilizador();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM utilizador", null);


        if (cursor.moveToFirst()) {
            do {
                userInfo = cursor.getString(0);
            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        try {
            // If decoding or parsing throws, the caller gets the blank Utilizador made above, not
            // null.
            utilizador = new Gson().fromJson(PlayerConstants.decoded(userInfo), Utilizador.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return utilizador;
    }

    /**
     * Returns the raw stored text of the last utilizador row without decoding, or "" when the
     * table is empty or the query throws.
     */
    public String getUsetInfo() {
        String userInfo = "";
        try {

            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM utilizador", null);


            if (cursor.moveToFirst()) {
                do {
                    userInfo = cursor.getString(0);
                } while (cursor.moveToNext());

            }

            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }


    public void insertListen(JSONObject trackJson) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Stores the JSONObject's string form; getListen parses it back by column index 0.
        values.put("listenJson", trackJson + "");
        db.insert("listen", null, values);

        db.close();

    }

    public void insertNewUser(String userInfo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        // Each call adds a row and keeps older ones; readers take the last row, so the newest
        // insert wins until deleteAllUser clears them.
        values.put("json_utilizador", userInfo);
        db.insert("utilizador", null, values);
        db.close();

    }

    /**
     * As in the later isSaved checks, the true path closes the cursor and database before
     * returning.
     */
    public boolean isAlbunSaved(String idAlbun, String iduser) {// false if not and true if yes
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM albun_offline WHERE idalbun=? and iduser=?", new String[]{String.valueOf(idAlbun), String.valueOf(iduser)});

        // The first row is enough; the rows themselves are never read.
        if (mCursor.moveToFirst()) {
            mCursor.close();
            db.close();
            return true;
        }

        mCursor.close();
        db.close();
        return false;
    }

    public boolean isPlaylistSaved(String idplaylist, String iduser) {// false if not and true if yes
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor mCursor = db.rawQuery("SELECT * FROM playlist_offline WHERE idplaylist=? and iduser=?", new String[]{String.valueOf(idplaylist), String.valueOf(iduser)});

        if (mCursor.moveToFirst()) {
            mCursor.close();
            db.close();
            return true;
        }

        mCursor.close();
        db.close();
        return false;
    }

    public boolean isTrackSavedAlbun(String idtrack, String iduser) {// false if not and true if yes
        SQLiteDatabase db = this.getWritableDatabase();

        // Matches any album copy of the track for this user, whatever its idplaylist holds.
        Cursor mCursor = db.rawQuery("SELECT * FROM tracks_offline WHERE idTrack=? and iduser=?" +
                " and idalbun!=-1", new String[]{String.valueOf(idtrack), String.valueOf(iduser)});

        if (mCursor.moveToFirst()) {
            mCursor.close();
            db.close();
            return true;
        }

        mCursor.close();
        db.close();
        return false;
    }

    public boolean isTrackSavedPlaylist(String idtrack, String iduser) {// false if not and true if yes
        SQLiteDatabase db = this.getWritableDatabase();

        // Matches any playlist copy, whatever its idalbun holds; a row with both ids set counts
        // here and in isTrackSavedAlbun.
        Cursor mCursor = db.rawQuery("SELECT * FROM tracks_offline WHERE idTrack=? and iduser=?"
                + " and idplaylist!=-1", new String[]{String.valueOf(idtrack), String.valueOf(iduser)});

        if (mCursor.moveToFirst()) {
            mCursor.close();
            db.close();
            return true;
        }

        mCursor.close();
        db.close();
        return false;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is new or after the drop in onUpgrade or onDowngrade.
        // The first three CREATE TABLE statements have no IF NOT EXISTS, so they depend on that
        // drop.
        db.execSQL("CREATE TABLE utilizador " +
                "(json_utilizador TEXT)");
        db.execSQL("CREATE TABLE subscricao " +
                "(json_subscricao TEXT)");
        db.execSQL("CREATE TABLE listSongDownload(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT, " +
                "link TEXT)");
        // The column order counts: the Math.max fallback in the readers turns a missing column
        // into index 0, which is idTrack.
        db.execSQL("CREATE TABLE  IF NOT EXISTS tracks_offline(" +
                "idTrack TEXT, " +
                "idplaylist TEXT ," +
                "idalbun TEXT," +
                "momeTrackOffline TEXT, " +
                "trackJson TEXT," +
                "iduser TEXT)");
        db.execSQL("CREATE TABLE  IF NOT EXISTS playlist_offline(" +
                "idplaylist TEXT," +
                "playlists TEXT," +
                "iduser TEXT)");

        db.execSQL("CREATE TABLE  IF NOT EXISTS albun_offline(" +
                "idalbun TEXT," +
                "albun TEXT," +
                "iduser TEXT)");

        db.execSQL("CREATE TABLE  IF NOT EXISTS tracks_pilha(" +
                "idalbun TEXT, " +
                "iplaylist TEXT ," +
                "idtrack TEXT, " +
                "caminho_track TEXT," +
                "iduser TEXT)");

        // listen has one column, which lets getListen read it by index 0.
        db.execSQL("CREATE TABLE  IF NOT EXISTS listen(" +
                "listenJson TEXT)");

        db.execSQL("CREATE TABLE  IF NOT EXISTS billingAddress(" +
                " id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " email TEXT," +
                " country TEXT," +
                " city TEXT," +
                " postAddress TEXT," +
                " postCode TEXT)");


    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS utilizador");
        db.execSQL("DROP TABLE IF EXISTS subscricao");
        db.execSQL("DROP TABLE IF EXISTS listSongDownload");
        db.execSQL("DROP TABLE IF EXISTS tracks_offline");
        db.execSQL("DROP TABLE IF EXISTS playlist_offline");
        db.execSQL("DROP TABLE IF EXISTS albun_offline");
        db.execSQL("DROP TABLE IF EXISTS tracks_pilha");
        db.execSQL("DROP TABLE IF EXISTS billingAddress");
        db.execSQL("DROP TABLE IF EXISTS listen");
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Same full drop as onDowngrade, in a slightly different order; no rows carry over from
        // oldVersion.
        db.execSQL("DROP TABLE IF EXISTS utilizador");
        db.execSQL("DROP TABLE IF EXISTS subscricao");
        db.execSQL("DROP TABLE IF EXISTS listSongDownload");
        db.execSQL("DROP TABLE IF EXISTS tracks_offline");
        db.execSQL("DROP TABLE IF EXISTS playlist_offline");
        db.execSQL("DROP TABLE IF EXISTS albun_offline");
        db.execSQL("DROP TABLE IF EXISTS billingAddress");
        db.execSQL("DROP TABLE IF EXISTS tracks_pilha");
        db.execSQL("DROP TABLE IF EXISTS listen");
        onCreate(db);

    }

    /**
     * Inserts without checking for an existing row, so saving the same album twice gives two rows,
     * and getRealise returns it twice.
     */
    public void saveAlbunOffline(String idalbun, Realise albun, String iduser) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("idalbun", idalbun);
        values.put("albun", new Gson().toJson(albun));
        values.put("iduser", iduser);
        db.insert("albun_offline", null, values);
        db.close();

    }


    /**
     * Same as saveAlbunOffline for playlists: there is no uniqueness check, and isPlaylistSaved
     * only reports whether a row exists.
     */
    public void savePlaytOffline(String idplaylist, PlayList playlists, String iduser) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("idplaylist", idplaylist);
        values.put("playlists", new Gson().toJson(playlists));
        values.put("iduser", iduser);
        db.insert("playlist_offline", null, values);
        db.close();


    }

    /**
     * The lookups above expect exactly one of idplaylist and idalbun to be "-1". A playlist track
     * saved with idalbun "-1" is found by getOfflineTrackPlaylist; any other value hides it there.
     */
    public void saveTracksDownloaded(Track track, String idplaylist, String idalbun, String iduser, String momeTrackOffline) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("idTrack", track.getIdTrack());
        values.put("momeTrackOffline", momeTrackOffline);
        values.put("idplaylist", idplaylist);
        values.put("idalbun", idalbun);
        values.put("trackJson", new Gson().toJson(track));
        values.put("iduser", iduser);

        // SQLiteDatabase.insert returns the new row id, or -1 on failure, not a count of rows.
        long rows = db.insert("tracks_offline", null, values);

        Log.e("INSERTED", "Number of Entry Inserted Successfully : " + rows);
        db.close();


    }


}
