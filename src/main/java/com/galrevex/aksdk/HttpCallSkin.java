/*
 * Receives the integer skin number parsed from a service query's reply.
 */
package com.galrevex.aksdk;

public interface HttpCallSkin {
    void GetSkin(int Skin);
}
