package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.data.Buffer;
import app.location.api.StringDecryptor;
import app.text.StringTable;
import com.example.itsystems.projectsicoamovil.Models.BicoRecord;

public class BluetoothBicoSync {
    Buffer buffer = new Buffer();

    private final Activity activity;
    private BicoRecord record;

    BluetoothAdapter adapter;BluetoothSocket socket;BluetoothDevice device;
    InputStream inputStream; OutputStream outputStream;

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
        }
        if (!adapter.isEnabled()) {
            Intent enableIntent = new Intent(StringDecryptor.decrypt("", 1881));
            if (!hasBluetoothPermission()) {
                return; // Permission not granted; exit the method.
            }
            activity.startActivityForResult(enableIntent, 1);
        }

        final Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        List<String> s = new ArrayList<>();
        for (BluetoothDevice bt : bondedDevices)
            s.add(new String("" + bt.getAddress().toString()));

        final CharSequence[] new_array = s.toArray(new CharSequence[s.size()]);

        if (bondedDevices.size() > 0) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(StringDecryptor.decrypt("", 6));
            builder.setItems(new_array, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    String selectedDeviceAddress = new_array[item].toString();

                    // Find the BluetoothDevice with the matching address
                    for (BluetoothDevice bt : bondedDevices) {
                        if (bt.getAddress().equals("" + selectedDeviceAddress)) {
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
            if (adapter.isEnabled()) {

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(StringDecryptor.decrypt("", 5));
                builder.setPositiveButton(StringDecryptor.decrypt("", 575), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
                        } catch (ClientNoLoggedIn e) {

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

    volatile boolean closing;

    void closeStreams(){
        try {

            closing = true;
            outputStream.close();
            inputStream.close();
            socket.close();}
        catch (NullPointerException n){
            n.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Api listener = new Api();
    Integer count = 0;
    boolean connected = false;

    @SuppressLint("MissingPermission")
    void connectSocket(){
        try {
            UUID uuid = UUID.fromString(StringDecryptor.decrypt("", 119));

            if (!hasBluetoothPermission()) {
                return; // Permission not granted; exit the method.
            }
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

}
