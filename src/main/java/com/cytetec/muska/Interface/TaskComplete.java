/*
 * Single-method callback that takes a result string and an int task code.
 */
package com.cytetec.muska.Interface;

public interface TaskComplete {

    void TaskDone(String string, int witchTask);

}
