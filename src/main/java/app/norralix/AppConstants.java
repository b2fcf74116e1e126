/*
 * Static, writable strings shared across the app: titles, PDF names, a service address and the
 * current PDF's name and path.
 */
package app.norralix;

public class AppConstants {
    public static String APP_TITLE = "Document Scanner";
    public static String currentPdfName;
    public static String currentPdfPath;
    public static String DOCS_PDF_NAME = "Docs PDf";
    public static String FINAL_PDF_NAME = "Final PDF File";
    public static String SERVER_URL = "http://media-service.example/dj/service/GS/silent_media_app";
    /**
     * Copies APP_TITLE's value once at class load, so a later reassignment of APP_TITLE leaves
     * this unchanged.
     */
    public static String DEFAULT_TITLE = APP_TITLE;

}
