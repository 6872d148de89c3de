/*
 * Shows the status of each downloadable data set (settings, permits, inspectors, polygons, huertos
 * aptos) and lets the user refresh each one. onCreate fills one TextView per data set, using the
 * static build*Summary methods, which read from DatabaseHelper or FileCache. Each Download*
 * handler checks the network, then starts a DownloadTask with a DownloadType and the TextView that
 * belongs to that data set. Every DatabaseHelper opened here is closed in the same method once its
 * reads are done.
 */
package com.example.itsystems.projectsicoamovil;

import app.location.api.StringDecryptor;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.OrtofotoRecord;
import com.example.itsystems.projectsicoamovil.Models.Parametros;

import androidx.appcompat.app.AppCompatActivity;

import databinding.ActivityDownloadsBinding;

import errors.MenuItemException;

import java.util.List;

import task.DownloadTask;

import enums.DownloadType;

import app.util.DateFormats;
import app.util.FileCache;
import app.util.NetworkChecker;

import strings.StringTable;

import androidx.core.content.ContextCompat;

public class DownloadsActivity extends AppCompatActivity {

    /**
     * Set in onCreate. The Download* handlers read it, so they rely on onCreate having run first.
     */
    ActivityDownloadsBinding binding;

    /**
     * Reads all inspectors, closes the database, then returns text from StringDecryptor.decrypt
     * followed by the list size. For example, 3 inspectors give that text with "3" appended.
     */
    public static String buildInspectorSummary(Context context){
        DatabaseHelper db = new DatabaseHelper(context);
         List<InspectorJLSVFisica> jlsvfisicas = db.getInspectors();
         db.close();
        StringBuilder Descripcion = new StringBuilder();
        // The key only selects which form of the embedded literal gets decoded
        int key = StringDecryptor.randomKey();
Descripcion.append(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringTable.get(81, ""), 30)).append(jlsvfisicas.size());
            return Descripcion.toString();
    }

    /**
     * Builds one newline-terminated line per OrtofotoRecord, so the result ends with "\n", and an
     * empty list returns "". Each line holds a name, a start date and an end date. Both dates are
     * formatted by DateFormats.formatDate with patterns that come from StringDecryptor.
     */
    public static String buildPermisosSummary(Context context){
        DatabaseHelper db = new DatabaseHelper(context);
        List<OrtofotoRecord> ortofotoRecords= db.getOrtofotoRecords();
        String ItemList = "";

        // ItemList is rebuilt on every pass by copying the previous text into a new builder, so
        // earlier lines keep their order.
        for(OrtofotoRecord orto : ortofotoRecords){
            // An id of 0 means there is no id to look up by, so the name is the municipio looked
            // up through the record's file id.
            if(orto.getId()==0) {
                StringBuilder Descripcion = new StringBuilder();
                int key = StringDecryptor.randomKey();
int key2 = StringDecryptor.randomKey();
int key3 = StringDecryptor.randomKey();
int key4 = StringDecryptor.randomKey();
Descripcion.append(ItemList).append(db.getMunicipioDfpName(orto.getFileId())).append(StringDecryptor.decrypt(key * 4 % key == 0 ? "" : StringTable.get(48, ""), 385)).append(DateFormats.formatDate(StringDecryptor.decrypt(key2 * 2 % key2 == 0 ? "" : StringTable.get(60, ""), 4), orto.getFechaInicio())).append(StringDecryptor.decrypt(key3 * 4 % key3 == 0 ? "" : StringDecryptor.decrypt("", 93), 5)).append(DateFormats.formatDate(StringDecryptor.decrypt(key4 * 5 % key4 == 0 ? "" : StringTable.get(65, ""), 3), orto.getFechaFin())).append("\n");
                    ItemList = Descripcion.toString();
            }else{
                // For a nonzero id, the name is the huerta looked up by that id.
                StringBuilder Descripcion = new StringBuilder();
                int key = StringDecryptor.randomKey();
int key2 = StringDecryptor.randomKey();
int key3 = StringDecryptor.randomKey();
int key4 = StringDecryptor.randomKey();
Descripcion.append(ItemList).append(db.getHuertaDfpName(orto.getId())).append(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringTable.get(84, ""), 23)).append(DateFormats.formatDate(StringDecryptor.decrypt(key2 * 4 % key2 == 0 ? "" : StringDecryptor.decrypt("", 49), 117), orto.getFechaInicio())).append(StringDecryptor.decrypt(key3 * 4 % key3 == 0 ? "" : StringTable.get(70, ""), 6)).append(DateFormats.formatDate(StringDecryptor.decrypt(key4 * 2 % key4 == 0 ? "" : StringTable.get(41, ""), 27), orto.getFechaFin())).append("\n");
                    ItemList = Descripcion.toString();
            }
        }
        // Closed only after the loop, because getMunicipioDfpName and getHuertaDfpName run inside
        // it on the same helper.
        db.close();
        return  ItemList;
    }

    /**
     * Counts the files FileCache lists and puts that number first, then a text, then the cache
     * date. For example, 5 cached files give "5", then the text, then the date.
     */
    public static String buildPolygonSummary(Context context){
         int KMZCount = FileCache.listCacheFiles(context).length;

         StringBuilder Descripcion = new StringBuilder();
int key = StringDecryptor.randomKey();
Descripcion.append(KMZCount).append(StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringTable.get(40, ""), 4)).append(FileCache.getCacheDate(context));
            return Descripcion.toString();
    }

    /**
     * The first line always gives the evidence count. If parameters exist, it is followed by one
     * line for the cincho choice and then the WIFI choice, with no trailing newline. If there are
     * no parameters, a generic settings label follows instead.
     */
    public static String buildSettingsSummary(Context context) {
         String Descripcion = "";
         int evidenceCount = 0;
         Parametros parametros = null;
             DatabaseHelper db = new DatabaseHelper(context);
             parametros = db.getParametros();
             evidenceCount = db.getEvidenceCount();
         StringBuilder parametrosCurrentValues = new StringBuilder();
parametrosCurrentValues.append("").append(context.getString(R.string.label_descargas_tipo_evidencias)).append(evidenceCount).append("\n");

             if (parametros != null) {
                 // Descripcion2 ends up as this same builder, because append returns its receiver.
                 // That is why the WIFI text appended to Descripcion2 appears when Descripcion1 is
                 // read later.
                 StringBuilder Descripcion1 = new StringBuilder().append(parametrosCurrentValues);
                 StringBuilder Descripcion2;
                 if (parametros.isCinchoObligatorio()) {
                     int key7 = StringDecryptor.randomKey();
                     Descripcion2 = Descripcion1.append(StringDecryptor.decrypt(key7 * 3 % key7 == 0 ? "" : StringTable.get(123, ""), 3)).append("\n");
                 } else {
                     int key7 = StringDecryptor.randomKey();
                     Descripcion2 = Descripcion1.append(StringDecryptor.decrypt(key7 * 2 % key7 == 0 ? "" : StringDecryptor.decrypt("", 45), 26)).append("\n");
                 }
                 if (parametros.isOnlyWIFI()) {
                     int key9 = StringDecryptor.randomKey();
                     Descripcion2.append(StringDecryptor.decrypt(key9 * 4 % key9 == 0 ? "" : StringTable.get(18, ""), 210));
                 } else {
                     int key9 = StringDecryptor.randomKey();
                     Descripcion2.append(StringDecryptor.decrypt(key9 * 4 % key9 == 0 ? "" : StringDecryptor.decrypt("", 78), 697));
                 }
                     Descripcion = Descripcion1.toString();
             } else {
                 // With no stored parameters, only the evidence line and the settings label string
                 // are shown.
                 Descripcion = parametrosCurrentValues + context.getString(R.string.label_descargas_settings);
             }

         // The helper stays open through both branches and is closed only here, after
         // getParametros and getEvidenceCount have both run.
         db.close();
         return  Descripcion;
    }

    /**
     * Each Download* method takes a View it never reads. Without a connection no task is created
     * and only a long toast is shown.
     */
    public void DownloadSettings(View view) {
        AsyncTask<DownloadType, Integer, String> task;
        if(NetworkChecker.isNetworkConnected(this)) {
            // The task gets this activity and the settings TextView, the view that goes with this
            // data set.
            task = new DownloadTask(this, binding.tvSettings);
            task.execute(DownloadType.SETTINGS);
        }
        else
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();

    }
    /**
     * Starts the PERMISOS_DOCUMENTAR download paired with the permits TextView.
     */
    public void DownloadPermisosDocumentar(View view) {
        AsyncTask<DownloadType, Integer, String> task;
        if(NetworkChecker.isNetworkConnected(this)) {
            task = new DownloadTask(this, binding.tvPermisos);
            task.execute(DownloadType.PERMISOS_DOCUMENTAR);
        }
        else
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
    }
    /**
     * Starts the JLSV_ASOCIADAS download paired with the inspector-count TextView.
     */
    public void DownloadJLSVAsociadas(View view) {
        AsyncTask<DownloadType, Integer, String> task;
        if(NetworkChecker.isNetworkConnected(this)) {
            task = new DownloadTask(this, binding.tvInspectorCount);
            task.execute(DownloadType.JLSV_ASOCIADAS);
        }
        else
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
    }

    /**
     * Starts the POLIGONOS download paired with the polygons TextView.
     */
    public void DownloadPoligonos(View view) {
        AsyncTask<DownloadType, Integer, String> task;
        if(NetworkChecker.isNetworkConnected(this)) {
            task = new DownloadTask(this, binding.tvPoligonos);
            task.execute(DownloadType.POLIGONOS);
        }
        else
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
    }

    /**
     * Starts the HUERTOS_APTOS download paired with the huertos aptos TextView.
     */
    public void DownloadHuertosAptos(View view) {
        AsyncTask<DownloadType, Integer, String> task;
        if(NetworkChecker.isNetworkConnected(this)) {
            task = new DownloadTask(this, binding.tvHuertosAptos);
            task.execute(DownloadType.HUERTOS_APTOS);
        }
        else
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.connection_error_msg), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        // getSupportActionBar is assumed non-null here, so the activity's theme must supply an
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        int key = StringDecryptor.randomKey();
getSupportActionBar().setTitle(StringDecryptor.decrypt(key * 3 % key != 0 ? StringTable.get(51, "") : "", 109));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.Primary)));
        // DataBindingUtil.setContentView sets the layout again and returns the binding. The
        // TextViews reached through binding are therefore the ones on screen.
        binding = (ActivityDownloadsBinding) DataBindingUtil.setContentView(this, R.layout.activity_downloads);
        DatabaseHelper db = new DatabaseHelper(this);
        // The database version number is what is shown after the huertos aptos label.
        int DBVersion = db.getVersion();
        db.close();

        binding.tvHuertosAptos.setText(new StringBuilder().append(getString(R.string.label_descargas_huertos_aptos)).append(DBVersion).toString());

        // The polygons and permits views get a label resource before their summary. The settings
        // and inspector summaries below are shown as they are.
        binding.tvPoligonos.setText(new StringBuilder().append(getString(R.string.label_descargas_poligonos)).append(buildPolygonSummary(this)).toString());


        binding.tvPermisos.setText(new StringBuilder().append(getString(R.string.label_descargas_permisos)).append(buildPermisosSummary(this)).toString());

        binding.tvSettings.setText(buildSettingsSummary(this));
        binding.tvInspectorCount.setText(buildInspectorSummary(this));

    }

    /**
     * The up arrow finishes the activity. Other items go to the superclass, and a
     * MenuItemException raised along the way is reported as unhandled by returning false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {

            switch (item.getItemId()) {
                case android.R.id.home:
                    finish();
                    return true;
            }

            return super.onOptionsItemSelected(item);
        } catch (MenuItemException ex) {
            return false;
        }
    }
}
