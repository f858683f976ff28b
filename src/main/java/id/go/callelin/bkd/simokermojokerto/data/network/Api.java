package id.go.callelin.bkd.simokermojokerto.data.network;

public class Api {
    public static final String BASE_URL = "http://203.0.113.10:81/e-presensi/web/service.php";
}
