package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * A track's "preview" object; the code reads none of its members.
 */
public class Preview implements Serializable {
}
