/*
 * Returns the current thread's Looper. If the calling thread has none, Preconditions.checkState
 * fails first, so callers must run on a thread that has prepared a Looper.
 */
package app.location;

import android.os.Looper;

import app.errors.Preconditions;
import app.location.api.StringDecryptor;
import app.strings.StringTable;

public final class LooperHelper {

	public static Looper requireLooper() {
		int DS_KEY_9 = StringDecryptor.randomKey();
		Preconditions.checkState(Looper.myLooper() != null,
		StringDecryptor.decrypt(DS_KEY_9 * 5 % DS_KEY_9 != 0 ? StringTable.get(48, "") : "", 36));
		return Looper.myLooper();
	}
}
