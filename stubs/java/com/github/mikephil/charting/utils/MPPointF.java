// Stand-in for the chart library's MPPointF (com.github.mikephil.charting.utils), written from
// this app's callers; not the library's code. A plain x/y pair.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
