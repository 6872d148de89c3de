/*
 * Receives binder transactions for ResultProvider and answers them from the subclass's methods:
 * code 1 replies with the object handle as a strong interface, code 2 replies with the status as
 * an int, and any other code returns false to mark the transaction unhandled. The descriptor for
 * the base class is decoded on each construction.
 */
package app.errors;

import android.os.Parcel;

import app.handle.RemoteLifecycle;
import app.location.api.StringDecryptor;
import app.ipc.ParcelUtils;
import app.ipc.RemoteStub;
import strings.StringTable;

/**
 * Server-side binder stub that dispatches transactions to {@link ResultProvider}.
 */
public abstract class ResultStub extends RemoteStub implements ResultProvider {

  public ResultStub() {
    super(interfaceDescriptor());
  }

  private static String interfaceDescriptor() {
    int seed = StringTable.seed();
    return StringTable.decrypt(3249,
        seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt("", 5));
  }

  @Override
  protected final boolean dispatch(int code, Parcel parcel,
      Parcel out, int flags) {
    if (code == 1) {
      RemoteLifecycle result = getObjectWrapper();
      // Integer.parseInt("0") is always 0, so the no-exception header is always written before the
      // reply value, and the caller reads them in that order.
      if (Integer.parseInt("0") != 0) {
        result = null;
      } else {
        out.writeNoException();
      }
      ParcelUtils.writeStrongInterface(out, result);
    } else if (code == 2) {
      int status = getStatusCode();
      if (Integer.parseInt("0") != 0) {
        status = 1;
      } else {
        out.writeNoException();
      }
      out.writeInt(status);
    } else {
      return false;
    }

    return true;
  }
}
