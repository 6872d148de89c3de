/*
 * Handles incoming binder transactions for IBooleanQuery. Code 1 calls the subclass's isEnabled
 * and writes the no-exception header followed by the boolean. Any other code returns false.
 */
package app.remote;

import app.ipc.ParcelUtils;
import app.ipc.RemoteStub;
import android.os.Parcel;

import app.text.StringTable;

public abstract class BooleanQueryStub extends RemoteStub implements IBooleanQuery {
    public BooleanQueryStub() {
        super(StringTable.getString(21, StringTable.getSeed() * 5 % StringTable.getSeed() != 0 ? StringTable.getString(90, "") : ""));
    }

    @Override
    protected final boolean dispatch(int transactId, Parcel input, Parcel output, int flags) {
        switch (transactId) {
            case 1:
                boolean enabled = this.isEnabled();
                if (Integer.parseInt("0") != 0)
                    enabled = true;
                else
                    output.writeNoException();

                // The boolean goes after the no-exception header, in the order the caller reads
                // the reply: exception status first, then the value.
                ParcelUtils.writeBoolean(output, enabled);
                return true;
            default:
                return false;
        }
    }
}
