/*
 * Receives open, disconnect and error events for the camera preview activity and keeps that
 * activity's cameraDevice field in step with them. When the device opens, it stores the device on
 * the activity and then builds the live preview session, so the activity's preview code relies on
 * that order.
 */
package com.example.itsystems.projectsicoamovil;

import android.hardware.camera2.CameraDevice;
import android.util.Log;

import app.location.api.StringDecryptor;
import guard.RuntimeGuardException;
import strings.StringTable;

class CameraStateCallback extends CameraDevice.StateCallback {
    final CameraViewActivity outer;

    CameraStateCallback(CameraViewActivity activity) {
        outer = activity;
    }

    @Override
    public void onDisconnected(CameraDevice cameraDevice) {
        try {
            cameraDevice.close();
        }
        catch (RuntimeGuardException runtimeGuardException) {
        }
    }

    @Override
    public void onError(CameraDevice cameraDevice, int n) {
        try {
            cameraDevice.close();
            // Clearing the field makes the activity's null checks on cameraDevice treat the camera
            // as gone.
            outer.cameraDevice = null;
        }
        catch (RuntimeGuardException runtimeGuardException) {
        }
    }

    @Override
    public void onOpened(CameraDevice cameraDevice) {
        int key = StringDecryptor.randomKey();
        String logTAG = StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringTable.lookup(120, ""), 94);
        key = StringDecryptor.randomKey();
        Log.e(logTAG, StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 78), -52));
        // The device must be stored first because createPreviewSession reads outer.cameraDevice to
        // build its request and session.
        outer.cameraDevice = cameraDevice;
        outer.createPreviewSession();
    }
}
