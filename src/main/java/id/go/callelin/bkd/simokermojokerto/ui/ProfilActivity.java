/*
 * Shows one employee's profile. Each time the activity starts, it posts a request built from the
 * stored api key to Api.BASE_URL and fills the header text views, the CPNS and PNS decree sections
 * and seven RecyclerView lists from the JSON reply. onCreate must run first. It binds the views,
 * wires the ten header rows to onClick, and creates each list with its adapter, so the response
 * callback can clear and refill those same lists. The ten ExpandableLayout sections work as an
 * accordion: onStart, onClick and onBackPressed each expand at most one and collapse the rest.
 * Default SharedPreferences supply the api key, receive the photo and jabatan, and have the login
 * keys cleared when a session error comes back.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.adapter.AnakAdapter;
import id.go.callelin.bkd.simokermojokerto.data.adapter.IstriAdapter;
import id.go.callelin.bkd.simokermojokerto.data.adapter.PMKAdapter;
import id.go.callelin.bkd.simokermojokerto.data.adapter.RJabatanAdapter;
import id.go.callelin.bkd.simokermojokerto.data.adapter.RKenaikanGajiAdapter;
import id.go.callelin.bkd.simokermojokerto.data.adapter.RPendidikanAdapter;
import id.go.callelin.bkd.simokermojokerto.data.adapter.RkpangkatAdapter;
import id.go.callelin.bkd.simokermojokerto.data.db.Anak;
import id.go.callelin.bkd.simokermojokerto.data.db.Istri;
import id.go.callelin.bkd.simokermojokerto.data.db.PMK;
import id.go.callelin.bkd.simokermojokerto.data.db.RJabatan;
import id.go.callelin.bkd.simokermojokerto.data.db.RKenaikanGaji;
import id.go.callelin.bkd.simokermojokerto.data.db.RPendidikan;
import id.go.callelin.bkd.simokermojokerto.data.db.SKPns;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements View.OnClickListener so that one onClick method can serve all ten section header
 * rows, telling them apart by view id.
 */
public class ProfilActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    @BindView(R.id.img_profile_image)
    CircleImageView imgProfilePic;
    @BindView(R.id.tv_nama_pegawai)
    TextView namaPegawai;
    @BindView(R.id.tv_nip)
    TextView nip;
    @BindView(R.id.tv_status_pegawai)
    TextView statusPegawai;
    @BindView(R.id.tv_jabatan)
    TextView jabatan;
    @BindView(R.id.tv_unit_kerja)
    TextView unitKerja;
    @BindView(R.id.tv_golongan)
    TextView golongan;


    @BindView(R.id.tv_tmp_tgl_lahir)
    TextView tmpTglLahir;
    @BindView(R.id.tv_pendidikan)
    TextView pendidikan;
    @BindView(R.id.tv_alamat)
    TextView alamat;
    @BindView(R.id.tv_agama)
    TextView agama;
    @BindView(R.id.tv_jenis_kelamin)
    TextView jenisKelamin;
    @BindView(R.id.tv_status_pernikahan)
    TextView statusPernikahan;
    @BindView(R.id.tv_gol_darah)
    TextView golonganDarah;

    @BindView(R.id.tv_no_npwp)
    TextView noNpwp;
    @BindView(R.id.tv_no_karpeg)
    TextView noKarpeg;
    @BindView(R.id.tv_no_askes)
    TextView noAskes;
    @BindView(R.id.tv_no_taspen)
    TextView noTaspen;
    @BindView(R.id.tv_no_kari_karsu)
    TextView noKariKarsu;

    @BindView(R.id.tv_no_sk_cpns)
    TextView noSkCpns;
    @BindView(R.id.tv_tgl_sk_cpns)
    TextView tglSkCpns;
    @BindView(R.id.tv_tmt_cpns)
    TextView tmtCpns;
    @BindView(R.id.tv_golongan_cpns)
    TextView golonganCpns;
    @BindView(R.id.tv_masa_kerja_cpns)
    TextView masaKerjaCpns;
    @BindView(R.id.tv_penandatangan_cpns)
    TextView penandatanganCpns;

    @BindView(R.id.tv_no_sk_pns)
    TextView noSkPns;
    @BindView(R.id.tv_masa_kerja_pns)
    TextView masaKerjaPns;
    @BindView(R.id.tv_tgl_sk_pns)
    TextView tglSkPns;
    @BindView(R.id.tv_tmt_pns)
    TextView tmtPns;
    @BindView(R.id.tv_golongan_pns)
    TextView golonganPns;
    @BindView(R.id.tv_penandatangan_pns)
    TextView penandatanganPns;


    @BindView(R.id.rv_rpendidikan)
    RecyclerView recyclerViewPendidikan;
    private RecyclerView recyclerView;
    /**
     * Default preferences for the application context. getProfile reads "apikey" from it, writes
     * "photo" and "jabatan" after a good reply, and clears the login keys after a session error.
     */
    SharedPreferences shared;
    /**
     * A single editor, created once in onCreate and reused by both response paths. The success
     * path saves with apply and the session-expiry path with commit.
     */
    SharedPreferences.Editor editor;

    @BindView(R.id.expandable_data_pegawai)
    ExpandableLayout expandableDataPegawai;
    @BindView(R.id.expandable_cpns)
    ExpandableLayout expandableCpns;
    @BindView(R.id.expandable_pns)
    ExpandableLayout expandablePns;
    @BindView(R.id.expandable_riwayat_pangkat)
    ExpandableLayout expandableRiwayatPangkat;
    @BindView(R.id.expandable_riwayat_jabatan)
    ExpandableLayout expandableRiwayatJabatan;
    @BindView(R.id.expandable_riwayat_gaji)
    ExpandableLayout expandableRiwayatGaji;
    @BindView(R.id.expandable_riwayat_pendidikan)
    ExpandableLayout expandableRiwayatPendidikan;
    @BindView(R.id.expandable_riwayat_pmk)
    ExpandableLayout expandableRiwayatPmk;
    @BindView(R.id.expandable_riwayat_pasangan)
    ExpandableLayout expandableRiwayatPasangan;
    @BindView(R.id.expandable_riwayat_anak)
    ExpandableLayout expandableRiwayatAnak;


    @BindView(R.id.expand_data_pegawai)
    LinearLayout expandDataPegawai;
    @BindView(R.id.expand_cpns)
    LinearLayout expandCpns;
    @BindView(R.id.expand_pns)
    LinearLayout expandPns;
    @BindView(R.id.expand_riwayat_pangkat)
    LinearLayout expandRiwayatPangkat;
    @BindView(R.id.expand_riwayat_jabatan)
    LinearLayout expandRiwayatJabatan;
    @BindView(R.id.expand_riwayat_gaji)
    LinearLayout expandRiwayatGaji;
    @BindView(R.id.expand_riwayat_pendidikan)
    LinearLayout expandRiwayatPendidikan;
    @BindView(R.id.expand_riwayat_pmk)
    LinearLayout expandRiwayatPmk;
    @BindView(R.id.expand_riwayat_pasangan)
    LinearLayout expandRiwayatPasangan;
    @BindView(R.id.expand_riwayat_anak)
    LinearLayout expandRiwayatAnak;

    /**
     * Set to true by the first back press and reset to false by a delayed Runnable after 2000 ms.
     * Only a second press inside that window leaves the activity.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * This field and the ones below it only hold the row most recently built inside a parse loop.
     * The full data lives in the matching lists.
     */
    SKPns skPns;
    RJabatan riwayatJabatan;
    RKenaikanGaji riwayatKenaikanGaji;
    RPendidikan riwayatPendidikan;
    Istri riwayatIstri;
    Anak riwayatAnak;
    PMK riwayatPmk;

    private RecyclerView rvRiwayatJabatan;
    private RJabatanAdapter adapterRJabatan;
    private List<RJabatan> rJabatanList;


    @BindView(R.id.rv_pasangan)
    RecyclerView recyclerViewPasangan;

    @BindView(R.id.rv_anak)
    RecyclerView recyclerViewAnak;


    /**
     * Created once in onCreate and handed to RkpangkatAdapter. getProfile changes this list in
     * place (clear, then add) and then calls notifyDataSetChanged. It never assigns a new list.
     */
    private List<SKPns> rkPangkatLists;
    private RkpangkatAdapter adapter;

    private List<Istri> istriList;
    private IstriAdapter adapterIstri;

    private List<Anak> anakList;
    private AnakAdapter adapterAnak;

    private List<RPendidikan> rPendidikanList;
    private RPendidikanAdapter adapterPendidikan;

    @BindView(R.id.rv_rPangkat)
    RecyclerView recyclerViewPangkat;

    @BindView(R.id.rv_rjabatan)
    RecyclerView recyclerViewRjabatan;

    @BindView(R.id.rv_rgaji)
    RecyclerView recyclerViewGaji;

    private List<RKenaikanGaji> rKenaikanGajiList;
    private RKenaikanGajiAdapter adapterRKenaikanGaji;

    private List<PMK> pmkList;
    private PMKAdapter adapterPMK;

    @BindView(R.id.rv_rpmk)
    RecyclerView recyclerViewPMK;


    private RecyclerView rvKenaikanGaji;
    private RecyclerView rvPendidikan;
    private RecyclerView rvpmk;
    private RecyclerView rvIstri;
    private RecyclerView rvAnak;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the library can apply its font handling to
        // the views this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first. Coming back to the screen shows the blocking
        // dialog again and fetches the profile again. The clear-then-add logic in the callback
        // keeps rows from being duplicated.
        getProfile();
        // Resets the accordion so that only the employee data section is open, whatever was open
        // before the activity was stopped.
        expandableDataPegawai.expand();
        expandableCpns.collapse();
        expandablePns.collapse();
        expandableRiwayatPangkat.collapse();
        expandableRiwayatJabatan.collapse();
        expandableRiwayatGaji.collapse();
        expandableRiwayatPendidikan.collapse();
        expandableRiwayatPmk.collapse();
        expandableRiwayatPasangan.collapse();
        expandableRiwayatAnak.collapse();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind. Otherwise the view lookups by id
        // would find nothing.
        setContentView(R.layout.activity_profil);

        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();

        // Fills every @BindView field. Until this runs those fields are null, and onStart and the
        // click handlers depend on them.
        ButterKnife.bind(this);

        // Makes the status bar translucent or transparent depending on the API level. See
        // transparentToolbar.
        transparentToolbar();

        // Every header row sends its clicks to onClick, which decides which section to open from
        // the row's id.
        expandDataPegawai.setOnClickListener(this);
        expandCpns.setOnClickListener(this);
        expandPns.setOnClickListener(this);
        expandRiwayatPangkat.setOnClickListener(this);
        expandRiwayatJabatan.setOnClickListener(this);
        expandRiwayatGaji.setOnClickListener(this);
        expandRiwayatPendidikan.setOnClickListener(this);
        expandRiwayatPmk.setOnClickListener(this);
        expandRiwayatPasangan.setOnClickListener(this);
        expandRiwayatAnak.setOnClickListener(this);

        // Each list block below follows the same setup: an empty ArrayList, an adapter over it, a
        // vertical LinearLayoutManager, the default animator, and nested scrolling turned off. The
        // response callback later fills the list.
        rkPangkatLists = new ArrayList<>();
        adapter = new RkpangkatAdapter(getApplicationContext(), rkPangkatLists);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerViewPangkat.setLayoutManager(manager);
        recyclerViewPangkat.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPangkat.setAdapter(adapter);
        recyclerViewPangkat.setNestedScrollingEnabled(false);

        rJabatanList = new ArrayList<>();
        adapterRJabatan = new RJabatanAdapter(getApplicationContext(), rJabatanList);
        LinearLayoutManager managerRJabatan = new LinearLayoutManager(getApplicationContext());
        recyclerViewRjabatan.setLayoutManager(managerRJabatan);
        recyclerViewRjabatan.setItemAnimator(new DefaultItemAnimator());
        recyclerViewRjabatan.setAdapter(adapterRJabatan);
        recyclerViewRjabatan.setNestedScrollingEnabled(false);

        pmkList = new ArrayList<>();
        adapterPMK = new PMKAdapter(getApplicationContext(), pmkList);
        LinearLayoutManager managerPmk = new LinearLayoutManager(getApplicationContext());
        recyclerViewPMK.setLayoutManager(managerPmk);
        recyclerViewPMK.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPMK.setAdapter(adapterPMK);
        recyclerViewPMK.setNestedScrollingEnabled(false);

        rKenaikanGajiList = new ArrayList<>();
        adapterRKenaikanGaji = new RKenaikanGajiAdapter(getApplicationContext(), rKenaikanGajiList);
        LinearLayoutManager managerGaji = new LinearLayoutManager(getApplicationContext());
        recyclerViewGaji.setLayoutManager(managerGaji);
        recyclerViewGaji.setItemAnimator(new DefaultItemAnimator());
        recyclerViewGaji.setAdapter(adapterRKenaikanGaji);
        recyclerViewGaji.setNestedScrollingEnabled(false);

        rPendidikanList = new ArrayList<>();
        adapterPendidikan = new RPendidikanAdapter(getApplicationContext(), rPendidikanList);
        LinearLayoutManager managerPendidikan = new LinearLayoutManager(getApplicationContext());
        recyclerViewPendidikan.setLayoutManager(managerPendidikan);
        recyclerViewPendidikan.setItemAnimator(new DefaultItemAnimator());
        recyclerViewPendidikan.setAdapter(adapterPendidikan);
        recyclerViewPendidikan.setNestedScrollingEnabled(false);

        // Same view as recyclerViewPasangan, since both come from R.id.rv_pasangan. The adapter is
        // attached through this field.
        rvIstri = findViewById(R.id.rv_pasangan);
        istriList = new ArrayList<>();
        adapterIstri = new IstriAdapter(getApplicationContext(), istriList);
        LinearLayoutManager managerIstri = new LinearLayoutManager(getApplicationContext());
        rvIstri.setLayoutManager(managerIstri);
        rvIstri.setItemAnimator(new DefaultItemAnimator());
        rvIstri.setAdapter(adapterIstri);
        rvIstri.setNestedScrollingEnabled(false);

        // Same view as recyclerViewAnak, looked up by the same id R.id.rv_anak.
        rvAnak = findViewById(R.id.rv_anak);
        anakList = new ArrayList<>();
        adapterAnak = new AnakAdapter(getApplicationContext(), anakList);
        LinearLayoutManager managerAnak = new LinearLayoutManager(getApplicationContext());
        rvAnak.setLayoutManager(managerAnak);
        rvAnak.setItemAnimator(new DefaultItemAnimator());
        rvAnak.setAdapter(adapterAnak);
        rvAnak.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the request body, sends it asynchronously and returns at once. All view updates,
     * preference writes and session handling happen in the listener when the reply arrives.
     */
    private void getProfile() {
        // The arguments false, false make the dialog determinate-style and non-cancelable, so the
        // user cannot dismiss it. Each network callback closes it itself.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "Silahkan tunggu", "Sedang mengambil data ...", false, false);
        JSONObject jsonObject = new JSONObject();
        JSONObject param;
        try {
            JSONObject object = new JSONObject();
            // If no api key is stored, the empty string is sent.
            object.accumulate("api_key", shared.getString("apikey", ""));
            // Parses object's text into a new JSONObject, so param is a separate object holding
            // the single api_key entry.
            param = new JSONObject(object.toString());
            // On a fresh object, accumulate behaves like put. Example body:
            // {"jsonrpc":2,"method":"GET","object":"data_pegawai","filter":1,"param":{"api_key":"<stored
            // key>"}}.
            jsonObject.accumulate("jsonrpc", 2);
            jsonObject.accumulate("method", "GET");
            jsonObject.accumulate("object", "data_pegawai");
            jsonObject.accumulate("filter", 1);
            jsonObject.accumulate("param", param);
            Log.i(TAG, "param : " + param);

            // Sends the body as a JSON POST with medium priority under the tag "test".
            // AndroidNetworking can use that tag to cancel the request. The reply must parse as a
            // JSON object, or the error path runs.
            AndroidNetworking.post(Api.BASE_URL)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The dialog is closed before parsing starts, so it disappears even
                            // when the parse below throws.
                            progressDialog.dismiss();
                            Log.d("Result data pegawai",response.toString());
                            try {
                                // getJSONObject throws JSONException when "result" is missing, for
                                // example in a reply that only carries "error". That jump into the
                                // catch block is how error replies reach the session check.
                                JSONObject result = response.getJSONObject("result");
                                JSONObject dataPegawai = result.getJSONObject("data_pegawai");

                                Log.i(TAG, "nip : "+ dataPegawai.getString("getNipbaru"));

                                // apply writes to disk in the background. Other code reading the
                                // same preferences afterwards sees the new photo and jabatan
                                // values straight away.
                                editor.putString("photo", dataPegawai.getString("getFoto"));
                                editor.putString("jabatan", dataPegawai.getString("getJabatan"));
                                editor.apply();

                                // Each getString throws if its key is missing. Fields are set in
                                // order, so one missing key keeps the new values set before it,
                                // leaves every later field and list unchanged, and sends control
                                // to the catch.
                                nip.setText(dataPegawai.getString("getNipbaru"));
                                namaPegawai.setText(dataPegawai.getString("getNamatanpagelar"));
                                jabatan.setText(dataPegawai.getString("getJabatan"));
                                unitKerja.setText(dataPegawai.getString("getUnitkerja"));
                                golongan.setText(dataPegawai.getString("getGolRuang"));
                                statusPegawai.setText(dataPegawai.getString("getStatusPegawai"));
                                // Joins birthplace and birth date, for example "Surabaya" and
                                // "01-01-1980" become "Surabaya, 01-01-1980".
                                tmpTglLahir.setText(dataPegawai.getString("getTempatLahir")+", "+dataPegawai.getString("getTglLahir"));
                                pendidikan.setText(dataPegawai.getString("getPendidikan"));
                                alamat.setText(dataPegawai.getString("getAlamat"));
                                agama.setText(dataPegawai.getString("getAgama"));
                                jenisKelamin.setText(dataPegawai.getString("getJK"));
                                statusPernikahan.setText(dataPegawai.getString("getStatusNikah"));
                                golonganDarah.setText(dataPegawai.getString("getGOLDARAH"));

                                // On Android, getString returns the text "null" for a JSON null.
                                // This test therefore treats both JSON null and "" as absent and
                                // shows " - ". Any other value, such as "12.345", is shown as it
                                // is.
                                if (!dataPegawai.getString("getNpwp").equals("null") && !dataPegawai.getString("getNpwp").equals(""))
                                    noNpwp.setText(dataPegawai.getString("getNpwp"));
                                else
                                    noNpwp.setText(" - ");

                                noKarpeg.setText(dataPegawai.getString("getNomorKarpeg"));

                                if (!dataPegawai.getString("getNomorAskes").equals("null") && !dataPegawai.getString("getNomorAskes").equals(""))
                                    noAskes.setText(dataPegawai.getString("getNomorAskes"));
                                else
                                    noAskes.setText(" - ");

                                if (!dataPegawai.getString("getNomorTaspen").equals("null") && !dataPegawai.getString("getNomorTaspen").equals(""))
                                    noTaspen.setText(dataPegawai.getString("getNomorTaspen"));
                                else
                                    noTaspen.setText(" - ");

                                if (!dataPegawai.getString("getNomorKarisKarsu").equals("null") && !dataPegawai.getString("getNomorKarisKarsu").equals(""))
                                    noKariKarsu.setText(dataPegawai.getString("getNomorKarisKarsu"));
                                else
                                    noKariKarsu.setText(" - ");

                                // Only tries to load the photo when the key exists. An empty path
                                // is turned into null because Picasso rejects empty paths but
                                // accepts null, which shows the placeholder. The img_default image
                                // is also used as the error image, so a failed download shows the
                                // same picture.
                                if (dataPegawai.has("getFoto")) {
                                    Picasso.get()
                                            .load(dataPegawai.getString("getFoto").isEmpty() ? null : dataPegawai.getString("getFoto"))
                                            .placeholder(R.drawable.img_default)
                                            .error(R.drawable.img_default)
                                            .into(imgProfilePic);
                                }

                                // Optional section. When "skcpns" is absent, the CPNS text views
                                // keep whatever they showed before.
                                if (result.has("skcpns")) {
                                    JSONObject cpns = result.getJSONObject("skcpns");

                                    noSkCpns.setText(cpns.getString("getNomorSk"));
                                    tglSkCpns.setText(cpns.getString("getTanggalSk"));
                                    tmtCpns.setText(cpns.getString("getTmtCpns"));
                                    golonganCpns.setText(cpns.getString("getIdGol"));
                                    // Builds the length of service from years and months. getMKThn
                                    // "5" and getMKBln "3" give "5 Tahun, 3 Bulan " with a
                                    // trailing space. The PNS version below has no trailing space.
                                    masaKerjaCpns.setText(cpns.getString("getMKThn")+" Tahun, "+cpns.getString("getMKBln")+" Bulan ");
                                    penandatanganCpns.setText(cpns.getString("getJabatanPjbtTtdSk"));
                                }

                                // Optional section, handled like skcpns. The only field difference
                                // is that the TMT is read from "getTmt" instead of "getTmtCpns".
                                if (result.has("skpns")) {
                                    JSONObject pns = result.getJSONObject("skpns");

                                    noSkPns.setText(pns.getString("getNomorSk"));
                                    tglSkPns.setText(pns.getString("getTanggalSk"));
                                    tmtPns.setText(pns.getString("getTmt"));
                                    golonganPns.setText(pns.getString("getIdGol"));
                                    masaKerjaPns.setText(pns.getString("getMKThn")+" Tahun, "+pns.getString("getMKBln")+" Bulan");
                                    penandatanganPns.setText(pns.getString("getJabatanPjbtTtdSk"));
                                }

                                // Each list section uses the same pattern: clear, add one model
                                // per array item, then notify. The clear sits inside the has
                                // check, so a reply without the key leaves the rows from the last
                                // successful fetch on screen.
                                if (result.has("rkpangkat")) {
                                    rkPangkatLists.clear();
                                    JSONArray pangkat = result.getJSONArray("rkpangkat");
                                    for (int i = 0; i < pangkat.length(); i++) {
                                        JSONObject jsonObject = pangkat.getJSONObject(i);
                                        // The fifth argument joins service years and months.
                                        // getMKTahun "12" and getMKBulan "0" give "12 Tahun, 0
                                        // Bulan".
                                        skPns = new SKPns(jsonObject.getString("getNomorRealisasi"),
                                                jsonObject.getString("getTglRealisasi"),
                                                jsonObject.getString("getTMT"),
                                                jsonObject.getString("getIdGol"),
                                                jsonObject.getString("getMKTahun")+" Tahun, "+jsonObject.getString("getMKBulan")+" Bulan",
                                                jsonObject.getString("getPejabatTTD"));
                                        rkPangkatLists.add(skPns);
                                    }
                                    adapter.notifyDataSetChanged();
                                }

                                // Inside this block, the local JSONArray jabatan hides the jabatan
                                // TextView field. Any code added here that means the view must use
                                // this.jabatan.
                                if (result.has("rjabatan")) {
                                    rJabatanList.clear();
                                    JSONArray jabatan = result.getJSONArray("rjabatan");
                                    for (int i = 0; i < jabatan.length(); i++) {
                                        JSONObject object = jabatan.getJSONObject(i);
                                        riwayatJabatan = new RJabatan(object.getString("getNama"),
                                                object.getString("getUnitKerja"),
                                                object.getString("getEselon"),
                                                object.getString("getTMT"),
                                                object.getString("getSD"));
                                        rJabatanList.add(riwayatJabatan);
                                    }
                                    adapterRJabatan.notifyDataSetChanged();
                                }

                                if (result.has("rkgb")) {
                                    rKenaikanGajiList.clear();
                                    JSONArray gaji = result.getJSONArray("rkgb");
                                    for (int i = 0; i < gaji.length(); i++) {
                                        JSONObject object = gaji.getJSONObject(i);
                                        // Unlike rkpangkat and pmk, the service length
                                        // "getMasaKerja" is passed through unchanged instead of
                                        // being built from separate year and month values.
                                        riwayatKenaikanGaji = new RKenaikanGaji(object.getString("getNomorSK"),
                                                object.getString("getTglSK"),
                                                object.getString("getTMT"),
                                                object.getString("getIdGol"),
                                                object.getString("getMasaKerja"),
                                                object.getString("getPejabatTTD"));
                                        rKenaikanGajiList.add(riwayatKenaikanGaji);
                                    }
                                    adapterRKenaikanGaji.notifyDataSetChanged();
                                }

                                // Inside this block, the local JSONArray pendidikan hides the
                                // pendidikan TextView field, just as jabatan is hidden above.
                                if (result.has("rpendidikan")) {
                                    rPendidikanList.clear();
                                    JSONArray pendidikan = result.getJSONArray("rpendidikan");
                                    for (int i = 0; i < pendidikan.length(); i++) {
                                        JSONObject object = pendidikan.getJSONObject(i);
                                        riwayatPendidikan = new RPendidikan(object.getString("getSkor"),
                                                object.getString("getNamaPend"),
                                                object.getString("getJurusanPend"),
                                                object.getString("getThIjazah"),
                                                object.getString("getGelarBelakang"));
                                        rPendidikanList.add(riwayatPendidikan);
                                    }
                                    adapterPendidikan.notifyDataSetChanged();
                                }

                                // Builds one Istri per array entry with six string fields. An
                                // empty array clears the list and leaves the spouse list showing
                                // no rows.
                                if (result.has("pasangan")) {
                                    istriList.clear();
                                    JSONArray pasangan = result.getJSONArray("pasangan");
                                    for (int i = 0; i < pasangan.length(); i++) {
                                        JSONObject object = pasangan.getJSONObject(i);
                                        riwayatIstri = new Istri(
                                                object.getString("getPsNama"),
                                                object.getString("getPsTmpLhr"),
                                                object.getString("getPsTglLhr"),
                                                object.getString("getPsKerja"),
                                                object.getString("getPsTunjangan"),
                                                object.getString("getTglnikah"));
                                        istriList.add(riwayatIstri);
                                    }
                                    adapterIstri.notifyDataSetChanged();
                                }

                                if (result.has("anak")) {
                                    anakList.clear();
                                    JSONArray anak = result.getJSONArray("anak");
                                    for (int i = 0; i < anak.length(); i++) {
                                        JSONObject object = anak.getJSONObject(i);
                                        // The fifth argument joins birthplace and birth date with
                                        // ", ", the same way the header does.
                                        riwayatAnak = new Anak(object.getString("getNama"),
                                                object.getString("getStatus"),
                                                object.getString("getJK"),
                                                object.getString("getTunjangan"),
                                                object.getString("getTmplahir")+", "+object.getString("getTglLahir"));
                                        anakList.add(riwayatAnak);
                                    }
                                    adapterAnak.notifyDataSetChanged();
                                }

                                if (result.has("pmk")) {
                                    pmkList.clear();
                                    JSONArray pmk = result.getJSONArray("pmk");
                                    for (int i = 0; i < pmk.length(); i++) {
                                        JSONObject object = pmk.getJSONObject(i);
                                        // The service length is built from getMKTHPlus and
                                        // getMKBLPlus. For example, "2" and "6" give "2 Tahun, 6
                                        // Bulan".
                                        riwayatPmk = new PMK(
                                                object.getString("getNoSK"),
                                                object.getString("getTglSK"),
                                                object.getString("getTMT"),
                                                object.getString("getIdGol"),
                                                object.getString("getMKTHPlus")+" Tahun, "+object.getString("getMKBLPlus")+" Bulan",
                                                object.getString("getTTDJab"));
                                        pmkList.add(riwayatPmk);
                                    }
                                    adapterPMK.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                // This path handles any parse failure, including a reply that
                                // carries "error" instead of "result".
                                e.printStackTrace();
                                try {
                                    // Expired or invalid session: clear the login data and go back to the scanner
                                    JSONObject errorObject = response.getJSONObject("error");
                                    // Either condition triggers logout: the code's string form
                                    // equals "-32604", or the message is exactly "Invalid
                                    // Request". getString turns a numeric code into its decimal
                                    // text before the comparison.
                                    if (errorObject.getString("code").equals("-32604") ||
                                        errorObject.getString("message").equals("Invalid Request")) {

                                        Toast.makeText(getApplicationContext(), "Sesi login berakhir. Silahkan login kembali", Toast.LENGTH_LONG).show();
                                        // Putting null for a string key removes it from the
                                        // preferences. commit writes synchronously, so the
                                        // logged-out state is saved before ScanActivity starts.
                                        editor.putBoolean("isloggedin", false);
                                        editor.putString("apikey", null);
                                        editor.putString("nama", null);
                                        editor.putString("nip", null);
                                        editor.putString("dept", null);
                                        editor.putString("rule", null);
                                        editor.commit();
                                        // finish removes this activity, so pressing back on
                                        // ScanActivity does not return to a profile with an
                                        // expired session.
                                        startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                        finish();
                                    }
                                } catch (JSONException er) {
                                    er.printStackTrace();
                                }

                            }

                        }
                        @Override
                        public void onError(ANError error) {
                            // A network or HTTP failure closes the dialog and shows a toast. The
                            // views and lists keep whatever they showed before.
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Gagal menghubungi server", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case expands the chosen section and collapses the other nine, so at most one stays
        // open. Clicking the header of an open section keeps it open, because expand is called
        // again.
        switch (v.getId()) {
            case R.id.expand_data_pegawai:
                expandableDataPegawai.expand();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_cpns:
                expandableDataPegawai.collapse();
                expandableCpns.expand();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_pns:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.expand();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_riwayat_pangkat:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.expand();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_riwayat_jabatan:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.expand();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_riwayat_gaji:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.expand();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_riwayat_pendidikan:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.expand();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_riwayat_pmk:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.expand();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_riwayat_pasangan:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.expand();
                expandableRiwayatAnak.collapse();
                break;
            case R.id.expand_riwayat_anak:
                expandableDataPegawai.collapse();
                expandableCpns.collapse();
                expandablePns.collapse();
                expandableRiwayatPangkat.collapse();
                expandableRiwayatJabatan.collapse();
                expandableRiwayatGaji.collapse();
                expandableRiwayatPendidikan.collapse();
                expandableRiwayatPmk.collapse();
                expandableRiwayatPasangan.collapse();
                expandableRiwayatAnak.expand();
                break;
        }
    }

    /**
     * Three API-level ranges: API 19–20 set FLAG_TRANSLUCENT_STATUS; API 19 and above let the
     * layout draw under the status bar; API 21 and above clear the translucent flag and paint the
     * bar transparent. For example, on API 21 the second and third blocks run, and on API 19 the
     * first and second.
     */
    private void transparentToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared here because a status bar colour set on a window
            // that still has FLAG_TRANSLUCENT_STATUS would not take effect.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears the given bits in the window's layout flags and applies them again. With
     * flags 0b0110, bits 0b0100 and on false, the result is 0b0110 & ~0b0100 = 0b0010.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= bits;
        } else {
            layoutParams.flags &= ~bits;
        }
        // Changing the copy returned by getAttributes has no effect until it is passed back
        // through setAttributes.
        window.setAttributes(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the first falls through to the default back handling,
        // which finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        // The first press collapses all ten sections, including the employee data section, and
        // arms the flag instead of leaving.
        this.doubleBackToExitPressedOnce = true;
        expandableDataPegawai.collapse();
        expandableCpns.collapse();
        expandablePns.collapse();
        expandableRiwayatPangkat.collapse();
        expandableRiwayatJabatan.collapse();
        expandableRiwayatGaji.collapse();
        expandableRiwayatPendidikan.collapse();
        expandableRiwayatPmk.collapse();
        expandableRiwayatPasangan.collapse();
        expandableRiwayatAnak.collapse();

        // The Handler is created in onBackPressed, which runs on the main thread, so the reset
        // Runnable also runs there after 2000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

}
