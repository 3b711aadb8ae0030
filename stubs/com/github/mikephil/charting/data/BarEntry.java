// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members ZendeTro calls; the chart keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
