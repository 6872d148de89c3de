/*
 * Lets the user zoom the displayed photo: each touch brings the touched view to the front and
 * passes the event to ZoomTouchListener.
 */
package com.example.itsystems.projectsicoamovil;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.gesture.ZoomTouchListener;

class PreviewTouchListener implements View.OnTouchListener {
    final ShowPreviewRunnable outer;

    PreviewTouchListener(ShowPreviewRunnable showPreviewRunnable) {
        outer = showPreviewRunnable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // parse is always 0, so the view is always cast to ImageView and always brought to the
        // front.
        int parse= Integer.parseInt("0");
        ImageView imageView = parse!=0 ? null : (ImageView) view;
        if (Integer.parseInt("0") == 0) {
            imageView.bringToFront();
        }
        ZoomTouchListener.handleTouch(imageView, event);
        // Returning true consumes every event, so the later events of the gesture keep arriving
        // here.
        return true;
    }
}
