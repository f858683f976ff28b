/*
 * Shows the signed-in user's 'izin' records and, on request, the 'absensi' record for a chosen
 * date, both fetched as JSON-RPC style POSTs to Api.BASE_URL. onCreate sends users without the
 * isloggedin flag to ScanActivity. Otherwise it wires the list, fills the date field with today
 * and loads the izin list. The date field is changed by the picker through onDateSet and read by
 * getData when the show button is tapped. Both request handlers share the preferences editor: an
 * error reply whose code or message matches the checked values wipes the stored session and
 * returns to ScanActivity.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.adapter.IzinAdapter;
import id.go.callelin.bkd.simokermojokerto.data.db.Izin;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements OnDateSetListener so the picker opened in setCalendar reports the chosen date
 * straight back to onDateSet.
 */
public class AbsensiActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.select_date)
    LinearLayout selectDate;
    @BindView(R.id.tampilkan_data)
    Button tampilkanDataAbsensi;
    @BindView(R.id.text_date)
    TextView textDate;
    @BindView(R.id.hasilNIP)
    TextView nip;
    @BindView(R.id.hasilPegawai)
    TextView nama;
    @BindView(R.id.hasilSKPD)
    TextView skpd;
    @BindView(R.id.hasilGolongan)
    TextView golongan;
    @BindView(R.id.hari)
    TextView hari;
    @BindView(R.id.tanggal)
    TextView tanggal;
    @BindView(R.id.hasilWaktuMasuk)
    TextView masuk;
    @BindView(R.id.hasilWaktuPulang)
    TextView pulang;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.card_result_absensi)
    CardView resultAbsensi;
    @BindView(R.id.no_izin_data)
    LinearLayout noIzinData;
    @BindView(R.id.rv_izin)
    RecyclerView rvIzinData;
    /**
     * Held in a field so the asynchronous callbacks of getIzinData can dismiss the dialog shown
     * before the request was sent.
     */
    private ProgressDialog progressDialog;
    /**
     * Default preferences hold the session: isloggedin, apikey and the user profile keys.
     */
    SharedPreferences shared;
    /**
     * Created once in onCreate and reused by the network callbacks to clear the session keys.
     */
    SharedPreferences.Editor editor;
    private IzinAdapter adapterIzin;

    /**
     * Handed to IzinAdapter by reference; rows appear only after items are added here and
     * notifyDataSetChanged runs.
     */
    private List<Izin> izinList = new ArrayList<>();
    /**
     * Holds the most recently parsed item; each loop pass overwrites it after the previous one has
     * been added to izinList.
     */
    Izin riwayatIzin;

    /**
     * Wraps the base context with Calligraphy so its font settings apply to this activity's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_absensi);
        // Binding happens before the login check, so the view fields are set even when the
        // activity finishes straight away.
        ButterKnife.bind(this);

        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();

        // A missing flag counts as logged out. The early return skips list setup and the request,
        // which would otherwise run with an empty api_key.
        if (!shared.getBoolean("isloggedin", false)) {
            Intent in = new Intent(getApplicationContext(), ScanActivity.class);
            startActivity(in);
            finish();
            return;
        }

        adapterIzin = new IzinAdapter(this, izinList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvIzinData.setLayoutManager(mLayoutManager);
        rvIzinData.setItemAnimator(new DefaultItemAnimator());
        rvIzinData.setAdapter(adapterIzin);

        // Seeds the date field with today in dd-MM-yyyy. For example, day 5 of month 3 shows as
        // 05-03 followed by the year, so getData can be tapped without opening the picker.
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());
        textDate.setText(formattedDate);

        getIzinData();
    }

    /**
     * Posts a request for the 'izin' object and fills the list from result.izin, or shows the
     * empty-state view when the result has no izin key. The progress dialog cannot be cancelled
     * and is dismissed in both callbacks. In this code it runs only from onCreate, so the list it
     * appends to starts empty.
     */
    private void getIzinData() {
        progressDialog = ProgressDialog.show(AbsensiActivity.this, "Silahkan tunggu", "Sedang mengambil data ...", false, false);

        JSONObject main = new JSONObject();

        try {
            JSONObject api = new JSONObject();
            api.accumulate("api_key", shared.getString("apikey", ""));
            // accumulate on a fresh key acts like put, and param is a separate copy re-parsed from
            // the string. The resulting body is
            // {"jsonrpc":2,"method":"GET","object":"izin","filter":1,"param":{"api_key":"..."}},
            // with jsonrpc sent as a number.
            JSONObject param = new JSONObject(api.toString());

            main.accumulate("jsonrpc", 2);
            main.accumulate("method", "GET");
            main.accumulate("object", "izin");
            main.accumulate("filter", 1);
            main.accumulate("param", param);

            AndroidNetworking.post(Api.BASE_URL)
                    .addJSONObjectBody(main) // posting json
                    .setTag("Izin Data")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDialog.dismiss();
                            Log.d("Result IZIN", response.toString());
                            try {
                                // A reply without result throws here and falls to the catch block,
                                // which then looks for an error object instead.
                                JSONObject result = response.getJSONObject("result");
                                if (result.has("izin")) {
                                    noIzinData.setVisibility(View.GONE);
                                    JSONArray jsonArray = result.getJSONArray("izin");

                                    // Every item needs all eight keys. getString throws on a
                                    // missing one, which ends the loop and moves to the catch
                                    // block with the earlier items already in izinList.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                                        riwayatIzin = new Izin(
                                                jsonObj.getString("getNama"),
                                                jsonObj.getString("getDepartemen"),
                                                jsonObj.getString("getTipeIjin"),
                                                jsonObj.getString("getTanggalIjin"),
                                                jsonObj.getString("getJenisIjin"),
                                                jsonObj.getString("getApproval"),
                                                jsonObj.getString("getKeterangan"),
                                                jsonObj.getString("getCatatan")
                                        );
                                        izinList.add(riwayatIzin);
                                    }
                                    // One refresh after the loop redraws all added rows at once.
                                    adapterIzin.notifyDataSetChanged();
                                } else {
                                    noIzinData.setVisibility(View.VISIBLE);
                                    // Hiding the list leaves only the empty-state view on screen.
                                    rvIzinData.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    // an expired session comes back as an error object instead of a result
                                    JSONObject error = response.getJSONObject("error");
                                    // Either test is enough to clear the session. A missing code
                                    // or message key throws into the inner catch, where it is only
                                    // printed.
                                    if (error.getString("code").equals("-32604") || error.getString("message").equals("Invalid Request")) {
                                        Toast.makeText(getApplicationContext(), "Sesi login berakhir. Silahkan login kembali", Toast.LENGTH_LONG).show();
                                        // Clears the flag and the stored session keys, including
                                        // rule; commit writes them synchronously before
                                        // ScanActivity is opened.
                                        editor.putBoolean("isloggedin", false);
                                        editor.putString("apikey", null);
                                        editor.putString("nama", null);
                                        editor.putString("nip", null);
                                        editor.putString("dept", null);
                                        editor.putString("rule", null);
                                        editor.commit();

                                        Intent login = new Intent(getApplicationContext(), ScanActivity.class);
                                        startActivity(login);
                                        // finish removes this activity so Back does not return
                                        // here after the session is cleared.
                                        finish();
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On a network or HTTP failure the dialog is closed and a short toast
                            // is shown; the list stays as it was.
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Gagal menghubungi server", Toast.LENGTH_SHORT).show();
                        }
                    });

        } catch (
                JSONException e) {
            // Only building the JSON body can throw here; the network callbacks have their own
            // handlers.
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker preset to today's year, month and day. The chosen date arrives in onDateSet
     * because this activity is passed as the listener.
     */
    @OnClick({R.id.select_date})
    public void setCalendar(View v) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dpd.show(getFragmentManager(), "DatePicker");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so adding one gives the calendar month: day 5 with
        // monthOfYear 2 gives "5-3-" followed by the year. Unlike the dd-MM-yyyy text from
        // onCreate, day and month are not zero-padded, and getData sends this text as it stands.
        String tanggal = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
        textDate.setText(tanggal);
    }

    /**
     * Posts the 'absensi' request with the stored api key and the date text, then fills the result
     * card from the reply. The button is disabled and relabelled until a callback runs, which
     * stops a second tap from sending a parallel request. Both callbacks restore the button.
     */
    @OnClick(R.id.tampilkan_data)
    void getData() {
        // The spinner is shown and the previous result card is hidden while the request is in
        // flight.
        loadingLayout.setVisibility(View.VISIBLE);
        resultAbsensi.setVisibility(View.GONE);
        JSONObject main = new JSONObject();

        try {
            JSONObject api = new JSONObject();
            api.accumulate("api_key", shared.getString("apikey", ""));
            api.accumulate("tanggal", textDate.getText().toString());
            JSONObject param = new JSONObject(api.toString());

            main.accumulate("jsonrpc", 2);
            main.accumulate("method", "GET");
            main.accumulate("object", "absensi");
            main.accumulate("filter", 1);
            main.accumulate("param", param);

            Log.i("MainActivity", "tanggal : " + param.optString("tanggal"));

            tampilkanDataAbsensi.setText("Memproses...");
            tampilkanDataAbsensi.setEnabled(false);
            AndroidNetworking.post(Api.BASE_URL)
                    .addJSONObjectBody(main) // posting json
                    .setTag("Izin Data")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i("MainActivity", "response : " + response);
                            tampilkanDataAbsensi.setText("TAMPILKAN");
                            tampilkanDataAbsensi.setEnabled(true);
                            loadingLayout.setVisibility(View.GONE);
                            // The card is shown before parsing, so any field that fails to parse
                            // keeps its earlier text.
                            resultAbsensi.setVisibility(View.VISIBLE);
                            try {
                                // Each listed key must be present. The first missing one throws
                                // and leaves the later fields unchanged.
                                JSONObject result = response.getJSONObject("result");
                                Log.i("MainActivity", "nip : " + result.getString("NIP"));
                                nip.setText(result.getString("NIP"));
                                nama.setText(result.getString("NAMA"));
                                skpd.setText(result.getString("SKPD"));
                                golongan.setText(result.getString("GOLONGAN"));
                                hari.setText(result.getString("hari"));
                                tanggal.setText(result.getString("tanggal"));
                                // optJSONObject returns null when jam is absent or is not an
                                // object, which selects the placeholder texts. When jam is
                                // present, both masuk and pulang are required.
                                JSONObject jam = result.optJSONObject("jam");
                                if (jam != null) {
                                    masuk.setText("Masuk \t-> " + jam.getString("masuk"));
                                    pulang.setText("Pulang \t-> " + jam.getString("pulang"));
                                } else {
                                    masuk.setText("Data Masuk Belum Ada");
                                    pulang.setText("Data Kepulangan Belum Ada");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    JSONObject error = response.getJSONObject("error");
                                    // Same test as in getIzinData. This branch clears apikey,
                                    // nama, nip and dept and writes them with apply, which saves
                                    // in the background.
                                    if (error.getString("code").equals("-32604") || error.getString("message").equals("Invalid Request")) {
                                        Toast.makeText(getApplicationContext(), "Sesi login berakhir. Silahkan login kembali", Toast.LENGTH_LONG).show();
                                        editor.putBoolean("isloggedin", false);
                                        editor.putString("apikey", null);
                                        editor.putString("nama", null);
                                        editor.putString("nip", null);
                                        editor.putString("dept", null);
                                        editor.apply();

                                        Intent login = new Intent(getApplicationContext(), ScanActivity.class);
                                        startActivity(login);
                                        finish();
                                    }

                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On failure only the button and spinner are restored. The result card
                            // stays hidden from the start of the request, and no message is shown.
                            tampilkanDataAbsensi.setText("TAMPILKAN");
                            tampilkanDataAbsensi.setEnabled(true);
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
