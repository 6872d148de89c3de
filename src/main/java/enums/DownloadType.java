/*
 * One constant for each download the screen can start on its own.
 */
package enums;

/** What a single download on DownloadsActivity fetches. */
public enum DownloadType {
    SETTINGS,
    PERMISOS_DOCUMENTAR,
    JLSV_ASOCIADAS,
    POLIGONOS,
    HUERTOS_APTOS
}
