// Stand-in for MPAndroidChart 3's LineChart (com.github.mikephil.charting, not served here): a plain
// View, no renderer. It keeps the data, axes, legend and settings given to it, computes the axis
// ranges from its data as the library does, and draws the line through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import l.b.a.a.d.e_2;
import l.b.a.a.d.h_2;
import l.b.a.a.d.i_2;
import l.b.a.a.e.j_2;

public class LineChart extends View {
    public final h_2 xAxis = new h_2();
    public final i_2 axisLeft = new i_2(), axisRight = new i_2();
    public final e_2 legend = new e_2();
    public l.b.a.a.e.i_2 data;
    public Object description;
    public boolean drawGridBackground, touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom, drawMarkers = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public h_2 getXAxis() {
        return xAxis;
    }

    public i_2 getAxisLeft() {
        return axisLeft;
    }

    public i_2 getAxisRight() {
        return axisRight;
    }

    public e_2 getLegend() {
        return legend;
    }

    public l.b.a.a.e.i_2 getData() {
        return data;
    }

    public void setData(l.b.a.a.e.i_2 data) {
        this.data = data;
        k();
    }

    /** notifyDataSetChanged: the axis ranges from the data */
    public void k() {
        if (data == null) {
            return;
        }
        xAxis.calculate(data.xMin, data.xMax);
        axisLeft.calculate(data.yMin, data.yMax);
        axisRight.calculate(data.yMin, data.yMax);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || xAxis.E == 0f || axisLeft.E == 0f) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (j_2 set : data.sets) {
            paint.setColor(set.a.get(0));
            paint.setStrokeWidth(set.z);
            Path path = new Path();
            for (int i = 0; i < set.entries.size(); i++) {
                float x = (set.entries.get(i).x - xAxis.D) / xAxis.E * getWidth();
                float y = getHeight() - (set.entries.get(i).y - axisLeft.D) / axisLeft.E * getHeight();
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
