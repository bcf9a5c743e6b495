// Stand-in for the SingSound speech evaluation SDK (not served): the format recordings are kept in.
package com.constraint;

public enum AudioTypeEnum {
    /** 16 kHz, 16-bit, mono PCM in a WAV file. */
    WAV
}
