package common;

/** Held by BluetoothBicoSync beside its printer streams; nothing reads or writes it. */
public class Buffer {
}
