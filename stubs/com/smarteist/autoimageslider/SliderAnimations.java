// Stand-in for Android-Image-Slider of com.smarteist (not served): how one slide gives way to the next.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    /** The slides slide side by side. */
    SIMPLETRANSFORMATION
}
