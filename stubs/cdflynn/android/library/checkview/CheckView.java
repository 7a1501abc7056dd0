/*
 * A small stand-in for the cdflynn CheckView library (cdflynn.android.library.checkview), which
 * can't be had here. Written from its callers: the app only inflates it from a layout, shows it and
 * calls check(). It draws a circle with a check mark once checked.
 */
package cdflynn.android.library.checkview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean checked;

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the check mark. */
    public void check() {
        checked = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!checked) {
            return;
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float stroke = size / 12f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        canvas.drawCircle(cx, cy, size / 2f - stroke, paint);

        path.reset();
        path.moveTo(cx - size * 0.22f, cy + size * 0.02f);
        path.lineTo(cx - size * 0.06f, cy + size * 0.18f);
        path.lineTo(cx + size * 0.24f, cy - size * 0.16f);
        canvas.drawPath(path, paint);
    }
}
