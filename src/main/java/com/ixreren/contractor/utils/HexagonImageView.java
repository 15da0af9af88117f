/*
 * An image view that rebuilds a pointy-topped hexagon path whenever its size changes and clips all
 * drawing to that path.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view drawn inside a hexagon with a point at the top and bottom, as large as the view
 * allows.
 */
public class HexagonImageView extends AppCompatImageView {

    private final Path hexagon = new Path();

    public HexagonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is limited by the width, since a pointy-top hexagon is √3·r wide, and by the
        // height, since it is 2r tall. A 300×300 view gives min(173.2, 150) = 150.
        float r = Math.min(w / (float) Math.sqrt(3), h / 2f);
        float cx = w / 2f, cy = h / 2f;
        hexagon.reset();
        for (int i = 0; i < 6; i++) {
            // Starting at -90° puts the first vertex straight above the centre; each later vertex
            // is 60° further round.
            double a = Math.toRadians(60 * i - 90);
            float x = cx + (float) (r * Math.cos(a)), y = cy + (float) (r * Math.sin(a));
            if (i == 0) {
                hexagon.moveTo(x, y);
            } else {
                hexagon.lineTo(x, y);
            }
        }
        hexagon.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the clip to this view's own drawing, so it doesn't affect what
        // is drawn after it on the same canvas.
        canvas.save();
        canvas.clipPath(hexagon);
        super.onDraw(canvas);
        canvas.restore();
    }
}
