package Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The progress arc of a habit row: an open ring, drawn in the unfinished colour, whose first
 * progress/100 part is drawn over in the finished colour.
 */
public class ArcProgress extends View {

    public int progress;
    public int finishedStrokeColor = Color.DKGRAY;
    public int unfinishedStrokeColor = Color.LTGRAY;
    /**
     * The ring's opening is at the bottom; the arc runs clockwise from its left end.
     */
    public float arcAngle = 270f;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * progress is a percentage, 0 to 100.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * color is a colour value, not a resource id.
     */
    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        bounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float startAngle = 270f - arcAngle / 2;
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(bounds, startAngle, arcAngle, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(bounds, startAngle, arcAngle * progress / 100f, false, paint);
    }
}
