/*
 * Covers the evidence list for one recibo and the screens it opens. The tests take a photo through
 * CameraViewActivity, delete it, zoom it in FullImageActivity, and close camera devices on pause
 * or failure. setUp stores parameters, two evidence types and a bare recibo. openList builds a new
 * list each time, so every check reads the current database state. takePhoto runs the full round
 * trip: list to camera, camera to map and back, save, then the camera's result handed back to the
 * list.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import com.example.itsystems.projectsicoamovil.Models.BicoItem;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EvidenciaListActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set in setUp from the insert, and used as both ids of the BicoItem the list is opened with.
     */
    private int idRecibo;

    @Before
    public void setUp() {
        keystore.AndroidKeyStoreStandIn.install();
        DatabaseHelper db = new DatabaseHelper(context);
        db.saveParametros(false, "", "", "Ticket", "", false, false, false, false, false);
        // This first evidence type is the row at position 0 that every test photographs.
        db.saveEvidencia(1, "Frente", "El bico de frente", true, false, false);
        db.saveEvidencia(2, "Placas", "Las placas del transporte", false, false, false);
        ContentValues recibo = new ContentValues();
        recibo.put("bico", "B-1234");
        idRecibo = (int) db.getWritableDatabase().insert("recibos", null, recibo);
        db.close();
    }

    // as the bico list's ItemListener opens it: the bico under the blank extra key
    private EvidenciaListActivity openList() {
        Intent intent = new Intent(context, EvidenciaListActivity.class);
        intent.putExtra("", new BicoItem(idRecibo, idRecibo));
        return Robolectric.buildActivity(EvidenciaListActivity.class, intent).setup().get();
    }

    private static RecyclerView.ViewHolder row(Activity list, int position) {
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // relies on setup having laid the list out.
        return recyclerView.findViewHolderForAdapterPosition(position);
    }

    private EvidenciaItem frente() {
        DatabaseHelper db = new DatabaseHelper(context);
        // A separate helper reads the row each time, so it sees what the screens have written.
        EvidenciaItem item = db.getEvidencias(context, idRecibo).get(0);
        db.close();
        return item;
    }

    private void takePhoto() {
        EvidenciaListActivity list = openList();
        row(list, 0).itemView.findViewById(R.id.btnTomarFoto).performClick();
        // The list starts the camera for a result. Its intent builds the camera screen and later
        // routes the camera's result back to the list.
        Intent toCamera = shadowOf(list).getNextStartedActivityForResult().intent;
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, toCamera).setup().get();
        // the map screen answers the camera's location request (both coordinates on the blank key)
        Intent toMap = shadowOf(camera).getNextStartedActivityForResult().intent;
        // Answering the map request with RESULT_OK gives the camera its location before the save.
        shadowOf(camera).receiveResult(toMap, Activity.RESULT_OK, new Intent().putExtra("", 19.41));
        // the camera service's name is blank, so no camera opens: the picture is handed in
        // where the image reader leaves it
        camera.capturedBitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        camera.findViewById(R.id.btn_save).performClick();
        // Saving finishes the camera screen, so its result code and intent are ready to pass back.
        assertTrue(camera.isFinishing());
        // The list receives the camera's result as though the camera had returned to it, which
        // stores the photo for the first row.
        shadowOf(list).receiveResult(toCamera, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    // a camera device as the platform opens it
    private CameraDevice abrirCamara(String id) throws CameraAccessException {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Robolectric's CameraManager knows no cameras until addCamera registers one, here with
        // empty characteristics.
        shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraDevice[] abierta = new CameraDevice[1];
        // With a null handler the callback runs on the main looper, so idling that looper fills
        // abierta before the method returns.
        manager.openCamera(id, new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice camera) { abierta[0] = camera; }
            public void onDisconnected(CameraDevice camera) { }
            public void onError(CameraDevice camera, int error) { }
        }, null);
        shadowOf(Looper.getMainLooper()).idle();
        return abierta[0];
    }

    private static void assertCerrada(CameraDevice camara) {
        // A closed CameraDevice throws IllegalStateException from createCaptureRequest, which is
        // how the test tells that the device was closed.
        assertThrows(IllegalStateException.class, () -> camara.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW));
    }

    @Test
    public void theCameraIsClosedWhenTheScreenPausesOrTheDeviceFails() throws CameraAccessException {
        EvidenciaListActivity list = openList();
        row(list, 0).itemView.findViewById(R.id.btnTomarFoto).performClick();
        ActivityController<CameraViewActivity> controller = Robolectric.buildActivity(CameraViewActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup();
        CameraViewActivity camera = controller.get();
        // the camera service's name is blank, so the device is handed in where the screen keeps it
        CameraDevice abierta = abrirCamara("0");
        camera.cameraDevice = abierta;
        // Pausing must close the device the screen holds. Resuming brings the screen back before
        // the callback checks.
        controller.pause();
        assertCerrada(abierta);
        controller.resume();

        // a device that fails or disconnects before the screen kept it is closed all the same
        CameraStateCallback callback = new CameraStateCallback(camera);
        // Each check opens its own device id, so one close cannot satisfy another check.
        CameraDevice ocupada = abrirCamara("1");
        callback.onError(ocupada, CameraDevice.StateCallback.ERROR_CAMERA_IN_USE);
        assertCerrada(ocupada);
        CameraDevice desconectada = abrirCamara("2");
        callback.onDisconnected(desconectada);
        assertCerrada(desconectada);
    }

    @Test
    public void aPhotoTakenReachesItsEvidenceRowAndFile() {
        takePhoto();

        EvidenciaItem frente = frente();
        assertNotNull(frente.getImagenName());
        // getImagenPath turns the stored name into a path, and a file must exist there.
        assertTrue(new File(frente.getImagenPath(context)).isFile());
        // A reopened list shows the delete button once the row has a photo.
        assertEquals(android.view.View.VISIBLE, row(openList(), 0).itemView.findViewById(R.id.btnEliminar).getVisibility());
    }

    @Test
    public void aDeleteRemovesThePhotoRowAndFile() {
        takePhoto();
        // The file is taken before deleting, because afterwards the row no longer names it.
        File photo = new File(frente().getImagenPath(context));

        EvidenciaListActivity list = openList();
        row(list, 0).itemView.findViewById(R.id.btnEliminar).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // its button's text is a blank hidden string, so the platform hides it: pressed here as it is wired
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work posted by the confirmation before the row and the file are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(frente().getImagenName());
        assertFalse(photo.exists());
    }

    @Test
    public void aPinchHeldStillKeepsTheFullImageAtTheFingersSpread() {
        takePhoto();
        EvidenciaListActivity list = openList();
        row(list, 0).itemView.findViewById(R.id.imgEvidencia).performClick();
        // The thumbnail click starts FullImageActivity, and its started intent builds the full
        // view.
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View image = full.findViewById(R.id.imgEvidenciaFull);

        // two fingers spread from 100 to 200 px apart and held there over two moves: twice the size
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_DOWN, 1, 100));
        // The second finger goes down with pointer index 1 encoded in the action. It is still 100
        // px from the first, so the scale stays 1.
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100));
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, 200));
        // Repeating the move at the same 200 px spread must keep the scale at 200 / 100 = 2, not
        // apply the factor again to reach 4.
        image.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 2, 200));
        assertEquals(2f, image.getScaleX(), 0.01f);
    }

    /**
     * Places the pointers on one line at y 50, with pointer i at x 50 + i × spread. Two fingers
     * with spread 200 sit at 50 and 250, which is 200 px apart.
     */
    private static MotionEvent pinch(int action, int fingers, float spread) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 50 + i * spread;
            at[i].y = 50;
        }
        // Down time and event time are both 0. The other arguments are meta state 0, button state
        // 0, x and y precision 1, and device id, edge flags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
