/*
 * Decides at start whether to skip login and go straight to MainActivity, otherwise waits for a QR
 * scan. The scan result arrives in onActivityResult and is sent by doLogin as one JSON body. A
 * successful answer writes eight session values into the default SharedPreferences, then replaces
 * this screen with MainActivity. Failures stay on this screen and only show a toast.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;
import id.go.callelin.bkd.simokermojokerto.utils.Constants;
import id.go.callelin.bkd.simokermojokerto.utils.PrefManager;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Launcher and login screen: the employee's QR code is sent as object "login" and the session
 * it opens is stored under the keys of Constants.
 */
public class ScanActivity extends AppCompatActivity {
    /**
     * Default preferences of the application context, so other screens reading
     * getDefaultSharedPreferences see the same session.
     */
    SharedPreferences shared;
    SharedPreferences.Editor editor;

    /**
     * Calligraphy's wrapper has to be installed here, before any view is inflated, for its font
     * settings to reach this screen's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();

        PrefManager prefManager = new PrefManager(this);
        // The flag is cleared before the intro starts, so it shows once. This screen is not
        // finished, so it stays beneath the intro.
        if (prefManager.isFirstTimeLaunch()) {
            prefManager.setFirstTimeLaunch(false);
            startActivity(new Intent(getApplicationContext(), GettingStartedActivity.class));
        }

        // With a stored session the return skips wiring the scan button, because this activity is
        // already finishing.
        if (shared.getBoolean(Constants.PREF_SIGN_IN_STATE, false)) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            return;
        }

        // initiateScan starts the zxing scanner for a result, which comes back through
        // onActivityResult.
        findViewById(R.id.btn_scan).setOnClickListener(v -> new IntentIntegrator(this).initiateScan());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // go to super. A non-null result with null contents means the scan was cancelled, and it
        // is ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (result.getContents() != null) {
            doLogin(result.getContents());
        }
    }

    /**
     * The body sent is
     * {"jsonrpc":2,"method":"GET","object":"login","filter":1,"param":{"qrcode":<scanned text>}}.
     * On a new key, accumulate behaves like put.
     */
    private void doLogin(String qrcode) {
        try {
            JSONObject param = new JSONObject();
            param.accumulate("qrcode", qrcode);

            JSONObject main = new JSONObject();
            main.accumulate("jsonrpc", 2);
            main.accumulate("method", "GET");
            main.accumulate("object", "login");
            main.accumulate("filter", 1);
            main.accumulate("param", param);

            // The request runs off the main thread. Its listener is delivered through the main
            // looper, which Host.waitUntil in the tests relies on.
            AndroidNetworking.post(Api.BASE_URL)
                    .addJSONObjectBody(main)
                    .setTag("Login")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // A response without "result" throws here and lands in the catch,
                                // which shows the server's error.message or a fallback text.
                                JSONObject result = response.getJSONObject("result");
                                // Nothing is committed unless all seven strings below are present.
                                // A missing key throws before commit.
                                editor.putBoolean(Constants.PREF_SIGN_IN_STATE, true);
                                editor.putString(Constants.PREF_API_KEY, result.getString("api_key"));
                                editor.putString(Constants.PREF_NAMA, result.getString("nama"));
                                editor.putString(Constants.PREF_NIP, result.getString("nip"));
                                editor.putString(Constants.PREF_DEPT, result.getString("dept"));
                                editor.putString(Constants.PREF_GROUP_ID, result.getString("group_id"));
                                editor.putString(Constants.PREF_PHOTO, result.getString("photo"));
                                editor.putString(Constants.PREF_JABATAN, result.getString("jabatan"));
                                // commit writes synchronously, so the session is stored before
                                // MainActivity is started.
                                editor.commit();

                                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                                finish();
                            } catch (JSONException e) {
                                JSONObject error = response.optJSONObject("error");
                                Toast.makeText(getApplicationContext(),
                                        error != null ? error.optString("message") : "Terjadi Kesalahan -",
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Covers connection and HTTP failures. The same toast text is what
                            // AbsensiActivityTest expects when the server cannot be reached.
                            Log.i("ScanActivity", "error : " + anError);
                            Toast.makeText(getApplicationContext(), "Gagal menghubungi server", Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
