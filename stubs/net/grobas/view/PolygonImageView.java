package net.grobas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PolygonImageView: an ImageView whose picture is cut to a hexagon.
 */
public class PolygonImageView extends ImageView {

    private final Path mPath = new Path();

    /**
     * Unlike the library, this stub ignores polygon attributes like vertex count; the shape is
     * always a hexagon.
     */
    public PolygonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        float r = Math.min(w, h) / 2f;
        for (int i = 0; i < 6; i++) {
            double a = Math.PI / 3 * i - Math.PI / 2;
            float x = (float) (w / 2f + r * Math.cos(a));
            float y = (float) (h / 2f + r * Math.sin(a));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
