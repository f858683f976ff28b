package id.go.callelin.bkd.simokermojokerto.data.network;

public class Api {
    /** The system property simoker.base_url points the app at another service, such as a stand-in on this machine. */
    public static final String BASE_URL = System.getProperty("simoker.base_url", "http://203.0.113.10:81/e-presensi/web/service.php");
}
