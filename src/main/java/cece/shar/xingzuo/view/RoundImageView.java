/*
 * Each draw rebuilds the clip path from the current size and type, clips the canvas, lets the
 * image view draw, then restores the canvas; both setters call invalidate() so the new shape is
 * drawn.
 */
package cece.shar.xingzuo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to a circle (type 0) or to a rectangle with rounded corners (type 1,
 * radius in dp).
 */
public class RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    /**
     * The default is a rounded rectangle with radius 0, which is the plain view rectangle.
     */
    private int type = TYPE_ROUND;
    private int borderRadius;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        // Any type other than 0 gets the rounded rectangle.
        if (type == TYPE_CIRCLE) {
            // The diameter is the shorter side, centred: a 200×100 view gets radius 50 around
            // (100, 50).
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            // borderRadius is in dp; 8 at density 2.75 gives 22 px.
            float radius = borderRadius * getResources().getDisplayMetrics().density;
            clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        // save and restore keep the clip from reaching any later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
