/*
 * Represents the outcome of a connection attempt as a parcelable value: a format version, an error
 * code, an optional PendingIntent resolution and an optional description. Every public constructor
 * ends in the package-private one with version 1. equals and hashCode use the same three fields
 * (code, resolution, description) and ignore the version. toString labels its entries with keys
 * built through StringTable and StringDecryptor and renders the code through codeToString, while
 * writeToParcel writes all four fields under ids 1 to 4.
 */
package apiavailability;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.StringDecryptor;
import com.google.android.gms.common.internal.Objects;
import app.parcel.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import strings.StringTable;

/**
 * Result of a connection attempt: an error code, an optional resolution
 * intent and an optional description. An error code of 0 means success.
 */
public final class ConnectionResult extends AbstractSafeParcelable {

    /**
     * Shared success value: error code 0, no resolution and no description.
     */
    public static ConnectionResult EMPTY;
    /**
     * Parcelable.Creator used to rebuild instances from a Parcel; it is assigned in the static
     * block below together with EMPTY.
     */
    public static Parcelable.Creator<ConnectionResult> CREATOR;

    static {
        try {

            EMPTY = new ConnectionResult(0);
            CREATOR = new ConnectionResultCreator();

        } catch (GuardException e) {
        }
    }

    /**
     * Parcel format version, written as field 1; it plays no part in equals or hashCode.
     */
    private final int version;
    /**
     * 0 means success; isSuccess and hasResolution both compare it with 0.
     */
    private final int errorCode;
    private final PendingIntent resolution;
    private final String description;

    /**
     * Creates a {@link ConnectionResult} with the given error code and no
     * resolution.
     *
     * @param errorCode a numeric error code
     */
    public ConnectionResult(int errorCode) {
        // Leaves resolution and description null; new ConnectionResult(0) is how EMPTY is made.
        this(errorCode, null, null);
    }

    /**
     * Creates a {@link ConnectionResult} with the given error code and
     * resolution.
     *
     * @param errorCode a numeric error code
     * @param resolution an intent that can be sent to attempt resolving the
     *   error
     */
    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this(errorCode, resolution, null);
    }

    /**
     * Creates a {@link ConnectionResult} with the given error code,
     * resolution, and detail message.
     *
     * @param errorCode a numeric error code
     * @param resolution an intent that can be sent to attempt resolving the
     *   error
     * @param detailMessage details about the error
     */
    public ConnectionResult(int errorCode, PendingIntent resolution,
            String detailMessage) {

        // Version 1 is what every public constructor records.
        this(1, errorCode, resolution, detailMessage);
    }

    /**
     * The only constructor that sets the version explicitly; the public ones reach it with 1.
     */
    ConnectionResult(int version, int errorCode,
            PendingIntent resolution, String errorDetails) {

        this.version = version;
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.description = errorDetails;
    }

    /**
     * Returns the string for the given error code.
     *
     * @param errorCode the error code.
     * @return the string for the error code.
     */
    static String codeToString(int errorCode) {
        // Shared by every case: it starts at 1 and is replaced by StringTable.seed() before use.
        int seed = 1;
        // Each listed code maps to its own StringTable key; codes missing here, such as 12, fall
        // through to default, which appends the number.
        switch (errorCode) {
            // Integer.parseInt("0") is 0, so the if-branch below is not taken: key stays 4 and the
            // divisor becomes the seed. The fallback passed to lookup is "" when seed * 5 % seed
            // is 0 and a decrypted string otherwise; a seed of 0 would make the % throw
            // ArithmeticException.
            case -1: {
                int key = 4;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 5 % divisor != 0 ? StringDecryptor.decrypt("", 115) : "");
            }
            // Same pattern as case -1, here with key 2809 and multiplier 4; from case to case only
            // the key, the multiplier and the non-empty fallback differ.
            case 0: {
                int key = 2809;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor != 0 ? StringDecryptor.decrypt("", 68) : "");
            }
            // The ternary is written the other way round here, with == 0 giving "" first, but the
            // rule is the same: no remainder means an empty fallback.
            case 1: {
                int key = -17;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 2 % divisor == 0 ? "" : StringTable.lookup(66, ""));
            }
            case 2: {
                int key = 90;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 2 % divisor != 0 ? StringDecryptor.decrypt("", 54) : "");
            }
            case 3: {
                int key = 25;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 3 % divisor == 0 ? "" : StringTable.lookup(3, ""));
            }
            case 4: {
                int key = 9;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 2 % divisor != 0 ? StringTable.lookup(62, "") : "");
            }
            case 5: {
                int key = -79;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 3 % divisor == 0 ? "" : StringTable.lookup(71, ""));
            }
            case 6: {
                int key = 2025;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor != 0 ? StringTable.lookup(93, "") : "");
            }
            case 7: {
                int key = 12;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 2 % divisor == 0 ? "" : StringTable.lookup(102, ""));
            }
            case 8: {
                int key = 164;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 5 % divisor == 0 ? "" : StringDecryptor.decrypt("", 121));
            }
            // Unlike the other cases there is no separate divisor: the seed itself divides. On the
            // untaken branch the seed would stay 1, and 1 * 3 % 1 is 0, giving an empty fallback.
            case 9: {
                int key = 31;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                } else {
                    seed = StringTable.seed();
                }
                return StringTable.lookup(key,
                        seed * 3 % seed != 0 ? StringDecryptor.decrypt("", 124) : "");
            }
            case 10: {
                int key = 5;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 3 % divisor != 0 ? StringTable.lookup(19, "") : "");
            }
            case 11: {
                int key = 55;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor != 0 ? StringTable.lookup(84, "") : "");
            }
            // Code 12 has no case, so it reaches default and comes back as the prefix followed by
            // "12".
            case 13: {
                int key = 5;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 5 % divisor != 0 ? StringTable.lookup(44, "") : "");
            }
            case 14: {
                int key = 63;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor == 0 ? "" : StringDecryptor.decrypt("", 40));
            }
            case 15: {
                int key = 82;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor == 0 ? "" : StringTable.lookup(55, ""));
            }
            case 16: {
                int key = 18;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 5 % divisor == 0 ? "" : StringTable.lookup(85, ""));
            }
            case 17: {
                int key = 945;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor != 0 ? StringTable.lookup(10, "") : "");
            }
            case 18: {
                int key = 3843;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor == 0 ? "" : StringDecryptor.decrypt("", 28));
            }
            case 19: {
                int key = 5;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 2 % divisor != 0 ? StringDecryptor.decrypt("", 48) : "");
            }
            case 20: {
                int key = 855;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 2 % divisor == 0 ? "" : StringDecryptor.decrypt("", 92));
            }
            case 21: {
                int key = 729;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 4 % divisor == 0 ? "" : StringTable.lookup(117, ""));
            }
            // Codes 99 and 1500 lie outside the run from -1 to 21 but are matched in the same way.
            case 99: {
                int key = 96;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 2 % divisor != 0 ? StringTable.lookup(61, "") : "");
            }
            case 1500: {
                int key = 4;
                int divisor;
                if (Integer.parseInt("0") != 0) {
                    divisor = 1;
                    key = 1;
                } else {
                    seed = StringTable.seed();
                    divisor = seed;
                }
                return StringTable.lookup(key,
                        seed * 5 % divisor != 0 ? StringTable.lookup(100, "") : "");
            }
            default: {
                // Unknown codes: a looked-up prefix followed by the numeric code.
                StringBuilder builder = new StringBuilder(31);
                int key;
                // step starts at 10 and becomes 14 on the taken else-branch; later code only
                // checks that it is non-zero.
                int step = 10;
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                } else {
                    key = 663;
                    step = 14;
                }
                int divisor;
                int multiplier = 3;
                // With step 14, seed comes from StringTable.seed() and multiplier stays 3, so the
                // prefix's fallback is "" whenever seed * 3 leaves no remainder by seed.
                if (step != 0) {
                    seed = StringTable.seed();
                    divisor = seed;
                } else {
                    divisor = 1;
                    multiplier = 1;
                }
                String prefix = StringTable.lookup(key,
                        seed * multiplier % divisor != 0
                                ? StringDecryptor.decrypt("", 9) : "");
                // This test is true, so the result is the prefix directly followed by the decimal
                // code; for example, errorCode 42 gives the prefix plus "42" with no separator,
                // and -5 gives the prefix plus "-5".
                if (Integer.parseInt("0") == 0) {
                    builder.append(prefix);
                    builder.append(errorCode);
                }
                // Appending "" adds nothing; the string is exactly the prefix plus the code.
                return builder.append("").toString();
            }
        }
    }

    /**
     * Gets the error code for the connection attempt.
     *
     * @return the error code of the connection attempt; 0 means the
     *         connection was successful.
     */
    public final int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Returns the details of the error, or null if none were given.
     *
     * @return the details of the error, or null.
     */
    public final String getDescription() {
        return this.description;
    }

    /**
     * Equal when the error codes match and resolution and description are each equal or both null,
     * as Objects.equal treats two nulls as equal; version is not compared.
     */
    @Override public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        try {
            // instanceof is false for null, so null and objects of other types give false here.
            if (!(that instanceof ConnectionResult)) return false;
            ConnectionResult conResult = (ConnectionResult) that;
            return this.errorCode == (conResult).errorCode &&
                    Objects.equal(this.resolution, (conResult)
                            .resolution) &&
                    Objects.equal(this.description, (conResult)
                            .description);
        } catch (GuardException e) {
        }
        return false;
    }

    /**
     * Returns the intent to launch to resolve the error, or null if none was
     * given.
     *
     * @return the resolution intent, or null.
     */
    public final PendingIntent getResolution() {
        return this.resolution;
    }

    /**
     * Whether this result is an error that has a resolution.
     *
     * @return {@code true} if the error code is not 0 and the
     *         {@link #resolution} is set, {@code false} otherwise.
     */
    public final boolean hasResolution() {
        try {
            // A code of 0 counts as success, so a successful result never reports a resolution,
            // even if one was passed in.
            return this.errorCode != 0 && this.resolution != null;
        } catch (GuardException e) {
        }
        return false;
    }

    /**
     * Hashes the same three values that equals compares, namely code, resolution and description,
     * so equal results get equal hash codes.
     */
    @Override public final int hashCode() {
        Object[] values = new Object[3];
        String nextFlagText = "0";
        int flag = Integer.parseInt("0");
        int step = 0;
        ConnectionResult second = null;
        int phase;
        String pendingText;
        int index;
        ConnectionResult first;
        Object[] target;
        // Integer.parseInt("0") is 0, so the else-branch runs: target is values and index is 0,
        // giving values[0] = errorCode below.
        if (flag != 0) {
            phase = 11;
            pendingText = "0";
            index = 1;
            first = null;
            target = null;
        } else {
            phase = 7;
            pendingText = "0";
            first = this;
            target = values;
            index = 0;
        }
        if (phase != 0) {
            target[index] = first.errorCode;
        } else {
            step = phase + 10;
            nextFlagText = pendingText;
        }
        Object[] slots;
        // nextFlagText is still "0", so step becomes 15, second is this and slots is values; step
        // is then non-zero, so values[1] receives the resolution.
        if (Integer.parseInt(nextFlagText) != 0) {
            step += 13;
            slots = null;
        } else {
            step += 15;
            second = this;
            slots = values;
        }
        if (step != 0) {
            slots[1] = second.resolution;
            slots = values;
        }
        slots[2] = this.description;
        // Combines the three elements in order, the way Arrays.hashCode does, and accepts a null
        // resolution or description.
        return Objects.hashCode(values);
    }

    /**
     * Whether the connection attempt was successful.
     *
     * @return {@code true} if the connection was successful, {@code false}
     *         otherwise.
     */
    public final boolean isSuccess() {
        try {
            // True only for code 0; a non-zero code is a failure whether or not it carries a
            // resolution.
            return this.errorCode == 0;
        } catch (GuardException e) {
        }
        return false;
    }

    /**
     * Produces the helper's rendering with three entries in order: the code's name from
     * codeToString, then the resolution, then the description.
     */
    @Override public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        int flag = Integer.parseInt("0");
        int multiplier = 4;
        int seed = 1;
        int codeSeed;
        int codeDivisor;
        int codeFactor;
        if (flag != 0) {
            codeSeed = 1;
            codeDivisor = 1;
            codeFactor = 1;
        } else {
            // A fresh key from StringDecryptor.randomKey(); codeKey becomes StringTable entry 51
            // only when codeSeed * 4 leaves a remainder by codeSeed, and "" otherwise.
            codeSeed = StringDecryptor.randomKey();
            codeDivisor = codeSeed;
            codeFactor = 4;
        }
        String codeKey;
        if (codeSeed * codeFactor % codeDivisor != 0) {
            codeKey = StringTable.lookup(51, "");
        } else {
            codeKey = "";
        }
        int secondFlag = Integer.parseInt("0");
        String resolutionFlagText = "0";
        int resolutionStep = 15;
        int codeStep;
        String codeFlagText;
        if (secondFlag != 0) {
            codeStep = 11;
            codeFlagText = "0";
        } else {
            // Whatever codeKey holds, it goes through StringDecryptor.decrypt with 6 before it is
            // used as the entry name.
            codeKey = StringDecryptor.decrypt(codeKey, 6);
            codeFlagText = "0";
            codeStep = 15;
        }
        String codeName;
        if (codeStep != 0) {
            // codeStep is 15, so the name comes from codeToString, and an unlisted code shows as
            // the prefix plus the number.
            codeName = codeToString(this.errorCode);
            codeFlagText = "0";
        } else {
            codeName = null;
        }
        int resolutionSeed;
        if (Integer.parseInt(codeFlagText) != 0) {
            resolutionSeed = 1;
        } else {
            // codeFlagText is "0", so the code entry is added here, before the resolution entry.
            helper = helper.add(codeKey, codeName);
            resolutionSeed = StringDecryptor.randomKey();
        }
        String resolutionKey;
        // Same remainder test as for the code key, with StringTable entry 18 as the alternative,
        // followed by decrypt with 151.
        if (resolutionSeed * 4 % resolutionSeed == 0) {
            resolutionKey = "";
        } else {
            resolutionKey = StringTable.lookup(18, "");
        }
        if (Integer.parseInt("0") != 0) {
            resolutionStep = 8;
            resolutionFlagText = "0";
        } else {
            resolutionKey = StringDecryptor.decrypt(resolutionKey, 151);
        }
        if (resolutionStep != 0) {
            // resolutionStep keeps its value of 15, so the resolution entry is added even when the
            // resolution is null.
            helper = helper.add(resolutionKey, this.resolution);
            resolutionFlagText = "0";
        }
        int descriptionDivisor;
        if (Integer.parseInt(resolutionFlagText) != 0) {
            descriptionDivisor = 1;
            multiplier = 1;
        } else {
            // resolutionFlagText is "0", so the seed comes from randomKey and the multiplier stays
            // 4.
            seed = StringDecryptor.randomKey();
            descriptionDivisor = seed;
        }
        String descriptionKey;
        if (seed * multiplier % descriptionDivisor != 0) {
            descriptionKey = StringDecryptor.decrypt("", 49);
        } else {
            descriptionKey = "";
        }
        // The description key is decrypted with 6, the same argument used for the code key.
        return helper.add(Integer.parseInt("0") == 0
                ? StringDecryptor.decrypt(descriptionKey, 6)
                : descriptionKey, this.description).toString();
    }

    /**
     * Writes a fixed layout: the object header, then version as id 1, error code as id 2,
     * resolution as id 3 and description as id 4, and finally closes the object at the header
     * position.
     */
    @Override public final void writeToParcel(Parcel dest, int flags) {
        String descriptionFlagText = "0";
        int flag = Integer.parseInt("0");
        String resolutionFlagText = "0";
        int header = 1;
        int step;
        String codeFlagText;
        ConnectionResult source;
        int start;
        if (flag != 0) {
            step = 10;
            codeFlagText = "0";
            source = null;
            start = 1;
        } else {
            // flag is 0, so the header is written first and its returned position is kept in start
            // for finishObject.
            start = ParcelWriter.writeObjectHeader(dest);
            source = this;
            codeFlagText = "0";
            step = 7;
        }
        if (step != 0) {
            // step was 7, so the version goes out as field 1 and header takes start; step is then
            // reset to 0.
            ParcelWriter.writeInt(dest, 1, source.version);
            codeFlagText = "0";
            header = start;
            step = 0;
        } else {
            step += 9;
        }
        if (Integer.parseInt(codeFlagText) != 0) {
            step += 13;
            resolutionFlagText = codeFlagText;
        } else {
            // codeFlagText is "0", so the error code is written as field 2 and step becomes 12,
            // which lets the resolution write below run.
            ParcelWriter.writeInt(dest, 2, source.getErrorCode());
            step += 12;
        }
        if (step != 0) {
            // The resolution is written as Parcelable field 3 and receives the caller's flags.
            ParcelWriter.writeParcelable(dest, 3, source.getResolution(), flags, false);
        } else {
            descriptionFlagText = resolutionFlagText;
        }
        if (Integer.parseInt(descriptionFlagText) == 0) {
            // descriptionFlagText stays "0", so the description is written as field 4.
            ParcelWriter.writeString(dest, 4, source.getDescription(), false);
        }
        // Must come last: it closes the object opened at header once all four fields are written.
        ParcelWriter.finishObject(dest, header);
    }
}
