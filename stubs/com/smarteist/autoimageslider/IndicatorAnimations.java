// Stand-in for Android-Image-Slider of com.smarteist (not served): how the page indicator moves to the next dot.
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    /** The selected dot jumps to its new place. */
    NONE,
    /** The selected dot stretches towards its new place while the pages scroll. */
    WORM
}
