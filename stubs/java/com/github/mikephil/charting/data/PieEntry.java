// Stand-in for the chart library's PieEntry (com.github.mikephil.charting.data), written from this
// app's callers; not the library's code. One slice: a value and its label.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
