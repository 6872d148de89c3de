/*
 * Moves and pinch-scales a View from the touch events passed to handleTouch. One finger puts it in
 * drag mode, where each move places the view so it keeps the offset from the finger that was
 * recorded at the first touch. A second finger switches to zoom when the two are more than 10
 * pixels apart, and each move scales by the ratio of the new spacing to the previous one. All
 * state is static, so every view handled here shares one gesture at a time.
 */
package app.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ZoomTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Set on ACTION_DOWN; holds the first finger's position relative to the view.
     */
    private static PointF startPoint = new PointF();
    private static boolean dragging = false;
    private static float startOffsetX;
    private static float startOffsetY;

    private static int touchMode = NONE;
    private static PointF midPoint = new PointF();
    /**
     * Spacing from the last zoom step, not from the start of the pinch, so each move scales by how
     * much the fingers moved since the previous move.
     */
    static float initialSpacing = 1f;
    private static boolean touchEnded = false;
    static float[] pointerCoords = null;

    public static void handleTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Offset between the view and the finger in screen coordinates, for example view x
                // 100 and raw x 300 give -200; a later raw x of 350 then puts the view at 150.
                startOffsetX = v.getX() - event.getRawX();
                startOffsetY = v.getY() - event.getRawY();
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                touchEnded = false;
                pointerCoords = null;
                break;
            }
            case MotionEvent.ACTION_UP: {
                dragging = false;

                if (touchMode == DRAG) {
                    event.getX();
                    event.getY();
                }
                touchEnded = true;
                touchMode = NONE;
                pointerCoords = null;
                break;
            }
            case MotionEvent.ACTION_OUTSIDE: {
                touchEnded = true;
                touchMode = NONE;
                pointerCoords = null;
                break;
            }
            // Lifting either finger drops to NONE, so the finger still down neither drags nor
            // zooms until a fresh ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP: {
                touchMode = NONE;
                pointerCoords = null;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Reads pointer indexes 0 and 1, which exist once a second finger is down.
                initialSpacing = computeSpacing(event);
                // At a spacing of 10 or less the mode stays as it was.
                if (initialSpacing > 10f) {
                    computeMidpoint(midPoint, event);
                    touchMode = ZOOM;
                }
                pointerCoords = new float[]{ event.getX(0), event.getX(1), event.getY(0), event.getY(1) };
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves that arrive after an up or outside event are ignored until the next
                // ACTION_DOWN clears the flag.
                if(touchEnded) break;
                if (touchMode == DRAG) {
                    dragging = false;
                    v.animate()
                            .x(event.getRawX() + startOffsetX)
                            .y(event.getRawY() + startOffsetY)
                            .setDuration(0)
                            .start();
                }
                if (touchMode == ZOOM && event.getPointerCount() == 2) {
                    float distance = computeSpacing(event);
                    if (distance > 10f) {
                        // For example spacing going from 100 to 120 at scale 1.0 gives 1.2;
                        // storing 120 afterwards makes the next step relative to this one.
                        float currentScale = distance / initialSpacing * v.getScaleX();
                        v.setScaleX(currentScale);
                        v.setScaleY(currentScale);
                        initialSpacing = distance;
                    }
                }
            }
            default: {

            }
        }
    }

    private static float computeSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Cast truncates to whole pixels: offsets of 3 and 4 give 5, offsets of 1 and 1 give 1.
        return (int) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes into the caller's PointF rather than returning a new one.
     */
    private static void computeMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
}
