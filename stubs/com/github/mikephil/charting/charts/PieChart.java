// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members ZendeTro calls; the chart keeps the data it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    /**
     * The description and legend are only held for configuration; onDraw draws neither, unlike the
     * library, which draws both on the chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;
    private boolean drawHoleEnabled = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private OnChartValueSelectedListener selectionListener;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /**
     * This setter and the four after it do nothing in this stub, whereas the library applies each
     * one: transparent circle, centre text, entry labels, touch rotation and percent values.
     */
    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    // A tap inside the circle selects the slice under it (slices run clockwise from 12 o'clock).
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || selectionListener == null || data == null) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        List<PieEntry> entries = data.getDataSet().getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f || Math.hypot(dx, dy) > Math.min(getWidth(), getHeight()) / 2f) {
            selectionListener.onNothingSelected();
            return true;
        }
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 450.0) % 360.0);
        float end = 0f;
        for (int i = 0; i < entries.size(); i++) {
            end += 360f * entries.get(i).getValue() / total;
            if (angle < end || i == entries.size() - 1) {
                selectionListener.onValueSelected(entries.get(i), new Highlight(i, entries.get(i).getValue(), 0));
                return true;
            }
        }
        return true;
    }

    // One arc per entry, sized by its share of the total, in the data set's colours.
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        bounds.set((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(bounds, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), size / 2f * holeRadius / 100f, paint);
        }
    }
}
