// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members ZendeTro calls; the chart keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    // One bar per entry, in order, scaled to the largest value.
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        List<BarEntry> entries = data.getDataSet().getEntries();
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        if (max <= 0f) {
            return;
        }
        float slot = getWidth() / (float) entries.size();
        paint.setColor(data.getDataSet().getColor());
        for (int i = 0; i < entries.size(); i++) {
            float top = getHeight() * (1f - entries.get(i).getY() / max);
            canvas.drawRect(i * slot + slot * 0.15f, top, (i + 1) * slot - slot * 0.15f, getHeight(), paint);
        }
    }
}
