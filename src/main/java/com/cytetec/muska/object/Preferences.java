package com.cytetec.muska.object;

/**
 * EventBus event: an artist was chosen or unchosen on the preferences screen.
 */
public class Preferences {
}
