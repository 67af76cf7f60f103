package com.cytetec.muska.player;

/**
 * Holds the stream that tells whether the album page's ExoPlayer sample is playing.
 */
public class MainService {

    public static final RxMainSubject<Boolean> EXO_PLAYER_PLAYING_SUBJECT = new RxMainSubject<>();
}
