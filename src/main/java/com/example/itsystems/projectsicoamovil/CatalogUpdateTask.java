/*
 * Copies data fetched during a sync into the local database, then starts a background count of the
 * saved catalogs. run() works through a fixed sequence: the parameters, then the polygon check
 * result and the municipio files held on syncThread.activity, then nine catalog lists. Each step
 * sits in its own try/catch, so an exception is printed and the next step still runs. The activity
 * fields for the polygon result and the files are cleared once saved, so they are consumed only
 * once. After every step has been tried, CatalogoLoadTask is executed with the activity's
 * inspectorId, and a CountUpdateListener wrapping this task receives its result.
 */
package com.example.itsystems.projectsicoamovil;

import android.os.AsyncTask;

import com.example.itsystems.projectsicoamovil.Models.CatalogoCount;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.SyncRecord;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;

import java.util.Iterator;
import java.util.List;

import task.CatalogoLoadTask;
import app.util.FileCache;

// Stores the downloaded catalogs in the local database, then starts the catalog count task.
class CatalogUpdateTask implements Runnable {
    /**
     * Reached through its activity field, which supplies the polygon result, the municipio files
     * and the inspector id, and is used as the context for cache cleanup and the count task.
     */
    final SyncThread syncThread;
    /**
     * May be null, in which case run() saves no parameters and moves on to the other steps.
     */
    final Parametros parameters;
    final DatabaseHelper dbHelper;
    /**
     * This and the following catalog lists are raw Lists whose elements run() casts to one model
     * type each. A null or empty list skips its step entirely.
     */
    final List evidencias;
    final List relecos;
    final List inspectors;
    final List frutas;
    final List municipios;
    final List huertas;
    final List empaques;
    final List cosechadoras;
    final List syncRecords;
    /** Counts the saved catalogs for CountUpdateListener's check. */
    final CatalogHelper helper;

    /**
     * The lists are kept as the same references the caller passes in, not copies. The
     * CatalogHelper is built here, so it already exists when the listener created at the end of
     * run() reaches this task.
     */
    CatalogUpdateTask(SyncThread syncThread, Parametros parameters, DatabaseHelper dbHelper, List evidencias, List relecos, List inspectors, List frutas, List municipios, List huertas, List empaques, List cosechadoras, List syncRecords) {
        this.syncThread = syncThread;
        this.parameters = parameters;
        this.dbHelper = dbHelper;
        this.evidencias = evidencias;
        this.relecos = relecos;
        this.inspectors = inspectors;
        this.frutas = frutas;
        this.municipios = municipios;
        this.huertas = huertas;
        this.empaques = empaques;
        this.cosechadoras = cosechadoras;
        this.syncRecords = syncRecords;
        this.helper = new CatalogHelper(syncThread, dbHelper);
    }

    @Override
    public void run() {
        try {
            if (this.parameters != null) {
                DatabaseHelper helper = this.dbHelper;
                // The ten values are passed to saveParametros by position. Several neighbouring
                // arguments share a type (Boolean or String), so a swapped pair would still
                // compile but store the wrong value.
                Boolean cinchoObligatorio = this.parameters.isCinchoObligatorio();
                String qrSeparadorCampoValor = this.parameters.isQRSeparadorEntreNombreCampoYValor();
                String qrSeparadorConcepto = this.parameters.isQRSeparadorEntreCadaConcepto();
                String nombreTicket = this.parameters.isNombreTicket();
                String letraBico = this.parameters.isLetraBico();
                Boolean onlyWifi = this.parameters.isOnlyWIFI();
                Boolean permiteCambiarNombreTecnico = this.parameters.isPermiteCambiarNombreTecnico();
                Boolean contenedorConSeguridad = this.parameters.isContenedorJSConSeguridad();
                Boolean tarjetaFisicaActiva = this.parameters.isTarjetaFisicaActiva();
                helper.saveParametros(cinchoObligatorio, qrSeparadorCampoValor, qrSeparadorConcepto, nombreTicket, letraBico, onlyWifi, permiteCambiarNombreTecnico, contenedorConSeguridad, tarjetaFisicaActiva, this.parameters.isTarjetaDigitalActiva());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The field is set to null only after savePolygonCheck returns. If the save throws,
            // the result stays on the activity and a later run tries to save it again.
            if (this.syncThread.activity.polygonCheckResult != null) {
                DatabaseHelper helper = this.dbHelper;
                helper.savePolygonCheck(this.syncThread.activity.polygonCheckResult);
                this.syncThread.activity.polygonCheckResult = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The order is: save the files, clear the field, read the stored paths, then prune the
            // cache against them. An exception in the save skips the pruning, and the files stay
            // on the activity for a later run.
            if (this.syncThread.activity.municipioFiles != null) {
                DatabaseHelper helper = this.dbHelper;
                helper.saveMunicipioFiles(this.syncThread.activity.municipioFiles);
                this.syncThread.activity.municipioFiles = null;
                List<String> filePaths = this.dbHelper.getFilePaths();
                FileCache.removeStaleFiles(this.syncThread.activity, filePaths);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An element that is not an EvidenciaItem, or a save that throws, ends the loop at
            // that element. Later catalogs are still processed, because they are in separate try
            // blocks.
            if (this.evidencias != null && this.evidencias.size() > 0) {
                Iterator iterator = this.evidencias.iterator();

                while(iterator.hasNext()) {
                    EvidenciaItem item = (EvidenciaItem)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    int id = item.getId();
                    String titulo = item.getTitulo();
                    String descripcion = item.getDescripcion();
                    Boolean obligatorio = item.getObligatorio();
                    // Each item is saved with its own call, so a list of n items makes n
                    // saveEvidencia calls.
                    helper.saveEvidencia(id, titulo, descripcion, obligatorio, item.getObligatorioCopias(), item.getIsObligatorioOtraVez());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.relecos != null && this.relecos.size() > 0) {
                Iterator iterator = this.relecos.iterator();

                while(iterator.hasNext()) {
                    // The releco values are read into locals and passed to saveRelecoDetalle as
                    // sixteen positional arguments.
                    Releco releco = (Releco)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    int idRptRELECODetalle = releco.getIdRptRELECODetalle();
                    int idCatImpresoras = releco.getIdCatImpresoras();
                    int orden = releco.getOrden();
                    String texto = releco.getTexto();
                    String fuente = releco.getFuente();
                    int tamanio = releco.getTamanio();
                    int angulo = releco.getAngulo();
                    boolean negrita = releco.getNegrita();
                    boolean cursiva = releco.getCursiva();
                    String catObjetoRpt = releco.getCatObjetoRpt();
                    // x, y, otraX and otraY are four adjacent int arguments. Swapping any two of
                    // them would compile and store the coordinates in the wrong order.
                    int x = releco.getx();
                    int y = releco.gety();
                    int otraX = releco.getOtra_x();
                    int otraY = releco.getOtra_y();
                    int idUsuarioInserto = releco.getIdUsuarioInserto();
                    helper.saveRelecoDetalle(idRptRELECODetalle, idCatImpresoras, orden, texto, fuente, tamanio, angulo, negrita, cursiva, catObjetoRpt, x, y, otraX, otraY, idUsuarioInserto, releco.getIdUsuarioModifico());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.inspectors != null && this.inspectors.size() > 0) {
                Iterator iterator = this.inspectors.iterator();

                while(iterator.hasNext()) {
                    // Each inspector is saved with its id, name, municipio id, user, password and
                    // inspector type, in that argument order.
                    Inspectores inspector = (Inspectores)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    int idInspector = inspector.GetIdInspector();
                    String nombre = inspector.GetNombre();
                    int idMunicipio = inspector.GetidMunicipio();
                    String usuario = inspector.GetUsuario();
                    String password = inspector.GetPassword();
                    helper.saveInspector(idInspector, nombre, idMunicipio, usuario, password, inspector.GetIdTipoInspector());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.frutas != null && this.frutas.size() > 0) {
                Iterator iterator = this.frutas.iterator();

                while(iterator.hasNext()) {
                    TipoFruta fruta = (TipoFruta)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    // The id is kept as an Integer and handed to saveTipoFruta together with the
                    // description.
                    Integer idTipoFruta = fruta.GetIdTipoFruta();
                    helper.saveTipoFruta(idTipoFruta, fruta.GetDescripcion());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.municipios != null && this.municipios.size() > 0) {
                Iterator iterator = this.municipios.iterator();

                while(iterator.hasNext()) {
                    Municipios municipio = (Municipios)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    // Each municipio is saved with its id, its name and the value from GetNumero.
                    int idMunicipio = municipio.GetIdMunicipio();
                    String nombre = municipio.GetMunicipio();
                    helper.saveMunicipio(idMunicipio, nombre, municipio.GetNumero());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.huertas != null && this.huertas.size() > 0) {
                DatabaseHelper helper = this.dbHelper;
                // Unlike the other catalogs, the whole huerta list goes to the helper in a single
                // call.
                helper.saveHuertas(this.huertas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.empaques != null && this.empaques.size() > 0) {
                Iterator iterator = this.empaques.iterator();

                while(iterator.hasNext()) {
                    // Casting here fails with ClassCastException for a foreign element, which ends
                    // this loop but not later steps.
                    Empaques empaque = (Empaques)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    int idEmpaque = empaque.GetIdEmpaque();
                    String nombre = empaque.GetEmpaque();
                    // Calling toString on a null GetEstado result throws NullPointerException. The
                    // catch below then skips the remaining empaques in the list.
                    helper.saveEmpaque(idEmpaque, nombre, empaque.GetEstado().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.cosechadoras != null && this.cosechadoras.size() > 0) {
                Iterator iterator = this.cosechadoras.iterator();

                while(iterator.hasNext()) {
                    Cosechadora cosechadora = (Cosechadora)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    int idCosechadora = cosechadora.GetIdCosechadora();
                    String razonSocial = cosechadora.GetRazonSocial();
                    // As with empaques, a null GetIdEstado result throws here and ends the
                    // cosechadora loop at that element.
                    helper.saveCosechadora(idCosechadora, razonSocial, cosechadora.GetIdEstado().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.syncRecords != null && this.syncRecords.size() > 0) {
                Iterator iterator = this.syncRecords.iterator();

                while(iterator.hasNext()) {
                    // Each sync record is saved with its id, name, type, path, value, extra, label
                    // and enabled flag, in that order.
                    SyncRecord record = (SyncRecord)iterator.next();
                    DatabaseHelper helper = this.dbHelper;
                    Integer id = record.getId();
                    String name = record.getName();
                    Integer type = record.getType();
                    String path = record.getPath();
                    String value = record.getValue();
                    String extra = record.getExtra();
                    String label = record.getLabel();
                    helper.saveSyncRecord(id, name, type, path, value, extra, label, record.isEnabled());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count task is created only after every save step has been tried, so its counting
        // starts from the data written by this run. The listener is given this task, so it can
        // reach the helper field.
        AsyncTask<Integer, Integer, CatalogoCount> loadTask = new CatalogoLoadTask(this.syncThread.activity, new CountUpdateListener(this));
        Integer[] params = new Integer[1];
        // The task takes a single Integer parameter, the activity's current inspectorId.
        params[0] = this.syncThread.activity.inspectorId;
        loadTask.execute(params);
    }
}
