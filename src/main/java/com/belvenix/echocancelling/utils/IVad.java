/*
 * Voice detector contract: process classifies a frame as error, silence or voice.
 */
package com.belvenix.echocancelling.utils;

public interface IVad {

    int VAD_RET_ERROR   =  -1;
    int VAD_RET_SILENCE =  0;
    int VAD_RET_VOICE   =  1;

    void create();
    void destroy();

    int process(final short[] data, int len);
}
