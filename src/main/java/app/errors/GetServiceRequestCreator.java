package app.errors;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import apiavailability.NamedDuration;
import app.parcel.ParcelReader;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readObjectEnd = ParcelReader.readObjectEnd(parcel);
        String state = "0";
        String fallback = "21";
        int thirdInt = 1;
        int step;
        String pending;
        int firstInt;
        if (Integer.parseInt("0") != 0) {
            step = 9;
            pending = "0";
            readObjectEnd = 1;
            firstInt = 1;
        } else {
            pending = "21";
            firstInt = 0;
            step = 2;
        }
        int secondInt;
        if (step != 0) {
            pending = "0";
            step = 0;
            secondInt = 0;
        } else {
            step += 6;
            secondInt = 1;
        }
        if (Integer.parseInt(pending) != 0) {
            step += 5;
            fallback = pending;
        } else {
            step += 10;
            thirdInt = 0;
        }
        Integer.parseInt(step == 0 ? fallback : state);
        String stringValue = null;
        IBinder iBinder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        NamedDuration[] durations = null;
        NamedDuration[] extraDurations = null;
        boolean flag = false;
        while (parcel.dataPosition() < readObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.extractSize(readHeader)) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    thirdInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    stringValue = ParcelReader.readString(parcel, readHeader);
                    break;
                case 5:
                    iBinder = ParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 6:
                    scopes = ParcelReader.readTypedArray(parcel, readHeader, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelReader.readBundle(parcel, readHeader);
                    break;
                case 8:
                    account = ParcelReader.readParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
                case 10:
                    durations = ParcelReader.readTypedArray(parcel, readHeader, NamedDuration.CREATOR);
                    break;
                case 11:
                    extraDurations = ParcelReader.readTypedArray(parcel, readHeader, NamedDuration.CREATOR);
                    break;
                case 12:
                    flag = ParcelReader.readBoolean(parcel, readHeader);
                    break;
            }
        }
        ParcelReader.checkPosition(parcel, readObjectEnd);
        return new GetServiceRequest(firstInt, secondInt, thirdInt, stringValue, iBinder, scopes, bundle, account, durations, extraDurations, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
