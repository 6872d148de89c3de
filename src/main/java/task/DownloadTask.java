/*
 * Runs one catalog download off the main thread. doInBackground picks the catalog from the
 * DownloadType passed to execute, saves what came back through a fresh DatabaseHelper, and returns
 * a summary string that onPostExecute writes into the TextView. For polygons the task also clears
 * stale municipio files through FileCache with itself as the callback, so each finished file
 * rewrites the summary through onComplete. The type is kept in a field because onPostExecute needs
 * it later on the main thread.
 */
package task;

import android.os.AsyncTask;
import android.widget.TextView;

import app.service.ApiClient;
import app.util.FileCache;

import com.example.itsystems.projectsicoamovil.DatabaseHelper;
import com.example.itsystems.projectsicoamovil.DownloadsActivity;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

import enums.DownloadType;

/**
 * One download of DownloadsActivity: fetches its catalog through ApiClient, saves it through
 * DatabaseHelper and writes the new summary into the download's TextView. The municipio files of
 * POLIGONOS then go through FileCache and FileDownloadTask, and the summary follows them.
 */
public class DownloadTask extends AsyncTask<DownloadType, Integer, String> implements FileDownloadTask.DownloadCallback {
    /** DownloadsActivity is opened without an inspector: the server answers for the signed-in user. */
    private static final int USUARIO_ACTUAL = 0;

    private final DownloadsActivity activity;
    private final TextView summary;
    /**
     * Set at the start of doInBackground and read in onPostExecute; AsyncTask runs these in that
     * order, so the field is set before it is read.
     */
    private DownloadType tipo;

    public DownloadTask(DownloadsActivity activity, TextView summary) {
        this.activity = activity;
        this.summary = summary;
    }

    @Override
    protected String doInBackground(DownloadType... tipos) {
        // Only the first type is used; if execute passes none, this throws
        // ArrayIndexOutOfBoundsException.
        tipo = tipos[0];
        ApiClient api = ApiClient.getInstance();
        api.initService(activity, "", "");
        switch (tipo) {
            case SETTINGS:
                return guardarAjustes(api.fetchParametros(), api.fetchEvidenciaItems());
            case PERMISOS_DOCUMENTAR:
                return guardarPermisos(api.fetchDocumentaDentroPoligResult(USUARIO_ACTUAL));
            case JLSV_ASOCIADAS:
                return guardarInspectores(api.fetchInspectores(USUARIO_ACTUAL));
            case POLIGONOS:
                return guardarPoligonos(api.fetchNombreArchivoXMunicipio(USUARIO_ACTUAL));
            // Every type not named above downloads huertas.
            default:
                return guardarHuertos(api.fetchHuertas(USUARIO_ACTUAL));
        }
    }

    /**
     * A null parametros or a null evidencias list skips that part of the save, but a summary is
     * still returned.
     */
    String guardarAjustes(Parametros parametros, List<EvidenciaItem> evidencias) {
        DatabaseHelper db = new DatabaseHelper(activity);
        if (parametros != null) {
            db.saveParametros(parametros.isCinchoObligatorio(), parametros.isQRSeparadorEntreNombreCampoYValor(), parametros.isQRSeparadorEntreCadaConcepto(),
                    parametros.isNombreTicket(), parametros.isLetraBico(), parametros.isOnlyWIFI(), parametros.isPermiteCambiarNombreTecnico(),
                    parametros.isContenedorJSConSeguridad(), parametros.isTarjetaFisicaActiva(), parametros.isTarjetaDigitalActiva());
        }
        if (evidencias != null) {
            for (EvidenciaItem item : evidencias) {
                // One saveEvidencia call per item on the same open helper, so a list of 5 items
                // makes 5 calls.
                db.saveEvidencia(item.getId(), item.getTitulo(), item.getDescripcion(), item.getObligatorio(), item.getObligatorioCopias(), item.getIsObligatorioOtraVez());
            }
        }
        // The helper is closed before the summary is built, so the summary does not go through
        // this helper.
        db.close();
        return DownloadsActivity.buildSettingsSummary(activity);
    }

    String guardarPermisos(DocumentaDentroPoligResult permisos) {
        DatabaseHelper db = new DatabaseHelper(activity);
        if (permisos != null) {
            db.savePolygonCheck(permisos);
        }
        db.close();
        // The label resource is prefixed to the summary text, the same pattern used for polygons
        // and huertos.
        return activity.getString(R.string.label_descargas_permisos) + DownloadsActivity.buildPermisosSummary(activity);
    }

    String guardarInspectores(List<Inspectores> inspectores) {
        DatabaseHelper db = new DatabaseHelper(activity);
        if (inspectores != null) {
            for (Inspectores inspector : inspectores) {
                db.saveInspector(inspector.GetIdInspector(), inspector.GetNombre(), inspector.GetidMunicipio(), inspector.GetUsuario(), inspector.GetPassword(), inspector.GetIdTipoInspector());
            }
        }
        db.close();
        return DownloadsActivity.buildInspectorSummary(activity);
    }

    String guardarPoligonos(List<NombreArchivoXMunicipio> archivos) {
        // The helper is opened only when there is a list to save; a null answer still returns the
        // current polygon summary.
        if (archivos != null) {
            DatabaseHelper db = new DatabaseHelper(activity);
            db.saveMunicipioFiles(archivos);
            db.close();
        }
        // This summary is provisional, because onPostExecute rebuilds it after starting the file
        // cleanup.
        return poligonos();
    }

    String guardarHuertos(List<Huertas> huertas) {
        DatabaseHelper db = new DatabaseHelper(activity);
        if (huertas != null) {
            db.saveHuertas(huertas);
        }
        // The version is read before close because it needs the open helper. A version of 3 gives
        // the label text followed by 3.
        int version = db.getVersion();
        db.close();
        return activity.getString(R.string.label_descargas_huertos_aptos) + version;
    }

    private String poligonos() {
        return activity.getString(R.string.label_descargas_poligonos) + DownloadsActivity.buildPolygonSummary(activity);
    }

    @Override
    protected void onPostExecute(String resumen) {
        // Only the polygon download touches files. It does so here on the main thread after
        // doInBackground saved the rows, so the paths read include the new ones.
        if (tipo == DownloadType.POLIGONOS) {
            DatabaseHelper db = new DatabaseHelper(activity);
            List<String> archivos = db.getFilePaths();
            db.close();
            // This task is the callback, so onComplete runs for each file downloaded and refreshes
            // the same TextView.
            FileCache.removeStaleFilesWithCallback(activity, archivos, this);
            // The summary from doInBackground is replaced by one read after the cleanup has
            // started.
            resumen = poligonos();
        }
        summary.setText(resumen);
    }

    /** A municipio file has been downloaded: the polygon summary counts it. */
    @Override
    public void onComplete() {
        summary.setText(poligonos());
    }
}
