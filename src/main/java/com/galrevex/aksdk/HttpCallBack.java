/*
 * Receives a service query's outcome: SetOn when the reply is "1", otherwise SetOff.
 */
package com.galrevex.aksdk;

public interface HttpCallBack {
    void SetOn();
    void SetOff();
}
