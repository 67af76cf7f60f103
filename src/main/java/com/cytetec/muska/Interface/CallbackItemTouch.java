/*
 * Callback that receives an item's old and new positions after a move.
 */
package com.cytetec.muska.Interface;

public interface CallbackItemTouch {

    void itemTouchOnMove(int oldPosition, int newPosition);
}
