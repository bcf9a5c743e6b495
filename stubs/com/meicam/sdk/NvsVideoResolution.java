// Stand-in for the Meishe video SDK (not served): the picture size of a timeline.
package com.meicam.sdk;

public class NvsVideoResolution {

    public int imageWidth;
    public int imageHeight;
    /** Pixel aspect ratio. */
    public NvsRational imagePAR;
}
