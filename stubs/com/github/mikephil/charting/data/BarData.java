// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members ZendeTro calls; the chart keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
