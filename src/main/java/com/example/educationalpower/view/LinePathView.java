/*
 * Keeps two layers. An off-screen bitmap holds finished strokes plus the background and watermark,
 * and a live Path holds the stroke under the finger. onDraw paints the bitmap, then the path. When
 * the finger lifts, the path is drawn into the bitmap and reset, so save captures completed
 * strokes only. The bitmap appears only after the first non-zero size, and save needs it.
 */
package com.example.educationalpower.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Signature pad: finger strokes are drawn onto a bitmap that save() writes as a PNG. */
public class LinePathView extends View {
    private final Path path = new Path();
    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas canvas;
    private int backColor = Color.TRANSPARENT;
    private String text = "";
    private float lastX;
    private float lastY;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pen.setStyle(Paint.Style.STROKE);
        pen.setStrokeCap(Paint.Cap.ROUND);
        pen.setStrokeJoin(Paint.Join.ROUND);
        // Three density-independent pixels, converted to pixels for this screen.
        pen.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        pen.setColor(Color.BLACK);
    }

    public void setBackColor(int color) {
        backColor = color;
        clear();
    }

    public void setPenColor(int color) {
        pen.setColor(color);
    }

    /** Watermark text drawn across the pad; empty for none. */
    public void setText(String text) {
        this.text = text == null ? "" : text;
        clear();
    }

    /** Wipes the strokes, keeping the background and watermark. */
    public void clear() {
        path.reset();
        if (canvas != null) {
            // SRC mode replaces every pixel including alpha, so with the default transparent
            // background the old strokes are erased rather than painted over.
            canvas.drawColor(backColor, PorterDuff.Mode.SRC);
            if (!TextUtils.isEmpty(text)) {
                Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
                mark.setColor(0x33000000);
                // The text size is an eighth of the view height. The text is centred horizontally,
                // and its baseline sits at mid-height.
                mark.setTextSize(getHeight() / 8f);
                mark.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, mark);
            }
        }
        invalidate();
    }

    /** Writes the pad as a PNG to path, creating its folder. */
    public void save(String path) throws IOException {
        if (bitmap == null) {
            throw new IOException("The signature pad has no size yet");
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Bitmap old = bitmap;
            // Each resize makes a new bitmap, repaints the background and watermark, then copies
            // the old bitmap at the top-left. Strokes therefore survive, but they are cropped when
            // the view shrinks.
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            clear();
            if (old != null) {
                canvas.drawBitmap(old, 0, 0, null);
            }
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, 0, 0, null);
        }
        c.drawPath(path, pen);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture mid-stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move curves toward the midpoint of the last and current points, using the
                // last point as the control point, which smooths the line. Example: last (10, 10)
                // and now (20, 30) curve to (15, 20).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The stroke is finished to the lift point, committed to the bitmap and reset;
                // from then on onDraw shows it only through the bitmap.
                path.lineTo(x, y);
                if (canvas != null) {
                    canvas.drawPath(path, pen);
                }
                path.reset();
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
