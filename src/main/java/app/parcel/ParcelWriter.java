/*
 * Writes the field-tagged Parcel layout that ParcelReader reads. Fixed-width values get one
 * compact header int (field id in the low 16 bits, size in the high 16) through writeHeader, and
 * the payload follows. Variable-length values get writeHeaderPlaceholder: an extended header and a
 * zero size slot, then the payload, then writeSize seeks back, fills the slot with the payload
 * length and returns to the end. An object is bracketed the same way by writeObjectHeader and
 * finishObject, which must receive the position the former returned. A null value writes nothing
 * unless writeNull is set, in which case a zero-size header marks it as null for the reader.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    public static int writeObjectHeader(Parcel parcel) {
        try {
            // 20293 is the id that ParcelReader.readObjectEnd requires; the returned payload start
            // must be kept and passed to finishObject after the last field.
            return writeHeaderPlaceholder(parcel, 20293);
        } catch (WriterException unused) {
            return 0;
        }
    }

    public static void finishObject(Parcel parcel, int i) {
        try {
            // Fills the object's size slot with the bytes written since writeObjectHeader, which
            // readObjectEnd adds to the start to find the object's end.
            writeSize(parcel, i);
        } catch (WriterException unused) {
        }
    }

    public static void writeBoolean(Parcel parcel, int i, boolean value) {
        try {
            writeHeader(parcel, i, 4);
            // Stored as a full int, 1 or 0, so the header declares 4 bytes as readBoolean expects.
            parcel.writeInt(value ? 1 : 0);
        } catch (WriterException unused) {
        }
    }

    public static void writeByte(Parcel parcel, int i, byte b) {
        try {
            writeHeader(parcel, i, 4);
            // The byte is widened to a 4-byte int to match readByte's size check.
            parcel.writeInt(b);
        } catch (WriterException unused) {
        }
    }

    public static void writeDouble(Parcel parcel, int i, double d) {
        try {
            writeHeader(parcel, i, 8);
            parcel.writeDouble(d);
        } catch (WriterException unused) {
        }
    }

    public static void writeFloat(Parcel parcel, int i, float f) {
        try {
            writeHeader(parcel, i, 4);
            parcel.writeFloat(f);
        } catch (WriterException unused) {
        }
    }

    public static void writeInt(Parcel parcel, int i, int i2) {
        try {
            writeHeader(parcel, i, 4);
            parcel.writeInt(i2);
        } catch (WriterException unused) {
        }
    }

    public static void writeLong(Parcel parcel, int i, long j) {
        try {
            writeHeader(parcel, i, 8);
            parcel.writeLong(j);
        } catch (WriterException unused) {
        }
    }

    public static void writeFloatWrapper(Parcel parcel, int i, Float f, boolean writeNull) {
        try {
            if (f != null) {
                writeHeader(parcel, i, 4);
                parcel.writeFloat(f.floatValue());
            } else if (writeNull) {
                // A null written with writeNull becomes a zero-size header with no payload, which
                // readFloatWrapper returns as null.
                writeHeader(parcel, i, 0);
            }
        } catch (WriterException unused) {
        }
    }

    public static void writeString(Parcel parcel, int i, String str, boolean writeNull) {
        if (str != null) {
            // The string's length is unknown in advance, so the size slot is reserved first and
            // filled once the string has been written.
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, i);
            parcel.writeString(str);
            writeSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, i, 0);
        }
    }

    public static void writeBundle(Parcel parcel, int i, Bundle bundle, boolean writeNull) {
        if (bundle != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, i);
            parcel.writeBundle(bundle);
            writeSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, i, 0);
        }
    }

    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2, boolean writeNull) {
        if (parcelable != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, i);
            // The flags in i2 pass straight through to the parcelable's writeToParcel.
            parcelable.writeToParcel(parcel, i2);
            writeSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, i, 0);
        }
    }

    public static void writeIBinder(Parcel parcel, int i, IBinder iBinder, boolean writeNull) {
        try {
            if (iBinder != null) {
                int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, i);
                parcel.writeStrongBinder(iBinder);
                writeSize(parcel, writeHeaderPlaceholder);
            } else if (writeNull) {
                writeHeader(parcel, i, 0);
            }
        } catch (WriterException unused) {
        }
    }

    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int i, T[] parcelables, int i2, boolean writeNull) {
        if (parcelables != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, i);
            int length = parcelables.length;
            // The element count comes first. Each null element is a single int 0; every other
            // element is written by writeParcelableWithSize with its own length prefix.
            parcel.writeInt(length);
            for (int i3 = 0; i3 < length; i3++) {
                T parcelable = parcelables[i3];
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    writeParcelableWithSize(parcel, parcelable, i2);
                }
            }
            writeSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, i, 0);
        }
    }

    public static void writeList(Parcel parcel, int i, List list, boolean writeNull) {
        if (list != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, i);
            parcel.writeList(list);
            writeSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, i, 0);
        }
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int i, List<T> list, boolean writeNull) {
        if (list != null) {
            int writeHeaderPlaceholder = writeHeaderPlaceholder(parcel, i);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                T parcelable = list.get(i2);
                if (parcelable == null) {
                    parcel.writeInt(0);
                } else {
                    // List elements are always written with flags 0, unlike writeParcelableArray,
                    // which passes its i2 through.
                    writeParcelableWithSize(parcel, parcelable, 0);
                }
            }
            writeSize(parcel, writeHeaderPlaceholder);
        } else if (writeNull) {
            writeHeader(parcel, i, 0);
        }
    }

    // Writes an extended header with a zero size slot and returns where the payload starts.
    private static int writeHeaderPlaceholder(Parcel parcel, int i) {
        // Setting the top 16 bits marks the header as extended: field id 2 becomes 0xffff0002. The
        // returned position is just after the zero slot, so the slot sits 4 bytes before it.
        int header = i | 0xffff0000;
        try {
            parcel.writeInt(header);
            parcel.writeInt(0);
            return parcel.dataPosition();
        } catch (WriterException unused) {
            return 0;
        }
    }

    // Sizes of 0xffff and above need the extended header with a separate size int.
    private static void writeHeader(Parcel parcel, int i, int i2) {
        try {
            // Sizes from 0xffff up cannot go in the high 16 bits, since all ones there marks an
            // extended header. Smaller sizes share one int with the id: a double with id 5 gives 5
            // | (8 << 16) = 0x00080005.
            if (i2 >= 65535) {
                parcel.writeInt(0xffff0000 | i);
                parcel.writeInt(i2);
            } else {
                parcel.writeInt(i | (i2 << 16));
            }
        } catch (WriterException unused) {
        }
    }

    // Back-fills the size slot left by writeHeaderPlaceholder.
    private static void writeSize(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        if (Integer.parseInt("0") != 0) {
            dataPosition = 1;
            i = 1;
        } else {
            // The slot is the int just before the payload start i. A payload from 108 to 140
            // writes 32 at 104, and the position is then restored to 140 so writing continues
            // after the payload.
            parcel.setDataPosition(i - 4);
        }
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    private static <T extends Parcelable> void writeParcelableWithSize(Parcel parcel, T parcelable, int i) {
        // Reserves one int before the element's bytes and later overwrites it with their length.
        // An element starting at 200 that writes 24 bytes ends at 228, so 24 is written at 200 and
        // the position returns to 228.
        int dataPosition = parcel.dataPosition();
        int i2 = 1;
        if (Integer.parseInt("0") != 0) {
            dataPosition = 1;
        } else {
            parcel.writeInt(1);
            i2 = parcel.dataPosition();
        }
        if (Integer.parseInt("0") == 0) {
            parcelable.writeToParcel(parcel, i);
        }
        int dataPosition2 = parcel.dataPosition();
        if (Integer.parseInt("0") != 0) {
            dataPosition2 = 1;
        } else {
            parcel.setDataPosition(dataPosition);
        }
        parcel.writeInt(dataPosition2 - i2);
        parcel.setDataPosition(dataPosition2);
    }
}
