/*
 * Tests App's play queue without any UI: NEXT_SONG moves the position, and PassNextUpdateData
 * returns the track at it. Each test starts from the ordered list a, b, c and the shuffled list c,
 * a, b, both at the default position. The queue's AudioAction posts on the default EventBus are
 * recorded by an Events subscriber. The subscriber is registered before each test and unregistered
 * after it, so a registration does not carry over to the next test.
 */
package com.cytetec.muska.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.Track;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The play queue as App's NEXT_SONG and PassNextUpdateData apply it. */
@RunWith(RobolectricTestRunner.class)
public class PlayQueueTest {
    /**
     * Public, with a public onEvent, because greenrobot EventBus finds subscriber methods by that
     * name; it records each action's getOpcao string in order.
     */
    public static class Events {
        final List<String> actions = new ArrayList<>();

        public void onEvent(AudioAction action) {
            actions.add(action.getOpcao());
        }
    }

    private final Events events = new Events();
    private App app;
    private SharedPreferences autoPlay;
    private ImageView background, love, play;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        // The same three ids in two orders, so the returned id shows which list the queue used.
        app.allMusicAlbs = tracks("a", "b", "c");
        app.tracksSuffle = tracks("c", "a", "b");
        autoPlay = app.getSharedPreferences("AutoPlay", Context.MODE_PRIVATE);
        background = new ImageView(app);
        love = new ImageView(app);
        play = new ImageView(app);
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
    }

    private static ArrayList<Track> tracks(String... ids) {
        ArrayList<Track> list = new ArrayList<>();
        for (String id : ids) {
            Track track = new Track();
            track.setId(id);
            list.add(track);
        }
        return list;
    }

    /**
     * One step: NEXT_SONG moves the position, then PassNextUpdateData returns the track at it, or
     * null, using three throwaway ImageViews.
     */
    private String next() {
        app.NEXT_SONG(null, autoPlay);
        Track track = app.PassNextUpdateData(background, love, play);
        return track == null ? null : track.getId();
    }

    @Test
    public void nextFollowsTheListOrTheShuffledListAndWrapsOnlyWithRepeatAll() {
        // From the default position 0 in a, b, c, the steps give b and then c, each posting
        // "passnext".
        assertEquals("b", next());
        assertEquals("c", next());
        assertEquals(Arrays.asList("passnext", "passnext"), events.actions);

        app.NEXT_RANDOM = true;
        // With shuffle on and position 1 in c, a, b, the next track is index 2, b.
        app.SONG_NUMBER_POSITION = 1;
        assertEquals("b", next());

        // Now at the last shuffled index, repeat-all wraps to index 0, c.
        app.SONG_NEED_TO_REPEAT = true;
        assertEquals("c", next());
    }

    @Test
    public void atTheEndOfTheQueueAutoplayAsksForSimilarTracksElseNothingMorePlays() {
        // Position 2 is the last of a, b, c; with no autoplay value stored, the position stays and
        // a single "passnextsamevibes" is posted.
        app.SONG_NUMBER_POSITION = 2;
        app.NEXT_SONG(null, autoPlay);
        assertEquals(2, app.SONG_NUMBER_POSITION);
        assertEquals(Arrays.asList("passnextsamevibes"), events.actions);

        // commit writes at once, so the next NEXT_SONG already sees autoplay off.
        autoPlay.edit().putBoolean("autoplay", false).commit();
        app.NEXT_SONG(null, autoPlay);
        assertEquals(2, app.SONG_NUMBER_POSITION);
        // With autoplay off, nothing new is posted and the notracksavailable toast is shown.
        assertEquals(1, events.actions.size());
        assertEquals(app.getString(com.cytetec.muska.R.string.notracksavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void repeatOneStillLetsNextMoveOnAndAnEmptyQueueHasNoTrack() {
        // Repeat-one still lets next go from a to b.
        app.SONG_NEED_TO_REPEAT_ONE = true;
        assertEquals("b", next());

        app.allMusicAlbs = new ArrayList<>();
        app.SONG_NUMBER_POSITION = 0;
        assertNull(next());
        // The one event is the "passnext" from the earlier step; the empty queue returns null and
        // posts nothing.
        assertEquals(1, events.actions.size());
    }
}
