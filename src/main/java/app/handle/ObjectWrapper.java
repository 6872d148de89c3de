/*
 * Binder stub that carries a plain object, paired with a static unwrap that gets the object back.
 * For a local ObjectWrapper, unwrap returns the value directly. For any other wrapper it reflects
 * on the binder's class and reads the class's one non-synthetic field.
 */
package app.handle;

import android.os.IBinder;

import java.lang.reflect.Field;

import app.location.api.StringDecryptor;
import app.text.StringTable;

public final class ObjectWrapper<T> extends RemoteLifecycle.Stub {
    private final T value;

    private ObjectWrapper(T value) {
        this.value = value;
    }

    public static <T> T unwrap(RemoteLifecycle wrapper) {
        if (wrapper instanceof ObjectWrapper) {
            return (T) ((ObjectWrapper) wrapper).value;
        }
        IBinder asBinder = wrapper.asBinder();

        Class cls = asBinder.getClass();

        Field field = null;

        // getDeclaredFields lists only fields of that exact class, not inherited ones; the loop
        // counts the non-synthetic fields and keeps the last one seen.
        Field[] fieldArr = cls.getDeclaredFields();

        int fieldCount = 0;

        int length = fieldArr.length;

        for (int i = 0; i < length; i++) {
            Field field2 = fieldArr[i];
            if (!field2.isSynthetic()) {
                fieldCount++;
                field = field2;
            }
        }

        // Zero fields, or more than one, throws IllegalArgumentException, and the message ends
        // with the total field count, synthetic fields included.
        if (fieldCount != 1) {
            int length2 = fieldArr.length;
            StringBuilder sb = new StringBuilder(64);

            int seed = StringTable.seed();
            sb.append(StringTable.get(135, seed * 5 % seed != 0 ? StringDecryptor.decrypt("", 11) : "")).append(length2);
            throw new IllegalArgumentException(sb.toString());
        }

        // A field that already reports itself accessible is rejected rather than read.
        if (field.isAccessible()) {
            int seed = StringTable.seed();
            throw new IllegalArgumentException(StringTable.get(621, seed * 3 % seed == 0 ? "" : StringTable.get(84, "")));
        }

        // Made accessible so a private field can be read; a failing read becomes an
        // IllegalArgumentException with the original exception as its cause.
        field.setAccessible(true);
        try {
            return (T) field.get(asBinder);
        } catch (NullPointerException e) {
            int seed = StringTable.seed();
            throw new IllegalArgumentException(StringTable.get(5, seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt("", 103)), e);
        } catch (IllegalAccessException e2) {
            int seed = StringTable.seed();
            throw new IllegalArgumentException(StringTable.get(22, seed * 3 % seed == 0 ? "" : StringDecryptor.decrypt("", 99)), e2);
        }
    }

    public static <T> RemoteLifecycle wrap(T t) {
        try {
            // Builds a new ObjectWrapper around the value, even when the value is null.
            return new ObjectWrapper<>(t);
        } catch (WrapperException unused) {
            return null;
        }
    }
}
