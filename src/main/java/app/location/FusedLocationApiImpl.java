package app.location;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import strings.StringTable;

public final class FusedLocationApiImpl implements a3.a_2 {
    @Override
    public final m2.k_2<Status> a(m2.i_2 client, a3.g_2 otherLocationListener) {
        try {
            return client.h(new GetLastLocationTask(this, client, otherLocationListener));
        } catch (RequestException e) {
            return null;
        }
    }

    @Override
    public final m2.k_2<Status> b(m2.i_2 client, LocationRequest locationRequest, a3.g_2 listener) {
        Looper looper = Looper.myLooper();
        int parseInt = Integer.parseInt("0");
        int seed = 1;
        int id;
        if (parseInt != 0) {
            id = 1;
        } else {
            seed = StringTable.seed();
            id = -61;
        }
        o2.d0_2.j(looper, StringTable.lookup(id, seed * 4 % seed != 0 ? a3.c_2.b("", 93) : ""));
        return client.h(new RequestLocationUpdatesTask(this, client, locationRequest, listener));
    }
}
