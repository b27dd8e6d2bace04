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

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Unlike the library's LineChart, which draws through renderers, onDraw here strokes one polyline
 * per data set, scaled to the left axis across the full view, with no grid, axis labels, legend,
 * circles, values, offsets or curve mode.
 */
public class LineChart extends View {
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    public final Legend legend = new Legend();
    public LineData data;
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

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** the axis ranges from the data */
    public void notifyDataSetChanged() {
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
        // With no data the library shows its no-data text, while this stub draws nothing, and it
        // also draws nothing when either axis range is zero.
        if (data == null || xAxis.mAxisRange == 0f || axisLeft.mAxisRange == 0f) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : data.sets) {
            paint.setColor(set.mColors.get(0));
            paint.setStrokeWidth(set.mLineWidth);
            Path path = new Path();
            for (int i = 0; i < set.entries.size(); i++) {
                float x = (set.entries.get(i).x - xAxis.mAxisMinimum) / xAxis.mAxisRange * getWidth();
                float y = getHeight() - (set.entries.get(i).y - axisLeft.mAxisMinimum) / axisLeft.mAxisRange * getHeight();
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
