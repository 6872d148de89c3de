/*
 * Handles the save button. It writes the stamped bitmap to a JPEG under a random name and records
 * it in the database with the activity's identifiers, its location and a stored preference value.
 * It then returns the file name, the position and the new row id to the caller and finishes.
 * Without a bitmap it only shows a toast, and the activity stays open.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import app.location.api.StringDecryptor;
import strings.StringTable;
import app.util.ImageFileHelper;
import app.util.SafePrefs;

class CaptureClickListener implements View.OnClickListener {
    final CameraViewActivity outer;

    CaptureClickListener(CameraViewActivity cameraViewActivity) {
        outer = cameraViewActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            if (outer.capturedBitmap == null) {
                Toast.makeText(outer, outer.getString(R.string.toast_camera_picture_null_msg), Toast.LENGTH_LONG).show();
                return;
            }
            String fileName = ImageFileHelper.generateRandomName();
            // A null path means no file was written. In that case no row is inserted, the photo id
            // is 0 and the returned file name is null.
            String savedPath = ImageFileHelper.saveBitmapAsJpeg(outer, outer.capturedBitmap, fileName, null);
            DatabaseHelper databaseHelper = new DatabaseHelper(outer);

            int key = StringTable.nextKey();
            String prefKey = StringTable.lookup(107, key * 5 % key == 0 ? "" : StringTable.lookup(36, ""));
            int prefValue = SafePrefs.getInt(outer, prefKey, 0);
            // capturedBitmap is only produced while currentLocation is non-null, and the close
            // button clears both, so this dereference relies on that pairing.
            long rowId = savedPath == null ? 0 : databaseHelper.insertPhoto(outer.idRecibo, fileName, outer.currentLocation.getLatitude().toString(), outer.currentLocation.getLongitude().toString(), outer.idImagen, outer.idEvidencia, prefValue);
            // The long row id is narrowed to int, so an id above Integer.MAX_VALUE would wrap.
            int photoId = (int) rowId;
            databaseHelper.close();

            Intent intent = new Intent();
            key = StringTable.nextKey();
            intent.putExtra(StringTable.lookup(148, key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 10)), savedPath == null ? null : fileName);
            key = StringTable.nextKey();
            intent.putExtra(StringTable.lookup(50, key * 5 % key == 0 ? "" : StringTable.lookup(68, "")), outer.position);
            key = StringTable.nextKey();
            intent.putExtra(StringTable.lookup(132, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 67)), photoId);

            // The bitmap has already been written, so it can be recycled before the activity
            // finishes.
            outer.resetPreview();
            outer.setResult(Activity.RESULT_OK, intent);
            outer.finish();
        } catch (IOException e) {
            // An IOException skips setting the result, and the activity stays open.
            e.printStackTrace();
        }
    }
}
