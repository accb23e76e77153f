// Stand-in for the chart library's ColorTemplate (com.github.mikephil.charting.utils), written from
// this app's callers; not the library's code. The colours are plain distinct colours chosen for it.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {0xFFE57373, 0xFF81C784, 0xFF64B5F6, 0xFFFFD54F, 0xFFBA68C8};
    public static final int[] JOYFUL_COLORS = {0xFFFF8A65, 0xFF4DB6AC, 0xFF9575CD, 0xFFAED581, 0xFFF06292};
    public static final int[] COLORFUL_COLORS = {0xFFC62828, 0xFF2E7D32, 0xFF1565C0, 0xFFF9A825, 0xFF6A1B9A};
    public static final int[] LIBERTY_COLORS = {0xFF90A4AE, 0xFFA1887F, 0xFF80CBC4, 0xFFB39DDB, 0xFFFFCC80};
    public static final int[] PASTEL_COLORS = {0xFFB3E5FC, 0xFFC8E6C9, 0xFFFFF9C4, 0xFFF8BBD0, 0xFFD1C4E9};

    public static int getHoloBlue() {
        return 0xFF2E86C1;
    }
}
