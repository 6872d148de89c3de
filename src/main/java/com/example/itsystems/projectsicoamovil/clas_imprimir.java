/*
 * Shows one stored receipt, read through the local database helper, and lets the user capture GPS,
 * confirm the bico reading and finish. onCreate takes the receipt id from the launching intent,
 * fills the fields and chooses tipoBico and the allowed day window. It also builds the BicoRecord
 * and the BluetoothBicoSync used later. The GPS buttons clear the static coordinates and start
 * getGPS with request code 1; onActivityResult reads those coordinates back, saves them to the
 * receipt and shows them. imp_Releco and imp_finalizar need non-empty GPS text and a passing
 * reading check before they open ConfirmBicoDialog, whose onConfirm callback records the reading
 * through bicoSync.
 */
package com.example.itsystems.projectsicoamovil;

import constants.MapMode;
import app.location.api.StringDecryptor;
import app.dialog.ConfirmBicoDialog;
import errors.PrintException;
import app.gesture.SyncDialogHelper;
import listeners.ImprimirFabClickListener;
import app.util.BluetoothBicoSync;
import strings.StringTable;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.example.itsystems.projectsicoamovil.Models.BicoRecord;
import com.example.itsystems.projectsicoamovil.Models.OrtofotoRecord;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;
import java.util.Date;

/**
 * Implements ConfirmBicoDialog.OnConfirmListener so that the dialog opened from imp_Releco and
 * imp_finalizar can hand the bico and observation back through onConfirm.
 */
public class clas_imprimir extends FragmentActivity implements ConfirmBicoDialog.OnConfirmListener {
    EditText bicoInput, sagarpaInput, huertaInput, municipioInput, empaqueInput, cosechadoraInput, frutaInput, pesoInput, gpsInput, placasInput, pfaInput, cinchoInput;
    AlertDialog.Builder dialogBuilder, dialogBuilderAux;
    Integer idReciboValue;
    TextView textView, textViewRel, textGpsImp, textCincho;
    Button btnGps;
    /**
     * observacion starts as an empty string, so the BicoRecord built in onCreate carries an empty
     * observation until onConfirm replaces it.
     */
    String tipoIntent, observacion = "";
    /**
     * Inclusive day window checked before confirming when tipoBico matches one decoded value; if
     * either date is null, the check is skipped and no dates are sent to getGPS.
     */
    Date fechaInicio, fechaFin;
    /**
     * direccion and idHuertaText are filled in onCreate and sent as extras to getGPS; tipoBico is
     * chosen in onCreate from the receipt auxiliary data and the ortofoto record.
     */
    private String direccion, idHuertaText, tipoBico;

    /**
     * Static, so the values are shared by every instance and by whatever writes them; they are
     * cleared before each getGPS launch, so a GPS screen that sets nothing leaves both empty.
     */
    public static String gpsLatitude, gpsLongitude;

    /**
     * Opens getGPS for the current receipt without the checks that imp_Releco and imp_finalizar
     * apply first.
     */
    public void BtnAbrirMapa(View view) {
        gpsLatitude = "";
        gpsLongitude = "";
        Intent it = new Intent(getApplicationContext(), getGPS.class);
        int key = StringDecryptor.nextKey();
        it.putExtra(StringDecryptor.decrypt(key * 5 % key != 0 ? StringTable.decode(43, "") : "", 6), MapMode.instance.getValue());
        key = StringDecryptor.nextKey();
        it.putExtra(StringDecryptor.decrypt(key * 3 % key != 0 ? StringTable.decode(108, "") : "", 3), direccion);
        key = StringDecryptor.nextKey();
        it.putExtra(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 14), 71), idHuertaText);
        key = StringDecryptor.nextKey();
        it.putExtra(StringDecryptor.decrypt(key * 3 % key != 0 ? StringTable.decode(7, "") : "", 3), tipoBico);
        // Both dates are sent as epoch milliseconds only when both are set, so getGPS receives
        // either the whole window or none of it.
        if (fechaInicio != null && fechaFin != null) {
            key = StringDecryptor.nextKey();
            it.putExtra(StringDecryptor.decrypt(key * 4 % key != 0 ? StringDecryptor.decrypt("", 35) : "", 3), fechaInicio.getTime());
            key = StringDecryptor.nextKey();
            it.putExtra(StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 76), 45), fechaFin.getTime());
        }
        // Request code 1 is the only code that onActivityResult handles.
        startActivityForResult(it, 1);
    }

    /**
     * Asks for confirmation before leaving; the builder is the dialogBuilderAux field created in
     * onCreate, so this must not run before onCreate.
     */
    public void FinalizarImp(View view) {
        int key = StringDecryptor.nextKey();
        dialogBuilderAux.setTitle(StringDecryptor.decrypt(key * 4 % key != 0 ? StringTable.decode(53, "") : "", 129));
        key = StringDecryptor.nextKey();
        dialogBuilderAux.setMessage(StringDecryptor.decrypt(key * 3 % key != 0 ? StringTable.decode(75, "") : "", 191));
        dialogBuilderAux.setCancelable(true);

        key = StringDecryptor.nextKey();
        dialogBuilderAux.setPositiveButton(
                StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 55), 86),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The positive button blanks one stored preference before the app returns
                        // to MainActivity.
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        int prefKey = StringDecryptor.nextKey();
                        editor.putString(StringDecryptor.decrypt(prefKey * 2 % prefKey != 0 ? StringDecryptor.decrypt("", 87) : "", 1925), "");

                        // commit writes synchronously, so the blank value is stored before the new
                        // activity starts.
                        editor.commit();

                        // NEW_TASK together with CLEAR_TASK drops this activity and any others in
                        // the task, so Back from MainActivity cannot return here; finish() also
                        // ends this instance.
                        Intent intent = new Intent(clas_imprimir.this, MainActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();

                    }
                });

        key = StringDecryptor.nextKey();
        dialogBuilderAux.setNegativeButton(
                StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 47), -22),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        dialogBuilderAux.show();

    }

    /**
     * Runs the reprint path: date guard, print-type toggle, GPS check, reading check, optional day
     * window check, then a dialog that leads to ConfirmBicoDialog.
     */
    public void imp_Releco(View view) {
        Calendar calendar = Calendar.getInstance();
        // fechaLimite is parsed in onCreate from the database's current date; while the device
        // time is earlier than it, only an error dialog is shown and nothing else runs.
        if (calendar.getTime().compareTo(fechaLimite) < 0) {
            int key = StringTable.nextKey();
            gpsHelper.showErrorDialog(StringTable.decode(-23, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 85)));
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int key = StringTable.nextKey();
        // Reads the stored print type; a missing preference gives an empty string, so isMix is
        // then decided by contains on "".
        String tipoImpresion = prefs.getString(StringTable.decode(-5, key * 5 % key == 0 ? "" : StringTable.decode(117, "")), "");

        key = StringTable.nextKey();
        boolean isMix = tipoImpresion.contains(StringTable.decode(5, key * 4 % key != 0 ? StringTable.decode(115, "") : ""));
        SharedPreferences.Editor editor = prefs.edit();         //valida el tipo de impresión y lo actualiza
        String prefName;
        String prefValue;
        // Writes one of two name and value pairs, chosen by whether the stored type contains the
        // decoded marker, and commits before any GPS or database work.
        if (isMix) {
            key = StringTable.nextKey();
            prefName = StringTable.decode(3, key * 4 % key != 0 ? StringTable.decode(61, "") : "");
            key = StringTable.nextKey();
            prefValue = StringTable.decode(6, key * 4 % key != 0 ? StringTable.decode(96, "") : "");
        } else {
            key = StringTable.nextKey();
            prefName = StringTable.decode(-42, key * 3 % key != 0 ? StringTable.decode(15, "") : "");
            key = StringTable.nextKey();
            prefValue = StringTable.decode(25, key * 2 % key == 0 ? "MIX" : StringDecryptor.decrypt("", 43));
        }
        editor.putString(prefName, prefValue);
        editor.commit();

        // An empty or blank GPS text skips all checks and sends the user to getGPS in the else
        // branch instead.
        String gps = gpsInput.getText().toString();     //valida si existe gps
        if (!gps.trim().equals("")) {
            // Stores the typed GPS text in the shared BicoRecord before the checks, so it is set
            // even when a check below stops the flow.
            reciboData.setGps(gps);
            DatabaseHelper mDatabaseHelper = new DatabaseHelper(getApplicationContext());
            ReciboAux reciboAux = mDatabaseHelper.getReciboAux(idReciboValue);
            // With an empty tipo_bico the gate is hasPendingReading; otherwise it is
            // isReadingComplete. The auxiliary row is read before the helper is closed.
            boolean identificador = reciboAux.getTipo_bico().equals("") ? mDatabaseHelper.hasPendingReading(idReciboValue) : mDatabaseHelper.isReadingComplete(idReciboValue);
            mDatabaseHelper.close();
            if (identificador) {
                //fecha actual sin hora
                Calendar c = Calendar.getInstance();
                // Midnight today, so the comparison is by day: with a window from day 1 to day 10
                // at midnight, day 10 gives compareTo 0 and passes, while day 11 is after fechaFin
                // and stops with a toast.
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                Date fecha = c.getTime();
                String selectedItem = tipoBico;
                key = StringTable.nextKey();
                // The window check applies only when tipoBico equals this decoded value and both
                // dates are set; otherwise the flow goes straight to the dialog.
                if (selectedItem.equals(StringTable.decode(-18, key * 3 % key != 0 ? StringTable.decode(57, "") : ""))) {
                    if (fechaInicio != null) {
                        if (fechaFin != null) {
                            if (fecha.compareTo(fechaInicio) < 0 || fecha.compareTo(fechaFin) > 0) {
                                key = StringTable.nextKey();
                                Toast.makeText(getApplicationContext(), StringTable.decode(3, key * 2 % key != 0 ? StringTable.decode(107, "") : ""), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }

                key = StringTable.nextKey();
                dialogBuilder.setTitle(StringTable.decode(527, key * 4 % key != 0 ? StringTable.decode(122, "") : ""));
                key = StringTable.nextKey();
                dialogBuilder.setMessage(StringTable.decode(19 * 27, key * 5 % key != 0 ? StringDecryptor.decrypt("", 15) : ""));
                key = StringTable.nextKey();
                // Only a positive button is set; the ConfirmBicoDialog opens from that click, not
                // right away.
                dialogBuilder.setPositiveButton(
                        StringTable.decode(-14 - 30, key * 3 % key != 0 ? StringDecryptor.decrypt("", 73) : ""),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // mDatabaseHelper is the local from above, used again in the click
                                // handler to read the cincho folio for the dialog and then closed.
                                ConfirmBicoDialog confirmDialog = new ConfirmBicoDialog(idReciboValue, mDatabaseHelper.getReciboAux(idReciboValue).getFolioCincho());
                                int tagKey = StringDecryptor.nextKey();
                                confirmDialog.show(getSupportFragmentManager(), StringDecryptor.decrypt(tagKey * 4 % tagKey != 0 ? StringTable.decode(68, "") : "", 74));
                                mDatabaseHelper.close();
                            }
                        });
                dialogBuilder.show();
            } else {
                // Reached when the reading check returns false; the user gets a short toast and no
                // dialog.
                key = StringTable.nextKey();
                Toast.makeText(getApplicationContext(),
                        StringTable.decode(5, key * 5 % key != 0 ? StringDecryptor.decrypt("", 8) : ""),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Same launch as BtnAbrirMapa: the coordinates are cleared first so a cancelled GPS
            // screen leads onActivityResult to blank the field.
            gpsLatitude = "";
            gpsLongitude = "";
            Intent it = new Intent(this, getGPS.class);
            key = StringTable.nextKey();
            it.putExtra(StringTable.decode(6, key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 62)), MapMode.instance.getValue());
            key = StringTable.nextKey();
            it.putExtra(StringTable.decode(79, key * 5 % key != 0 ? StringDecryptor.decrypt("", 102) : ""), direccion);
            key = StringTable.nextKey();
            it.putExtra(StringTable.decode(315, key * 3 % key != 0 ? StringTable.decode(30, "") : ""), idHuertaText);
            key = StringTable.nextKey();
            it.putExtra(StringTable.decode(43, key * 2 % key != 0 ? StringDecryptor.decrypt("", 56) : ""), tipoBico);
            // Dates are added only as a pair, as in BtnAbrirMapa.
            if (fechaInicio != null && fechaFin != null) {
                key = StringTable.nextKey();
                it.putExtra(StringTable.decode(53, key * 3 % key == 0 ? "" : StringTable.decode(109, "")), fechaInicio.getTime());
                key = StringTable.nextKey();
                it.putExtra(StringTable.decode(6, key * 5 % key != 0 ? StringDecryptor.decrypt("", 72) : ""), fechaFin.getTime());
            }
            startActivityForResult(it, 1);
        }
    }

    //Función para finalizar y enviar los datos para imprimir.
    public void imp_finalizar(View view) {

        // Ends the capture: blanks one preference, then follows the same GPS and date checks as
        // imp_Releco, but always gates on isReadingComplete and opens ConfirmBicoDialog with no
        // extra dialog.
        String gps = gpsInput.getText().toString();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        int key = StringDecryptor.nextKey();
        // The preference is blanked and committed before the GPS check, so it is cleared even when
        // the method goes on to launch getGPS.
        editor.putString(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 113), 104), "");
        editor.commit();
        if (!gps.trim().equals("")) {
            reciboData.setGps(gps);
            DatabaseHelper mDatabaseHelper = new DatabaseHelper(getApplicationContext());

            Boolean identificador = mDatabaseHelper.isReadingComplete(idReciboValue);
            mDatabaseHelper.close();
            if (identificador) {
                //fecha actual sin hora
                Calendar c = Calendar.getInstance();
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                Date fecha = c.getTime();
                String selectedItem = tipoBico;
                key = StringDecryptor.nextKey();
                // Same day window rule as in imp_Releco; the tipoBico value is compared through a
                // separate decode call.
                if (selectedItem.equals(StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringTable.decode(111, ""), 3))) {
                    if (fechaInicio != null) {
                        if (fechaFin != null) {
                            if (fecha.compareTo(fechaInicio) < 0 || fecha.compareTo(fechaFin) > 0) {
                                key = StringDecryptor.nextKey();
                                Toast.makeText(getApplicationContext(), StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringDecryptor.decrypt("", 46), 5), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }
                // Passes the bico field loaded in onCreate, or the one onConfirm last set, where
                // imp_Releco passes the cincho folio.
                ConfirmBicoDialog confirmDialog = new ConfirmBicoDialog(idReciboValue, bico);
                key = StringDecryptor.nextKey();
                confirmDialog.show(getSupportFragmentManager(), StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringTable.decode(91, ""), 73));
            } else {
                key = StringDecryptor.nextKey();
                Toast.makeText(getApplicationContext(),
                        StringDecryptor.decrypt(key * 2 % key != 0 ? StringTable.decode(68, "") : "", 4),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // Empty GPS text: clears the shared coordinates and starts getGPS with request code 1,
            // the same extras and the same pairing rule for dates.
            gpsLatitude = "";
            gpsLongitude = "";
            Intent it = new Intent(this, getGPS.class);
            key = StringDecryptor.nextKey();
            it.putExtra(StringDecryptor.decrypt(key * 2 % key != 0 ? StringTable.decode(91, "") : "", 203), MapMode.instance.getValue());
            key = StringDecryptor.nextKey();
            it.putExtra(StringDecryptor.decrypt(key * 3 % key != 0 ? StringTable.decode(70, "") : "", 2475), direccion);
            key = StringDecryptor.nextKey();
            it.putExtra(StringDecryptor.decrypt(key * 3 % key != 0 ? StringTable.decode(110, "") : "", 4), idHuertaText);
            key = StringDecryptor.nextKey();
            it.putExtra(StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringDecryptor.decrypt("", 122), 6), tipoBico);
            if (fechaInicio != null && fechaFin != null) {
                key = StringDecryptor.nextKey();
                it.putExtra(StringDecryptor.decrypt(key * 3 % key == 0 ? "" : StringTable.decode(124, ""), 5), fechaInicio.getTime());
                key = StringDecryptor.nextKey();
                it.putExtra(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringTable.decode(54, ""), 78), fechaFin.getTime());
            }
            startActivityForResult(it, 1);
        }
    }

    //Resultados que nos arroja la actividad de GPS de manera que obtenemos las coordenadas
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 1 and ignores resultCode; the coordinates come from the static
        // fields, not from the result Intent.
        try {
            super.onActivityResult(requestCode, resultCode, data);

            if (requestCode == 1) {
                // Both coordinates empty means none were set after the launch cleared them, so the
                // field is blanked and the database is not touched.
                if (TextUtils.isEmpty(gpsLatitude) && TextUtils.isEmpty(gpsLongitude)) {
                    gpsInput.setText("");
                } else {
                    // Joins latitude and longitude with one space; for example 19.70 and -101.18
                    // give "19.70 -101.18", which is saved to the receipt and then shown.
                    String gpsResult = new StringBuilder().append(gpsLatitude).append(" ").append(gpsLongitude).toString();

                    DatabaseHelper mDatabaseHelper = new DatabaseHelper(getApplicationContext());
                    // updateRecibo writes the joined text for idReciboValue; PrintException from
                    // this block is caught and produces no message.
                    mDatabaseHelper.updateRecibo(
                            gpsResult,
                            idReciboValue
                    );

                    gpsInput.setText(gpsResult);
                    mDatabaseHelper.close();
                }
            }
        } catch (PrintException e) {

        }
    }

    /**
     * Sets up the screen; the launching intent must carry extras, since getExtras is dereferenced
     * with no null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_imprimir);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new ImprimirFabClickListener(this));

        // gpsHelper must exist before the parseDate call further down and before imp_Releco uses
        // it.
        gpsHelper = new SyncDialogHelper(this);
//+++++ Recibo a imprimir +++++++++++
        Bundle b = getIntent().getExtras();
        int key = StringTable.nextKey();
        // idReciboValue keys every later database lookup in this class.
        idReciboValue = b.getInt(StringTable.decode(-92, key * 3 % key == 0 ? "" : StringTable.decode(46, "")));

//++++++++++++++++ Objetos de Ui ++++++++++++++++++
        bicoInput = (EditText) findViewById(R.id.txtbico);
        sagarpaInput = (EditText) findViewById(R.id.txtsagarpa);
        huertaInput = (EditText) findViewById(R.id.txthuerta);
        municipioInput = (EditText) findViewById(R.id.txtmunicipio);
        empaqueInput = (EditText) findViewById(R.id.txtempaque);
        cosechadoraInput = (EditText) findViewById(R.id.txtcosechadora);
        textViewRel = (TextView) findViewById(R.id.textViewRel);
        frutaInput =  findViewById(R.id.txtfruta);
        pesoInput = (EditText) findViewById(R.id.txtpeso);
        gpsInput = (EditText) findViewById(R.id.txtgps);
        placasInput = (EditText) findViewById(R.id.txtplacas);
        textGpsImp = (TextView) findViewById(R.id.textgpsimp);
        pfaInput = (EditText) findViewById(R.id.txtPFA);
        dialogBuilderAux = new AlertDialog.Builder(this); //Control del mensaje de alerta.
        cinchoInput = findViewById(R.id.txtCincho);
        textCincho = findViewById(R.id.textViewCincho);
        // The cincho field is filled from the receipt auxiliary data below and then disabled;
        // onConfirm later writes the observation into it.
        cinchoInput.setTextIsSelectable(false);

        Bundle param = getIntent().getExtras();
        key = StringTable.nextKey();
        // relacion is unboxed from getInt, so a missing key yields 0; it is shown in the header
        // text and passed to BicoRecord.
        relacion = param.getInt(StringTable.decode(3, key * 5 % key != 0 ? StringDecryptor.decrypt("", 27) : ""));
        Intent intent = getIntent();
        Bundle bdl = intent.getExtras();
        key = StringTable.nextKey();
        tipoIntent = bdl.getString(StringTable.decode(-61, key * 2 % key != 0 ? StringTable.decode(65, "") : ""));

        textView = (TextView) findViewById(R.id.textView);
        key = StringTable.nextKey();
        textView.setText(new StringBuilder()
                .append(StringTable.decode(93, key * 4 % key == 0 ? "" : StringTable.decode(43, "")))
                .append(relacion.toString())
                .toString());

        dialogBuilder = new AlertDialog.Builder(this); //Control del mensaje de alerta
        btnGps = (Button) findViewById(R.id.btngps);
//++++++++++++++++++++++++ Consultas a SqLITE para extraer el recibo con sus datos ++++++++++++++++++++++++
        DatabaseHelper mDatabaseHelper = new DatabaseHelper(getApplicationContext());
        // Each column is read through a separate getBicoReading call on the same id; idTipoFruta
        // is assigned twice from the same row.
        DatabaseHelper.BicoReading inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        bico = inicioPrint.getBico();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        sagarpa = inicioPrint.getSagarpa();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idHuerta = inicioPrint.getIdhuerta();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idMunicipio = inicioPrint.getIdmunicipio();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idEmpaque = inicioPrint.getId_empaque();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idCosechadora = inicioPrint.getId_cosechadora();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idTipoFruta = inicioPrint.getId_tipofruta();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        fechaLlegada = inicioPrint.getFechallegada();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        horaLlegada = inicioPrint.getHorallegada();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        cajas1 = inicioPrint.getCajas1();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        cajas2 = inicioPrint.getCajas2();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        peso1 = inicioPrint.getPeso1();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        peso2 = inicioPrint.getPeso2();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idTipoFruta = inicioPrint.getId_tipofruta();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idIngeniero = inicioPrint.getId_ingeniero();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        pesoAproximado = inicioPrint.getPesoaproximado();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        placas = inicioPrint.getPlacas();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idTipo = inicioPrint.getIdtipo();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        idPfa = inicioPrint.getidpfa();
        inicioPrint = mDatabaseHelper.getBicoReading(idReciboValue);
        gpsBico = inicioPrint.getGpsbico();

        String fechaActual = mDatabaseHelper.currentDate();
        // fechaLimite comes from the database's current date string, parsed by gpsHelper;
        // imp_Releco refuses to run while the device time is earlier.
        fechaLimite = gpsHelper.parseDate(fechaActual);

        Parametros parametros= mDatabaseHelper.getParametros();
        cinchoObligatorio = parametros.isCinchoObligatorio();

        // The cincho label and field are hidden only when the parameter is explicitly false; a
        // null value leaves them visible.
        if (cinchoObligatorio != null && !cinchoObligatorio)
        {
            cinchoInput.setVisibility(View.GONE);
            textCincho.setVisibility(View.GONE);
        }

        String huertaValue = mDatabaseHelper.getHuertaName(idHuerta);
        String municipioValue = mDatabaseHelper.getMunicipioName(idMunicipio);
        String empaqueValue = mDatabaseHelper.getEmpaqueName(idEmpaque);
        String cosechadoraValue = mDatabaseHelper.getCosechadoraName(idCosechadora);
        String tipoFrutaValue = mDatabaseHelper.getTipoFrutaName(idTipoFruta);
        String pfaValue = mDatabaseHelper.getPfaName(idPfa);
        // direccion is looked up by municipality and idHuertaText is the text form of idHuerta;
        // both are sent to getGPS.
        direccion = mDatabaseHelper.getDireccion(idMunicipio);
        idHuertaText = idHuerta.toString();
        // Shows the cincho folio and locks the field; the branch below sets it again when
        // tipo_bico is empty.
        cinchoInput.setText(mDatabaseHelper.getReciboAux(idReciboValue).getFolioCincho());
        cinchoInput.setEnabled(false);

        ReciboAux aux = mDatabaseHelper.getReciboAux(idReciboValue);
        // An empty tipo_bico selects the first tipoBico value and a window of today only, so the
        // day check in imp_Releco and imp_finalizar passes only on the day this screen was opened.
        if (aux.getTipo_bico().equals("")) {
            key = StringTable.nextKey();
            textViewRel.setText(new StringBuilder().append(StringTable.decode(5, key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 125))).append(mDatabaseHelper.getParametros().isNombreTicket()).toString());

            cinchoInput.setText(mDatabaseHelper.getReciboAux(idReciboValue).getFolioCincho());
            cinchoInput.setEnabled(false);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            key = StringTable.nextKey();
            // Both dates get the same midnight value, making a one-day window.
            tipoBico = StringTable.decode(3, key * 2 % key != 0 ? StringTable.decode(88, "") : "");
            fechaInicio = calendar.getTime();
            fechaFin = calendar.getTime();
        } else {
            // With a tipo_bico set, tipoBico and the window come from the ortofoto record for this
            // huerta and municipality.
            OrtofotoRecord orto = mDatabaseHelper.getOrtofotoRecord(idHuerta, idMunicipio);
            key = StringTable.nextKey();
            // Only a record that exists and is not valid selects the first decoded value; a
            // missing or valid record selects the other.
            if (orto != null && !orto.isValid()) {
                tipoBico = StringTable.decode(767, key * 4 % key == 0 ? "" : StringTable.decode(53, ""));
            } else {
                tipoBico = StringTable.decode(3, key * 4 % key == 0 ? "" : StringTable.decode(41, ""));
            }
            // With no ortofoto record the dates stay null, so no window check runs and no dates go
            // to getGPS.
            if (orto != null) {
                fechaInicio = orto.getFechaInicio();
                fechaFin = orto.getFechaFin();
            }
        }
        mDatabaseHelper.close();
//seleccionamos cada valor de cada campo
        huertaInput.setText(new StringBuilder().append("").append(huertaValue).toString());
        municipioInput.setText(new StringBuilder().append("").append(municipioValue).toString());
        empaqueInput.setText(new StringBuilder().append("").append(empaqueValue).toString());
        cosechadoraInput.setText(new StringBuilder().append("").append(cosechadoraValue).toString());
        frutaInput.setText(new StringBuilder().append("").append(tipoFrutaValue).toString());
        bicoInput.setText(new StringBuilder().append("").append(bico).toString());
        sagarpaInput.setText(new StringBuilder().append("").append(sagarpa).toString());
        pesoInput.setText(new StringBuilder().append("").append(pesoAproximado).toString());
        // The GPS field starts from the receipt's stored bico GPS; imp_Releco and imp_finalizar
        // treat blank text as missing coordinates.
        gpsInput.setText(gpsBico);
        placasInput.setText(new StringBuilder().append("").append(placas).toString());
        pfaInput.setText(new StringBuilder().append("").append(pfaValue).toString());

        // The record takes its names from the text fields just filled, so it must be built after
        // them; onConfirm later updates its bico and observation, and imp_Releco and imp_finalizar
        // update its GPS.
        reciboData = new BicoRecord(idReciboValue, tipo, bico, sagarpa, fechaLlegada,
                horaLlegada, gpsLlegada, placas, fechaBico, horaBico, gpsBico,
                tipoIntent, huertaInput.getText().toString(), municipioInput.getText().toString(),
                empaqueInput.getText().toString(), pfaInput.getText().toString(),
                observacion,idHuerta,idMunicipio,idEmpaque,idCosechadora,
                idTipoFruta,idIngeniero,cajas1,cajas2,idTipo,cargaBateria,idPfa,relacion,
                peso1,peso2,pesoAproximado);

        // bicoSync holds this record, so later changes made through setGps, setBico and
        // setObservacion are seen when onConfirm calls recordBicoReading.
        bicoSync = new BluetoothBicoSync(this, reciboData);
    }

    /**
     * Parsed once in onCreate and read by the date guard in imp_Releco.
     */
    private Date fechaLimite;
    /**
     * Boxed, so it can be null; only an explicit false hides the cincho views.
     */
    Boolean cinchoObligatorio;
    private SyncDialogHelper gpsHelper;

    /**
     * Back finishes the activity; every key, Back included, returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * Receipt columns loaded in onCreate and passed to BicoRecord; bico is replaced by onConfirm.
     */
    String bico, sagarpa, fechaLlegada, horaLlegada, gpsLlegada, placas, fechaBico, horaBico, gpsBico;
    /**
     * tipo starts at 0; the other ids are boxed values from the database row and may be null.
     */
    Integer tipo = 0, idHuerta, idMunicipio, idEmpaque, idCosechadora, idTipoFruta, idIngeniero, cajas1, cajas2, idTipo, cargaBateria, idPfa, relacion;
    Double peso1, peso2, pesoAproximado;

    /**
     * Shared by the GPS checks, onConfirm and bicoSync; created at the end of onCreate.
     */
    BicoRecord reciboData;

    /**
     * Callback from ConfirmBicoDialog: keeps the confirmed bico and observation in the fields, the
     * views and the record before recording the reading.
     */
    @Override
    public void onConfirm(String bico,String observacion) {
        this.bico=bico;

        bicoInput.setText(this.bico);
        this.observacion=observacion;
        // The observation is shown in the cincho field, replacing the folio set in onCreate.
        cinchoInput.setText(this.observacion);
        reciboData.setBico(this.bico);
        reciboData.setObservacion(this.observacion);
        // Runs only after the record has the new bico and observation, so the sync sees the
        // confirmed values.
        bicoSync.recordBicoReading(false);
    }

    /**
     * Built in onCreate from reciboData and used only by onConfirm.
     */
    BluetoothBicoSync bicoSync;
}
