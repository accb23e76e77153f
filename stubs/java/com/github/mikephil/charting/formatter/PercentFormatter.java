// Stand-in for the chart library's PercentFormatter (com.github.mikephil.charting.formatter), written
// from this app's callers; not the library's code. Shows a slice's value as a percentage.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("0.0");

    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
