package com.veltavel.chinlab.user.shortvideo.gluttony_en.model;

/**
 * Where an answer came from: the server's trace id and request uri, with the file it concerns.
 */
public class TrackInfo {
    public final String trace;
    public final String uri;
    public final String fileName;

    private TrackInfo(String trace, String uri, String fileName) {
        this.trace = trace;
        this.uri = uri;
        this.fileName = fileName;
    }

    public static TrackInfo obtain(String trace, String uri, String fileName) {
        return new TrackInfo(trace, uri, fileName);
    }
}
