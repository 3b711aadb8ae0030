// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members ZendeTro calls; the chart keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
