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
import permissions.PermissionHelper;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BluetoothBicoSync {
    BluetoothAdapter adapter;
    BluetoothSocket socket;
    BluetoothDevice device;
    common.Buffer buffer = new common.Buffer();
    OutputStream outputStream;
    InputStream inputStream;
    Api listener = new Api();
    volatile boolean closing;
    Integer count = 0;
    AlertDialog.Builder dialogBuilder;
    private final Activity activity;
    private BicoRecord bicoRecord;
    boolean connected = false;
    String bicoAnterior, imagePath;

    public BluetoothBicoSync(Activity activity) {
        this.activity = activity;
        dialogBuilder = new AlertDialog.Builder(activity);
    }

    public BluetoothBicoSync(Activity activity, BicoRecord bicoRecord) {
        this.bicoRecord = bicoRecord;
        this.activity = activity;
    }

    // Registers with a null receiver to read an int extra from a sticky broadcast
    private int readStickyIntExtra() {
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

    private boolean hasPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int key = Integer.parseInt("0") != 0 ? 1 : StringDecryptor.randomKey();
            return PermissionHelper.checkPermission(activity, StringDecryptor.decrypt(key * 2 % key != 0 ? StringDecryptor.decrypt("", 21) : "", 1225)) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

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
        month++;
        day = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.DAY_OF_MONTH);
        second = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.SECOND);
        minute = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.MINUTE);
        hour = Integer.parseInt("0") != 0 ? 1 : calendar.get(Calendar.HOUR);

        //Guarda la fecha y hora actual
        StringBuilder stringBuilder = new StringBuilder();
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
        String reportDate = Integer.parseInt("0") != 0 ? null : simpleDateFormat.format(new Date());

        DatabaseHelper databaseHelper = Integer.parseInt("0") != 0 ? null : new DatabaseHelper(activity);
        int stickyValue = Integer.parseInt("0") != 0 ? 1 : readStickyIntExtra();

        ReciboAux auxBico = databaseHelper.getReciboAux(bicoRecord.getId());
        imagePath = Integer.parseInt("0") != 0 ? imagePath : auxBico.getTipo_bico();

        String r_HoraBico = Integer.parseInt("0") != 0 ? null : databaseHelper.getReciboAux(bicoRecord.getId()).getRHoraBico();
        String r_FechaBico = Integer.parseInt("0") != 0 ? null : databaseHelper.getReciboAux(bicoRecord.getId()).getRFechaBico();

        if (imagePath.equals("")) {
            databaseHelper.updateBico(bicoRecord.getCuenta(), bicoRecord.getMedidor(), r_HoraBico, r_FechaBico, stickyValue, bicoRecord.getId(), bicoRecord.getLectura());
        } else {
            databaseHelper.updateBico(bicoRecord.getCuenta(), bicoRecord.getMedidor(), reportDate, fechaActual, stickyValue, bicoRecord.getId(), bicoRecord.getLectura());
        }

        ReciboAux auxReg = databaseHelper.getReciboAux(bicoRecord.getId());
        bicoAnterior = Integer.parseInt("0") != 0 ? bicoAnterior : auxReg.getBico_anterior();

        bicoRecord.setCargabateria(databaseHelper.getBicoData(bicoRecord.getId()).getCargabateria());
        bicoRecord.setGpsbico(databaseHelper.getBicoData(bicoRecord.getId()).getGpsbico());
        bicoRecord.setFechabico(databaseHelper.getBicoData(bicoRecord.getId()).getFechabico());
        bicoRecord.setHorabico(databaseHelper.getBicoData(bicoRecord.getId()).getHorabico());

        databaseHelper
                .updateRecibo(
                        bicoRecord.getId(), bicoRecord.getEstatus(),
                        bicoRecord.getObservaciones(), databaseHelper.getRuta(bicoRecord.getRutaId()).getClave());
        databaseHelper.close();

        showDeviceList();
    }

}
