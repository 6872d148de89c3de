/*
 * Receives the connectivity result started by StartOpts.toBico. When connected, it requests
 * network time for a time zone whose id comes from StringDecryptor and hands the answer to a new
 * DateResultCallback. If starting that request throws, it shows showAlert with an empty message
 * and the network button. When not connected, it formats the device date and shows an alert made
 * of a prefix, that date and a suffix, again with the network button.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import helpers.TimeUtils;

import app.net.NetworkConnectivityChecker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import strings.StringTable;

class TimeCheckCallback implements NetworkConnectivityChecker.ConnectivityCallback {
    /**
     * The activity that receives alerts here and that DateResultCallback reaches through this
     * callback.
     */
    final StartOpts outer;

    TimeCheckCallback(StartOpts outerClass) {
        this.outer = outerClass;
    }

    @Override
    public void onResult(boolean isConnected, boolean isSlowConnection) {
        // Stays 5 because its override branch never runs, so the prefix and device date are always
        // appended in the offline path.
        int alertJump = 5;
        if (isConnected) {
            try {
                int zoneSeed = StringDecryptor.randomKey();
                String zoneKey;
                if (zoneSeed * 4 % zoneSeed == 0) {
                    zoneKey = "";
                } else {
                    zoneKey = StringTable.lookup(14, "");
                }
                // Only exceptions thrown by this call are caught below; the date result itself is
                // handled by DateResultCallback.
                TimeUtils.requestNetworkTime(TimeZone.getTimeZone(
                        Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(zoneKey, 5) : zoneKey),
                        new DateResultCallback(this));
            } catch (Exception ex) {
                // An empty message with can_net true shows the dialog with both buttons.
                outer.showAlert("", true);
            }
        } else {
            // No connection: alert with the device date
            Date fec_celular = Calendar.getInstance().getTime();
            // formatJump is 11, so after formatting, opts becomes outer and builderJump is 0.
            int formatJump = 11;
            int patternSeed;
            int languageSeed;
            int countrySeed;
            SimpleDateFormat sdf_celular = new SimpleDateFormat(StringDecryptor.decrypt(
                    (patternSeed = StringDecryptor.randomKey()) * 3 % patternSeed != 0 ? StringTable.lookup(66, "") : "", 4),
                    new Locale(StringDecryptor.decrypt(
                            (languageSeed = StringDecryptor.randomKey()) * 4 % languageSeed == 0 ? "" : StringDecryptor.decrypt("", 51), 11),
                            StringDecryptor.decrypt(
                                    (countrySeed = StringDecryptor.randomKey()) * 2 % countrySeed != 0 ? StringDecryptor.decrypt("         ", 49) : "", 273)));
            int parseInt = Integer.parseInt("0");
            String messageStep = "0";
            StringBuilder builder = null;
            String step;
            String dateF_celular;
            // parseInt is 0, so the device date is formatted and step stays "0".
            if (parseInt != 0) {
                step = "0";
                formatJump = 9;
                dateF_celular = null;
            } else {
                dateF_celular = sdf_celular.format(fec_celular);
                step = "0";
            }
            int builderJump;
            StartOpts opts;
            if (formatJump != 0) {
                opts = outer;
                builderJump = 0;
                step = "0";
            } else {
                builderJump = formatJump + 9;
                dateF_celular = null;
                opts = null;
            }
            int stepValue = Integer.parseInt(step);
            int suffixFactor = 3;
            int prefixJump;
            // stepValue is 0, so the builder is created and prefixJump = 0 + 3. That makes the
            // prefix seed use factor 4.
            if (stepValue != 0) {
                prefixJump = builderJump + 9;
            } else {
                builder = new StringBuilder();
                prefixJump = builderJump + 3;
            }
            int prefixSeed;
            int prefixFactor;
            int prefixDivisor;
            if (prefixJump != 0) {
                prefixSeed = StringDecryptor.randomKey();
                prefixFactor = 4;
                prefixDivisor = prefixSeed;
            } else {
                prefixSeed = 1;
                prefixDivisor = 1;
                prefixFactor = 1;
            }
            String prefix;
            // The StringTable prefix is chosen only when seed*4 is not a multiple of seed, which
            // needs an overflow. Otherwise it is empty, and either way it is then decrypted with
            // 3.
            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                prefix = StringTable.lookup(95, "");
            } else {
                prefix = "";
            }
            if (Integer.parseInt("0") != 0) {
                alertJump = 7;
                messageStep = "0";
            } else {
                prefix = StringDecryptor.decrypt(prefix, 3);
            }
            if (alertJump != 0) {
                builder.append(prefix);
                builder.append(dateF_celular);
                messageStep = "0";
            }
            int suffixSeed;
            int suffixDivisor;
            // messageStep is "0", so the suffix seed is random and suffixFactor keeps its initial
            // 3.
            if (Integer.parseInt(messageStep) != 0) {
                suffixSeed = 1;
                suffixDivisor = 1;
                suffixFactor = 1;
            } else {
                suffixSeed = StringDecryptor.randomKey();
                suffixDivisor = suffixSeed;
            }
            String suffix;
            if (suffixSeed * suffixFactor % suffixDivisor == 0) {
                suffix = "";
            } else {
                suffix = StringDecryptor.decrypt("", 82);
            }
            // The message is the decrypted prefix, the device date and the decrypted suffix. true
            // adds the positive button, since this path runs when there is no connection.
            opts.showAlert(builder.append(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(suffix, 189) : suffix).toString(), true);
        }
    }
}
