// Stand-in for the iFlytek speech SDK (not served): parameter names and values of the synthesizer.
package com.iflytek.cloud;

public class SpeechConstant {

    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String VOICE_NAME = "voice_name";
    public static final String VOLUME = "volume";
    public static final String LANGUAGE = "language";
}
