/*
 * Switches the activity from live preview to photo review and is run on the UI thread by
 * showPreview. It loads capturedBitmap into previewImage with Glide, shows the close and save
 * buttons, hides the shutter and the texture, and attaches the zoom touch listener. resetPreview
 * undoes these view changes.
 */
package com.example.itsystems.projectsicoamovil;

import android.view.View;

import com.bumptech.glide.Glide;

class ShowPreviewRunnable implements Runnable {
    final CameraViewActivity outer;

    ShowPreviewRunnable(CameraViewActivity cameraViewActivity) {
        outer = cameraViewActivity;
    }

    @Override
    public void run() {
        outer.previewImage.setVisibility(View.VISIBLE);
        Glide.with(outer).load(outer.capturedBitmap).into(outer.previewImage);
        outer.closeButton.setVisibility(View.VISIBLE);
        outer.saveButton.setVisibility(View.VISIBLE);
        outer.takePictureButton.setVisibility(View.GONE);
        outer.textureView.setVisibility(View.GONE);
        outer.previewImage.setOnTouchListener(new PreviewTouchListener(this));
    }
}
