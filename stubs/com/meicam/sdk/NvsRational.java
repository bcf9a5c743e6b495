// Stand-in for the Meishe video SDK (not served): a ratio, such as a frame rate or an aspect.
package com.meicam.sdk;

public class NvsRational {

    public int num;
    public int den;

    public NvsRational(int num, int den) {
        this.num = num;
        this.den = den;
    }
}
