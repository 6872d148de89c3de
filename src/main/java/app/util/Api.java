package app.util;

/** Held by BluetoothBicoSync as its listener; nothing calls it. */
public class Api {
}
