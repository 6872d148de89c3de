/*
 * Records a bico reading in the local database, prints its receipt to a paired Bluetooth device,
 * and then stamps and re-saves the bico's evidence images. recordBicoReading writes the timestamps
 * and record updates, then calls showDeviceList. That method lists bonded devices, and on a pick
 * it may open an RFCOMM socket through connectSocket and then calls sendRequest. sendRequest
 * writes the ticket and calls syncEvidence, which runs uploadImages only when the folio insert
 * succeeds. The socket and both streams are shared fields: connectSocket fills them, sendRequest
 * writes to them, and closeStreams closes them from a timer four seconds later. bicoRecord must be
 * set, by the second constructor or setRequest, before any of this runs.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;
import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.Models.BicoRecord;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import app.location.api.StringDecryptor;
import encoding.StringDecoder;
import androidx.core.content.ContextCompat;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import strings.StringTable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BluetoothBicoSync {
    /**
     * The adapter, socket, device and both streams are cleared at the start of each showDeviceList
     * call, so each device pick starts with no connection.
     */
    BluetoothAdapter adapter;
    BluetoothSocket socket;
    BluetoothDevice device;
    common.Buffer buffer = new common.Buffer();
    OutputStream outputStream;
    InputStream inputStream;
    Api listener = new Api();
    /**
     * Set to true at the start of closeStreams, before any stream is closed.
     */
    volatile boolean closing;
    Integer count = 0;
    AlertDialog.Builder dialogBuilder;
    private final Activity activity;
    private BicoRecord bicoRecord;
    /**
     * Holds the flag last passed to recordBicoReading.
     */
    boolean connected = false;
    /**
     * Both are filled by recordBicoReading: imagePath from the aux record's tipo_bico and
     * bicoAnterior from the aux record read after updateBico.
     */
    String bicoAnterior, imagePath;

    /**
     * With this constructor bicoRecord stays null, so setRequest must run before recordBicoReading
     * or sendRequest use it.
     */
    public BluetoothBicoSync(Activity activity) {
        this.activity = activity;
        dialogBuilder = new AlertDialog.Builder(activity);
    }

    /**
     * This constructor leaves dialogBuilder null; the dialogs in showDeviceList build their own
     * builders.
     */
    public BluetoothBicoSync(Activity activity, BicoRecord bicoRecord) {
        this.bicoRecord = bicoRecord;
        this.activity = activity;
    }

    // Registers with a null receiver to read an int extra from a sticky broadcast
    private int readStickyIntExtra() {
        // Registering a null receiver returns the last matching sticky broadcast without
        // subscribing. The extra defaults to -1 when absent. If there is no sticky intent, the
        // call on it throws, and the catch shows a toast and returns 0.
        try {
            int key;
            IntentFilter ifilter = new IntentFilter(StringDecoder.decode(-93, (key = StringDecoder.key()) * 4 % key != 0 ? StringDecryptor.decrypt("", 116) : ""));
            Intent stickyIntent = (Integer.parseInt("0") != 0 ? null : activity).registerReceiver(null, ifilter);
            return stickyIntent.getIntExtra(StringDecoder.decode(901, (key = StringDecoder.key()) * 2 % key == 0 ? "" : StringDecoder.decode(98, "")), -1);
        } catch (Exception e) {
            int key;
            Toast.makeText(Integer.parseInt("0") != 0 ? null : activity, StringDecoder.decode(Integer.parseInt("0") != 0 ? 256 / 0 : 452 / 75, (key = StringDecoder.key()) * 3 % key != 0 ? StringDecryptor.decrypt("", 92) : ""), Toast.LENGTH_SHORT).show();
            return 0;
        }
    }

    /**
     * From API 31 the connect permission is a runtime grant that must be checked. Older releases
     * grant Bluetooth access at install time, so the check is skipped and true is returned.
     */
    private boolean hasBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
            return ContextCompat.checkSelfPermission(activity, StringDecryptor.decrypt(key * 2 % key != 0 ? StringDecryptor.decrypt("", 21) : "", 1225)) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Stamps the bico row with the current date and time, copies the stored bico data back into
     * bicoRecord, and updates the receipt before opening the device picker. It needs bicoRecord to
     * be set.
     */
    public void recordBicoReading(boolean connected) {
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        int key;
        Calendar calendar = Integer.parseInt("0") != 0 ? null : Calendar.getInstance();
        this.connected = connected;
        year = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.YEAR);
        month = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so an index of 2 becomes month 3.
        month++;
        day = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.DAY_OF_MONTH);
        second = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.SECOND);
        minute = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.MINUTE);
        // Calendar.HOUR is the 12-hour field, so a reading taken at 14:05 yields hour 2.
        hour = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.HOUR);

        //Guarda la fecha y hora actual
        StringBuilder stringBuilder = new StringBuilder();
        // Numbers are appended without zero padding, so day 5 and month 3 become "5" and "3", not
        // "05" and "03".
        stringBuilder.
                append(Integer.parseInt("0") != 0 ? 0 : "")
                .append(Integer.parseInt("0") != 0 ? 0 : day)
                .append(Integer.parseInt("0") != 0 ? 0 : "")
                .append(Integer.parseInt("0") != 0 ? 0 : month)
                .append(Integer.parseInt("0") != 0 ? 0 : "")
                .append(Integer.parseInt("0") != 0 ? 0 : year);
        String fechaActual = stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.
                append(Integer.parseInt("0") != 0 ? 0 : "")
                .append(Integer.parseInt("0") != 0 ? 0 : hour)
                .append(Integer.parseInt("0") != 0 ? 0 : "")
                .append(Integer.parseInt("0") != 0 ? 0 : minute)
                .append(Integer.parseInt("0") != 0 ? 0 : "")
                .append(Integer.parseInt("0") != 0 ? 0 : second);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt((key = StringDecryptor.randomKey()) * 4 % key != 0 ? StringDecryptor.decrypt("", 97) : "", -59));
        // reportDate formats the current time with the pattern built just above.
        String reportDate = Integer.parseInt("0") != 0 ? null : simpleDateFormat.format(new Date());

        DatabaseHelper databaseHelper = Integer.parseInt("0") != 0 ? null : new DatabaseHelper(activity);
        // The value is -1 when the sticky intent lacks the extra and 0 when reading it failed.
        int stickyValue = Integer.parseInt("0") != 0 ? 1 : readStickyIntExtra();

        ReciboAux auxBico = databaseHelper.getReciboAux(bicoRecord.getId());
        imagePath = Integer.parseInt("0") != 0 ? imagePath : auxBico.getTipo_bico();

        String r_HoraBico = Integer.parseInt("0") != 0 ? null : databaseHelper.getReciboAux(bicoRecord.getId()).getRHoraBico();
        String r_FechaBico = Integer.parseInt("0") != 0 ? null : databaseHelper.getReciboAux(bicoRecord.getId()).getRFechaBico();

        // An empty tipo_bico makes updateBico rewrite the bico time and date already stored in the
        // aux record. Otherwise it stamps the current reportDate and fechaActual.
        if (imagePath.equals("")) {
            databaseHelper.updateBico(bicoRecord.getCuenta(), bicoRecord.getMedidor(), r_HoraBico, r_FechaBico, stickyValue, bicoRecord.getId(), bicoRecord.getLectura());
        } else {
            databaseHelper.updateBico(bicoRecord.getCuenta(), bicoRecord.getMedidor(), reportDate, fechaActual, stickyValue, bicoRecord.getId(), bicoRecord.getLectura());
        }

        // The aux record is read again after updateBico so that bico_anterior comes from the row
        // as it stands after the update.
        ReciboAux auxReg = databaseHelper.getReciboAux(bicoRecord.getId());
        bicoAnterior = Integer.parseInt("0") != 0 ? bicoAnterior : auxReg.getBico_anterior();

        // Each getter call runs its own getBicoData query for the same id, for four reads in all.
        bicoRecord.setCargabateria(databaseHelper.getBicoData(bicoRecord.getId()).getCargabateria());
        bicoRecord.setGpsbico(databaseHelper.getBicoData(bicoRecord.getId()).getGpsbico());
        bicoRecord.setFechabico(databaseHelper.getBicoData(bicoRecord.getId()).getFechabico());
        bicoRecord.setHorabico(databaseHelper.getBicoData(bicoRecord.getId()).getHorabico());

        // The receipt is updated with the record's status and notes and with the clave of the
        // huerto found from the record's route id.
        databaseHelper
                .updateRecibo(
                        bicoRecord.getId(), bicoRecord.getEstatus(),
                        bicoRecord.getObservaciones(), databaseHelper.getHuerto(bicoRecord.getRutaId()).getClave());
        // The helper is closed before the picker opens; sendRequest and syncEvidence open their
        // own helpers later.
        databaseHelper.close();

        showDeviceList();
    }

    /**
     * Resets the connection fields and then either shows bonded devices to pick from or offers the
     * Bluetooth settings when none are bonded. Any exception is printed, not rethrown.
     */
    @SuppressLint("MissingPermission")
    public void showDeviceList()  {
       device = null ;
       inputStream = null; outputStream = null;
       socket = null;
       adapter = null;
        try {
        adapter = BluetoothAdapter.getDefaultAdapter();

        if (adapter == null) {
            Toast.makeText(activity, StringDecryptor.decrypt("", 3), Toast.LENGTH_SHORT).show();
            return;
        }
        // The enable request is only started here; the code does not wait for its result and goes
        // on to read bonded devices at once.
        if (!adapter.isEnabled()) {
            Intent enableIntent = new Intent(StringDecryptor.decrypt("", 1881));
            if (!hasBluetoothPermission()) {
                return; // Permission not granted; exit the method.
            }
            activity.startActivityForResult(enableIntent, 1);
        }

        // Only addresses are shown as dialog items, and the tapped address is matched back to its
        // device in the click handler.
        final Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        List<String> s = new ArrayList<>();
        for (BluetoothDevice bt : bondedDevices)
            s.add(bt.getAddress());

        final CharSequence[] new_array = s.toArray(new CharSequence[s.size()]);

        if (bondedDevices.size() > 0) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(StringDecryptor.decrypt("", 6));
            builder.setItems(new_array, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // The item index is the position in new_array, which was built in the same
                    // order as bondedDevices was iterated.
                    String selectedDeviceAddress = new_array[item].toString();

                    // Find the BluetoothDevice with the matching address
                    for (BluetoothDevice bt : bondedDevices) {
                        if (bt.getAddress().equals(selectedDeviceAddress)) {
                            device = bt; // Assign the selected device

                            // Check for the BLUETOOTH_CONNECT permission

                            if (!hasBluetoothPermission()) {
                                return; // Permission not granted; exit the method.
                            }
                            bt.getName();
                            break;
                        }
                    }

                    if (device != null) {
                        try {
                            // connectSocket runs only when the saved mode contains the decoded
                            // value. sendRequest runs either way, and without a connection
                            // outputStream is still null from the reset above, so its exception
                            // lands in the generic catch.
                            String mode = PreferenceManager.getDefaultSharedPreferences(activity).getString(StringDecryptor.decrypt("", 2583), "");

                            if (mode.contains(StringDecryptor.decrypt("", 759))) {
                                connectSocket(); // Attempt to establish a connection
                            }
                            sendRequest();

                        } catch (IOException e) {
                            // Connection or send errors are ignored here
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        // Close the streams after 4 seconds
                        CountDownTimer countdown = new CountDownTimer(4000L, 1000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                closeStreams();
                            }
                        };
                        countdown.start();
                    } else {
                        Toast.makeText(activity, StringDecryptor.decrypt("", 102), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            AlertDialog alert = builder.create();
            alert.show();
        } else {
            // With no bonded devices, a dialog offering the settings screen appears only when the
            // adapter is enabled; otherwise nothing is shown.
            if (adapter.isEnabled()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(StringDecryptor.decrypt("", 5));
                builder.setPositiveButton(StringDecryptor.decrypt("", 575), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button opens the screen named by the decoded action and
                        // then dismisses the dialog.
                        Intent intent = new Intent(StringTable.decode(1, ""));
                        activity.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(StringDecryptor.decrypt("", 3), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        } catch (DialogDismissException e) {

                        }
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }} catch (NullPointerException n){
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes output, input and socket in that order. Any exception skips the closes after it and
     * is only printed.
     */
    void closeStreams(){
        try {

            closing = true;
            if (outputStream != null) outputStream.close();
            if (inputStream != null) inputStream.close();
            if (socket != null) socket.close();}
        catch (NullPointerException n){
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens an RFCOMM socket to the selected device. connect blocks until it succeeds or throws,
     * and it runs on the thread that handled the dialog click. On any failure the streams stay
     * null.
     */
    @SuppressLint("MissingPermission")
    void connectSocket(){
        try {
            UUID uuid = UUID.fromString(StringDecryptor.decrypt("", 119));

            if (!hasBluetoothPermission()) {
                return; // Permission not granted; exit the method.
            }
            // An insecure RFCOMM socket does not require an authenticated link key, so it can
            // reach devices that were paired without one. A null device throws here and the catch
            // prints it.
            socket = device.createInsecureRfcommSocketToServiceRecord(uuid);

            socket.connect();
            outputStream = socket.getOutputStream();
            inputStream = socket.getInputStream();
            Toast.makeText(activity, StringDecryptor.decrypt("", 28), Toast.LENGTH_SHORT).show();
        } catch (NullPointerException n) {
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Prints the bico's receipt on the connected printer, then notes its folio and marks its evidence
    void sendRequest() throws IOException {
        // The ticket is built from the aux record, with the huerta, municipio and empaque ids
        // resolved to names. The helper is closed before the write, so no database handle is held
        // during Bluetooth I/O.
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        ReciboAux recibo = databaseHelper.getReciboAux(bicoRecord.getId());
        String ticket = "Recibo " + recibo.getIdrecibo() + "\n"
                + "Bico: " + recibo.getBico() + "\n"
                + "SAGARPA: " + recibo.getSagarpa() + "\n"
                + "Huerta: " + databaseHelper.getHuertaNombre(recibo.getIdhuerta()) + "\n"
                + "Municipio: " + databaseHelper.getMunicipioNombre(recibo.getIdmunicipio()) + "\n"
                + "Empaque: " + databaseHelper.getEmpaqueNombre(recibo.getId_empaque()) + "\n"
                + "Placas: " + recibo.getPlacas() + "\n"
                + "Llegada: " + recibo.getFechallegada() + " " + recibo.getHorallegada() + "\n"
                + "Fecha bico: " + recibo.getFechabico() + " " + recibo.getHorabico() + "\n"
                + "Cajas: " + recibo.getCajas1() + " / " + recibo.getCajas2() + "\n"
                + "Peso: " + recibo.getPeso1() + " / " + recibo.getPeso2() + "\n"
                + "GPS: " + recibo.getGpsbico() + "\n"
                + "Cincho: " + recibo.getFolioCincho() + "\n\n\n";
        databaseHelper.close();
        // getBytes uses the platform default charset, which is UTF-8 on Android. syncEvidence is
        // reached only if the write and flush did not throw.
        outputStream.write(ticket.getBytes());
        outputStream.flush();
        syncEvidence(bicoRecord.getId());
    }

    /**
     * Sets the record that recordBicoReading, sendRequest and syncEvidence read; this is needed
     * after the one-argument constructor.
     */
    public void setRequest(BicoRecord request){
        try {
            this.bicoRecord = request;
        } catch (SyncException ignored) {}
    }
    /**
     * folio is the record id passed in by sendRequest. Images are processed only when insertFolio
     * reports success. Any exception instead shows a long toast whose text key is keyFactor 63
     * times multiplier 3, which is 189.
     */
    void syncEvidence(int folio){
        int keyFactor = 0;
        Activity toastActivity = null;
        try{
            boolean exitoAgregar;
            DatabaseHelper databaseHelper;
            databaseHelper = new DatabaseHelper(activity);// Crear una instancia de la base de datos
            if(Integer.parseInt("0") != 0){
                exitoAgregar = false;
                databaseHelper = null;
            }else{
                exitoAgregar = databaseHelper.insertFolio("",folio);
            }
            if(exitoAgregar){
                // getIdBico is unboxed with intValue, so a null id throws and goes to the toast
                // path. getCola is the text stamped onto each image.
                uploadImages(Integer.parseInt("0") != 0 ? 1 : bicoRecord.getIdBico().intValue(),bicoRecord.getCola());
            }
            // This close is skipped when an earlier step throws.
            databaseHelper.close();
        }
        catch ( Exception e){
            int round;
            int multiplier;
            if(Integer.parseInt("0") != 0){
                round = 15;
                multiplier = 1;
            }else{
                toastActivity = activity;
                keyFactor = 63;
                multiplier = 3;
                round = 11;
            }
            int key;
            int seed;
            int divisor;
            if(round != 0){
                key = keyFactor * multiplier;
                seed = StringTable.seed();
                divisor = seed;
            }else{
                seed = 1;
                divisor = 1;
                key = 1;
            }
            Toast.makeText(toastActivity,
                    StringTable.decode(key,
                    seed * 2 % divisor == 0 ? ""
                    : StringTable.decode(4, "")), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * For each evidence image of the bico, loads the stored file, draws the formatted Cola text on
     * it, saves the result as a new JPEG and moves the database row to the new name. Any exception
     * shows a toast and skips the rest.
     */
    void uploadImages(int idBico,String Cola){
        int catchRound = 5;
        int divisor = 0;
        Activity toastActivity = null;
        try{
            DatabaseHelper databaseHelper;
            if(Integer.parseInt("0") != 0){
                databaseHelper = null;
            }
            else{
                databaseHelper = new DatabaseHelper(activity);// Crear una instancia de la base de datos
            }
            List<EvidenciaItem> evidencias = databaseHelper.getEvidencias(activity,idBico);
            // A null list skips the loop, and the helper is still closed afterwards.
            if(evidencias != null){
                for(EvidenciaItem entry : evidencias){
                    int skipFlag = Integer.parseInt("0");
                    String sizeFlag = "0";
                    int pathRound = 14;
                    String dirFlag;
                    EvidenciaItem item;
                    StringBuilder sb;
                    int itemRound;
                    if(skipFlag != 0){
                        dirFlag = "0";
                        item = null;
                        sb = null;
                        itemRound = 14;
                    }else{
                        item = entry;
                        sb = new StringBuilder();
                        itemRound = 7;
                        dirFlag = "0";
                    }
                    Activity dirActivity;
                    int dirKey;
                    if(itemRound != 0){
                        dirActivity = activity;
                        dirKey = 106;
                        dirFlag = "0";
                    }else{
                        dirKey = 0;
                        dirActivity = null;
                    }
                    int dirSeed;
                    if(Integer.parseInt(dirFlag) != 0){
                        dirSeed = 1;
                        dirKey = 1;
                    }else{
                        dirKey += 21;
                        dirSeed = StringTable.seed();
                    }
                    // The directory name comes from StringTable key 106 plus 21, which is 127.
                    String directory = StringTable.decode(dirKey,
                            dirSeed * 3 % dirSeed == 0 ? "" : StringTable.decode(110, ""));
                    String imagenName;
                    if(Integer.parseInt("0") != 0){
                        imagenName = null;
                    }else{
                        // The directory path and image name are concatenated directly; no
                        // separator is added here.
                        sb.append(ImageFileHelper.getExternalDirPath(dirActivity, directory));
                        imagenName = item.getImagenName();
                        pathRound = 2;
                    }
                    String absolutePath;
                    if(pathRound != 0){
                        absolutePath = sb.append(imagenName).toString();
                    }else{
                        absolutePath = null;
                    }
                    // Evidence whose file is missing is skipped without a message.
                    if(ImageFileHelper.fileExists(absolutePath)){
                        Bitmap bitmap = BitmapFactory.decodeFile(absolutePath);
                        // decodeFile returns null for unreadable or non-image files, and those
                        // entries are skipped.
                        if(bitmap != null){
                            // The swaps below end with width holding the original width and second
                            // holding the height. For a 1200 by 900 bitmap the buffer gets 1200
                            // times 900 times 4, which is 4,320,000 bytes. Very large images would
                            // overflow the int product.
                            int width = bitmap.getWidth();
                            int round;
                            int first;
                            if(Integer.parseInt("0") != 0){
                                sizeFlag = "0";
                                round = 5;
                                first = 1;
                            }else{
                                int height = bitmap.getHeight();
                                round = 4;
                                first = width;
                                width = height;
                            }
                            int second;
                            if(round != 0){
                                sizeFlag = "0";
                                round = 0;
                                second = width;
                                width = first;
                            }else{
                                round += 11;
                                second = 1;
                            }
                            if(Integer.parseInt(sizeFlag) != 0){
                                round += 15;
                            }else{
                                // 4 bytes per pixel
                                width = width * second * 4;
                                round += 13;
                            }
                            // round is 13 at this point, so a buffer is always allocated. Four
                            // bytes per pixel covers ARGB_8888, the largest common config, so
                            // copyPixelsToBuffer has room for the pixels.
                            bitmap.copyPixelsToBuffer(round != 0 ? ByteBuffer.allocate(width) : null);
                            int seed = StringTable.seed();
                            // The format string is decoded from key 1683, and Cola is substituted
                            // into it before drawing.
                            Bitmap bm = ImageFileHelper.drawTextOnBitmap(bitmap,
                                    String.format(StringTable.decode(1683,
                                    seed * 3 % seed != 0 ? StringDecryptor.decrypt("", 47) : ""), Cola));
                            int saveRound;
                            String imageName;
                            if(Integer.parseInt("0") != 0){
                                saveRound = 10;
                                bm = null;
                                imageName = null;
                            }else{
                                // Each stamped copy gets a fresh random name, so the original file
                                // is never overwritten.
                                imageName = ImageFileHelper.generateRandomName();
                                saveRound = 11;
                            }
                            // The && short-circuits, so the database row changes only after the
                            // saved JPEG is confirmed on disk.
                            if(ImageFileHelper.fileExists(saveRound != 0 ? ImageFileHelper.saveBitmapAsJpeg(activity,bm,imageName,null) : null)
                                    && databaseHelper.updateImagen(item.getIdImagen(),imageName)){
                                // The original file is deleted only when both the save and the row
                                // update succeeded; otherwise the original and its row stay as
                                // they were.
                                ImageFileHelper.deleteFile(absolutePath);
                                // Clears the in-memory item so it no longer refers to the deleted
                                // file.
                                item.setImagenName(null);
                                item.setIdImagen(0);
                            }
                        }
                    }
                }
            }
            databaseHelper.close();
        }
        catch ( Exception e){
            int dividend;
            if(Integer.parseInt("0") != 0){
                dividend = 256;
            }else{
                toastActivity = activity;
                dividend = 387;
                divisor = 116;
                catchRound = 12;
            }
            int key;
            int seed;
            if(catchRound != 0){
                key = dividend / divisor;
                seed = StringTable.seed();
            }else{
                key = 1;
                seed = 1;
            }
            Toast.makeText(toastActivity,
                    StringTable.decode(key,
                    seed * 3 % seed != 0
                    ? StringDecryptor.decrypt("", 49)
                    : ""), Toast.LENGTH_LONG).show();
        }
    }
}
