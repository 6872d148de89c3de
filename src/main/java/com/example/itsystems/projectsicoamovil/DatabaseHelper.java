/*
 * SQLite store of the app, opened as recibos.db through SQLiteOpenHelper. onCreate builds the
 * catalog tables plus recibos, fotos and folios. Public methods go through the private helpers
 * ejecutar for writes and consulta, texto, entero and lista for reads, all binding their values by
 * position. Catalog savers use INSERT OR REPLACE on primary keys, so a new download overwrites
 * rows by id. A recibo counts as printed once its id appears as a folio in folios. Lookups that
 * LEFT JOIN from (SELECT 1) always yield one row.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.example.itsystems.projectsicoamovil.Models.BicoItem;
import com.example.itsystems.projectsicoamovil.Models.DocumentaDentroPoligResult;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Huertas;
import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.NombreArchivoXMunicipio;
import com.example.itsystems.projectsicoamovil.Models.OrtofotoRecord;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.ReciboAux;
import com.example.itsystems.projectsicoamovil.Models.SyncRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The local database: the catalogs downloaded from the server, and the recibos captured in the
 * field with their boxes, weights and evidence photos.
 *
 * A lookup that finds nothing reads as zeros and blanks, except where its callers test for null.
 * The lists that fill a spinner start with the blank "not chosen" entry that the screens check
 * for (its text is a hidden string in this build).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * File name passed to SQLiteOpenHelper; changing it makes the helper open a different, empty
     * database.
     */
    private static final String NOMBRE = "recibos.db";
    /**
     * Schema version handed to SQLiteOpenHelper, which records it in the database file, where
     * getVersion reads it back.
     */
    private static final int VERSION = 1;

    /** The catalog tables, emptied before the catalogs are downloaded again. */
    private static final String[] CATALOGOS = {"parametros", "inspectores", "huertas", "municipios", "tipofruta",
            "empaques", "cosechadoras", "evidencias", "releco", "ajustes", "archivos", "solicitudes",
            "municipiosdfp", "huertasdfp"};

    public DatabaseHelper(Context context) {
        super(context, NOMBRE, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The positional INSERTs elsewhere depend on each table's column order here, so adding or
        // reordering a column changes which value lands where. parametros has no key, which is why
        // saveParametros deletes before it inserts.
        db.execSQL("CREATE TABLE parametros (cinchoobligatorio INTEGER, qrseparadorcampovalor TEXT, qrseparadorconcepto TEXT, nombreticket TEXT, letrabico TEXT, onlywifi INTEGER, permitecambiarnombretecnico INTEGER, contenedorjsconseguridad INTEGER, tarjetafisicaactiva INTEGER, tarjetadigitalactiva INTEGER)");
        db.execSQL("CREATE TABLE inspectores (idinspector INTEGER PRIMARY KEY, nombre TEXT, idmunicipio INTEGER, usuario TEXT, password TEXT, idtipoinspector INTEGER)");
        db.execSQL("CREATE TABLE huertas (idhuerta INTEGER PRIMARY KEY, clave TEXT, nombre TEXT, idmunicipio INTEGER, ortofoto TEXT, capa TEXT, superficie REAL)");
        db.execSQL("CREATE TABLE municipios (idmunicipio INTEGER PRIMARY KEY, municipio TEXT, numero INTEGER)");
        db.execSQL("CREATE TABLE tipofruta (idtipofruta INTEGER PRIMARY KEY, descripcion TEXT)");
        db.execSQL("CREATE TABLE empaques (idempaque INTEGER PRIMARY KEY, empaque TEXT, estado TEXT)");
        db.execSQL("CREATE TABLE cosechadoras (idcosechadora INTEGER PRIMARY KEY, razonsocial TEXT, idestado TEXT)");
        db.execSQL("CREATE TABLE evidencias (idevidencia INTEGER PRIMARY KEY, titulo TEXT, descripcion TEXT, obligatorio INTEGER, obligatoriocopias INTEGER, obligatoriootravez INTEGER)");
        db.execSQL("CREATE TABLE releco (idrptrelecodetalle INTEGER PRIMARY KEY, idcatimpresoras INTEGER, orden INTEGER, texto TEXT, fuente TEXT, tamanio INTEGER, angulo INTEGER, negrita INTEGER, cursiva INTEGER, catobjetorpt TEXT, x INTEGER, y INTEGER, otra_x INTEGER, otra_y INTEGER, idusuarioinserto INTEGER, idusuariomodifico INTEGER)");
        db.execSQL("CREATE TABLE ajustes (id INTEGER PRIMARY KEY, nombre TEXT, tipo INTEGER, ruta TEXT, valor TEXT, extra TEXT, etiqueta TEXT, activo INTEGER)");
        // archivos and solicitudes have no primary key, so their savers empty the whole table
        // first rather than replacing by id.
        db.execSQL("CREATE TABLE archivos (idmunicipio INTEGER, nombrearchivo TEXT)");
        db.execSQL("CREATE TABLE solicitudes (id INTEGER, fileid INTEGER, fechainicio INTEGER, fechafin INTEGER, activo INTEGER)");
        db.execSQL("CREATE TABLE municipiosdfp (idmunicipio INTEGER PRIMARY KEY, municipio TEXT)");
        db.execSQL("CREATE TABLE huertasdfp (idhuerta INTEGER PRIMARY KEY, nombre TEXT)");
        // Columns in the order of ReciboAux's constructor.
        db.execSQL("CREATE TABLE recibos (idrecibo INTEGER PRIMARY KEY AUTOINCREMENT, bico TEXT, sagarpa TEXT, idhuerta INTEGER, idmunicipio INTEGER, id_empaque INTEGER, fechallegada TEXT, horallegada TEXT, gpsllegada TEXT, horabico TEXT, observacion TEXT, id_cosechadora INTEGER, id_tipofruta INTEGER, id_ingeniero INTEGER, cajas1 INTEGER, peso1 REAL, cajas2 INTEGER, peso2 REAL, pesoaproximado REAL, idtipo INTEGER, errorgpsbico INTEGER, cargabateria INTEGER, idpfa INTEGER, placas TEXT, fechabico TEXT, gpsbico TEXT, idcosecha INTEGER, "
                + "idctrlevidenciagrafica INTEGER, fechainserto INTEGER, fechamodifico INTEGER, fechasincronizacion INTEGER, idusuarioinserto INTEGER, idusuariomodifico INTEGER, foliocincho TEXT, chofertransporte TEXT, clavehuerta TEXT, campo11 TEXT, campo12 TEXT, tipo_bico TEXT, bico_anterior TEXT, token TEXT, campo16 TEXT, fechasustitucion INTEGER, version INTEGER)");
        // insertPhoto keeps one photo per recibo and evidence type by deleting the previous pair
        // first; the schema itself allows more.
        db.execSQL("CREATE TABLE fotos (idimagen INTEGER PRIMARY KEY AUTOINCREMENT, idrecibo INTEGER, idevidencia INTEGER, imagen TEXT, latitud TEXT, longitud TEXT, idusuario INTEGER)");
        // UNIQUE (serie, folio) makes insertFolio ignore a repeat. The folio column is compared
        // with recibos.idrecibo to decide whether a recibo is printed.
        db.execSQL("CREATE TABLE folios (serie TEXT, folio INTEGER, UNIQUE (serie, folio))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A recibo as clas_captura, clas_cajas and clas_imprimir read it. */
    public static class BicoReading extends com.example.itsystems.projectsicoamovil.BicoReading {
        /**
         * Copies every field of the given recibo straight from its package-private fields;
         * getBicoReading passes the ReciboAux from getRecibo.
         */
        BicoReading(com.example.itsystems.projectsicoamovil.BicoReading r) {
            super(r.idrecibo, r.bico, r.sagarpa, r.idhuerta, r.idmunicipio, r.id_empaque, r.fechallegada,
                    r.horallegada, r.gpsllegada, r.horabico, r.observacion, r.id_cosechadora, r.id_tipofruta,
                    r.id_ingeniero, r.cajas1, r.peso1, r.cajas2, r.peso2, r.pesoaproximado, r.idtipo,
                    r.errorgpsbico, r.cargabateria, r.idpfa, r.placas, r.fechabico, r.gpsbico, r.idcosecha,
                    r.chofertransporte, r.clavehuerta, r.campo11, r.campo12, r.campo16, r.version);
        }
    }

    /** A huerta found by its code or id; a municipio of 0 means none was found. */
    public static class HuertoInfo {
        private final int huertoId;
        private final String ortofotoName;
        private final int municipioId;
        private final Double superficie;
        private final String clave;

        /**
         * When no huerta matched, huerto passes zero, blank, zero, 0.0 and blank, in that order.
         */
        HuertoInfo(int huertoId, String ortofotoName, int municipioId, Double superficie, String clave) {
            this.huertoId = huertoId;
            this.ortofotoName = ortofotoName;
            this.municipioId = municipioId;
            this.superficie = superficie;
            this.clave = clave;
        }

        /**
         * Boxed from the int field, so it is never null.
         */
        public Integer getHuertoId() {
            return huertoId;
        }

        public String getOrtofotoName() {
            return ortofotoName;
        }

        public int getMunicipioId() {
            return municipioId;
        }

        public Double getSuperficie() {
            return superficie;
        }

        public String getClave() {
            return clave;
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Consultas">
    private int ejecutar(String sql, Object... valores) {
        // Each value is bound by DatabaseUtils.bindObjectToProgram at position i + 1, because
        // SQLite arguments are 1-based. For example, in ejecutar(sql, 5, name) the 5 goes to the
        // first ? and name to the second. Booleans bind as 1 or 0 and null binds as SQL NULL.
        SQLiteStatement sentencia = getWritableDatabase().compileStatement(sql);
        try {
            for (int i = 0; i < valores.length; i++) {
                DatabaseUtils.bindObjectToProgram(sentencia, i + 1, valores[i]);
            }
            // Returns the number of rows changed, which the boolean updaters compare with 0. The
            // finally block closes the statement even when binding or execution throws.
            return sentencia.executeUpdateDelete();
        } finally {
            sentencia.close();
        }
    }

    private Cursor consulta(String sql, Object... valores) {
        // rawQuery takes only strings, so each value goes through String.valueOf, and a null
        // becomes the text null. SQLite applies the column's affinity when comparing, so the text
        // 57 still matches an INTEGER column holding 57.
        String[] argumentos = new String[valores.length];
        for (int i = 0; i < valores.length; i++) {
            argumentos[i] = String.valueOf(valores[i]);
        }
        return getReadableDatabase().rawQuery(sql, argumentos);
    }

    private String texto(String sql, Object... valores) {
        Cursor c = consulta(sql, valores);
        try {
            // Reads the first column of the first row. No row and a NULL value both give blank
            // text, so callers cannot tell the two apart.
            return c.moveToFirst() ? texto(c, 0) : "";
        } finally {
            c.close();
        }
    }

    private int entero(String sql, Object... valores) {
        Cursor c = consulta(sql, valores);
        try {
            // No row gives 0, and SQLite also reads a NULL value as 0. That is why id lookups use
            // 0 for not found.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    private List<String> lista(String sql, Object... valores) {
        List<String> lista = new ArrayList<>();
        Cursor c = consulta(sql, valores);
        try {
            // Collects column 0 of every row in query order; an empty result gives an empty,
            // modifiable list.
            while (c.moveToNext()) {
                lista.add(c.getString(0));
            }
        } finally {
            c.close();
        }
        return lista;
    }

    private List<String> opciones(String sql, Object... valores) {
        List<String> opciones = lista(sql, valores);
        // Puts the blank choice at index 0, so spinner position p maps to row p - 1 of the query.
        // With three catalog rows, the list has four entries.
        opciones.add(0, "");
        return opciones;
    }

    private static String texto(Cursor c, int columna) {
        // NULL reads as blank text, never as null, so string values built through this helper are
        // non-null.
        return c.isNull(columna) ? "" : c.getString(columna);
    }

    private static Boolean logico(Cursor c, int columna) {
        // Keeps three states: NULL stays null, 0 is false and any other integer is true.
        // bindObjectToProgram stores true as 1.
        return c.isNull(columna) ? null : c.getInt(columna) != 0;
    }

    private static Date fecha(Cursor c, int columna) {
        // Dates are stored as epoch milliseconds, written by tiempo or System.currentTimeMillis;
        // NULL gives a null Date.
        return c.isNull(columna) ? null : new Date(c.getLong(columna));
    }

    private static Long tiempo(Date fecha) {
        return fecha == null ? null : fecha.getTime();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Catálogos">
    public void saveParametros(Boolean cinchoObligatorio, String qrSeparadorCampoValor, String qrSeparadorConcepto, String nombreTicket, String letraBico, Boolean onlyWifi, Boolean permiteCambiarNombreTecnico, Boolean contenedorConSeguridad, Boolean tarjetaFisicaActiva, Boolean tarjetaDigitalActiva) {
        // The old row is removed before the single new one is written, so getParametros reads that
        // one row. Boolean arguments are stored as 1, 0 or NULL.
        ejecutar("DELETE FROM parametros");
        ejecutar("INSERT INTO parametros VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", cinchoObligatorio, qrSeparadorCampoValor, qrSeparadorConcepto, nombreTicket, letraBico, onlyWifi, permiteCambiarNombreTecnico, contenedorConSeguridad, tarjetaFisicaActiva, tarjetaDigitalActiva);
    }

    public Parametros getParametros() {
        Cursor c = consulta("SELECT * FROM parametros");
        try {
            // An empty table, before the first download or after clearCatalogs, gives null.
            if (!c.moveToFirst()) {
                return null;
            }
            // Column indexes follow the CREATE TABLE order, from 0 for cinchoobligatorio to 9 for
            // tarjetadigitalactiva.
            return new Parametros(logico(c, 0), texto(c, 1), texto(c, 2), texto(c, 3), texto(c, 4), logico(c, 5), logico(c, 6), logico(c, 7), logico(c, 8), logico(c, 9));
        } finally {
            c.close();
        }
    }

    public Parametros obtenerParametros() {
        return getParametros();
    }

    public void savePolygonCheck(DocumentaDentroPoligResult resultado) {
        // All three tables are emptied together and then refilled from the result, and a null list
        // leaves its table empty. Solicitudes are plain INSERTs, while municipios and huertas
        // replace rows that have the same id.
        ejecutar("DELETE FROM solicitudes");
        ejecutar("DELETE FROM municipiosdfp");
        ejecutar("DELETE FROM huertasdfp");
        if (resultado.getSolicitudes() != null) {
            for (OrtofotoRecord s : resultado.getSolicitudes()) {
                // Dates go in as epoch milliseconds or NULL. isValid lands in the activo column
                // that solicitud reads back.
                ejecutar("INSERT INTO solicitudes VALUES (?, ?, ?, ?, ?)", s.getId(), s.getFileId(), tiempo(s.getFechaInicio()), tiempo(s.getFechaFin()), s.isValid());
            }
        }
        if (resultado.getMunicipios() != null) {
            for (Municipios m : resultado.getMunicipios()) {
                ejecutar("INSERT OR REPLACE INTO municipiosdfp VALUES (?, ?)", m.GetIdMunicipio(), m.GetMunicipio());
            }
        }
        if (resultado.getHuertas() != null) {
            for (Huertas h : resultado.getHuertas()) {
                ejecutar("INSERT OR REPLACE INTO huertasdfp VALUES (?, ?)", h.getIdHuerta(), h.getNombre());
            }
        }
    }

    public void saveMunicipioFiles(List<NombreArchivoXMunicipio> archivos) {
        // Replaces the whole table, so a file missing from the new list disappears here too; an
        // empty list leaves the table empty.
        ejecutar("DELETE FROM archivos");
        for (NombreArchivoXMunicipio archivo : archivos) {
            ejecutar("INSERT INTO archivos VALUES (?, ?)", archivo.getIdMunicipio(), archivo.getNombreArchivo());
        }
    }

    public List<String> getFilePaths() {
        // Every stored file name, in no set order and with no blank first entry.
        return lista("SELECT nombrearchivo FROM archivos");
    }

    public List<String> getMunicipioNames() {
        // Returns the same file-name list as getFilePaths.
        return getFilePaths();
    }

    public String getDireccion(int idMunicipio) {
        // Blank when the municipio has no file; when it has several, the first row SQLite returns
        // is used.
        return texto("SELECT nombrearchivo FROM archivos WHERE idmunicipio = ?", idMunicipio);
    }

    public void saveEvidencia(int id, String titulo, String descripcion, Boolean obligatorio, Boolean obligatorioCopias, Boolean obligatorioOtraVez) {
        // Replaces by idevidencia, so a new download updates titles and flags in place.
        ejecutar("INSERT OR REPLACE INTO evidencias VALUES (?, ?, ?, ?, ?, ?)", id, titulo, descripcion, obligatorio, obligatorioCopias, obligatorioOtraVez);
    }

    public int getEvidenceCount() {
        return entero("SELECT COUNT(*) FROM evidencias");
    }

    public boolean hasEvidenciaTitulo(int idEvidencia) {
        // True when the title is non-blank; a missing type and a blank title both give false.
        return !getEvidenciaTitulo(idEvidencia).isEmpty();
    }

    /** The title of an evidence type, written on its photos. */
    public String getEvidenciaTitulo(int idEvidencia) {
        return texto("SELECT titulo FROM evidencias WHERE idevidencia = ?", idEvidencia);
    }

    public void saveRelecoDetalle(int idRptRELECODetalle, int idCatImpresoras, int orden, String texto, String fuente, int tamanio, int angulo, boolean negrita, boolean cursiva, String catObjetoRpt, int x, int y, int otraX, int otraY, int idUsuarioInserto, int idUsuarioModifico) {
        ejecutar("INSERT OR REPLACE INTO releco VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", idRptRELECODetalle, idCatImpresoras, orden, texto, fuente, tamanio, angulo, negrita, cursiva, catObjetoRpt, x, y, otraX, otraY, idUsuarioInserto, idUsuarioModifico);
    }

    public void saveInspector(int idInspector, String nombre, int idMunicipio, String usuario, String password, int idTipoInspector) {
        // Replaces the row that has the same idinspector.
        ejecutar("INSERT OR REPLACE INTO inspectores VALUES (?, ?, ?, ?, ?, ?)", idInspector, nombre, idMunicipio, usuario, password, idTipoInspector);
    }

    public List<String> getInspectorNames() {
        // Ordered by id with the blank entry first, so it is getInspectors' order shifted by one.
        return opciones("SELECT nombre FROM inspectores ORDER BY idinspector");
    }

    public int getInspectorIdByName(String nombre) {
        // Matches the exact name; a name that matches no row gives 0.
        return entero("SELECT idinspector FROM inspectores WHERE nombre = ?", nombre);
    }

    /** The inspectors, or null while none has been downloaded. */
    public List<InspectorJLSVFisica> getInspectors() {
        List<InspectorJLSVFisica> inspectores = new ArrayList<>();
        Cursor c = consulta("SELECT idinspector, nombre FROM inspectores ORDER BY idinspector");
        try {
            while (c.moveToNext()) {
                // Only the id and name columns are read.
                inspectores.add(new InspectorJLSVFisica(c.getInt(0), c.getString(1)));
            }
        } finally {
            c.close();
        }
        return inspectores.isEmpty() ? null : inspectores;
    }

    public String getPfaName(int idPfa) {
        // The pfa name comes from the inspectores table by idinspector, and is blank when absent.
        return texto("SELECT nombre FROM inspectores WHERE idinspector = ?", idPfa);
    }

    public String getPfaNombre(int idPfa) {
        return getPfaName(idPfa);
    }

    public void saveTipoFruta(Integer idTipoFruta, String descripcion) {
        // A null id binds NULL, and inserting NULL into an INTEGER PRIMARY KEY makes SQLite pick
        // the next rowid.
        ejecutar("INSERT OR REPLACE INTO tipofruta VALUES (?, ?)", idTipoFruta, descripcion);
    }

    public List<String> getTiposFruta() {
        return opciones("SELECT descripcion FROM tipofruta ORDER BY idtipofruta");
    }

    public int getIdTipoFruta(String descripcion) {
        // Reverse of getTiposFruta: maps the chosen text back to its id, or 0 when no row matches.
        return entero("SELECT idtipofruta FROM tipofruta WHERE descripcion = ?", descripcion);
    }

    public String getTipoFrutaName(int idTipoFruta) {
        return texto("SELECT descripcion FROM tipofruta WHERE idtipofruta = ?", idTipoFruta);
    }

    public void saveMunicipio(int idMunicipio, String municipio, int numero) {
        ejecutar("INSERT OR REPLACE INTO municipios VALUES (?, ?, ?)", idMunicipio, municipio, numero);
    }

    public String getMunicipioName(int idMunicipio) {
        return texto("SELECT municipio FROM municipios WHERE idmunicipio = ?", idMunicipio);
    }

    public String getMunicipioNombre(int idMunicipio) {
        return getMunicipioName(idMunicipio);
    }

    /** Saves the huertas. */
    public void saveHuertas(List<Huertas> huertas) {
        for (Huertas h : huertas) {
            // Replaces by idhuerta and never deletes, so a huerta missing from a later list stays
            // until clearCatalogs.
            ejecutar("INSERT OR REPLACE INTO huertas VALUES (?, ?, ?, ?, ?, ?, ?)", h.getIdHuerta(), h.getClave(), h.getNombre(), h.getIdMunicipio(), h.getOrtofoto(), h.getCapa(), h.getSuperficie());
        }
    }

    /** The number of huertas: none means the catalogs have not been downloaded. */
    public Integer countHuertas() {
        // COUNT(*) always yields one row, so this is 0, not null, on an empty table.
        return entero("SELECT COUNT(*) FROM huertas");
    }

    public String getHuertaName(int idHuerta) {
        return texto("SELECT nombre FROM huertas WHERE idhuerta = ?", idHuerta);
    }

    public String getHuertaNombre(int idHuerta) {
        return getHuertaName(idHuerta);
    }

    public String getHuertoName(int idHuerta) {
        return getHuertaName(idHuerta);
    }

    public String getOrtofotoLabel(int idHuerta) {
        // Reads the capa column, not ortofoto; blank when the huerta is unknown.
        return texto("SELECT capa FROM huertas WHERE idhuerta = ?", idHuerta);
    }

    private HuertoInfo huerto(String condicion, Object valor) {
        // The outer (SELECT 1) guarantees exactly one row even when nothing matches, so
        // moveToFirst always succeeds. An unknown huerta then reads as idhuerta 0, blank texts,
        // municipio 0 and superficie 0.0. If several huertas match, only the first row is used.
        // condicion is one of the two fixed strings used below, and valor is the bound argument.
        Cursor c = consulta("SELECT h.idhuerta, h.ortofoto, h.idmunicipio, h.superficie, h.clave FROM (SELECT 1) LEFT JOIN huertas h ON " + condicion, valor);
        try {
            c.moveToFirst();
            return new HuertoInfo(c.getInt(0), texto(c, 1), c.getInt(2), c.getDouble(3), texto(c, 4));
        } finally {
            c.close();
        }
    }

    /** The huerta of a 14-character code. */
    public HuertoInfo findHuerto(String clave) {
        // For example, a code absent from the catalog returns a HuertoInfo whose getMunicipioId is
        // 0.
        return huerto("h.clave = ?", clave);
    }

    /** The huerta of an id (its code is what the receipt keeps). */
    public HuertoInfo getHuerto(int idHuerta) {
        return huerto("h.idhuerta = ?", idHuerta);
    }

    public void saveEmpaque(int idEmpaque, String empaque, String estado) {
        ejecutar("INSERT OR REPLACE INTO empaques VALUES (?, ?, ?)", idEmpaque, empaque, estado);
    }

    public List<String> getEmpaques(String estado) {
        // Only the packings of the given estado, with the blank entry first.
        return opciones("SELECT empaque FROM empaques WHERE estado = ? ORDER BY idempaque", estado);
    }

    public int getIdEmpaque(String empaque) {
        return entero("SELECT idempaque FROM empaques WHERE empaque = ?", empaque);
    }

    public String getNombreEmpaque(int idEmpaque) {
        return texto("SELECT empaque FROM empaques WHERE idempaque = ?", idEmpaque);
    }

    public String getEmpaqueName(int idEmpaque) {
        return getNombreEmpaque(idEmpaque);
    }

    public String getEmpaqueNombre(int idEmpaque) {
        return getNombreEmpaque(idEmpaque);
    }

    public void saveCosechadora(int idCosechadora, String razonSocial, String idEstado) {
        ejecutar("INSERT OR REPLACE INTO cosechadoras VALUES (?, ?, ?)", idCosechadora, razonSocial, idEstado);
    }

    /** The harvesters (cuts) of a state. */
    public List<String> getCortes(String idEstado) {
        // Filters on idestado, which is stored as text, so the argument is compared as text.
        return opciones("SELECT razonsocial FROM cosechadoras WHERE idestado = ? ORDER BY idcosechadora", idEstado);
    }

    public int getIdCorte(String razonSocial) {
        return entero("SELECT idcosechadora FROM cosechadoras WHERE razonsocial = ?", razonSocial);
    }

    public String getNombreCosechadora(int idCosechadora) {
        return texto("SELECT razonsocial FROM cosechadoras WHERE idcosechadora = ?", idCosechadora);
    }

    public String getCosechadoraName(int idCosechadora) {
        return getNombreCosechadora(idCosechadora);
    }

    public void saveSyncRecord(Integer id, String name, Integer type, String path, String value, String extra, String label, Boolean enabled) {
        // Writes one ajustes row, in the column order id, nombre, tipo, ruta, valor, extra,
        // etiqueta, activo; the row with the same id is replaced.
        ejecutar("INSERT OR REPLACE INTO ajustes VALUES (?, ?, ?, ?, ?, ?, ?, ?)", id, name, type, path, value, extra, label, enabled);
    }

    public SyncRecord getCosecha(int id) {
        // Uses the same one-row join as huerto, so an unknown id gives a record of 0, blanks and
        // false rather than null.
        Cursor c = consulta("SELECT a.* FROM (SELECT 1) LEFT JOIN ajustes a ON a.id = ?", id);
        try {
            c.moveToFirst();
            return new SyncRecord(c.getInt(0), texto(c, 1), c.getInt(2), texto(c, 3), texto(c, 4), texto(c, 5), texto(c, 6), c.getInt(7) != 0);
        } finally {
            c.close();
        }
    }

    /** Cancel reasons: the codes of a group of settings. */
    public List<String> queryCodes(String grupo) {
        // The ajustes rows whose ruta equals grupo, as values in id order with a blank first.
        // queryNames returns the matching nombre list, so the two lists align index by index.
        return opciones("SELECT valor FROM ajustes WHERE ruta = ? ORDER BY id", grupo);
    }

    public List<String> queryNames(String grupo) {
        return opciones("SELECT nombre FROM ajustes WHERE ruta = ? ORDER BY id", grupo);
    }

    public List<String> queryAll() {
        // Every etiqueta regardless of group, with the blank entry first.
        return opciones("SELECT etiqueta FROM ajustes ORDER BY id");
    }

    public List<OrtofotoRecord> getOrtofotoRecords() {
        List<OrtofotoRecord> solicitudes = new ArrayList<>();
        Cursor c = consulta("SELECT * FROM solicitudes");
        try {
            while (c.moveToNext()) {
                solicitudes.add(solicitud(c));
            }
        } finally {
            c.close();
        }
        return solicitudes;
    }

    private static OrtofotoRecord solicitud(Cursor c) {
        // Columns are id, fileid, fechainicio, fechafin and activo. A nonzero activo reads as
        // true, and NULL reads as false.
        return new OrtofotoRecord(c.getInt(0), c.getInt(1), fecha(c, 2), fecha(c, 3), c.getInt(4) != 0);
    }

    /** The permit of a huerta, else that of its municipio; null when there is none. */
    public OrtofotoRecord getOrtofotoRecord(int idHuerta, int idMunicipio) {
        // ORDER BY id DESC puts the huerta's own row (id = idHuerta) ahead of a municipio-wide row
        // (id 0 with fileid = idMunicipio). For example, with rows (57, ...) and (0, 12, ...), a
        // call with 57 and 12 returns the first row.
        Cursor c = consulta("SELECT * FROM solicitudes WHERE id = ? OR (id = 0 AND fileid = ?) ORDER BY id DESC", idHuerta, idMunicipio);
        try {
            return c.moveToFirst() ? solicitud(c) : null;
        } finally {
            c.close();
        }
    }

    public String getHuertaDfpName(int idHuerta) {
        // Names come from the lists saved by savePolygonCheck; blank when absent.
        return texto("SELECT nombre FROM huertasdfp WHERE idhuerta = ?", idHuerta);
    }

    public String getMunicipioDfpName(int idMunicipio) {
        return texto("SELECT municipio FROM municipiosdfp WHERE idmunicipio = ?", idMunicipio);
    }

    /** Empties the catalogs, so that the next download fills them afresh. */
    public void clearCatalogs() {
        for (String tabla : CATALOGOS) {
            // Deletes the rows of the fourteen catalog tables only; recibos, fotos and folios keep
            // their data.
            ejecutar("DELETE FROM " + tabla);
        }
    }

    public int getVersion() {
        // The version recorded in the opened database file, which SQLiteOpenHelper sets to
        // VERSION.
        return getReadableDatabase().getVersion();
    }

    public String currentDate() {
        // SQLite's date('now', 'localtime') gives the device's local date as YYYY-MM-DD text.
        return texto("SELECT date('now', 'localtime')");
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Recibos">
    public ReciboAux getRecibo(int idRecibo) {
        // The LEFT JOIN from (SELECT 1) yields one row even for an unknown id, so the result is
        // never null. Missing values read as 0, 0.0, blank text or null dates.
        Cursor c = consulta("SELECT r.* FROM (SELECT 1) LEFT JOIN recibos r ON r.idrecibo = ?", idRecibo);
        try {
            c.moveToFirst();
            // Indexes follow the recibos columns. 28 to 30 are fechainserto, fechamodifico and
            // fechasincronizacion, and 42 is fechasustitucion, all read as Dates. 27 is
            // idctrlevidenciagrafica, and 31 and 32 are the user ids.
            return new ReciboAux(c.getInt(0), texto(c, 1), texto(c, 2), c.getInt(3), c.getInt(4), c.getInt(5),
                    texto(c, 6), texto(c, 7), texto(c, 8), texto(c, 9), texto(c, 10), c.getInt(11), c.getInt(12),
                    c.getInt(13), c.getInt(14), c.getDouble(15), c.getInt(16), c.getDouble(17), c.getDouble(18),
                    c.getInt(19), c.getInt(20), c.getInt(21), c.getInt(22), texto(c, 23), texto(c, 24), texto(c, 25),
                    c.getInt(26), c.getInt(27), fecha(c, 28), fecha(c, 29), fecha(c, 30), c.getInt(31), c.getInt(32),
                    texto(c, 33), texto(c, 34), texto(c, 35), texto(c, 36), texto(c, 37), texto(c, 38), texto(c, 39),
                    texto(c, 40), texto(c, 41), fecha(c, 42), c.getInt(43));
        } finally {
            c.close();
        }
    }

    public ReciboAux getReciboAux(int idRecibo) {
        return getRecibo(idRecibo);
    }

    public ReciboAux obtenerRecibo(int idRecibo) {
        return getRecibo(idRecibo);
    }

    public BicoReading getBicoReading(int idRecibo) {
        // Builds the package-level view from the full ReciboAux row.
        return new BicoReading(getRecibo(idRecibo));
    }

    public BicoReading obtenerUltimoTicket(int idRecibo) {
        return getBicoReading(idRecibo);
    }

    public BicoReading getBicoData(int idRecibo) {
        return getBicoReading(idRecibo);
    }

    public void saveCaptura(String placas, int idEmpaque, int idCosechadora, int idTipoFruta, int idRecibo, String chofer, Integer idCosecha) {
        // Changes only the capture fields. A null idCosecha stores NULL, and an idRecibo with no
        // row changes nothing.
        ejecutar("UPDATE recibos SET placas = ?, id_empaque = ?, id_cosechadora = ?, id_tipofruta = ?, chofertransporte = ?, idcosecha = ? WHERE idrecibo = ?", placas, idEmpaque, idCosechadora, idTipoFruta, chofer, idCosecha, idRecibo);
    }

    public void updateTipoBico(int idTipo, int idRecibo) {
        ejecutar("UPDATE recibos SET idtipo = ? WHERE idrecibo = ?", idTipo, idRecibo);
    }

    public Integer getIdTipoBico(int idRecibo) {
        // 0 when the recibo is missing or its idtipo is NULL.
        return entero("SELECT idtipo FROM recibos WHERE idrecibo = ?", idRecibo);
    }

    public void guardarCajas(Integer cajas1, Double peso1, Integer cajas2, Double peso2, Double pesoAproximado, int idRecibo) {
        // Any null argument stores NULL in its column.
        ejecutar("UPDATE recibos SET cajas1 = ?, peso1 = ?, cajas2 = ?, peso2 = ?, pesoaproximado = ? WHERE idrecibo = ?", cajas1, peso1, cajas2, peso2, pesoAproximado, idRecibo);
    }

    public void updateRecibo(String gps, int idRecibo) {
        ejecutar("UPDATE recibos SET gpsbico = ? WHERE idrecibo = ?", gps, idRecibo);
    }

    public void updateRecibo(int idRecibo, Integer estatus, String observacion, String claveHuerta) {
        // errorgpsbico takes estatus; a null estatus stores NULL.
        ejecutar("UPDATE recibos SET errorgpsbico = ?, observacion = ?, clavehuerta = ? WHERE idrecibo = ?", estatus, observacion, claveHuerta, idRecibo);
    }

    /** Gives the recibo its confirmed bico code and cincho folio, keeping the code it had before. */
    public boolean updateBico(int idRecibo, String bico, String folioCincho) {
        // SQL evaluates every right-hand side against the row as it was before the update, so
        // bico_anterior receives the old bico, not the new one. Returns false when no row has
        // idRecibo.
        return ejecutar("UPDATE recibos SET bico_anterior = bico, bico = ?, foliocincho = ? WHERE idrecibo = ?", bico, folioCincho, idRecibo) > 0;
    }

    /** Records the printing of the recibo. */
    public boolean updateBico(String bico, String gps, String horaBico, String fechaBico, int cargaBateria, int idRecibo, String token) {
        // Overwrites bico as well, leaving bico_anterior untouched; true when the row exists.
        return ejecutar("UPDATE recibos SET bico = ?, gpsbico = ?, horabico = ?, fechabico = ?, cargabateria = ?, token = ? WHERE idrecibo = ?", bico, gps, horaBico, fechaBico, cargaBateria, token, idRecibo) > 0;
    }

    /** The bico code if a recibo holds it, else "". */
    public String lookupBico(String bico) {
        // Returns the input itself when any recibo holds it, and blank on a miss, so callers use
        // it as an existence test.
        return texto("SELECT bico FROM recibos WHERE bico = ?", bico);
    }

    public String getCodigoBico(String bico) {
        return lookupBico(bico);
    }

    public String obtenerNombreBico(String bico) {
        return lookupBico(bico);
    }

    private boolean evidenciasCompletas(int idRecibo, String obligatoria) {
        // Counts the evidence types whose given flag column is 1 and that have no photo for this
        // recibo; a count of zero means complete. For example, two flagged types and one photo
        // give 1, so the result is false. The column name is concatenated into the SQL, so only
        // the three fixed names passed below belong here.
        return entero("SELECT COUNT(*) FROM evidencias e WHERE e." + obligatoria + " = 1 AND NOT EXISTS (SELECT 1 FROM fotos f WHERE f.idevidencia = e.idevidencia AND f.idrecibo = ?)", idRecibo) == 0;
    }

    /** Every compulsory evidence of the recibo has its photo. */
    public boolean isReadingComplete(int idRecibo) {
        // With no flagged types at all, the count is 0 and the answer is true.
        return evidenciasCompletas(idRecibo, "obligatorio");
    }

    public boolean hasPendingReading(int idRecibo) {
        // Checks the obligatoriootravez flag; isPendingBico gives the same answer.
        return evidenciasCompletas(idRecibo, "obligatoriootravez");
    }

    public boolean isPendingBico(int idRecibo) {
        return hasPendingReading(idRecibo);
    }

    public boolean isCompletedBico(int idRecibo) {
        return evidenciasCompletas(idRecibo, "obligatoriocopias");
    }

    /** Removes the recibos that were never printed (no folio noted for them), with their photos. */
    public void clearTemp() {
        // Photos are deleted first, with the same condition, so none is left pointing at a deleted
        // recibo. A recibo counts as printed when its idrecibo appears as any folio in folios,
        // whatever the serie.
        ejecutar("DELETE FROM fotos WHERE idrecibo NOT IN (SELECT folio FROM folios)");
        ejecutar("DELETE FROM recibos WHERE idrecibo NOT IN (SELECT folio FROM folios)");
    }

    /** Some recibo has not been sent to the server yet. */
    public boolean hasPendingChanges() {
        // Counts every unsent recibo, printed or not, so a recibo still being captured also makes
        // this true.
        return entero("SELECT COUNT(*) FROM recibos WHERE fechasincronizacion IS NULL") > 0;
    }

    /** The printed recibos not yet sent to the server, for SyncTask. */
    public List<Integer> recibosPendientes() {
        List<Integer> pendientes = new ArrayList<>();
        // Selects only printed, unsent recibos, in id order. lista returns text, so each id is
        // parsed back to an Integer.
        for (String id : lista("SELECT idrecibo FROM recibos WHERE idrecibo IN (SELECT folio FROM folios) AND fechasincronizacion IS NULL ORDER BY idrecibo")) {
            pendientes.add(Integer.valueOf(id));
        }
        return pendientes;
    }

    /** Notes that the server accepted the recibo and its photos. */
    public void marcarEnviado(int idRecibo) {
        // The millisecond timestamp takes the recibo out of hasPendingChanges and
        // recibosPendientes.
        ejecutar("UPDATE recibos SET fechasincronizacion = ? WHERE idrecibo = ?", System.currentTimeMillis(), idRecibo);
    }

    /** The recibo of a bico still being captured (not printed yet), or a new one for it (class_bico). */
    public int obtenerReciboBico(String bico, int idHuerta, int idMunicipio, int idIngeniero, String gpsLlegada) {
        // Reuses an unprinted recibo that has the same bico. 0 means none was found, and no
        // AUTOINCREMENT key is 0, since they start at 1.
        int idRecibo = entero("SELECT idrecibo FROM recibos WHERE bico = ? AND idrecibo NOT IN (SELECT folio FROM folios)", bico);
        if (idRecibo == 0) {
            ContentValues recibo = new ContentValues();
            recibo.put("bico", bico);
            recibo.put("idhuerta", idHuerta);
            recibo.put("idmunicipio", idMunicipio);
            recibo.put("id_ingeniero", idIngeniero);
            recibo.put("fechallegada", currentDate());
            recibo.put("horallegada", texto("SELECT time('now', 'localtime')"));
            recibo.put("gpsllegada", gpsLlegada);
            // fechabico and horabico copy the arrival values, so a new recibo starts with one
            // timestamp for both; updateBico replaces them at printing.
            recibo.put("fechabico", recibo.getAsString("fechallegada"));
            recibo.put("horabico", recibo.getAsString("horallegada"));
            // insert returns the new rowid, or -1 when the insert fails, and that value is
            // returned as the id.
            idRecibo = (int) getWritableDatabase().insert("recibos", null, recibo);
        }
        return idRecibo;
    }

    /** The recibos with a bico, newest first (the bico list). */
    public List<BicoItem> getBicoItems() {
        List<BicoItem> bicos = new ArrayList<>();
        // The comparison also drops recibos whose bico is NULL, because comparing NULL gives NULL,
        // not true.
        Cursor c = consulta("SELECT idrecibo FROM recibos WHERE bico <> '' ORDER BY idrecibo DESC");
        try {
            while (c.moveToNext()) {
                // Both BicoItem arguments are the recibo id.
                bicos.add(new BicoItem(c.getInt(0), c.getInt(0)));
            }
        } finally {
            c.close();
        }
        return bicos;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Evidencias">
    /** The evidence types with the recibo's photo for each; null when there are no types. */
    public List<EvidenciaItem> getEvidencias(Context context, int idRecibo) {
        List<EvidenciaItem> evidencias = new ArrayList<>();
        // The LEFT JOIN keeps every evidence type, with a NULL imagen and an idimagen of 0 where
        // the recibo has no photo. insertPhoto's delete-then-insert keeps this to one row per
        // type.
        Cursor c = consulta("SELECT e.idevidencia, e.titulo, e.descripcion, f.imagen, f.idimagen, e.obligatorio, e.obligatoriocopias, e.obligatoriootravez FROM evidencias e LEFT JOIN fotos f ON f.idevidencia = e.idevidencia AND f.idrecibo = ? ORDER BY e.idevidencia", idRecibo);
        try {
            while (c.moveToNext()) {
                evidencias.add(new EvidenciaItem(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getInt(4), logico(c, 5), logico(c, 6), logico(c, 7)));
            }
        } finally {
            c.close();
        }
        return evidencias.isEmpty() ? null : evidencias;
    }

    /** Keeps a photo as the recibo's evidence of one type, in place of the one it had. */
    public long insertPhoto(int idRecibo, String imagen, String latitud, String longitud, int idImagen, int idEvidencia, int idUsuario) {
        // Removes the earlier photo of this recibo and type, so the new one replaces it. The
        // returned value is the new idimagen, or -1 if the insert fails.
        ejecutar("DELETE FROM fotos WHERE idrecibo = ? AND idevidencia = ?", idRecibo, idEvidencia);
        ContentValues foto = new ContentValues();
        foto.put("idrecibo", idRecibo);
        foto.put("idevidencia", idEvidencia);
        foto.put("imagen", imagen);
        foto.put("latitud", latitud);
        foto.put("longitud", longitud);
        foto.put("idusuario", idUsuario);
        return getWritableDatabase().insert("fotos", null, foto);
    }

    public boolean updateImagen(Integer idImagen, String imagen) {
        // False when no photo has that idimagen.
        return ejecutar("UPDATE fotos SET imagen = ? WHERE idimagen = ?", imagen, idImagen) > 0;
    }

    public boolean deleteImagen(Integer idImagen) {
        return ejecutar("DELETE FROM fotos WHERE idimagen = ?", idImagen) > 0;
    }

    /** Notes a folio once: false when it was noted before. */
    public boolean insertFolio(String serie, int folio) {
        // INSERT OR IGNORE changes no row on a repeated (serie, folio), so the count is 0 and the
        // result is false.
        return ejecutar("INSERT OR IGNORE INTO folios VALUES (?, ?)", serie, folio) > 0;
    }
    //</editor-fold>
}
