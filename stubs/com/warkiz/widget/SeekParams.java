// Stand-in for IndicatorSeekBar's SeekParams: the state reported while seeking.
package com.warkiz.widget;

/**
 * Only thumbPosition here, unlike the library's SeekParams.
 */
public class SeekParams {

    /** Index of the tick the thumb is on. */
    public int thumbPosition;

    public SeekParams(int thumbPosition) {
        this.thumbPosition = thumbPosition;
    }
}
