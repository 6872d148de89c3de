/*
 * Reads a field-tagged Parcel layout, the one ParcelWriter produces. Each field starts with a
 * header int whose low 16 bits hold the field id. Its high 16 bits hold the payload size, unless
 * they are all ones, in which case the size follows in the next int. readObjectEnd checks the
 * object header and returns where the object's bytes stop, and checkPosition confirms reading
 * ended there. In between, readHeader yields each field header, which is passed as i to a typed
 * reader. Fixed-width readers insist on an exact size. Variable-length readers treat size 0 as
 * null and, after decoding, jump to payload start plus size, so the next header is read from the
 * right place.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.StringDecryptor;
import app.text.StringTable;

import java.util.ArrayList;
import java.util.List;

public class ParcelReader {
    public static class ParcelReadException extends RuntimeException {
        public ParcelReadException(String str, Parcel parcel) {
            super(describe(str, parcel));
        }

        /**
         * Appends the parcel's current position and total data size to the message, so a failure
         * shows where reading stopped.
         */
        private static String describe(String str, Parcel parcel) {
            int dataPosition = parcel.dataPosition();
            int dataSize = parcel.dataSize();
            StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 41);
            int randomKey = StringTable.randomKey();
            sb.append(str).append(StringTable.decrypt(135, randomKey * 4 % randomKey == 0 ? "" : StringDecryptor.decrypt("", 51))).append(dataPosition);
            int randomKey2 = StringTable.randomKey();
            sb.append(StringTable.decrypt(95, randomKey2 * 3 % randomKey2 != 0 ? StringDecryptor.decrypt("", 90) : "")).append(dataSize);
            return sb.toString();
        }
    }

    // Reads the object header and returns the position where the object ends.
    public static int readObjectEnd(Parcel parcel) {
        // The object header is always in extended form, so readSize here consumes the following
        // size int and the position afterwards is the payload start.
        int readHeader = readHeader(parcel);
        int header;
        int readSize;
        if (Integer.parseInt("0") != 0) {
            header = 1;
            readSize = readHeader;
        } else {
            header = readHeader;
            readSize = readSize(parcel, readHeader);
        }
        int dataPosition = parcel.dataPosition();
        // The low 16 bits must be 20293, the id ParcelWriter.writeObjectHeader writes; any other
        // header is rejected with its hex form in the message.
        if (extractSize(header) == 20293) {
            int i = readSize + dataPosition;
            // The end is below the start only if the sum wrapped past Integer.MAX_VALUE or the
            // size int was negative. An end beyond dataSize means the declared size overruns the
            // data: start 8, size 100 and dataSize 60 give an end of 108 and throw.
            if (i >= dataPosition && i <= parcel.dataSize()) {
                return i;
            }
            StringBuilder sb = new StringBuilder(54);
            int randomKey = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey * 5 % randomKey != 0 ? StringTable.decrypt(30, "") : "", 625)).append(dataPosition);
            int randomKey2 = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey2 * 5 % randomKey2 == 0 ? "" : StringDecryptor.decrypt("", 8), 3477)).append(i);
            throw new ParcelReadException(sb.toString(), parcel);
        }
        int randomKey3 = StringDecryptor.randomKey();
        String decrypt = StringDecryptor.decrypt(randomKey3 * 5 % randomKey3 != 0 ? StringDecryptor.decrypt("", 89) : "", 1071);
        String valueOf = String.valueOf(Integer.toHexString(header));
        throw new ParcelReadException(valueOf.length() != 0 ? decrypt.concat(valueOf) : new String(decrypt), parcel);
    }

    public static void checkPosition(Parcel parcel, int i) {
        // Any position other than the expected end throws, showing the object was read short or
        // long.
        if (parcel.dataPosition() != i) {
            int randomKey = StringTable.randomKey();
            throw new ParcelReadException(new StringBuilder(37).append(StringTable.decrypt(97, randomKey * 2 % randomKey != 0 ? StringDecryptor.decrypt("", 17) : "")).append(i).toString(), parcel);
        }
    }

    private static void assertSize(Parcel parcel, int i, int i2) {
        // Reads the declared size from the header and compares it with the width the caller needs
        // (4 or 8). On a mismatch it throws with the expected size, the actual size and its hex
        // form, rather than reading misaligned data.
        int readSize = readSize(parcel, i);
        if (readSize != i2) {
            String hexString = Integer.toHexString(readSize);
            StringBuilder sb = new StringBuilder(String.valueOf(hexString).length() + 46);
            int randomKey = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey * 2 % randomKey != 0 ? StringTable.decrypt(36, "") : "", 36)).append(i2);
            int randomKey2 = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey2 * 5 % randomKey2 != 0 ? StringTable.decrypt(78, "") : "", 4)).append(readSize);
            int randomKey3 = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey3 * 3 % randomKey3 != 0 ? StringTable.decrypt(76, "") : "", 6)).append(hexString).append("");
            throw new ParcelReadException(sb.toString(), parcel);
        }
    }

    private static void assertSizeEquals(Parcel parcel, int i, int i2, int i3) {
        // Throws when the size already read from the header, i2, differs from the required width
        // i3; the message includes both numbers and i2 in hex.
        if (i2 != i3) {
            String hexString = Integer.toHexString(i2);
            StringBuilder sb = new StringBuilder(String.valueOf(hexString).length() + 46);
            int randomKey = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey * 2 % randomKey == 0 ? "" : StringDecryptor.decrypt("", 51), 513)).append(i3);
            int randomKey2 = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey2 * 3 % randomKey2 != 0 ? StringDecryptor.decrypt("", 84) : "", 170)).append(i2);
            int randomKey3 = StringDecryptor.randomKey();
            sb.append(StringDecryptor.decrypt(randomKey3 * 5 % randomKey3 == 0 ? "" : StringDecryptor.decrypt("", 25), 134)).append(hexString).append("");
            throw new ParcelReadException(sb.toString(), parcel);
        }
    }

    public static int readHeader(Parcel parcel) {
        // Consumes exactly one int, the header; any size int that follows is left for readSize.
        return parcel.readInt();
    }

    // Extended headers carry the size in the following int.
    public static int readSize(Parcel parcel, int i) {
        // A compact header holds the size in its top 16 bits: 0x00040003 gives 4. When those bits
        // are all ones, as in 0xffff0003, the size is the next int, and this call consumes it.
        if ((i & (-65536)) != -65536) {
            return (i >> 16) & 65535;
        }
        try {
            return parcel.readInt();
        } catch (ReaderException unused) {
            return 0;
        }
    }

    public static int extractSize(int i) {
        // Keeps the low 16 bits, the field id part of a header: 0x00040003 gives 3, and an object
        // header gives 20293.
        return 65535 & i;
    }

    public static void skipUnknownField(Parcel parcel, int i) {
        try {
            // For an extended header the size int is consumed first, so the jump below starts at
            // the payload and lands on the next header.
            int readSize = readSize(parcel, i);
            parcel.setDataPosition(parcel.dataPosition() + readSize);
        } catch (ReaderException unused) {
        }
    }

    public static int readInt(Parcel parcel, int i) {
        try {
            // A header declaring any size but 4 throws before the int is read.
            assertSize(parcel, i, 4);
            return parcel.readInt();
        } catch (ReaderException unused) {
            return 0;
        }
    }

    public static String readString(Parcel parcel, int i) {
        try {
            int readSize = readSize(parcel, i);
            int dataPosition = parcel.dataPosition();
            // Size 0 is the header ParcelWriter writes for a null it was told to keep, and it
            // reads back as null without touching the payload.
            if (readSize == 0) {
                return null;
            }
            String readString = parcel.readString();
            // Seeking to start plus declared size, instead of trusting where readString stopped,
            // keeps the following header aligned even if the payload holds extra or padded bytes.
            parcel.setDataPosition(dataPosition + readSize);
            return readString;
        } catch (ReaderException unused) {
            return null;
        }
    }

    public static Bundle readBundle(Parcel parcel, int i) {
        try {
            int readSize = readSize(parcel, i);
            int dataPosition = parcel.dataPosition();
            // Like readString: size 0 gives null, and the position is reset from the declared size
            // after decoding.
            if (readSize == 0) {
                return null;
            }
            Bundle readBundle = parcel.readBundle();
            parcel.setDataPosition(dataPosition + readSize);
            return readBundle;
        } catch (ReaderException unused) {
            return null;
        }
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int i, Parcelable.Creator<T> creator) {
        try {
            int readSize = readSize(parcel, i);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            // The creator decodes from the current position; the seek that follows bounds the
            // field by its declared size, however many bytes the creator used.
            T createFromParcel = creator.createFromParcel(parcel);
            parcel.setDataPosition(dataPosition + readSize);
            return createFromParcel;
        } catch (ReaderException unused) {
            return null;
        }
    }

    public static <T> ArrayList<T> readTypedArrayList(Parcel parcel, int i, Parcelable.Creator<T> creator) {
        try {
            int readSize = readSize(parcel, i);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            // The list format comes from Parcel.createTypedArrayList; this method only adds the
            // null check and the seek past the field.
            ArrayList<T> createTypedArrayList = parcel.createTypedArrayList(creator);
            parcel.setDataPosition(dataPosition + readSize);
            return createTypedArrayList;
        } catch (ReaderException unused) {
            return null;
        }
    }

    public static boolean readBoolean(Parcel parcel, int i) {
        try {
            assertSize(parcel, i, 4);
            // Any nonzero int reads as true, not only the 1 that ParcelWriter writes.
            return parcel.readInt() != 0;
        } catch (ReaderException unused) {
            return false;
        }
    }

    public static byte readByte(Parcel parcel, int i) {
        int readInt;
        try {
            assertSize(parcel, i, 4);
            readInt = parcel.readInt();
        } catch (ReaderException unused) {
            return 0;
        }
        // The 4-byte field is narrowed to its low 8 bits, so a stored 300 comes back as 44.
        return (byte) readInt;
    }

    public static double readDouble(Parcel parcel, int i) {
        try {
            // Double and long fields must declare 8 bytes; other fixed-width readers use 4.
            assertSize(parcel, i, 8);
            return parcel.readDouble();
        } catch (ReaderException unused) {
            return 0.0;
        }
    }

    public static float readFloat(Parcel parcel, int i) {
        try {
            assertSize(parcel, i, 4);
            return parcel.readFloat();
        } catch (ReaderException unused) {
            return 0.0F;
        }
    }

    public static long readLong(Parcel parcel, int i) {
        try {
            assertSize(parcel, i, 8);
            return parcel.readLong();
        } catch (ReaderException unused) {
            return 0L;
        }
    }

    public static Float readFloatWrapper(Parcel parcel, int i) {
        try {
            int readSize = readSize(parcel, i);
            // Size 0 yields null, so a missing Float is told apart from 0.0f; any nonzero size
            // must be exactly 4.
            if (readSize == 0) {
                return null;
            }
            assertSizeEquals(parcel, i, readSize, 4);
            return Float.valueOf(parcel.readFloat());
        } catch (ReaderException unused) {
            return null;
        }
    }

    public static <T> T[] readTypedArray(Parcel parcel, int i, Parcelable.Creator<T> creator) {
        try {
            int readSize = readSize(parcel, i);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            // The cast matches the generic return type; elements come from Parcel.createTypedArray
            // with the given creator.
            T[] array = (T[]) parcel.createTypedArray(creator);
            parcel.setDataPosition(dataPosition + readSize);
            return array;
        } catch (ReaderException unused) {
            return null;
        }
    }

    public static IBinder readIBinder(Parcel parcel, int i) {
        try {
            int readSize = readSize(parcel, i);
            int dataPosition = parcel.dataPosition();
            if (readSize == 0) {
                return null;
            }
            // A zero-size header gives null, as in the other variable-length readers.
            IBinder readStrongBinder = parcel.readStrongBinder();
            parcel.setDataPosition(dataPosition + readSize);
            return readStrongBinder;
        } catch (ReaderException unused) {
            return null;
        }
    }

    public static void readList(Parcel parcel, int i, List list, ClassLoader classLoader) {
        try {
            int readSize = readSize(parcel, i);
            int dataPosition = parcel.dataPosition();
            // A zero size leaves the given list unchanged. Otherwise Parcel.readList fills it,
            // resolving element classes with classLoader.
            if (readSize == 0) {
                return;
            }
            parcel.readList(list, classLoader);
            parcel.setDataPosition(dataPosition + readSize);
        } catch (ReaderException unused) {
        }
    }
}
