package app.errors;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.location.api.StringDecryptor;
import javax.annotation.Nullable;
import strings.StringTable;
import threads.ThreadUtils;

public final class Preconditions {

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage the exception message to use if the check fails; will be converted to a
     * string using {@link String#valueOf(Object)}
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression,
            @Nullable
                    Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     * message is formed with {@link String#format(String, Object...)} from the template and the
     * error message args.
     * @param errorMessageArgs the arguments to be substituted into the message template.
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(
            boolean expression,
            @Nullable String errorMessageTemplate,
            @Nullable
                    Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }

    /**
     * Ensures that the calling thread is the thread of the given handler.
     *
     * @param handler a handler
     * @throws IllegalStateException if called from another thread
     */
    public static void checkHandlerThread(Handler handler) {
        int seed = StringTable.seed();
        checkHandlerThread(
                handler, StringTable.decrypt(172,
                        seed * 2 % seed == 0 ? "" : StringDecryptor.decrypt("", 68)));
    }

    /**
     * Ensures that the calling thread is the thread of the given handler.
     *
     * @param handler a handler
     * @param errorMessage error message to throw if called from another thread.
     * @throws IllegalStateException if called from another thread
     */
    public static void checkHandlerThread(Handler handler, String errorMessage) {
        Looper expectedLooper = handler.getLooper();
        if (Looper.myLooper() != expectedLooper) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Throws an exception if this method is not called on the main thread.
     *
     * @throws IllegalStateException if this method is called off the main thread
     */
    public static void checkMainThread(String errorMessage) {
        if (!ThreadUtils.isMainThread()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Ensures that a string reference passed as a parameter to the calling method is not empty.
     *
     * @param string a string reference to check
     * @return the string reference that was validated
     * @throws IllegalArgumentException if {@code string} is empty
     */
    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            int seed = StringTable.seed();
            throw new IllegalArgumentException(StringTable.decrypt(76,
                    seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt("", 41)));
        }
        return string;
    }

    /**
     * Ensures that a string reference passed as a parameter to the calling method is not empty.
     *
     * @param string a string reference to check
     * @param errorMessage the exception message to use if the check fails; will be converted to a
     * string using {@link String#valueOf(Object)}
     * @return the string reference that was validated
     * @throws IllegalArgumentException if {@code string} is empty
     */
    public static String checkNotEmpty(String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            int seed = StringDecryptor.seed();
            throw new NullPointerException(StringDecryptor.decrypt(
                    seed * 4 % seed == 0 ? "" : StringTable.decrypt(38, ""), 2703));
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message to use if the check fails; will be converted to a
     * string using {@link String#valueOf(Object)}
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(@Nullable T reference, @Nullable Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Ensures that an object refered to by a parameter to the calling method is in a state that is
     * appropriate for this operation.
     *
     * @param expression a boolean expression.
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /**
     * Ensures that an object refered to by a parameter to the calling method is in a state that is
     * appropriate for this operation.
     *
     * @param expression a boolean expression.
     * @param errorMessage the exception message to use if the check fails; will be converted to a
     * string using {@link String#valueOf(Object)}.
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression,
            @Nullable
                    Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    /**
     * Ensures that an object refered to by a parameter to the calling method is in a state that is
     * appropriate for this operation.
     *
     * @param expression a boolean expression.
     * @param errorMessageTemplate a template for the exception message should the check fail. The
     * message is formed with {@link String#format(String, Object...)} from the template and the
     * error message args.
     * @param errorMessageArgs the arguments to be substituted into the message template.
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression,
            @Nullable String errorMessageTemplate,
            @Nullable
                    Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }


}
