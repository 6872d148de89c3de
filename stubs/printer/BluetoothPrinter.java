/**
 * Stand-in for the Bluetooth receipt printer, a device that isn't here. It is paired with the
 * Bluetooth adapter that Robolectric stands in for, accepts a socket to it, and keeps every
 * byte written to that socket as what it printed.
 */
package printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class BluetoothPrinter {

    public final BluetoothDevice device;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** Switches Bluetooth on and pairs the printer, as a user does once on the device. */
    public BluetoothPrinter(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothAdapter shadow = shadowOf(adapter);
        shadow.setEnabled(true);
        shadow.setBondedDevices(new HashSet<>(Collections.singleton(device)));
    }

    /** Accepts an RFCOMM connection: what is written to the returned socket is printed. */
    public BluetoothSocket accept() throws IOException {
        BluetoothSocket socket = device.createInsecureRfcommSocketToServiceRecord(UUID.randomUUID());
        // Bytes are only collected, never interpreted, and close leaves the stream writable.
        // printed() decodes everything as UTF-8, control bytes included, where a real printer
        // would act on them.
        shadowOf(socket).setOutputStream(new PipedOutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                printed.write(b, off, len);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        socket.connect();
        return socket;
    }

    public String printed() {
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }
}
