/*
 * Maps an integer status code to a message string. Each listed case returns StringTable.decrypt
 * with a fixed shift for that code. parseInt("0") is 0, so the shift 1 and shift 2 branches are
 * never taken. Codes -1, 0, 2 to 8, 10 and 13 to 18 have their own cases. Any other value, such as
 * 1, 9, 11, 12 or -2, goes to the default, which appends the number itself to a shared prefix.
 */
package api.client;

import app.location.api.StringDecryptor;
import strings.StringTable;

public class ErrorMessages {
    /**
     * A new string is built on every call, and no result is cached.
     */
    public static String toErrorString(int i) {
        int key;
        int shift;
        // Each case sets key and shift and then returns directly, so no case falls through into
        // the next.
        switch (i) {
            case -1:
                // This test is always false, so the else branch supplies the shift actually used.
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 99;
                }
                return StringTable.decrypt(shift, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 39));
            case 0:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 555;
                }
                return StringTable.decrypt(shift, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 20));
            case 2:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 6;
                }
                return StringTable.decrypt(shift, key * 3 % key != 0 ? StringDecryptor.decrypt("", 116) : "");
            // The unreached branch here sets shift to 2 rather than 1. The branch that runs uses
            // -12.
            case 3:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 2;
                } else {
                    key = StringTable.randomKey();
                    shift = -12;
                }
                return StringTable.decrypt(shift, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 64));
            case 4:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 5;
                }
                // Cases 4, 5, 6 and 7 all use shift 5 and differ only in the second argument's
                // expression.
                return StringTable.decrypt(shift, key * 5 % key == 0 ? "" : StringTable.decrypt(112, ""));
            case 5:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 5;
                }
                return StringTable.decrypt(shift, key * 4 % key != 0 ? StringTable.decrypt(8, "") : "");
            case 6:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 5;
                }
                return StringTable.decrypt(shift, key * 2 % key == 0 ? "" : StringTable.decrypt(42, ""));
            case 7:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 5;
                }
                return StringTable.decrypt(shift, key * 4 % key == 0 ? "" : StringTable.decrypt(3, ""));
            case 8:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 3;
                }
                return StringTable.decrypt(shift, key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 69));
            case 10:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = -11;
                }
                return StringTable.decrypt(shift, key * 3 % key == 0 ? "" : StringTable.decrypt(62, ""));
            case 13:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 1827;
                }
                return StringTable.decrypt(shift, key * 4 % key != 0 ? StringTable.decrypt(96, "") : "");
            case 14:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 87;
                }
                return StringTable.decrypt(shift, key * 2 % key != 0 ? StringDecryptor.decrypt("", 6) : "");
            case 15:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 759;
                }
                return StringTable.decrypt(shift, key * 3 % key == 0 ? "" : StringTable.decrypt(62, ""));
            case 16:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 6;
                }
                return StringTable.decrypt(shift, key * 2 % key != 0 ? StringTable.decrypt(115, "") : "");
            case 17:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = 110;
                }
                return StringTable.decrypt(shift, key * 3 % key != 0 ? StringTable.decrypt(73, "") : "");
            case 18:
                if (Integer.parseInt("0") != 0) {
                    key = 1;
                    shift = 1;
                } else {
                    key = StringTable.randomKey();
                    shift = -32;
                }
                return StringTable.decrypt(shift, key * 5 % key == 0 ? "" : StringTable.decrypt(105, ""));
            default:
                // The buffer is sized for 32 characters. The code i is appended after the prefix,
                // so for example 9 gives the prefix followed by "9", and -2 gives the prefix
                // followed by "-2".
                StringBuilder sb = new StringBuilder(32);
                if (Integer.parseInt("0") != 0) {
                    shift = 1;
                } else {
                    shift = 2623;
                }
                // Unlike the listed cases, key is computed after the if, but it feeds the same
                // kind of modulo test.
                key = StringTable.randomKey();
                return sb.append(StringTable.decrypt(shift, key * 4 % key != 0 ? StringDecryptor.decrypt("", 89) : "")).append(i).toString();
        }
    }
}
