// Stand-in for the chart library's Easing (com.github.mikephil.charting.animation), written from
// this app's callers; not the library's code. There is no animation engine: the chart only redraws.
package com.github.mikephil.charting.animation;

public enum Easing {
    EaseInOutQuad
}
