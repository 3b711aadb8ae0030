// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members ZendeTro calls; the chart keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF888888;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
