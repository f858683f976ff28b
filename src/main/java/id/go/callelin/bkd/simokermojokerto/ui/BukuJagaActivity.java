/*
 * Fetches a buku_jaga record with a single Volley POST and fills three tables, one per result
 * section (jagakp, jagakgb, jagapensiun), each inside its own ExpandableLayout panel. onCreate
 * binds the views and looks up the panels. onStart runs after it and again on every return to the
 * screen; it collapses all panels and starts the fetch. The response listener fills or hides each
 * table, or, when there is no result, logs the user out if the server reports an expired session.
 * The default SharedPreferences are the shared state: the api key is read for each request and
 * cleared on logout, together with the login flag.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;

import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BukuJagaActivity extends AppCompatActivity implements View.OnClickListener{

  private static final String TAG = "MainActivity";
  @BindView(R.id.jagakp_pendidikan) TextView jagakp_pendidikan;
  @BindView(R.id.jagakp_eselon) TextView jagakp_eselon;
  @BindView(R.id.jagakp_golongan) TextView jagakp_golongan;
  @BindView(R.id.jagakp_tmt) TextView jagakp_tmt;
  @BindView(R.id.jagakp_mktahun) TextView jagakp_mktahun;
  @BindView(R.id.jagakp_mkbulan) TextView jagakp_mkbulan;
  @BindView(R.id.jagakp_golonganad) TextView jagakp_golonganad;
  @BindView(R.id.jagakp_tmtad) TextView jagakp_tmtad;
  @BindView(R.id.jagakp_mktahunad)TextView jagakp_mktahunad;
  @BindView(R.id.jagakp_mkbulanad) TextView jagakp_mkbulanad;
  @BindView(R.id.jagakp_keterangan) TextView jagakp_keterangan;

  @BindView(R.id.jagagb_tmt) TextView jagagb_tmt;
  @BindView(R.id.jagagb_golongan) TextView jagagb_golongan;
  @BindView(R.id.jagagb_mktahun) TextView jagagb_mktahun;
  @BindView(R.id.jagagb_mkbulan) TextView jagagb_mkbulan;
  @BindView(R.id.jagagb_tmtad) TextView jagagb_tmtad;
  @BindView(R.id.jagagb_golonganad) TextView jagagb_golonganad;
  @BindView(R.id.jagagb_mktahunad)TextView jagagb_mktahunad;
  @BindView(R.id.jagagb_mkbulanad) TextView jagagb_mkbulanad;
  @BindView(R.id.jagagb_keterangan) TextView jagagb_keterangan;

  @BindView(R.id.jagapensiun_tgllahir) TextView jagapensiun_tgllahir;
  @BindView(R.id.jagapensiun_bup) TextView jagapensiun_bup;
  @BindView(R.id.jagapensiun_tmt) TextView jagapensiun_tmt;
  @BindView(R.id.jagapensiun_golongan) TextView jagapensiun_golongan;
  @BindView(R.id.jagapensiun_masakerja) TextView jagapensiun_masakerja;
  @BindView(R.id.jagapensiun_jabatan) TextView jagapensiun_jabatan;
  @BindView(R.id.jagapensiun_eselon) TextView jagapensiun_eselon;
  @BindView(R.id.jagapensiun_unitkerja) TextView jagapensiun_unitkerja;

  @BindView(R.id.jagaKP_data) TableLayout jagaKP_data;
  @BindView(R.id.jagaGB_data) TableLayout jagaGB_data;
  @BindView(R.id.jagaPensiun_data) TableLayout jagaPensiun_data;

  @BindView(R.id.jagaKP_null) TextView jagaKP_null;
  @BindView(R.id.jagaBG_null) TextView jagaGB_null;
  @BindView(R.id.jagaPensiun_null) TextView jagaPensiun_null;

  private ProgressDialog progressDialog;
  SharedPreferences shared;
  SharedPreferences.Editor editor;

  private ExpandableLayout expandPangkat, expandGaji, expandPensiun;
  /**
   * Armed by the first back press and cleared by a 2000 ms delayed task; while it is true, the
   * next back press leaves the screen.
   */
  boolean doubleBackToExitPressedOnce = false;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with Calligraphy so views inflated in onCreate get its font handling;
    // it must happen here, before any inflation.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  @Override
  protected void onStart() {
    super.onStart();
    // onStart follows onCreate, so the panels are already looked up; collapsing here and
    // refetching means every return to the screen starts with closed panels and fresh data.
    expandPangkat.collapse();
    expandGaji.collapse();
    expandPensiun.collapse();
    getBukuJaga();

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buku_jaga);

    ButterKnife.bind(this);

    // These default preferences also hold the api key that getBukuJaga reads and the login flag
    // that is cleared when the session expires.
    shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    editor = shared.edit();

    // The flag defaults to true, so a missing key counts as logged in and only an explicit false
    // opens ScanActivity; onCreate then continues setting itself up.
    if(!shared.getBoolean("isloggedin", true)) {
      Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
      startActivity(intent);
    }

    // Looked up with findViewById rather than bound; onStart, onClick and onBackPressed all use
    // these three panels, so they must be set before onStart runs.
    expandPangkat = findViewById(R.id.expandable_kenaikan_pangkat);
    expandGaji = findViewById(R.id.expandable_gaji_berkala);
    expandPensiun = findViewById(R.id.expandable_pensiun);

    findViewById(R.id.expand_kenaikan_pangkat).setOnClickListener(this);
    findViewById(R.id.expand_gaji_berkala).setOnClickListener(this);
    findViewById(R.id.expand_pensiun).setOnClickListener(this);

  }

  /**
   * Builds the request body, shows a progress dialog and queues the POST; the two listeners run
   * later on the main thread and are the only code that dismisses the dialog.
   */
  private void getBukuJaga() {

    try {
      JSONObject apikey = new JSONObject();
      apikey.accumulate("api_key", shared.getString("apikey",""));
      JSONObject param = new JSONObject(apikey.toString());
      Map<String, Object> jsonValues = new ArrayMap<>();
      // The resulting body is
      // {"jsonrpc":2,"method":"GET","object":"buku_jaga","param":{"api_key":<stored key>}}; the
      // HTTP method is still POST, and GET is only a field value.
      jsonValues.put("jsonrpc", 2);
      jsonValues.put("method", "GET");
      jsonValues.put("object", "buku_jaga");
      jsonValues.put("param", param);

      JSONObject paramBio = new JSONObject(jsonValues);

      // Neither indeterminate nor cancelable, so the user cannot close it; only the success or
      // error listener below removes it.
      ProgressDialog dialog = ProgressDialog.show(BukuJagaActivity.this,
              "Silahkan tunggu",
              "Sedang mengambil data ...",
              false,
              false);

      JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
              Api.BASE_URL,
              paramBio,
              response -> {
                Log.i(TAG, "response : " + response);

                dialog.dismiss();

                try {
                  // Throws when the response has no result object, which sends control to the
                  // catch block that looks at error instead.
                  JSONObject result = response.getJSONObject("result");

                  // Each section follows the same pattern: if the key is present, the table is
                  // shown and its placeholder text hidden; if it is absent, the reverse. A missing
                  // inner field throws, which skips the remaining sections and falls through to
                  // the error lookup below.
                  if (result.has("jagakp")) {
                    jagaKP_data.setVisibility(View.VISIBLE);
                    jagaKP_null.setVisibility(View.GONE);
                    JSONObject jagakp = result.getJSONObject("jagakp");

                    Log.i(TAG, "NAMA : " + jagakp.getString("getNama"));
                    jagakp_pendidikan.setText(jagakp.getString("getPend"));
                    jagakp_eselon.setText(jagakp.getString("getEsl"));
                    jagakp_golongan.setText(jagakp.getString("getGola"));
                    jagakp_tmt.setText(jagakp.getString("getTmta"));
                    jagakp_mktahun.setText(jagakp.getString("getMktha"));
                    jagakp_mkbulan.setText(jagakp.getString("getMkbla"));
                    jagakp_golonganad.setText(jagakp.getString("getGolb"));
                    jagakp_tmtad.setText(jagakp.getString("getTmtb"));
                    jagakp_mktahunad.setText(jagakp.getString("getMkthb"));
                    jagakp_mkbulanad.setText(jagakp.getString("getMkblb"));
                    jagakp_keterangan.setText(jagakp.getString("getKet"));
                  } else {
                    jagaKP_data.setVisibility(View.GONE);
                    jagaKP_null.setVisibility(View.VISIBLE);
                  }

                  // Same pattern as jagakp, but the response key is jagakgb while the views use
                  // the jagagb prefix.
                  if (result.has("jagakgb")) {
                    jagaGB_data.setVisibility(View.VISIBLE);
                    jagaGB_null.setVisibility(View.GONE);
                    JSONObject kgb = result.getJSONObject("jagakgb");
                    Log.i(TAG, "NAMA : " + kgb.getString("getNama"));
                    jagagb_tmt.setText(kgb.getString("getTMT"));
                    jagagb_golongan.setText(kgb.getString("getGol"));
                    jagagb_mktahun.setText(kgb.getString("getMKTH"));
                    jagagb_mkbulan.setText(kgb.getString("getMKBL"));
                    jagagb_tmtad.setText(kgb.getString("getTmtad"));
                    jagagb_golonganad.setText(kgb.getString("getGolad"));
                    jagagb_mktahunad.setText(kgb.getString("getMkthad"));
                    jagagb_mkbulanad.setText(kgb.getString("getMkblad"));
                    jagagb_keterangan.setText(kgb.getString("getKet"));
                  } else {
                    jagaGB_data.setVisibility(View.GONE);
                    jagaGB_null.setVisibility(View.VISIBLE);
                  }

                  if (result.has("jagapensiun")) {
                    jagaPensiun_data.setVisibility(View.VISIBLE);
                    jagaPensiun_null.setVisibility(View.GONE);
                    JSONObject jagapensiun = result.getJSONObject("jagapensiun");
                    Log.i(TAG, "NAMA : " + jagapensiun.getString("getNama"));
                    jagapensiun_tgllahir.setText(jagapensiun.getString("getTglLahir"));
                    jagapensiun_bup.setText(jagapensiun.getString("getBUP"));
                    jagapensiun_tmt.setText(jagapensiun.getString("getTMT"));
                    jagapensiun_golongan.setText(jagapensiun.getString("getGol"));
                    jagapensiun_masakerja.setText(jagapensiun.getString("getMk"));
                    jagapensiun_jabatan.setText(jagapensiun.getString("getNmJabatan"));
                    jagapensiun_eselon.setText(jagapensiun.getString("getEsl"));
                    jagapensiun_unitkerja.setText(jagapensiun.getString("getUnitKerja"));
                  } else {
                    jagaPensiun_data.setVisibility(View.GONE);
                    jagaPensiun_null.setVisibility(View.VISIBLE);
                  }

                } catch (JSONException e) {
                  e.printStackTrace();
                  try {
                    JSONObject errResp = response.getJSONObject("error");
                    // Either condition is enough: the code, read as a string, equals -32604, or
                    // the message equals Invalid Request. If error is also missing, the second
                    // JSONException is only logged.
                    if(errResp.getString("code").equals("-32604") ||
                            errResp.getString("message").equals("Invalid Request")) {
                      Toast.makeText(getApplicationContext(),
                              "Sesi login berakhir. Silahkan login kembali",
                              Toast.LENGTH_LONG).show();
                      // Clears the login flag, the stored key and the profile strings so the next
                      // onCreate sends the user to ScanActivity; finish removes this screen from
                      // the back stack.
                      editor.putBoolean("isloggedin", false);
                      editor.putString("apikey", null);
                      editor.putString("nama", null);
                      editor.putString("nip", null);
                      editor.putString("dept", null);
                      editor.apply();

                      Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
                      startActivity(intent);
                      finish();
                    }
                  } catch (JSONException e1) {
                    e1.printStackTrace();
                  }
                }


              }, error -> {
                // On a network failure or timeout only the dialog goes away; the tables keep
                // whatever they showed before.
                Log.i(TAG, "error : " + error);
                dialog.dismiss();
              });

      // 15000 ms timeout (5*3000) with 0 retries, so a slow server fails once after 15 seconds
      // instead of receiving the POST again.
      request.setRetryPolicy(new DefaultRetryPolicy(5*3000,
              0,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

      // A new request queue is created on each call, which means on every onStart.
      Volley.newRequestQueue(getApplicationContext()).add(request);

    } catch (JSONException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onClick(View v) {

    // Accordion behaviour: the clicked header's panel expands and the other two collapse, so at
    // most one is open; any other view collapses all three.
    switch (v.getId()) {
      case R.id.expand_kenaikan_pangkat:
        expandPangkat.expand();
        expandGaji.collapse();
        expandPensiun.collapse();
        break;
      case R.id.expand_gaji_berkala:
        expandPangkat.collapse();
        expandGaji.expand();
        expandPensiun.collapse();
        break;
      case R.id.expand_pensiun:
        expandPangkat.collapse();
        expandGaji.collapse();
        expandPensiun.expand();
        break;
      default:
        expandPangkat.collapse();
        expandGaji.collapse();
        expandPensiun.collapse();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // check if doubleBackToExitPressedOnce is true,
    if (doubleBackToExitPressedOnce) {
      super.onBackPressed();
      return;
    }
    // change the value to true first.
    this.doubleBackToExitPressedOnce = true;
    // The first press only collapses the panels and arms the flag; a second press within 2000 ms
    // performs the normal back action.
    expandPangkat.collapse();
    expandGaji.collapse();
    expandPensiun.collapse();
    // wait for 2 seconds, then change variable back to false

    new Handler().postDelayed(()-> doubleBackToExitPressedOnce = false, 2000);
  }
}
