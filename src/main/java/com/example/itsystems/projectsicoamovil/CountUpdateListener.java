/*
 * Handles the result of a catalog count load by checking it against the local tables and then
 * either completing or failing the catalog update on the update screen. The loaded count and
 * thirteen per-table counts from the task's helper go to the activity's verifyCatalogCounts. On a
 * match, a preference flag is stored, a day-month-year date is saved as the last update date, the
 * orchard count is shown in a label, the progress dialog is closed and the update button is
 * disabled. On a null count or a mismatch, the flag is stored false, a long integrity-error toast
 * is shown and the dialog is closed.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.SafePrefs;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;

import java.util.Calendar;

import tables.StringTable;

import task.CatalogoLoadTask;

/**
 * Callback given to CatalogoLoadTask; it reaches the activity, sync thread and helper only through
 * the wrapped CatalogUpdateTask.
 */
class CountUpdateListener implements CatalogoLoadTask.CatalogoCallback {
    /**
     * Source of syncThread.activity (views, dialog, counts) and helper (table counts and
     * last-update storage) for every step below.
     */
    final CatalogUpdateTask updateTask;

    CountUpdateListener(CatalogUpdateTask catalogUpdateTask) {
        updateTask = catalogUpdateTask;
    }

    // Verifies the loaded counts; on success stores the total and the update date, otherwise reports an integrity error.
    @Override
    public void onCatalogoLoaded(CatalogoCount count) {
        CatalogUpdateTask task = updateTask;
        String checkValue = "0";
        int key;
        clas_actualizar activity;
        // Integer.parseInt("0") is 0, so the else branch runs and takes the activity from the sync
        // thread and a key from StringDecryptor.randomKey().
        if (Integer.parseInt("0") != 0) {
            key = 1;
            activity = null;
        } else {
            activity = task.syncThread.activity;
            key = StringDecryptor.randomKey();
        }
        // For a nonzero key whose triple does not overflow, key * 3 % key is 0, which selects the
        // empty string as the decrypt input; a zero key would throw ArithmeticException here.
        int check = key * 3 % key;
        String prefsKey = "";
        // This flag is written true on every call before the counts are checked, so the outcome
        // flag written later is always preceded by it.
        SafePrefs.putBoolean(activity,
                StringDecryptor.decrypt(check == 0 ? "" : StringTable.decode(32, ""), 3), true);
        int labelStep = 13;
        int errorStep = 9;
        String emptyValue = "0";
        // A null count skips verification and falls through to the error path after this block.
        if (count != null) {
            CatalogUpdateTask verifyTask = updateTask;
            // The activity compares the loaded count with thirteen local table counts read from
            // the helper in a fixed order; only a true result leads to the success path, which
            // ends in a return.
            if (verifyTask.syncThread.activity.verifyCatalogCounts(count, verifyTask.helper.getInspectoresCount(), updateTask.helper.getHuertasCount(), updateTask.helper.getTipoFrutaCount(),
                    updateTask.helper.getEmpaquesCount(), updateTask.helper.getCosechadorasCount(), updateTask.helper.getMunicipiosCount(), updateTask.helper.getArchivosCount(), updateTask.helper.getEvidenciasCount(),
                    updateTask.helper.getAjustesCount(), updateTask.helper.getSolicitudesCount(), updateTask.helper.getMunicipiosDfpCount(), updateTask.helper.getHuertasDfpCount(), updateTask.helper.getRelecoCount())) {
                CatalogUpdateTask prefsTask = updateTask;
                int successKey;
                clas_actualizar prefsActivity;
                if (Integer.parseInt("0") != 0) {
                    successKey = 1;
                    prefsActivity = null;
                } else {
                    prefsActivity = prefsTask.syncThread.activity;
                    successKey = StringDecryptor.randomKey();
                }
                // As above, successKey * 4 % successKey is 0 for a nonzero non-overflowing key, so
                // prefsKey stays empty before it is decrypted with shift 3.
                if (successKey * 4 % successKey != 0) {
                    prefsKey = StringTable.decode(36, "");
                }
                // The step and zero pairs that follow are set so the branch doing the work is
                // always taken: step is 3 here, and zero stays "0", so each parseInt(zero) test
                // falls to its else branch.
                int step;
                String zero;
                if (Integer.parseInt("0") != 0) {
                    zero = "0";
                    step = 7;
                } else {
                    prefsKey = StringDecryptor.decrypt(prefsKey, 3);
                    step = 3;
                    zero = "0";
                }
                Calendar calendar;
                // With step 3 the success flag is stored true and the current time is read into
                // the Calendar used for the date fields.
                if (step != 0) {
                    SafePrefs.putBoolean(prefsActivity, prefsKey, true);
                    calendar = Calendar.getInstance();
                    zero = "0";
                    step = 0;
                } else {
                    step += 14;
                    calendar = null;
                }
                int dateValue;
                if (Integer.parseInt(zero) != 0) {
                    step += 4;
                    dateValue = 1;
                    calendar = null;
                } else {
                    // The year is read first; step becomes 10, so the next test also takes its
                    // working branch.
                    dateValue = calendar.get(Calendar.YEAR);
                    step += 10;
                    zero = "0";
                }
                int dateStep;
                int year;
                if (step != 0) {
                    // Calendar.MONTH is zero-based and is held in dateValue until it is
                    // incremented below.
                    int currentMonth = calendar.get(Calendar.MONTH);
                    zero = "0";
                    dateStep = 0;
                    year = dateValue;
                    dateValue = currentMonth;
                } else {
                    dateStep = step + 11;
                    year = 1;
                }
                int month;
                if (Integer.parseInt(zero) != 0) {
                    dateStep += 6;
                    month = 1;
                } else {
                    // Incrementing makes the month one-based, e.g. index 2 becomes 3; dateValue is
                    // then reused to hold the day of month.
                    dateValue++;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    dateStep += 9;
                    zero = "0";
                    month = dateValue;
                    dateValue = day;
                }
                StringBuilder dateBuilder;
                int buildStep;
                // dateStep is 9 at this point, so a new builder is created rather than left null.
                if (dateStep != 0) {
                    dateBuilder = new StringBuilder();
                    zero = "0";
                    buildStep = 0;
                } else {
                    dateValue = 1;
                    buildStep = dateStep + 9;
                    dateBuilder = null;
                }
                if (Integer.parseInt(zero) != 0) {
                    buildStep += 4;
                } else {
                    dateBuilder.append("");
                    buildStep += 13;
                    zero = "0";
                }
                String separator;
                if (buildStep != 0) {
                    // The date is built as day, separator, month, separator, year; with day 7 and
                    // month 3 the builder receives 7, the separator, 3, the separator, then the
                    // year.
                    dateBuilder.append(dateValue);
                    zero = "0";
                    buildStep = 0;
                    separator = "";
                } else {
                    buildStep += 5;
                    separator = null;
                }
                if (Integer.parseInt(zero) != 0) {
                    buildStep += 6;
                    month = 1;
                } else {
                    dateBuilder.append(separator);
                    buildStep += 7;
                    zero = "0";
                }
                String secondSeparator;
                if (buildStep != 0) {
                    dateBuilder.append(month);
                    zero = "0";
                    buildStep = 0;
                    secondSeparator = "";
                } else {
                    buildStep += 11;
                    secondSeparator = null;
                }
                if (Integer.parseInt(zero) != 0) {
                    buildStep += 12;
                } else {
                    dateBuilder.append(secondSeparator);
                    dateBuilder.append(year);
                    buildStep += 10;
                    zero = "0";
                }
                CountUpdateListener listener;
                String date;
                if (buildStep != 0) {
                    // The finished date string is kept until it is stored through the helper
                    // further down.
                    date = dateBuilder.toString();
                    listener = this;
                    zero = "0";
                    buildStep = 0;
                } else {
                    buildStep += 5;
                    date = null;
                    listener = null;
                }
                clas_actualizar countActivity;
                if (Integer.parseInt(zero) != 0) {
                    buildStep += 9;
                    countActivity = null;
                } else {
                    // listener is this, so countActivity is the same activity reached through
                    // updateTask.syncThread.
                    countActivity = listener.updateTask.syncThread.activity;
                    buildStep += 9;
                    zero = "0";
                }
                CatalogHelper helper;
                if (buildStep != 0) {
                    helper = updateTask.helper;
                    zero = "0";
                    buildStep = 0;
                } else {
                    buildStep += 12;
                    helper = null;
                }
                CountUpdateListener dateListener;
                if (Integer.parseInt(zero) != 0) {
                    buildStep += 10;
                    dateListener = null;
                } else {
                    // huertasCount is refreshed from the helper here because the label text below
                    // reads it back from the activity.
                    countActivity.huertasCount = helper.getHuertasCount();
                    buildStep += 12;
                    dateListener = this;
                    zero = "0";
                }
                if (buildStep != 0) {
                    // The built day-month-year string becomes the helper's last update date.
                    dateListener.updateTask.helper.setLastUpdateDate(date);
                    zero = "0";
                    buildStep = 0;
                } else {
                    buildStep += 12;
                }
                SyncThread dismissThread;
                if (Integer.parseInt(zero) != 0) {
                    buildStep += 5;
                    dismissThread = null;
                } else {
                    dismissThread = updateTask.syncThread;
                    buildStep += 13;
                    zero = "0";
                }
                if (buildStep != 0) {
                    // The progress dialog is closed only after the count and date have been
                    // written.
                    dismissThread.activity.progressDialog.dismiss();
                    zero = "0";
                    buildStep = 0;
                } else {
                    buildStep += 13;
                }
                SyncThread labelThread;
                if (Integer.parseInt(zero) != 0) {
                    buildStep += 14;
                    labelThread = null;
                } else {
                    labelThread = updateTask.syncThread;
                    buildStep += 3;
                    zero = "0";
                }
                TextView insertedLabel;
                StringBuilder labelBuilder;
                if (buildStep != 0) {
                    // The label that shows the inserted count and a new builder for its text.
                    insertedLabel = labelThread.activity.insertedLabel;
                    labelBuilder = new StringBuilder();
                    zero = "0";
                } else {
                    insertedLabel = null;
                    labelBuilder = null;
                }
                int labelKey;
                int labelModulus;
                int labelFactor;
                if (Integer.parseInt(zero) != 0) {
                    labelKey = 1;
                    labelModulus = 1;
                    labelFactor = 1;
                } else {
                    labelKey = StringDecryptor.randomKey();
                    labelModulus = labelKey;
                    labelFactor = 4;
                }
                String prefix;
                // Same key test as before: for a nonzero non-overflowing key the product modulo
                // the key is 0, so the prefix starts empty and is then decrypted with shift 4.
                if (labelKey * labelFactor % labelModulus != 0) {
                    prefix = StringTable.decode(9, "");
                } else {
                    prefix = "";
                }
                String labelZero;
                if (Integer.parseInt("0") != 0) {
                    labelZero = "0";
                } else {
                    prefix = StringDecryptor.decrypt(prefix, 4);
                    labelZero = "0";
                    // labelStep 6 makes the next test append the prefix and pick up the task for
                    // reading the count.
                    labelStep = 6;
                }
                CatalogUpdateTask countTask;
                int appendStep;
                if (labelStep != 0) {
                    labelBuilder.append(prefix);
                    countTask = updateTask;
                    labelZero = "0";
                    appendStep = 0;
                } else {
                    appendStep = labelStep + 7;
                    countTask = null;
                }
                int countStep;
                Integer total;
                if (Integer.parseInt(labelZero) != 0) {
                    countStep = appendStep + 4;
                    total = null;
                } else {
                    // total is the huertasCount set a few steps above from
                    // helper.getHuertasCount().
                    total = countTask.syncThread.activity.huertasCount;
                    countStep = appendStep + 7;
                }
                int suffixKey;
                int suffixModulus;
                if (countStep != 0) {
                    labelBuilder.append(total);
                    suffixKey = StringDecryptor.randomKey();
                    suffixModulus = suffixKey;
                } else {
                    suffixKey = 1;
                    suffixModulus = 1;
                }
                String suffix;
                // With a nonzero non-overflowing key this is 0, so the suffix starts empty and is
                // then decrypted once with shift -54.
                if (suffixKey * 4 % suffixModulus != 0) {
                    suffix = StringDecryptor.decrypt("", 56);
                } else {
                    suffix = "";
                }
                String finishZero;
                int finishStep;
                if (Integer.parseInt("0") != 0) {
                    finishZero = "0";
                    finishStep = 8;
                } else {
                    suffix = StringDecryptor.decrypt(suffix, -54);
                    finishZero = "0";
                    finishStep = 6;
                }
                if (finishStep != 0) {
                    // Label text is prefix, then the orchard count, then suffix, in that order.
                    insertedLabel.setText(labelBuilder.append(suffix).toString());
                    finishZero = "0";
                    finishStep = 0;
                } else {
                    finishStep += 14;
                }
                SyncThread finishThread;
                if (Integer.parseInt(finishZero) != 0) {
                    finishStep += 7;
                    finishThread = null;
                } else {
                    finishThread = updateTask.syncThread;
                    finishStep += 4;
                    finishZero = "0";
                }
                TextView finishedLabel;
                if (finishStep != 0) {
                    // finalizadaLabel is fetched so it can be made visible as the completion
                    // marker.
                    finishedLabel = finishThread.activity.finalizadaLabel;
                    finishZero = "0";
                    finishStep = 0;
                } else {
                    finishStep += 6;
                    finishedLabel = null;
                }
                CatalogUpdateTask visibleTask;
                if (Integer.parseInt(finishZero) != 0) {
                    finishStep += 9;
                    emptyValue = finishZero;
                    visibleTask = null;
                } else {
                    // The completion label becomes visible only on this success path.
                    finishedLabel.setVisibility(View.VISIBLE);
                    visibleTask = updateTask;
                    finishStep += 7;
                }
                TextView countLabel;
                if (finishStep != 0) {
                    // insertedLabel is fetched again through the task for the visibility change.
                    countLabel = visibleTask.syncThread.activity.insertedLabel;
                    finishStep = 0;
                } else {
                    finishStep += 5;
                    checkValue = emptyValue;
                    countLabel = null;
                }
                CountUpdateListener buttonListener;
                // checkValue is still "0" because it only changes in a branch that does not run,
                // so the label is shown and buttonListener is this.
                if (Integer.parseInt(checkValue) != 0) {
                    finishStep += 15;
                    buttonListener = null;
                } else {
                    countLabel.setVisibility(View.VISIBLE);
                    finishStep += 9;
                    // finishStep becomes 9, so the next statement reaches the activity and
                    // disables the update button.
                    buttonListener = this;
                }
                (finishStep != 0 ? buttonListener.updateTask.syncThread.activity : null).updateButton.setEnabled(false);
                // Returning here keeps a verified load from also running the error path below.
                return;
            }
        }
        // Reached when the count is null or verifyCatalogCounts returned false.
        CatalogUpdateTask errorTask = updateTask;
        clas_actualizar errorActivity;
        int errorKey;
        if (Integer.parseInt("0") != 0) {
            errorActivity = null;
            errorKey = 1;
        } else {
            errorActivity = errorTask.syncThread.activity;
            errorKey = StringDecryptor.randomKey();
        }
        String errorPrefsKey;
        // For a nonzero non-overflowing key this is 0, so the error preference key starts empty
        // and is decrypted with shift 97.
        if (errorKey * 4 % errorKey != 0) {
            errorPrefsKey = StringTable.decode(91, "");
        } else {
            errorPrefsKey = "";
        }
        String errorZero;
        if (Integer.parseInt("0") != 0) {
            errorZero = "0";
        } else {
            errorPrefsKey = StringDecryptor.decrypt(errorPrefsKey, 97);
            // errorStep 11 makes the next test store the flag and select this listener.
            errorStep = 11;
            errorZero = "0";
        }
        CountUpdateListener toastListener;
        int toastStep;
        if (errorStep != 0) {
            // The flag is stored false, after the unconditional true write at the start of the
            // method.
            SafePrefs.putBoolean(errorActivity, errorPrefsKey, false);
            toastListener = this;
            errorZero = "0";
            toastStep = 0;
        } else {
            toastStep = errorStep + 8;
            toastListener = null;
        }
        int contextStep;
        clas_actualizar toastActivity;
        if (Integer.parseInt(errorZero) != 0) {
            contextStep = toastStep + 11;
            toastActivity = null;
        } else {
            // The toast is attached to the activity reached through this listener's task.
            toastActivity = toastListener.updateTask.syncThread.activity;
            contextStep = toastStep + 13;
            errorZero = "0";
        }
        SyncThread contextThread;
        int messageStep;
        if (contextStep != 0) {
            contextThread = updateTask.syncThread;
            errorZero = "0";
            messageStep = 0;
        } else {
            messageStep = contextStep + 8;
            contextThread = null;
        }
        Context context;
        int messageId;
        if (Integer.parseInt(errorZero) != 0) {
            messageStep += 13;
            emptyValue = errorZero;
            context = null;
            messageId = 1;
        } else {
            // The message text comes from the string resource integirdad_datos_error, read through
            // the application context.
            context = contextThread.activity.getApplicationContext();
            messageId = R.string.integirdad_datos_error;
            messageStep += 15;
        }
        String message;
        int duration;
        // messageStep is 15 here, so the text is resolved and the long toast duration chosen.
        if (messageStep != 0) {
            message = context.getString(messageId);
            duration = Toast.LENGTH_LONG;
        } else {
            checkValue = emptyValue;
            duration = 0;
            message = null;
        }
        CountUpdateListener dismissListener;
        // checkValue is still "0", so the toast is shown on the activity.
        if (Integer.parseInt(checkValue) != 0) {
            dismissListener = null;
        } else {
            Toast.makeText(toastActivity, message, duration).show();
            dismissListener = this;
        }
        // The progress dialog is dismissed on the error path too, so it closes whatever the
        // outcome of verification.
        dismissListener.updateTask.syncThread.activity.progressDialog.dismiss();
    }
}
