/*
 * Draws a centred row of light-grey dots, one per page, and a dark-grey dot over them at the
 * current position. The page count comes from the pageCount XML attribute, defaults to 1, and is
 * fixed at construction. setPosition can be called any number of times, and each call triggers a
 * redraw.
 */
package com.obvemex.uilib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pageCount;
    private float position;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        pageCount = a.getInt(R.styleable.PageIndicatorView_pageCount, 1);
        a.recycle();
    }

    public void setPosition(float position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // one dot a page, each in a cell as wide as the view is high, the row centred
        float cell = getHeight();
        float left = (getWidth() - cell * pageCount) / 2;
        float y = cell / 2;
        paint.setColor(Color.LTGRAY);
        for (int i = 0; i < pageCount; i++) {
            canvas.drawCircle(left + cell * (i + 0.5f), y, cell / 4, paint);
        }
        paint.setColor(Color.DKGRAY);
        // The position may be fractional, so during a swipe the dark dot slides between cells. For
        // example, 1.5 with a cell of 20 puts its centre at left + 20 * 2 = left + 40.
        canvas.drawCircle(left + cell * (position + 0.5f), y, cell / 4, paint);
    }
}
