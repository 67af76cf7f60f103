package com.cytetec.muska.object;

/**
 * EventBus event: the remove button of a favourites row was pressed. type is "Track", "Artist",
 * "Album", "Playlist" or "Labels"; sub_type the album type or the playlist's user_type.
 */
public class RemoveEvent {
    private int position;
    private String id;
    private String type;
    private String sub_type;

    public RemoveEvent(int position, String id, String type, String sub_type) {
        this.position = position;
        this.id = id;
        this.type = type;
        this.sub_type = sub_type;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSub_type() {
        return sub_type;
    }
}
