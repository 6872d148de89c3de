package app.remote;

import android.os.Parcel;

import app.text.StringTable;

public abstract class BooleanQueryStub extends z2.c_2 implements IBooleanQuery {
    public BooleanQueryStub() {
        super(StringTable.getString(21, StringTable.getSeed() * 5 % StringTable.getSeed() != 0 ? StringTable.getString(90, "") : ""));
    }

    @Override
    protected final boolean c(int transactId, Parcel input, Parcel output, int flags) {
        switch (transactId) {
            case 1:
                boolean enabled = this.isEnabled();
                if (Integer.parseInt("0") != 0)
                    enabled = true;
                else
                    output.writeNoException();

                z2.e_2.a(output, enabled);
                return true;
            default:
                return false;
        }
    }
}
