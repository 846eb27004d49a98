/*
 * Draws a circular hue and saturation picker and lets the user pick from it. onMeasure fits a disc
 * radius inside the view minus the selector ring, and rebuilds the palette bitmap pixel by pixel
 * whenever that radius changes. The selection is kept in polar form. Its angle, clockwise from
 * straight up, is the hue, and its distance from the center divided by the radius is the
 * saturation, with value fixed at 1. Touch down or move updates the selection, and lifting reports
 * the color to the listener.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ColorPalette extends View {
    private static final Logger LOG = LoggerFactory.getLogger(ColorPalette.class);

    private int         width;
    private int         height;
    private int cx;
    private int cy;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    private Bitmap      palette;
    private OnColorSelectedListener listener;

    int r = 1;  // radius of the color picker

    /**
     * Radians in [0, 2π), with 0 pointing up and increasing clockwise on screen.
     */
    private double  selectedPhi;    // angle of the selected color
    /**
     * Kept within [0, r] by select and scaled by setColor.
     */
    private double  selectedD;      // distance from the center
    private float  selectorRadius;
    private float  selectorStrokeWidth;

    public ColorPalette(Context context) {
        super(context);
        init(context, null);
    }

    public ColorPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ColorPalette(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        selectorRadius = context.getResources().getDimension(R.dimen.nvued_12px);
        selectorStrokeWidth = context.getResources().getDimension(R.dimen.nvued_3px);
    }

    @Override
    protected void onMeasure(int widthSpecParam, int heightSpecParam) {
        super.onMeasure(widthSpecParam, heightSpecParam);
        int w   = MeasureSpec.getSize(widthSpecParam);
        int h   = MeasureSpec.getSize(heightSpecParam);
        LOG.info("ow: {}, oh: {}, w: {}, h: {}", this.width, this.height, w, h);
        if(width != w || height != h){
            width = w;
            height = h;
            cx = width / 2;
            cy = height / 2;
        }
        // Example: a 200x300 view with selector radius 12 and stroke 3 gives 100 - 15 = 85. The
        // result is clamped to at least 1.
        int r = Math.max(1, (int) (Math.min(width, height) / 2 - (selectorRadius + selectorStrokeWidth)));
        if(this.r != r || this.palette == null) {
            if(this.palette != null) this.palette.recycle();
            // Scales the selection distance with the new radius so the saturation stays the same.
            // For example, r going from 85 to 100 moves 50 to about 58.8. A setColor made while r
            // is still 1 is carried to the real size this way.
            if(selectedD > 0 && this.r != 0){
                selectedD = selectedD * r / this.r;
            }
            this.r = r;
            createPalette();
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(this.palette != null && !this.palette.isRecycled()){
            this.palette.recycle();
            this.palette    = null;
            // Setting -1 makes the next onMeasure recompute the center. The null palette forces a
            // rebuild.
            this.width      = -1;
            this.height     = -1;
        }
    }

    /**
     * Create bitmap from code (slow!).
     */
    private void createPalette() {
        LOG.info("start create bitmap, r: {}", this.r);
        // Uses a 2r square bitmap. Pixels at distance r or beyond are never set, so only the disc
        // is painted.
        int r2 = r * 2;
        this.palette = Bitmap.createBitmap(r2, r2, Bitmap.Config.ARGB_8888);
        for (int dy = 0; dy < r2; dy++){
            for (int dx = 0; dx < r2; dx++){
                double d = Math.sqrt((dx-r)*(dx-r) + (dy-r)*(dy-r));
                // The center pixel is handled apart because (r-dy)/d would be 0/0 there.
                if(d == 0){
                    palette.setPixel(dx, dy, getColor(0, d));
                } else if(d < r){
                    // The angle is measured from up. Directly above the center gives acos(1) = 0,
                    // and directly right gives acos(0) = π/2, or 90°. Left-half pixels are
                    // mirrored to 2π - phi, so directly left becomes 270°.
                    double phi = Math.acos((r-dy)/d);
                    if (dx < r) {
                        phi = 2 * Math.PI - phi;
                    }
                    palette.setPixel(dx, dy, getColor(phi, d));
                }
            }
        }
        LOG.info("finish create bitmap");
    }

    private int getColor(double phi, double d){
        // Converts phi to degrees for hue and uses d/r as saturation. For example, phi π/2 and d =
        // r/2 gives hue 90 and saturation 0.5.
        return r==0 ? Color.WHITE : Color.HSVToColor(new float[]{
                (float) (phi * 180 / Math.PI),
                (float)  d / r,
                1.0f
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shared Paint is reset before each use so style, color and stroke from the previous
        // pass don't carry over.
        paint.reset();
        if(this.palette != null) {
            canvas.drawBitmap(this.palette, cx - r, cy - r, paint);
        }

        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getSelectedColor());
        // Turns the polar selection back into screen coordinates using the same up-is-zero,
        // clockwise convention as the palette.
        float x = (float) (cx + Math.sin(selectedPhi) * selectedD);
        float y = (float) (cy - Math.cos(selectedPhi) * selectedD);
        canvas.drawCircle(x, y, selectorRadius, paint);

        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(this.selectorStrokeWidth);
        canvas.drawCircle(x, y, selectorRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                select(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if(listener != null){
                    listener.onColorSelected(getSelectedColor());
                }
                break;
        }
        // Always consumes the event so the view keeps receiving move and up events for the
        // gesture.
        return true;
    }

    private void select(float x, float y){
        double d   = Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
        // Touches outside the disc are clamped to the rim at the same angle.
        selectedD       = Math.min(d, r);
        selectedPhi     = d == 0 ? 0 : Math.acos((cy - y) / d);
        if(x < cx){
            selectedPhi = 2 * Math.PI - selectedPhi;
        }
        invalidate();
    }

    /**
     * Takes hue in degrees and saturation as a 0 to 1 fraction, scaled by the current radius.
     */
    public void setColor(float hue, float s){
        LOG.info("set color hue:{}, s:{}", hue, s);
        selectedPhi = hue * Math.PI / 180;
        selectedD   = r * s;
        invalidate();
    }

    public int getSelectedColor(){
        return getColor(selectedPhi, selectedD);
    }

    public void setListener(OnColorSelectedListener listener){
        this.listener = listener;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
