package app.location;

import com.google.android.gms.common.api.Status;

abstract class BaseLocationTask extends a3.j_2.a_2 {
    public BaseLocationTask(m2.i_2 client) {
        super(client);
    }

    @Override
    public m2.m_2 g(Status googleApiStatus) {
        return googleApiStatus;
    }
}
