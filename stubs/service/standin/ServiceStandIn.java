/*
 * Stand-in for the app's web service (Api.BASE_URL, .../e-presensi/web/service.php), which can't be
 * had here. It answers the app's JSON-RPC posts from the employees, news, leave, attendance and
 * duty-book records in service-data.json beside it, keeps sessions and changed passwords in memory,
 * and serves foto.png as the photo of each employee whose record names none (getFoto). Compiled for
 * the tests and the start command only.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStandIn {
    static final String DIR = "stubs/service/standin/";
    static final String[] HARI = {"Minggu", "Senin", "Selasa", "Rabu", "Kamis", "Jumat", "Sabtu"};

    private final HttpServer server;
    private final String fotoUrl;
    private final JSONObject data;
    private final Map<String, JSONObject> sessions = new HashMap<>();

    private ServiceStandIn(URI base) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(new File(DIR + "service-data.json").toPath()), StandardCharsets.UTF_8));
        fotoUrl = "http://" + base.getAuthority() + "/foto/";
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext(base.getPath(), this::service);
        server.createContext("/foto/", this::foto);
        server.start();
    }

    /** Serves the service at the address of baseUrl, which must be on this machine. */
    public static ServiceStandIn start(String baseUrl) throws IOException, JSONException {
        return new ServiceStandIn(URI.create(baseUrl));
    }

    public void stop() {
        server.stop(0);
    }

    private void service(HttpExchange exchange) throws IOException {
        byte[] answer;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            answer = answer(new JSONObject(body.toString("UTF-8"))).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            answer = error(-32700, "Parse error").toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, answer);
    }

    private void foto(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, Files.readAllBytes(new File(DIR + "foto.png").toPath()));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public synchronized JSONObject answer(JSONObject request) throws JSONException {
        String object = request.optString("object");
        JSONObject param = request.optJSONObject("param");
        if (param == null) {
            param = new JSONObject();
        }
        if (object.equals("login")) {
            return login(param.optString("qrcode"));
        }
        String apiKey = param.optString("api_key");
        JSONObject pegawai = sessions.get(apiKey);
        if (pegawai == null) {
            return error(-32604, "Invalid Request");
        }
        switch (object) {
            case "logout":
                sessions.remove(apiKey);
                return result(new JSONObject().put("message", "logout successfull"));
            case "berita":
                return result(pegawai.has("flash_news")
                        ? new JSONObject().put("getDeskripsi", pegawai.getString("flash_news"))
                        : JSONObject.NULL);
            case "rss":
                return result(new JSONObject().put("berita", rss()));
            case "izin":
                return result(pick(pegawai, "izin"));
            case "absensi":
                return absensi(pegawai, param.optString("tanggal"));
            case "data_pegawai":
                JSONObject profil = pick(pegawai, "skcpns", "skpns", "rkpangkat", "rjabatan", "rkgb", "rpendidikan", "pasangan", "anak", "pmk");
                JSONObject dataPegawai = new JSONObject(pegawai.getJSONObject("data_pegawai").toString());
                return result(profil.put("data_pegawai", dataPegawai.put("getFoto", foto(pegawai))));
            case "buku_jaga":
                return result(pick(pegawai, "jagakp", "jagakgb", "jagapensiun"));
            case "ubah_password":
                return ubahPassword(pegawai, param);
            default:
                return error(-32601, "Method not found");
        }
    }

    private JSONObject login(String qrcode) throws JSONException {
        JSONArray semua = data.getJSONArray("pegawai");
        for (int i = 0; i < semua.length(); i++) {
            JSONObject pegawai = semua.getJSONObject(i);
            if (pegawai.getString("qrcode").equals(qrcode)) {
                String apiKey = UUID.randomUUID().toString();
                sessions.put(apiKey, pegawai);
                JSONObject dataPegawai = pegawai.getJSONObject("data_pegawai");
                return result(new JSONObject()
                        .put("api_key", apiKey)
                        .put("nama", dataPegawai.getString("getNamatanpagelar"))
                        .put("nip", dataPegawai.getString("getNipbaru"))
                        .put("dept", dataPegawai.getString("getUnitkerja"))
                        .put("group_id", pegawai.getString("group_id"))
                        .put("photo", foto(pegawai))
                        .put("jabatan", dataPegawai.getString("getJabatan")));
            }
        }
        return error(-32001, "QR Code tidak terdaftar");
    }

    private JSONArray rss() throws JSONException {
        SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        SimpleDateFormat sent = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm 'WIB'", Locale.US);
        JSONArray berita = new JSONArray();
        JSONArray semua = data.getJSONArray("berita");
        for (int i = 0; i < semua.length(); i++) {
            JSONObject item = semua.getJSONObject(i);
            try {
                berita.put(new JSONObject()
                        .put("title", item.getString("title"))
                        .put("link", item.getString("link"))
                        .put("pubDate", sent.format(stored.parse(item.getString("pubDate")))));
            } catch (ParseException e) {
                throw new JSONException("pubDate " + item.getString("pubDate"));
            }
        }
        return berita;
    }

    /** The app sends dd-MM-yyyy, and d-M-yyyy after its date picker: both parse as d-M-yyyy. */
    private JSONObject absensi(JSONObject pegawai, String tanggal) throws JSONException {
        SimpleDateFormat dibaca = new SimpleDateFormat("d-M-yyyy", Locale.US);
        dibaca.setLenient(false);
        Date date;
        try {
            date = dibaca.parse(tanggal);
        } catch (ParseException e) {
            return error(-32602, "Tanggal tidak valid");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        JSONObject dataPegawai = pegawai.getJSONObject("data_pegawai");
        JSONObject jam = pegawai.getJSONObject("absensi")
                .optJSONObject(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
        return result(new JSONObject()
                .put("NIP", dataPegawai.getString("getNipbaru"))
                .put("NAMA", dataPegawai.getString("getNamatanpagelar"))
                .put("SKPD", dataPegawai.getString("getUnitkerja"))
                .put("GOLONGAN", dataPegawai.getString("getGolRuang"))
                .put("hari", HARI[calendar.get(Calendar.DAY_OF_WEEK) - 1])
                .put("tanggal", new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(date))
                .put("jam", jam == null ? JSONObject.NULL : jam));
    }

    private JSONObject ubahPassword(JSONObject pegawai, JSONObject param) throws JSONException {
        String baru = param.optString("password_baru");
        if (!pegawai.getString("password").equals(param.optString("password_lama"))) {
            return error(-32002, "Password lama salah");
        }
        if (baru.isEmpty()) {
            return error(-32003, "Password baru tidak boleh kosong");
        }
        if (!baru.equals(param.optString("konfirmasi_password"))) {
            return error(-32004, "Konfirmasi password tidak sama");
        }
        pegawai.put("password", baru);
        return result(new JSONObject().put("message", "Password berhasil diubah"));
    }

    private String foto(JSONObject pegawai) throws JSONException {
        JSONObject dataPegawai = pegawai.getJSONObject("data_pegawai");
        return dataPegawai.optString("getFoto", fotoUrl + dataPegawai.getString("getNipbaru") + ".png");
    }

    /** The records of the employee under those keys; a key the employee lacks is left out. */
    private static JSONObject pick(JSONObject pegawai, String... keys) throws JSONException {
        JSONObject picked = new JSONObject();
        for (String key : keys) {
            if (pegawai.has(key)) {
                picked.put(key, pegawai.get(key));
            }
        }
        return picked;
    }

    private static JSONObject result(Object result) throws JSONException {
        return new JSONObject().put("result", result);
    }

    private static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("code", code).put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
