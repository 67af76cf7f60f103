package com.cytetec.muska.object;

import java.io.Serializable;

/**
 * Variable of the row_more_content binding; the code reads none of its members.
 */
public class HomeContent implements Serializable {
}
