/*
 * Paints soft shadows from three tones of one base color: colorStart at alpha 68, colorMid at
 * alpha 20 and colorEnd fully transparent. drawEdge fills a rectangle with a vertical linear
 * gradient, and drawCorner fills a pie slice with a radial gradient. Both concatenate the caller's
 * matrix after a canvas save and restore afterward. The gradient color and stop arrays are static,
 * so all instances share them and each draw call rewrites them. Both constructors run
 * setShadowColor, so the tones are set before any drawing.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowRenderer {
    /**
     * Three colors filled by drawEdge in the order colorEnd, colorMid, colorStart, matching
     * linearStops 0, 0.5 and 1.
     */
    private static int[] linearColors;
    private static float[] linearStops;
    private static int[] radialColors;
    /**
     * Index 0 stays at 0.0, while drawCorner rewrites indexes 1 and 2 on each call from the
     * elevation and radius.
     */
    private static float[] radialStops;
    private final Paint cornerPaint;
    private final Paint edgePaint;
    private final Paint fillPaint;
    private final Path shadowPath = new Path();
    private int colorEnd;
    private int colorMid;
    private int colorStart;
    /**
     * Fully transparent paint, drawn over the pie slice for outside corners after that slice is
     * clipped away.
     */
    private Paint clearPaint = new Paint();

    static {
        try {
            linearColors = new int[3];
            linearStops = new float[]{0.0f, 0.5f, 1.0f};
            radialColors = new int[4];
            radialStops = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
        } catch (ShadowInitException ignored) {
        }
    }

    public ShadowRenderer() {
        // -16777216 is 0xFF000000, opaque black, so the default shadow tones are black at alphas
        // 68, 20 and 0.
        this(-16777216);
    }

    public ShadowRenderer(int color) {
        this.fillPaint = new Paint();
        setShadowColor(color);
        this.clearPaint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG, which smooths banding in the low-alpha gradients.
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // The edge paint copies the corner paint's flags and fill style; each paint then gets its
        // own shader per draw.
        this.edgePaint = new Paint(this.cornerPaint);
    }

    /**
     * The caller's bounds RectF is modified in place: outside corners grow it by elevation on
     * every side before the gradient is built.
     */
    public void drawCorner(Canvas canvas, Matrix matrix, RectF bounds, int elevation, float startAngle, float sweepAngle) {
        // A negative sweep draws the shadow inside the bounds with reversed colors.
        int inside;
        if (sweepAngle < 0.0f) {
            inside = 1;
        } else {
            inside = 0;
        }
        Path path = this.shadowPath;
        int step = 11;
        String mode = "20";
        String paintMode = "0";
        // Inside corners fill radialColors as [0, colorEnd, colorMid, colorStart], so the shadow
        // is darkest at the rim and fades toward the center; the bounds are not grown.
        if (inside != 0) {
            int[] colors = radialColors;
            int colorStep;
            String colorMode;
            if (Integer.parseInt("0") != 0) {
                colorStep = 11;
                colorMode = "0";
            } else {
                colors[0] = 0;
                colorStep = 6;
                colorMode = "20";
            }
            int endColor;
            if (colorStep != 0) {
                endColor = this.colorEnd;
                colorStep = 0;
                colorMode = "0";
            } else {
                colorStep += 15;
                endColor = 1;
            }
            int index;
            if (Integer.parseInt(colorMode) != 0) {
                colorStep += 11;
                index = 1;
            } else {
                colors[1] = endColor;
                colorStep += 15;
                index = 2;
            }
            if (colorStep != 0) {
                colors[index] = this.colorMid;
            }
            colors[3] = this.colorStart;
        } else {
            // Outside corners rebuild the path as a closed pie slice from the center along the
            // arc, then grow the bounds by elevation and fill radialColors as [0, colorStart,
            // colorMid, colorEnd], darkest at the original edge.
            path.rewind();
            if (Integer.parseInt("0") == 0) {
                path.moveTo(bounds.centerX(), bounds.centerY());
            }
            path.arcTo(bounds, startAngle, sweepAngle);
            int colorStep;
            String colorMode;
            if (Integer.parseInt("0") != 0) {
                colorStep = 11;
                colorMode = "0";
            } else {
                path.close();
                float outset = -elevation;
                // inset with a negative amount enlarges the rectangle; for example, elevation 8
                // turns a 24-wide box into a 40-wide one.
                bounds.inset(outset, outset);
                colorMode = "20";
                colorStep = 4;
            }
            int[] colors;
            int index;
            if (colorStep != 0) {
                colors = radialColors;
                colorStep = 0;
                index = 0;
                colorMode = "0";
            } else {
                colorStep += 15;
                index = 1;
                colors = null;
            }
            int nextIndex;
            if (Integer.parseInt(colorMode) != 0) {
                colorStep += 4;
                nextIndex = 0;
            } else {
                colors[index] = 0;
                colors = radialColors;
                colorStep += 3;
                colorMode = "20";
                nextIndex = 1;
            }
            if (colorStep != 0) {
                colors[nextIndex] = this.colorStart;
                colorMode = "0";
                colorStep = 0;
            } else {
                colorStep += 15;
            }
            int[] target;
            ShadowRenderer renderer;
            int lastIndex;
            if (Integer.parseInt(colorMode) != 0) {
                colorStep += 9;
                target = null;
                renderer = null;
                lastIndex = 1;
            } else {
                target = radialColors;
                colorStep += 4;
                renderer = this;
                lastIndex = 2;
            }
            if (colorStep != 0) {
                target[lastIndex] = renderer.colorMid;
                target = radialColors;
            }
            target[3] = this.colorEnd;
        }
        float width = bounds.width();
        int parsed = Integer.parseInt("0");
        float midStop = 1.0f;
        float radius;
        if (parsed != 0) {
            radius = 1.0f;
        } else {
            // The radius is half the width of the possibly enlarged bounds, and the gradient is
            // centered on the bounds.
            radius = width / 2.0f;
        }
        // A zero or negative radius returns before canvas.save, so nothing is drawn and no save or
        // restore pair is left open; the path and bounds may already have been changed by then.
        if (radius <= 0.0f) {
            return;
        }
        float ratio;
        String stopMode;
        if (Integer.parseInt("0") != 0) {
            stopMode = "0";
            ratio = 1.0f;
        } else {
            // The stops put the color ramp in the outer band as wide as the elevation: radius 20
            // with elevation 8 gives ratio 0.4, startStop 0.6 and middle 0.6 + 0.4 / 2 = 0.8, so
            // radialStops becomes [0, 0.6, 0.8, 1.0].
            ratio = elevation / radius;
            step = 10;
            stopMode = "20";
        }
        float startStop;
        float middle;
        if (step != 0) {
            startStop = 1.0f - ratio;
            middle = startStop;
            stopMode = "0";
            step = 0;
        } else {
            step += 14;
            startStop = 1.0f;
            middle = 1.0f;
        }
        float remainder;
        if (Integer.parseInt(stopMode) != 0) {
            step += 9;
            remainder = 1.0f;
        } else {
            remainder = 1.0f - startStop;
            step += 12;
            stopMode = "20";
        }
        if (step != 0) {
            middle += remainder / 2.0f;
            stopMode = "0";
            step = 0;
        } else {
            step += 14;
        }
        float[] stops;
        int stopIndex;
        if (Integer.parseInt(stopMode) != 0) {
            step += 6;
            stops = null;
            stopIndex = 0;
        } else {
            stops = radialStops;
            step += 10;
            midStop = middle;
            stopMode = "20";
            stopIndex = 1;
        }
        int shaderStep;
        if (step != 0) {
            stops[stopIndex] = startStop;
            stops = radialStops;
            stopMode = "0";
            shaderStep = 0;
        } else {
            shaderStep = step + 10;
        }
        if (Integer.parseInt(stopMode) != 0) {
            shaderStep += 6;
            mode = stopMode;
        } else {
            stops[2] = midStop;
            shaderStep += 5;
        }
        Paint paint;
        RadialGradient gradient;
        if (shaderStep != 0) {
            paint = this.cornerPaint;
            // CLAMP keeps the last color beyond the radius; the gradient is built only after both
            // static arrays are fully written for this call.
            gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, radialColors, radialStops, Shader.TileMode.CLAMP);
        } else {
            paintMode = mode;
            gradient = null;
            paint = null;
        }
        if (Integer.parseInt(paintMode) == 0) {
            paint.setShader(gradient);
            canvas.save();
        }
        // The matrix is applied after save, so the restore at the end undoes it along with the
        // clip.
        canvas.concat(matrix);
        if (inside == 0) {
            // Clipping out the original slice leaves only the grown ring beyond the original
            // bounds for the arc drawn next.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, this.clearPaint);
        }
        // useCenter true makes drawArc fill a pie wedge from the center, matching the radial
        // gradient's origin.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, this.cornerPaint);
        canvas.restore();
    }

    public void drawEdge(Canvas canvas, Matrix matrix, RectF bounds, int elevation) {
        // Together with the offset below, this extends the rectangle upward by elevation: top 0,
        // bottom 10 and elevation 4 become top -4, bottom 10.
        bounds.bottom += (float) elevation;
        String str = "0";
        int parsed = Integer.parseInt("0");
        String activeMode = "9";
        String mode;
        int step;
        if (parsed != 0) {
            step = 13;
            mode = "0";
        } else {
            bounds.offset(0.0f, (float) (-elevation));
            step = 10;
            mode = "9";
        }
        int lastIndex = 1;
        int shaderStep = 0;
        Paint paint = null;
        int[] colors;
        ShadowRenderer shadowRenderer;
        int index;
        // parseInt on the mode strings is zero throughout, so the steps fill linearColors as
        // [colorEnd, colorMid, colorStart].
        if (step != 0) {
            colors = linearColors;
            shadowRenderer = this;
            mode = "0";
            step = 0;
            index = 0;
        } else {
            step += 11;
            index = 1;
            shadowRenderer = null;
            colors = null;
        }
        if (Integer.parseInt(mode) != 0) {
            step += 5;
        } else {
            colors[index] = shadowRenderer.colorEnd;
            colors = linearColors;
            step += 8;
            mode = "9";
        }
        int midColor;
        if (step != 0) {
            midColor = this.colorMid;
            mode = "0";
            step = 0;
        } else {
            step += 6;
            midColor = 1;
        }
        if (Integer.parseInt(mode) != 0) {
            step += 14;
        } else {
            colors[1] = midColor;
            colors = linearColors;
            lastIndex = 2;
            step += 7;
            mode = "9";
        }
        if (step != 0) {
            colors[lastIndex] = this.colorStart;
            mode = "0";
        } else {
            shaderStep = step + 4;
        }
        LinearGradient linearGradient;
        if (Integer.parseInt(mode) != 0) {
            shaderStep += 12;
            linearGradient = null;
            activeMode = mode;
        } else {
            paint = this.edgePaint;
            float left = bounds.left;
            // The gradient runs vertically from the rectangle's top, which is transparent, to its
            // bottom at colorStart; any rotation for other sides comes from the caller's matrix.
            linearGradient = new LinearGradient(left, bounds.top, left, bounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);
            shaderStep += 5;
        }
        if (shaderStep != 0) {
            paint.setShader(linearGradient);
            canvas.save();
        } else {
            str = activeMode;
        }
        if (Integer.parseInt(str) == 0) {
            canvas.concat(matrix);
        }
        // Drawn in the matrix-transformed space; restore removes the matrix and pairs with the
        // save above.
        canvas.drawRect(bounds, this.edgePaint);
        canvas.restore();
    }

    /**
     * Returns the fill paint, whose color setShadowColor keeps equal to colorStart, with no
     * shader.
     */
    public Paint getPaint() {
        return this.fillPaint;
    }

    /**
     * For black 0xFF000000 this yields colorStart 0x44000000, colorMid 0x14000000 and colorEnd 0;
     * only the alpha is replaced, and the RGB of the input is kept.
     */
    public void setShadowColor(int color) {
        String str = "0";
        int parsed = Integer.parseInt("0");
        String activeMode = "13";
        String mode;
        int step;
        if (parsed != 0) {
            step = 13;
            mode = "0";
        } else {
            this.colorStart = ColorUtils.setAlphaComponent(color, 68);
            mode = "13";
            step = 6;
        }
        int endColor = 1;
        Paint paint = null;
        int alpha;
        ShadowRenderer renderer;
        int baseColor;
        if (step != 0) {
            alpha = 20;
            renderer = this;
            baseColor = color;
            mode = "0";
            step = 0;
        } else {
            step += 11;
            baseColor = 1;
            renderer = null;
            alpha = 0;
        }
        if (Integer.parseInt(mode) != 0) {
            step += 6;
            activeMode = mode;
        } else {
            renderer.colorMid = ColorUtils.setAlphaComponent(baseColor, alpha);
            step += 11;
            renderer = this;
        }
        if (step != 0) {
            endColor = ColorUtils.setAlphaComponent(color, 0);
        } else {
            str = activeMode;
        }
        if (Integer.parseInt(str) == 0) {
            // The fill paint is recolored last, so getPaint reflects the new color immediately.
            renderer.colorEnd = endColor;
            paint = this.fillPaint;
        }
        paint.setColor(this.colorStart);
    }
}
