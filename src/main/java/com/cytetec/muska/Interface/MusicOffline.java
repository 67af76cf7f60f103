/*
 * Type codes that AdapterAll returns as view types to pick a row layout.
 */
package com.cytetec.muska.Interface;

public interface MusicOffline {
    int TYPE_PLAYLIST = 100;
    int TYPE_REALISE = 101;
    int TYPE_ARTIST = 102;

    int getType();
}
