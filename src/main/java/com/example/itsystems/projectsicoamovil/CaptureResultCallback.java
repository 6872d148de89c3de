/*
 * Runs when the still capture finishes, on the handler the capture was issued with. It rebuilds
 * the live preview session, which replaces the capture session, and schedules the photo review 5
 * ms later through the activity.
 */
package com.example.itsystems.projectsicoamovil;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    final CameraViewActivity outer;

    CaptureResultCallback(CameraViewActivity activity) {
        outer = activity;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        outer.createPreviewSession();
        outer.postShowPreview(5);
        super.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
    }
}
