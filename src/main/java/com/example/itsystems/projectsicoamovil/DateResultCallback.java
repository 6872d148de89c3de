/*
 * Compares the device's current date with a date delivered by a network time request, formatting
 * both with one SimpleDateFormat, and acts on the result. When they match, it opens class_bico
 * with the owning StartOpts activity's four inspection fields as extras. When they differ, it
 * shows an alert built from a prefix and the formatted server date, without the network button. It
 * reaches the activity only through the TimeCheckCallback it was built with.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;

import app.location.api.StringDecryptor;

import helpers.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import strings.StringTable;

class DateResultCallback implements TimeUtils.TimeResultListener {
    /**
     * Set once in the constructor; its outer field is both the Context for the Intent and the
     * target of showAlert.
     */
    final TimeCheckCallback timeCheck;

    DateResultCallback(TimeCheckCallback timeCheckCallback) {
        timeCheck = timeCheckCallback;
    }

    /**
     * Only the date argument is read; ip and e play no part in the outcome.
     */
    @Override
    public void onDateResult(String ip, Date date, Exception e) {
        // Device time is sampled when this callback runs, not when the network request was
        // started.
        Date fec_celular = Calendar.getInstance().getTime();
        int serverJump = 4;
        int patternSeed;
        int languageSeed;
        int countrySeed;
        // Each seed test multiplies a random key by a small factor and takes the remainder by the
        // same key. That is zero unless the product overflows, so decrypt normally receives the
        // empty-string branch. A zero key would throw ArithmeticException.
        SimpleDateFormat sdf_celular = new SimpleDateFormat(StringDecryptor.decrypt(
                (patternSeed = StringDecryptor.randomKey()) * 4 % patternSeed != 0 ? StringDecryptor.decrypt("", 53) : "", 18),
                new Locale(StringDecryptor.decrypt(
                        (languageSeed = StringDecryptor.randomKey()) * 2 % languageSeed != 0 ? StringTable.lookup(31, "") : "", 4),
                        StringDecryptor.decrypt(
                                (countrySeed = StringDecryptor.randomKey()) * 3 % countrySeed != 0 ? StringTable.lookup(34, "") : "", 41)));
        // parseInt is always 0, so the else branch formats the device date and serverJump stays 4.
        int parseInt = Integer.parseInt("0");
        TimeCheckCallback fallback = null;
        StringBuilder builder = null;
        String dateF_celular;
        if (parseInt != 0) {
            serverJump = 13;
            dateF_celular = null;
            sdf_celular = null;
        } else {
            dateF_celular = sdf_celular.format(fec_celular);
        }
        String dateF_server;
        // serverJump is 4, so the server date goes through the same formatter. Sharing the pattern
        // and locale makes the string comparison below field-for-field.
        if (serverJump != 0) {
            dateF_server = sdf_celular.format(date);
        } else {
            dateF_server = null;
        }

        // Continue only when device and server dates match
        if (dateF_celular.equals(dateF_server)) {
            // The four extras come from the activity fields, and a fifth key carries an empty
            // string. Each key is derived with the same remainder test as the pattern above.
            Intent gotoBico = new Intent(timeCheck.outer, class_bico.class);
            int recordSeed = StringDecryptor.randomKey();
            gotoBico.putExtra(StringDecryptor.decrypt(recordSeed * 5 % recordSeed != 0 ? StringTable.lookup(68, "") : "",
                    429), timeCheck.outer.idHuerta);
            int formSeed = StringDecryptor.randomKey();
            gotoBico.putExtra(StringDecryptor.decrypt(formSeed * 5 % formSeed != 0 ? StringTable.lookup(110, "") : "",
                    287), timeCheck.outer.idInspector);
            int sectionSeed = StringDecryptor.randomKey();
            gotoBico.putExtra(StringDecryptor.decrypt(sectionSeed * 3 % sectionSeed == 0 ? "" : StringTable.lookup(84, ""), 32),
                    timeCheck.outer.idMunicipio);
            int reportSeed = StringDecryptor.randomKey();
            gotoBico.putExtra(StringDecryptor.decrypt(reportSeed * 5 % reportSeed != 0 ? StringDecryptor.decrypt("", 17) : "", 1479),
                    timeCheck.outer.gpsLlegada);
            int extraSeed = StringDecryptor.randomKey();
            gotoBico.putExtra(StringDecryptor.decrypt(extraSeed * 4 % extraSeed == 0 ? "" : StringDecryptor.decrypt("", 8), -43), "");

            (Integer.parseInt("0") == 0 ? timeCheck : fallback).outer.startActivity(gotoBico);
        } else {
            // parseInt("0") is 0, so opts becomes the StartOpts activity, builder is created and
            // alertJump is set to 14.
            TimeCheckCallback callback = timeCheck;
            int alertJump;
            StartOpts opts;
            if (Integer.parseInt("0") != 0) {
                alertJump = 15;
                opts = null;
            } else {
                opts = callback.outer;
                builder = new StringBuilder();
                alertJump = 14;
            }
            int prefixSeed = 1;
            int prefixFactor;
            int prefixDivisor;
            // alertJump is 14, so prefixSeed is a random key with factor 3. The empty prefix is
            // chosen unless seed*3 overflows.
            if (alertJump != 0) {
                prefixSeed = StringDecryptor.randomKey();
                prefixFactor = 3;
                prefixDivisor = prefixSeed;
            } else {
                prefixFactor = 1;
                prefixDivisor = 1;
            }
            String prefix;
            if (prefixSeed * prefixFactor % prefixDivisor != 0) {
                prefix = StringDecryptor.decrypt("", 28);
            } else {
                prefix = "";
            }
            // The message is the decrypted prefix followed by the formatted server date. Passing
            // false leaves out showAlert's positive button, but its negative button still opens
            // class_bico.
            opts.showAlert(builder.append(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(prefix, 45) : prefix)
                    .append(dateF_server).toString(), false);
        }
    }
}
