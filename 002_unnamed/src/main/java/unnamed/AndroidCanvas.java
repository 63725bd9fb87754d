/*
 * Adapts Canvas2 drawing, clipping and transform calls to an android.graphics.Canvas read from
 * CanvasFactory.canvas at construction. Points and sizes arrive packed in longs, with x in the
 * high 32 bits and y in the low 32. Image rects unpack them as ints, while circle centres and line
 * ends unpack them as float bit patterns. save, saveLayer and restore map directly to the native
 * save stack.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

public final class AndroidCanvas implements Canvas2 {
    /**
     * Created together on the first drawImage and reused afterwards, so the null check on srcRect
     * alone covers both rects.
     */
    public Rect srcRect;
    public Rect dstRect;
    public Canvas canvas;

    public AndroidCanvas() {
        // Read once here; a later change to CanvasFactory.canvas does not reach this instance.
        this.canvas = CanvasFactory.canvas;
    }

    @Override
    public final void scale(float f, float f2) {
        this.canvas.scale(f, f2);
    }

    @Override
    public final void drawRect(float f, float f2, float f3, float f4, PaintHolder paintHolder) {
        // drawRect and drawPath convert the paint through AppHelpers.getNativePaint; the other
        // draw methods cast paintHolder.paint to Paint directly.
        this.canvas.drawRect(f, f2, f3, f4, AppHelpers.getNativePaint(paintHolder));
    }

    @Override
    public final void drawImage(ImageBitmap imageBitmap, long srcOffset, long srcSize, long dstSize, PaintHolder paint) {
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }

        Canvas canvas = this.canvas;
        Bitmap bitmap = AwaitAllHelper.toBitmap(imageBitmap);

        // Offsets and sizes are packed as two 32-bit ints: x in the high half, y in the low half.
        Rect src = this.srcRect;
        src.getClass();
        int srcOffsetX = (int) (srcOffset >> 32);
        int srcOffsetY = (int) (srcOffset & 0xffffffffL);
        src.left = srcOffsetX;
        src.top = srcOffsetY;
        // Right and bottom add the size to the offset: offset (10,20) with size (30,40) gives left
        // 10, top 20, right 40, bottom 60.
        src.right = srcOffsetX + (int) (srcSize >> 32);
        src.bottom = srcOffsetY + (int) (srcSize & 0xffffffffL);

        Rect dst = this.dstRect;
        dst.getClass();
        int dstOffsetX = 0;
        int dstOffsetY = 0;
        // The destination always starts at the origin; a dstSize of (100,50) gives the rect
        // (0,0)-(100,50).
        dst.left = dstOffsetX;
        dst.top = dstOffsetY;
        dst.right = (int) (dstSize >> 32);
        dst.bottom = (int) (dstSize & 0xffffffffL);

        canvas.drawBitmap(bitmap, src, dst, (Paint) paint.paint);
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int mode) {
        // Mode 0 removes the rect from the clip; any other value, such as 1, intersects with it.
        Region.Op op = (mode == 0) ? Region.Op.DIFFERENCE : Region.Op.INTERSECT;
        this.canvas.clipRect(left, top, right, bottom, op);
    }

    @Override
    public final void translate(float f, float f2) {
        this.canvas.translate(f, f2);
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void drawPath(Path2 path, PaintHolder paintHolder) {
        // The parameter is already Path2, so only null fails this test and reaches
        // BindingFailures.fail.
        if (path instanceof Path2) {
            this.canvas.drawPath(((Path2) path).path, AppHelpers.getNativePaint(paintHolder));
        } else {
            BindingFailures.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void enableZ() {
        this.canvas.enableZ();
    }

    @Override
    public final void rotate(float f) {
        this.canvas.rotate(f);
    }

    @Override
    public final void drawCircle(float f, long j, PaintHolder paintHolder) {
        Canvas canvas = this.canvas;
        // These halves are float bit patterns, not ints: a high half of 0x3F800000 gives an x of
        // 1.0f.
        float f2 = Float.intBitsToFloat((int) (j >> 32));
        float f3 = Float.intBitsToFloat((int) (j & 0xffffffffL));
        Paint paint = (Paint) paintHolder.paint;

        canvas.drawCircle(f2, f3, f, paint);
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void disableZ() {
        this.canvas.disableZ();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, PaintHolder paintHolder) {
        this.canvas.drawRoundRect(left, top, right, bottom, rx, ry, (Paint) paintHolder.paint);
    }

    @Override
    public final void concat(float[] fArr) {
        // An identity array is skipped; any other array is copied into a fresh Matrix on each
        // call.
        if (!SharedUtils.isIdentityMatrix(fArr)) {
            Matrix matrix = new Matrix();
            DiffCalculator.copyToMatrix(fArr, matrix);
            this.canvas.concat(matrix);
        }
    }

    @Override
    public final void drawLine(long from, long to, PaintHolder paintHolder) {
        this.canvas.drawLine(
                Float.intBitsToFloat((int) (from >> 32)),
                Float.intBitsToFloat((int) (from & 0xffffffffL)),
                Float.intBitsToFloat((int) (to >> 32)),
                Float.intBitsToFloat((int) (to & 0xffffffffL)),
                (Paint) paintHolder.paint
        );
    }

    @Override
    public final void drawBitmap(ImageBitmap imageBitmap, PaintHolder paintHolder) {
        this.canvas.drawBitmap(
                AwaitAllHelper.toBitmap(imageBitmap),
                Float.intBitsToFloat(0),
                Float.intBitsToFloat(0),
                (Paint) paintHolder.paint
        );
    }

    @Override
    public final void clipPath(Path2 path) {
        if (path instanceof Path2) {
            this.canvas.clipPath(((Path2) path).path, Region.Op.INTERSECT);
        } else {
            BindingFailures.fail("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paintHolder) {
        // useCenter is false, so the arc is not joined to the oval's centre.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, (Paint) paintHolder.paint);
    }

    @Override
    public final void saveLayer(Rect2 bounds, PaintHolder paintHolder) {
        this.canvas.saveLayer(
                bounds.left, bounds.top, bounds.right, bounds.bottom,
                (Paint) paintHolder.paint, 31
        );
    }
}
