/*
 * Shows a live camera2 preview on a TextureView, captures one JPEG still, stamps it with the time,
 * the location and an optional evidence title, and lets the user save or discard it. On creation
 * it reads the caller's identifiers from the intent and starts the getGPS activity. That
 * activity's result fills currentLocation, and a still becomes a bitmap only once a location
 * exists. The camera opens when the texture becomes available or in onResume, and the state
 * callback then stores the device and calls createPreviewSession. A capture replaces the session
 * with one that includes a JPEG reader, and its completion rebuilds the preview and posts
 * showPreview.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Location;
import android.location.LocationListener;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.GeoCoordinate;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.location.api.StringDecryptor;
import constants.MapMode;
import guard.RuntimeGuardException;
import strings.StringTable;
import app.util.ImageFileHelper;

public class CameraViewActivity extends AppCompatActivity {

    TextureView textureView;
    Button takePictureButton;
    ImageView previewImage;
    Button closeButton, saveButton;

    /**
     * Handler on backgroundThread that runs the repeating preview request, the still capture, its
     * session callbacks and the image-reader listener. It is null between stopBackgroundThread and
     * the next startBackgroundThread.
     */
    private Handler backgroundHandler;

    private HandlerThread backgroundThread;
    /**
     * Set by CameraStateCallback.onOpened, cleared by onError and onPause. The session callback
     * and takePicture check it for null before use.
     */
    protected CameraDevice cameraDevice;
    /**
     * Session from the latest createPreviewSession, which startPreviewRequest sends the repeating
     * preview request to.
     */
    protected CameraCaptureSession captureSession;
    /**
     * Built in createPreviewSession with the texture surface as its only target.
     * startPreviewRequest adds the control mode and reuses it.
     */
    protected CaptureRequest.Builder previewRequestBuilder;

    /**
     * First id from getCameraIdList, chosen in openCamera and used to open the device.
     */
    private String cameraId;
    /**
     * First size the camera lists for SurfaceTexture output. createPreviewSession sizes the
     * texture buffer to it, so openCamera must have run first.
     */
    private Size previewSize;
    private final int initialFlag = 1;
    private int delayMs = 23;

    /**
     * Stamped photo made by the image-reader listener. A non-null value means a photo is waiting
     * to be saved or discarded. resetPreview recycles it, and the Up button uses its presence to
     * choose between discarding and finishing.
     */
    Bitmap capturedBitmap;
    /**
     * Filled from the getGPS result in onActivityResult and by locationListener. The image
     * listener makes no bitmap while it is null, and the close button resets it to null.
     */
    GeoCoordinate currentLocation = null;

    /**
     * Quarter-turn index from 0 to 3, written by orientationListener and used as the key into
     * orientationDegrees when takePicture sets the JPEG orientation.
     */
    private int orientation = 0;
    OrientationEventListener orientationListener;

    // Conversion from screen rotation to JPEG orientation
    private static final SparseIntArray orientationDegrees = new SparseIntArray();
    static {
        // Keys are the Surface rotation constants 0 to 3. takePicture looks up the orientation
        // field here, so index 3 (left landscape) gives 180 degrees and index 0 gives 90.
        orientationDegrees.append(Surface.ROTATION_0, 90);
        orientationDegrees.append(Surface.ROTATION_90, 0);
        orientationDegrees.append(Surface.ROTATION_180, 270);
        orientationDegrees.append(Surface.ROTATION_270, 180);
    }

    /**
     * Opens the camera the first time the texture becomes ready. onResume covers the case where
     * the texture is already available.
     */
    TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            try {
                openCamera();
            } catch (RuntimeGuardException e) {
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };


    /**
     * Routes open, disconnect and error events into this activity's cameraDevice field and starts
     * the preview once the device opens.
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraStateCallback(this);

    final CameraCaptureSession.CaptureCallback captureCallback= new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
            try {
                super.onCaptureCompleted(session, request, result);
                createPreviewSession();
            } catch (RuntimeGuardException e) {
            }
        }

    };

    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Each fix replaces the stored coordinate, so the next stamped photo uses the most
            // recent one.
            currentLocation = new GeoCoordinate(latitude, longitude);

            // The coordinate text is built but not shown anywhere
            StringBuilder builder = new StringBuilder();
            int key = StringDecryptor.randomKey();
            builder.append(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 96), 65));
            builder.append(latitude);
            key = StringDecryptor.randomKey();
            builder.append(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 41), 1749)).append(longitude);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * new Handler() binds to the calling thread's looper, which here is backgroundHandler's thread
     * when CaptureResultCallback calls it. showPreview moves the view work onto the UI thread
     * itself.
     */
    public void postShowPreview(int delayInMS){
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        showPreview();
                    } catch (RuntimeGuardException e) {
                    }
                }
            }, delayInMS);
        } catch (RuntimeGuardException e) {
        }
    }

    /**
     * Compares Environment's storage state with two looked-up state names. A match on the first
     * sets both flags, a match on the second sets only the available flag, and any other state
     * clears both. It then logs the two flags.
     */
    private void logStorageState() {
        String state = null;
        String externalStorageState;
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        int key;
        state = Environment.getExternalStorageState();

        key = StringTable.nextKey();
        if (StringTable.lookup(1785, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 120)).equals(state)) {
            mExternalStorageAvailable = mExternalStorageWriteable = true;
        } else if (StringTable.lookup(33, (key = StringTable.nextKey()) * 4 % key == 0 ? "" : StringTable.lookup(76, "")).equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        } else {
            mExternalStorageAvailable = mExternalStorageWriteable = false;
        }

        key = StringTable.nextKey();
        externalStorageState = StringTable.lookup(2805, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 73));

        StringBuilder message = new StringBuilder();
        key = StringTable.nextKey();
        message.append(StringTable.lookup(6, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 4)));
        message.append(mExternalStorageAvailable);
        key = StringTable.nextKey();
        message.append(StringTable.lookup(6, key * 2 % key == 0 ? "" : StringTable.lookup(126, "")));
        message.append(mExternalStorageWriteable);
        Log.i(externalStorageState, message.toString());
    }


    /**
     * Chooses the first camera and its first SurfaceTexture size. If permissions are missing, it
     * requests them and returns without opening anything. Otherwise it asks CameraManager to open
     * the device. The open is asynchronous, so cameraDevice is set only later, in
     * CameraStateCallback.onOpened.
     */
    private void openCamera() {
        /**
         *  Camara 2
         */

        int key = StringTable.nextKey();
        String cameraService = StringTable.lookup(-98, key * 4 % key == 0 ? "" : StringTable.lookup(98, ""));
        CameraManager context = (CameraManager) getSystemService(cameraService);

        key = StringTable.nextKey();
        String logTAG = StringTable.lookup(39, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 102));
        key = StringTable.nextKey();
        Log.e(logTAG, StringTable.lookup(95, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 56)));
        try {
            // An empty camera list makes this index throw.
            cameraId = context.getCameraIdList()[0];

            CameraCharacteristics characteristics = context.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            assert map != null;
            // The first listed size is used unchanged as previewSize.
            previewSize = map.getOutputSizes(SurfaceTexture.class)[0];

            key = StringTable.nextKey();
            boolean permissionsGranted = ContextCompat.checkSelfPermission(this, StringTable.lookup(119, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 106))) == PackageManager.PERMISSION_GRANTED;
            // The second permission is checked only when the first is granted, so the flag ends up
            // true only if both are.
            if (permissionsGranted) {
                key = StringTable.nextKey();
                permissionsGranted = ContextCompat.checkSelfPermission(this, StringTable.lookup(-66, key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 119))) == PackageManager.PERMISSION_GRANTED;
            }
            // Both permissions are requested together under REQUEST_STORAGE_PERMISSION. The camera
            // is not opened in this call.
            if (!permissionsGranted) {
                String[] strings = new String[2];
                key = StringTable.nextKey();
                strings[0] = StringTable.lookup(235, key * 3 % key == 0 ? "" : StringTable.lookup(54, ""));
                key = StringTable.nextKey();
                strings[1] = StringTable.lookup(47, key * 2 % key == 0 ? "" : StringTable.lookup(64, ""));
                ActivityCompat.requestPermissions(this, strings, REQUEST_STORAGE_PERMISSION);
                return;
            }

            key = StringTable.nextKey();
            // A further request is made only when both of these checks fail.
            if (ContextCompat.checkSelfPermission(this, StringTable.lookup(35, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 68))) != PackageManager.PERMISSION_GRANTED) {
                key = StringTable.nextKey();
                if (ContextCompat.checkSelfPermission(this, StringTable.lookup(2079, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 76))) != PackageManager.PERMISSION_GRANTED) {
                    String[] strings = new String[1];
                    key = StringTable.nextKey();
                    strings[0] = StringTable.lookup(1425, key * 3 % key == 0 ? "" : StringTable.lookup(20, ""));
                    ActivityCompat.requestPermissions(this, strings, REQUEST_STORAGE_PERMISSION);
                    return;
                }
            }

            // A null handler delivers the state callbacks on the calling thread's looper.
            context.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        key = StringTable.nextKey();
        logTAG = StringTable.lookup(49, key * 4 % key == 0 ? "" : StringTable.lookup(92, ""));
        key = StringTable.nextKey();
        Log.e(logTAG, StringTable.lookup(5, key * 5 % key == 0 ? "" : StringTable.lookup(63, "")));
    }

    /**
     * Puts the screen back into live-preview mode and frees the stamped bitmap. This reverses the
     * view changes made by ShowPreviewRunnable.
     */
    final void resetPreview() {
        previewImage.setImageBitmap(null);
        previewImage.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        takePictureButton.setVisibility(View.VISIBLE);
        textureView.setVisibility(View.VISIBLE);
        if (capturedBitmap != null) {
            capturedBitmap.recycle();
            capturedBitmap = null;
        }
    }


    /**
     * Builds a session whose only output is the TextureView surface and starts the repeating
     * request once that session is configured. It runs after the device opens and again after each
     * still capture, because creating the capture session in takePicture replaces the preview
     * session. The session callbacks get a null handler, so they run on the calling thread's
     * looper.
     */
    protected void createPreviewSession() {

        try {
            // We configure the size of default buffer to be the size of camera preview we want
            SurfaceTexture texture = textureView.getSurfaceTexture();
            assert texture != null;
            // The buffer is sized before it is wrapped in a Surface so the camera sends frames at
            // previewSize.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());

            // This is the output Surface we need to start preview
            Surface surface = new Surface(texture);


            // We set up a CaptureRequest.Builder with the output Surface
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);

            // Here, we create a CameraCaptureSession for camera preview.
            cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        // The device may have been closed by onPause or onError while the session
                        // was being configured.
                        if (null == cameraDevice) {
                            // Camera is already closed
                            return;
                        }

                        // When the session is ready, we start displaying the preview
                        captureSession = session;

                        startPreviewRequest();
                    } catch (RuntimeGuardException e) {
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    int key = StringDecryptor.randomKey();
                    Toast.makeText(CameraViewActivity.this, StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 35), 1505), Toast.LENGTH_SHORT).show();
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the preview request with CONTROL_MODE_AUTO as a repeating request on
     * backgroundHandler. It needs captureSession and previewRequestBuilder from
     * createPreviewSession. A null cameraDevice is only logged, and the method carries on.
     */
    protected void startPreviewRequest() {
        // When the session is ready, we start displaying the preview
        if (null == cameraDevice) {
            int key = StringDecryptor.randomKey();
            String logTAG = StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 35), -19);
            key = StringDecryptor.randomKey();
            Log.e(logTAG, StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 24), 6));
        }

        previewRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        try {
            // No capture callback is attached, so preview frames go only to the texture.
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }



    /**
     * onResume calls this before opening the camera, so backgroundHandler exists for the preview
     * and capture calls that follow.
     */
    protected void startBackgroundThread() {
        int key = StringDecryptor.randomKey();
        backgroundThread = new HandlerThread(StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringTable.lookup(68, ""), 3));
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

        /**
         * quitSafely lets queued messages finish, and join waits for the thread to end before the
         * fields are cleared. If the wait is interrupted, both fields keep their old values.
         */
        protected void stopBackgroundThread() {
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Captura una imagen
     */
    protected void takePicture() {
        int key;

        // A still can be taken only while a device is open. Otherwise the call logs and returns.
        if(null == cameraDevice) {
            key = StringTable.nextKey();
            String logTAG = StringTable.lookup(93, key * 2 % key == 0 ? "" : StringTable.lookup(31, ""));
            key = StringTable.nextKey();
            Log.e(logTAG, StringTable.lookup(32, key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 69)));
            return;
        }

        key = StringTable.nextKey();
        // The open device's characteristics supply the JPEG output sizes used to size the
        // ImageReader.
        CameraManager manager = (CameraManager) getSystemService(StringTable.lookup(1647, key * 3 % key == 0 ? "" : StringTable.lookup(87, "")));
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraDevice.getId());
            Size[] jpegSizes = null;
            if (characteristics != null) {
                jpegSizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP).getOutputSizes(ImageFormat.JPEG);
            }

            // Default values, unless the camera offers no JPEG of that size
            int width = 1664, height = 1248;
            // Example: if the list holds 4000x3000 and 1920x1080 but not 1664x1248, 4000x3000 is
            // chosen. A null or empty list keeps 1664x1248.
            if (jpegSizes != null && jpegSizes.length > 0 && !Arrays.asList(jpegSizes).contains(new Size(width, height))) {
                width = jpegSizes[0].getWidth();
                height = jpegSizes[0].getHeight();
            }

            // With a maximum of one image and the reader closed after its first image, each
            // capture needs a new reader.
            final ImageReader reader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 1);
            final List<Surface> outputSurfaces = new ArrayList<Surface>(2);
            outputSurfaces.add(reader.getSurface());
            // Both surfaces go into the capture session, but the still request targets only the
            // reader.
            outputSurfaces.add(new Surface(textureView.getSurfaceTexture()));

            final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(reader.getSurface());
            captureBuilder.set(CaptureRequest.JPEG_QUALITY, (byte) 100); // num [1,100]
            captureBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);


            // Check orientation base on device
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            // The JPEG rotation comes from the orientation field. For example, index 2 gives 270
            // degrees.
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, orientationDegrees.get(orientation));


            // OnImageAvailableListener listener
            ImageReader.OnImageAvailableListener readerListener = new ImageReader.OnImageAvailableListener() {
                // Runs on backgroundHandler's thread once the JPEG is ready. It reads the evidence
                // title for idEvidencia and copies the single JPEG plane into a byte array. When a
                // location is known, it stores a bitmap with a text overlay in capturedBitmap.
                @Override
                public void onImageAvailable(ImageReader imageReader) {
                    Image image = null;
                    // The title lookups run before the image is acquired, and the database is
                    // closed as soon as they finish.
                    DatabaseHelper databaseHelper = new DatabaseHelper(CameraViewActivity.this);
                    boolean hasEvidenciaTitulo = databaseHelper.hasEvidenciaTitulo(idEvidencia);
                    String evidenciaTitulo = databaseHelper.getEvidenciaTitulo(idEvidencia);
                    databaseHelper.close();

                    // The finally block closes the image only if one was acquired.
                    image = imageReader.acquireLatestImage();
                    try {
                        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                        // The whole JPEG plane buffer is copied into the array.
                        byte[] bytes = new byte[buffer.capacity()];
                        buffer.get(bytes);

                        if (currentLocation != null) {
                            Date now = Calendar.getInstance().getTime();
                            int key = StringDecryptor.randomKey();
                            SimpleDateFormat format = new SimpleDateFormat(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringTable.lookup(107, ""), -46), Locale.getDefault());
                            String time = format.format(now);

                            String text = null;
                            // The overlay includes the evidence title only when the database has
                            // one for idEvidencia. Both formats take the time and the latitude and
                            // longitude strings.
                            if (hasEvidenciaTitulo) {
                                key = StringDecryptor.randomKey();
                                text = String.format(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringTable.lookup(88, ""), -56), time, evidenciaTitulo, currentLocation.getLatitude().toString(), currentLocation.getLongitude().toString());
                            } else {
                                key = StringDecryptor.randomKey();
                                text = String.format(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 83), 107), time, currentLocation.getLatitude().toString(), currentLocation.getLongitude().toString());
                            }
                            Bitmap bmp = ImageFileHelper.decodeBitmapWithText(bytes, text);
                            // Written on the background thread. ShowPreviewRunnable and
                            // CaptureClickListener read it later.
                            capturedBitmap = bmp;
                        } else {
                            // Without a location no bitmap is made, so capturedBitmap keeps its
                            // previous value.
                            Toast.makeText(CameraViewActivity.this, getString(R.string.toast_camera_picture_null_msg), Toast.LENGTH_LONG).show();
                        }

                    } finally {
                        if (image != null) {
                            image.close();
                        }
                        // Closing the reader after every image makes each reader single-use.
                        imageReader.close();
                    }
                }

            };


            // Set handler
            reader.setOnImageAvailableListener(readerListener, backgroundHandler);


            // CaptureCallback
            final CameraCaptureSession.CaptureCallback captureListener = new CaptureResultCallback(this);

            // Creating this session replaces the preview session. Once configured, it fires a
            // single still capture, and that capture's completion restores the preview.
            cameraDevice.createCaptureSession(outputSurfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    try {
                        session.capture(captureBuilder.build(), captureListener, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }
    /**
     * Request code for both permission prompts in openCamera, matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 200;

    /**
     * Posts the switch to photo review onto the UI thread, because this is reached from
     * postShowPreview's handler.
     */
    public void showPreview() {
        try {
            runOnUiThread(new ShowPreviewRunnable(this));
        } catch (RuntimeGuardException e) {
        }
    }

    /**
     * Identifiers read from the launching intent in onCreate, each defaulting to 0. idEvidencia
     * selects the overlay title, and the others are stored in the photo row and returned to the
     * caller.
     */
    int position, idImagen, idEvidencia, idRecibo;
    private String imagenName;

    /**
     * Reads the caller's extras, wires up the views and buttons, and logs the storage state. It
     * then launches getGPS with request code 1 so a location arrives through onActivityResult.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_camera_view);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int key;
        Intent intent = getIntent();
        key = StringDecryptor.randomKey();
        position = intent.getIntExtra(StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringTable.lookup(76, ""), 36), 0);
        Intent intent1 = getIntent();
        key = StringDecryptor.randomKey();
        imagenName = intent1.getStringExtra(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 59), 621));
        Intent intent2 = getIntent();
        key = StringDecryptor.randomKey();
        idImagen = intent2.getIntExtra(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringTable.lookup(111, ""), 301), 0);
        Intent intent3 = getIntent();
        key = StringDecryptor.randomKey();
        idEvidencia = intent3.getIntExtra(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 92), 5), 0);
        Intent intent4 = getIntent();
        key = StringDecryptor.randomKey();
        idRecibo = intent4.getIntExtra(StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 29), 5), 0);

        // Set up the TextureView
        textureView = (TextureView) findViewById(R.id.texture);
        assert textureView != null;
        // onResume sets the listener again when the texture is not yet available.
        textureView.setSurfaceTextureListener(surfaceTextureListener);


        takePictureButton = (Button) findViewById(R.id.btn_takepicture);
        assert takePictureButton != null;
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    takePicture();
                } catch (RuntimeGuardException e) {
                }
            }
        });

        previewImage = (ImageView) findViewById(R.id.previewImage);
        closeButton = (Button) findViewById(R.id.btn_close);
        saveButton = (Button) findViewById(R.id.btn_save);


        // Discarding also clears the location and relaunches getGPS with request code 1, so the
        // next stamped photo waits for a fresh location.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPreview();
                currentLocation = null;
                Intent i = new Intent(getApplicationContext(), getGPS.class);
                int key = StringTable.nextKey();
                i.putExtra(StringTable.lookup(5, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 102)), MapMode.DEFAULT.getValue());
                startActivityForResult(i, 1);

            }
        });


        // Saving writes the photo, records it and finishes with a result.
        saveButton.setOnClickListener(new CaptureClickListener(this));

        logStorageState();

        Intent i = new Intent(getApplicationContext(), getGPS.class);
        key = StringDecryptor.randomKey();
        i.putExtra(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringTable.lookup(124, ""), -64), MapMode.DEFAULT.getValue());
        // Request code 1 matches the check in onActivityResult.
        startActivityForResult(i, 1);

    }

    /**
     * Accepts a location only from request code 1 with RESULT_OK. It then replaces currentLocation
     * with the returned coordinate.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            int key = StringDecryptor.randomKey();
            Double lat = data.getDoubleExtra(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringTable.lookup(11, ""), 9), 0.0);
            key = StringDecryptor.randomKey();
            Double lon = data.getDoubleExtra(StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 16), 85), 0.0);
            // 0.0 is also the default for a missing extra, so a zero on either axis counts as no
            // fix. For example, lat 19.4 with lon 0.0 is dropped, and currentLocation keeps its
            // old value.
            if ((lat == 0.0) || (lon == 0.0)) {
                return;
            }

            currentLocation = new GeoCoordinate(lat, lon);
        }
    }


    /**
     * Starts the background thread before opening the camera so backgroundHandler is ready. It
     * also creates a new orientation listener each time, because onPause discards the old one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int key = StringDecryptor.randomKey();
        String logTAG = StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 89), 627);
        key = StringDecryptor.randomKey();
        Log.e(logTAG, StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringTable.lookup(84, ""), 6));

        startBackgroundThread();

        // When the screen is turned off and turned back on, the SurfaceTexture is already
        // available, and "onSurfaceTextureAvailable" will not be called. In that case, we can open
        // a camera and start preview from here (otherwise, we wait until the surface is ready in
        // the SurfaceTextureListener).
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }

        // Listens for orientation changes
        orientationListener = new OrientationEventListener(getApplicationContext()) {
            @Override
            public void onOrientationChanged(int arg) {
                // The sensor angle in degrees is bucketed into quarter turns: 45 to 134 gives 3,
                // 135 to 224 gives 2, and 225 to 314 gives 1. Anything else, including 0 to 44,
                // 315 to 359 and the unknown value -1, gives 0.
                if(arg >= 45 && arg < 135) { // Left (landscape)
                    orientation = 3;
                } else if(arg >= 135 && arg < 225) {  // UD (Portrait)
                    orientation = 2;
                } else if(arg >= 225 && arg < 315) {  // Right (landscape)
                    orientation = 1;
                } else { // Normal (portrait) 0 - 360
                    orientation = 0;
                }
            }
        };

        // If the sensor cannot report orientation, the field keeps its last value, which starts at
        // 0.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * Closes and clears the device, then stops the background thread, then disables and drops the
     * orientation listener.
     */
    @Override
    protected void onPause() {
        int key = StringTable.nextKey();
        String logTAG = StringTable.lookup(5, key * 5 % key == 0 ? "" : StringTable.lookup(10, ""));
        key = StringTable.nextKey();
        Log.e(logTAG, StringTable.lookup(36, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 72)));
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }
        // This call blocks until the background thread has ended.
        stopBackgroundThread();
        orientationListener.disable();
        orientationListener = null;
        super.onPause();
    }

    /**
     * Up discards a pending photo and stays on the camera when a bitmap exists. Otherwise it
     * finishes the activity.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    if (capturedBitmap != null) {
                        resetPreview();
                    } else {
                        finish();
                    }
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } catch (RuntimeGuardException e) {
            return false;
        }
    }


    @Override
    protected void onDestroy() {
        // With the listener removed, a late texture callback cannot call openCamera during
        // teardown.
        textureView.setSurfaceTextureListener(null);
        if (null != cameraDevice) {
            cameraDevice.close();
        }
        //TODO: Asignar cameraDevice a NULL ???
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. A denial shows a toast and finishes the activity, and
        // a grant takes no action here.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                int key = StringTable.nextKey();
                Toast.makeText(this, StringTable.lookup(4, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 32)), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }
}
