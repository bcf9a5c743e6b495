// Stand-in for the iFlytek speech SDK (not served): told when the synthesizer is ready.
package com.iflytek.cloud;

public interface InitListener {

    /**
     * @param code 0 when the synthesizer can speak, otherwise an error code
     */
    void onInit(int code);
}
