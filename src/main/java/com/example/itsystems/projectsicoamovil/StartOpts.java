/*
 * Start screen for an inspection. onCreate copies three ints and one string from the launching
 * Intent into fields, wires the floating button to FabClickListener, and builds a
 * NetworkConnectivityChecker. toBico sends the checker's result to a TimeCheckCallback. That
 * callback, or the DateResultCallback it creates, either opens class_bico with the four fields or
 * calls showAlert. The other View methods open the map, the BicoListActivity list or downloads, or
 * finish. showAlert's negative button also opens class_bico with the same fields, so onCreate must
 * have filled them before any of these paths run.
 */
package com.example.itsystems.projectsicoamovil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.location.api.StringDecryptor;

import errors.StartActionException;

import app.gesture.ExecutorProvider;

import listeners.FabClickListener;

import app.net.NetworkConnectivityChecker;

import strings.StringTable;

public class StartOpts extends Activity {

    /**
     * Filled from Bundle.getInt in onCreate, which yields 0 when the key is absent; the value is
     * autoboxed to Integer.
     */
    Integer idHuerta;

    Integer idInspector;

    Integer idMunicipio;

    /**
     * Filled from Bundle.getString in onCreate and passed on unchanged as an extra.
     */
    String gpsLlegada;

    /**
     * Built at the end of onCreate from the ExecutorProvider executor and this activity, and used
     * only by toBico.
     */
    private NetworkConnectivityChecker timeChecker;

    /**
     * Builds a dialog with a fixed title and errormsg as its message. Its negative button always
     * opens class_bico. When can_net is true, a positive button is added that starts an Intent
     * whose action string comes from StringTable. DateResultCallback passes false, and
     * TimeCheckCallback passes true.
     */
    public void showAlert(String errormsg, boolean can_net) {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(StartOpts.this);
        int titleSeed = StringTable.seed();
        builder.setTitle(StringTable.lookup(1961,
                titleSeed * 4 % titleSeed == 0 ? "" : StringDecryptor.decrypt("", 34)));
        if (Integer.parseInt("0") == 0) {
            builder.setMessage(errormsg);
        }
        // The dialog cannot be cancelled, so back press or an outside touch won't close it; the
        // user must choose a button.
        builder.setCancelable(false);
        if (can_net) {
            int positiveSeed = StringTable.seed();
            String n_p = StringTable.lookup(-17,
                    positiveSeed * 3 % positiveSeed == 0 ? "" : StringTable.lookup(58, ""));
            builder.setPositiveButton(n_p, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        int actionSeed;
                        // If starting this Intent throws StartActionException, it is swallowed,
                        // and the click then only dismisses the dialog.
                        Intent intent = new Intent(StringTable.lookup(109,
                                (actionSeed = StringTable.seed()) * 4 % actionSeed == 0 ? ""
                                        : StringDecryptor.decrypt("", 11)));
                        StartOpts.this.startActivity(intent);
                    } catch (StartActionException ignored) {
                    }
                }
            });
        }
        int negativeSeed = StringTable.seed();
        String n_g = StringTable.lookup(6,
                negativeSeed * 4 % negativeSeed == 0 ? "" : StringTable.lookup(84, ""));
        builder.setNegativeButton(n_g, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button still proceeds to class_bico, passing idHuerta, idInspector,
                // idMunicipio, gpsLlegada and an empty string under a fifth key. These are the
                // same values DateResultCallback sends on a date match.
                Intent gotoBico = new Intent(StartOpts.this, class_bico.class);
                int recordSeed = StringTable.seed();
                gotoBico.putExtra(StringTable.lookup(-25,
                        recordSeed * 2 % recordSeed == 0 ? "" : StringDecryptor.decrypt("", 59)), StartOpts.this.idHuerta);
                int formSeed = StringTable.seed();
                gotoBico.putExtra(StringTable.lookup(6,
                        formSeed * 3 % formSeed != 0 ? StringDecryptor.decrypt("", 16) : ""), StartOpts.this.idInspector);
                int sectionSeed = StringTable.seed();
                gotoBico.putExtra(StringTable.lookup(219,
                        sectionSeed * 5 % sectionSeed == 0 ? "" : StringTable.lookup(99, "")), StartOpts.this.idMunicipio);
                int reportSeed = StringTable.seed();
                gotoBico.putExtra(StringTable.lookup(5,
                        reportSeed * 4 % reportSeed != 0 ? StringTable.lookup(71, "") : ""), StartOpts.this.gpsLlegada);
                int extraSeed = StringTable.seed();
                gotoBico.putExtra(StringTable.lookup(245,
                        extraSeed * 3 % extraSeed == 0 ? "" : StringDecryptor.decrypt("", 55)), "");
                StartOpts.this.startActivity(gotoBico);
            }
        });

        (Integer.parseInt("0") == 0 ? builder.create() : null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every block below takes the branch that does the real work, because
        // Integer.parseInt("0") is 0 and each jump value is non-zero when tested. Here jump is 3,
        // so the layout is set, resId becomes R.id.fab and jump returns to 0.
        super.onCreate(savedInstanceState);
        int parseInt = Integer.parseInt("0");
        int sectionJump = 11;
        String sectionStep = "0";
        int reportSeed = 1;
        Bundle reportExtras = null;
        String step;
        int jump;
        int resId;
        Activity activity;
        if (parseInt != 0) {
            step = "0";
            jump = 11;
            resId = 1;
            activity = null;
        } else {
            resId = R.layout.activity_start_opts;
            activity = this;
            jump = 3;
            step = "0";
        }
        int reportJump = 0;
        if (jump != 0) {
            activity.setContentView(resId);
            resId = R.id.fab;
            activity = this;
            step = "0";
            jump = 0;
        } else {
            jump += 7;
        }
        int stepValue = Integer.parseInt(step);
        int reportFlag = 12;
        int formJump = 14;
        int buttonJump;
        ImageButton back;
        // stepValue is 0, so back is the floating button and buttonJump = 0 + 14. That non-zero
        // value makes the listener line run.
        if (stepValue != 0) {
            buttonJump = jump + 12;
            back = null;
        } else {
            back = (FloatingActionButton) activity.findViewById(resId);
            buttonJump = jump + 14;
            step = "0";
        }
        int listenerJump;
        if (buttonJump != 0) {
            back.setOnClickListener(new FabClickListener(this));
            step = "0";
            listenerJump = 0;
        } else {
            listenerJump = buttonJump + 5;
        }

        // Read the launch extras into the fields
        int recordJump;
        // recordJump = 0 + 13, so extras are fetched. recordKey is empty unless seed*2 overflows,
        // and it is then decrypted with 70 before getInt.
        Intent intent;
        StartOpts recordTarget;
        if (Integer.parseInt(step) != 0) {
            recordJump = listenerJump + 14;
            intent = null;
            recordTarget = null;
        } else {
            intent = getIntent();
            recordJump = listenerJump + 13;
            recordTarget = this;
        }
        Bundle extras;
        int recordSeed;
        int recordDivisor;
        if (recordJump != 0) {
            extras = intent.getExtras();
            recordSeed = StringDecryptor.randomKey();
            recordDivisor = recordSeed;
        } else {
            recordSeed = 1;
            recordDivisor = 1;
            extras = null;
        }
        String recordKey;
        if (recordSeed * 2 % recordDivisor != 0) {
            recordKey = StringTable.lookup(13, "");
        } else {
            recordKey = "";
        }
        recordTarget.idHuerta = extras.getInt(Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(recordKey, 70) : recordKey);

        // formStep is 5, so formExtras is read. formJump keeps its initial 14, so idInspector is
        // assigned and formNext becomes 0.
        Intent formIntent;
        StartOpts formTarget;
        int formStep;
        if (Integer.parseInt("0") != 0) {
            formIntent = null;
            formTarget = null;
            formStep = 6;
        } else {
            formIntent = getIntent();
            formTarget = this;
            formStep = 5;
        }
        Bundle formExtras;
        int formSeed;
        int formDivisor;
        if (formStep != 0) {
            formExtras = formIntent.getExtras();
            formSeed = StringDecryptor.randomKey();
            formDivisor = formSeed;
        } else {
            formSeed = 1;
            formDivisor = 1;
            formExtras = null;
        }
        String formKey;
        if (formSeed * 5 % formDivisor == 0) {
            formKey = "";
        } else {
            formKey = StringDecryptor.decrypt("", 103);
        }
        String formState;
        if (Integer.parseInt("0") != 0) {
            formState = "0";
            formJump = 5;
        } else {
            formKey = StringDecryptor.decrypt(formKey, 22);
            formState = "0";
        }
        int formNext;
        if (formJump != 0) {
            formTarget.idInspector = formExtras.getInt(formKey);
            formState = "0";
            formNext = 0;
        } else {
            formNext = formJump + 11;
        }

        // formState is "0", so sectionNext = 0 + 6. sectionJump is then set to 2, which makes the
        // idMunicipio read run.
        int sectionNext;
        Intent sectionIntent;
        StartOpts sectionTarget;
        if (Integer.parseInt(formState) != 0) {
            sectionNext = formNext + 5;
            sectionIntent = null;
            sectionTarget = null;
        } else {
            sectionIntent = getIntent();
            sectionNext = formNext + 6;
            sectionTarget = this;
        }
        Bundle sectionExtras;
        int sectionSeed;
        int sectionDivisor;
        if (sectionNext != 0) {
            sectionExtras = sectionIntent.getExtras();
            sectionSeed = StringDecryptor.randomKey();
            sectionDivisor = sectionSeed;
        } else {
            sectionSeed = 1;
            sectionDivisor = 1;
            sectionExtras = null;
        }
        String sectionKey;
        if (sectionSeed * 5 % sectionDivisor == 0) {
            sectionKey = "";
        } else {
            sectionKey = StringDecryptor.decrypt("", 105);
        }
        if (Integer.parseInt("0") != 0) {
            sectionStep = "0";
        } else {
            sectionKey = StringDecryptor.decrypt(sectionKey, 107);
            sectionJump = 2;
        }
        if (sectionJump != 0) {
            sectionTarget.idMunicipio = sectionExtras.getInt(sectionKey);
            sectionStep = "0";
        } else {
            reportJump = sectionJump + 10;
        }

        // reportJump started at 0 and the sectionJump fallback never ran, so it becomes 0 + 4.
        // reportFlag stays 12, so gpsLlegada is read with getString.
        Intent reportIntent;
        StartOpts reportTarget;
        if (Integer.parseInt(sectionStep) != 0) {
            reportJump += 10;
            reportIntent = null;
            reportTarget = null;
        } else {
            reportIntent = getIntent();
            reportJump += 4;
            reportTarget = this;
        }
        if (reportJump != 0) {
            reportExtras = reportIntent.getExtras();
            reportSeed = StringDecryptor.randomKey();
        }
        String reportKey;
        if (reportSeed * 2 % reportSeed == 0) {
            reportKey = "";
        } else {
            reportKey = StringDecryptor.decrypt("", 60);
        }
        if (Integer.parseInt("0") != 0) {
            reportFlag = 10;
        } else {
            reportKey = StringDecryptor.decrypt(reportKey, 3);
        }
        if (reportFlag != 0) {
            reportTarget.gpsLlegada = reportExtras.getString(reportKey);
            reportTarget = this;
        }

        // The checker is created last, after all four fields are set; reportTarget is this.
        reportTarget.timeChecker = new NetworkConnectivityChecker(ExecutorProvider.get(), this);
    }

    /**
     * A StartActionException from starting the map screen is swallowed, leaving the user on this
     * screen.
     */
    public void toMap(View view) {
        try {
            Intent intent = new Intent(this, VerificarOrtofoto.class);
            startActivity(intent);
        } catch (StartActionException ignored) {
        }
    }

    public void toBack(View view) {
        finish();
    }

    /**
     * The next screen is not opened directly. checkAsync reports connectivity to a new
     * TimeCheckCallback, which chooses between the network time comparison and an alert.
     */
    public void toBico(View view) {
        try {
            timeChecker.checkAsync(new TimeCheckCallback(this));
        } catch (StartActionException ignored) {
        }
    }

    /**
     * Passes idInspector, idHuerta, idMunicipio and gpsLlegada to BicoListActivity. It runs no
     * connectivity or time check and has no catch, unlike toBico.
     */
    public void toSustitucionReleco(View view) {
        Intent gotoBico = new Intent(this, BicoListActivity.class);
        int formSeed = StringDecryptor.randomKey();
        gotoBico.putExtra(StringDecryptor.decrypt(formSeed * 4 % formSeed == 0 ? ""
                : StringTable.lookup(83, ""), -44), idInspector);
        int recordSeed = StringDecryptor.randomKey();
        gotoBico.putExtra(StringDecryptor.decrypt(recordSeed * 5 % recordSeed == 0 ? ""
                : StringTable.lookup(42, ""), 43), idHuerta);
        int sectionSeed = StringDecryptor.randomKey();
        gotoBico.putExtra(StringDecryptor.decrypt(sectionSeed * 2 % sectionSeed == 0 ? ""
                : StringTable.lookup(55, ""), 69), idMunicipio);
        int reportSeed = StringDecryptor.randomKey();
        gotoBico.putExtra(StringDecryptor.decrypt(reportSeed * 4 % reportSeed != 0 ? StringDecryptor.decrypt("", 19) : "",
                56), gpsLlegada);
        startActivity(gotoBico);
    }

    /**
     * Opens DownloadsActivity with no extras; a StartActionException is swallowed.
     */
    public void toDescargaIndividual(View view) {
        try {
            Intent gotoActive = new Intent(this, DownloadsActivity.class);
            startActivity(gotoActive);
        } catch (StartActionException ignored) {
        }
    }

}
