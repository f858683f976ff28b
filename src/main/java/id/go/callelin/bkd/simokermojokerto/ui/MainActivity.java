/*
 * Runs the home screen: a grid of four menu tiles that open other screens, an options menu for
 * settings and logout, and a flash-news banner loaded from the server. Both network calls post a
 * JSON-RPC style body to Api.BASE_URL, carrying the "apikey" string kept in the default
 * SharedPreferences. A successful logout and an expired-session reply to the news request both
 * clear the same login keys and send the user to ScanActivity. onCreate wires the views, makes the
 * status bar transparent and then starts the news request, so the banner stays hidden behind a
 * loading layout until a reply arrives. Logout goes through AndroidNetworking and the news request
 * goes through Volley.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.adapter.GridMenuAdapter;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set once in onCreate and shared by both network callbacks: shared supplies the key to send,
     * and editor clears the login state when the session ends.
     */
    SharedPreferences shared;
    SharedPreferences.Editor editor;
    Toolbar toolbar;
    GridView grid;
    /**
     * Parallel to imageId: the label at index i is drawn with the icon at index i. The click
     * handler switches on these exact strings, so a renamed label must also be renamed in the
     * switch, or its tile will do nothing.
     */
    String[] menu = {"Berita", "Profil", "Absensi", "Buku Jaga"};

    int[] imageId = {
            R.drawable.ic_rss,
            R.drawable.ic_profile,
            R.drawable.ic_absensi,
            R.drawable.ic_buku_jaga
    };

    RelativeLayout loadingLayout;
    TextView flashNews;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The lint check is silenced because the editor is created here but committed or applied only
     * later, inside network callbacks.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        loadingLayout = findViewById(R.id.loading_layout);
        shared = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = shared.edit();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        flashNews = findViewById(R.id.tv_flash_news);
        flashNews.setOnClickListener(this);

        transparentToolbar();

        GridMenuAdapter adapter = new GridMenuAdapter(MainActivity.this, menu, imageId);
        grid = findViewById(R.id.grid);
        grid.setAdapter(adapter);

        // open the screen for the tapped grid item
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Dispatches on the label text rather than the position, so reordering both arrays
            // together keeps each tile opening its own screen. A label with no matching case is
            // ignored.
            switch (menu[position]) {
                case "Berita":
                    startActivity(new Intent(getApplicationContext(), BeritaActivity.class));
                    break;
                case "Profil":
                    startActivity(new Intent(getApplicationContext(), ProfilActivity.class));
                    break;
                case "Absensi":
                    startActivity(new Intent(getApplicationContext(), AbsensiActivity.class));
                    break;
                case "Buku Jaga":
                    startActivity(new Intent(getApplicationContext(), BukuJagaActivity.class));
                    break;
            }
        });

        // Runs each time onCreate runs, so every new instance of this activity fetches the banner
        // again.
        execGetFlashNews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Returns true for the two items handled here. Any other id goes to the superclass.
        if (id == R.id.action_settings) {
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        } else if (id == R.id.action_logout) {
            doLogout();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void doLogout() {
        // The last two arguments make the dialog non-indeterminate and not cancelable, so the user
        // cannot dismiss it. Only the response and error callbacks close it.
        final ProgressDialog progressDialog = ProgressDialog.show(MainActivity.this,
                "Please wait",
                "Logging out ...",
                false,
                false);

        JSONObject jData = new JSONObject();
        JSONObject jParam;
        try {
            jParam = new JSONObject();
            // Falls back to an empty string when no key is saved, so the request is still sent.
            jParam.accumulate("api_key", shared.getString("apikey", ""));

            // Re-parses the object's own text, which yields an equal object.
            jParam = new JSONObject(jParam.toString());

            // Both calls in this class post to the same URL, so the action is named in the body.
            // The result here is
            // {"jsonrpc":2,"method":"GET","object":"logout","filter":1,"param":{"api_key":...}}.
            jData.accumulate("jsonrpc", 2);
            jData.accumulate("method", "GET");
            jData.accumulate("object", "logout");
            jData.accumulate("filter", 1);
            jData.accumulate("param", jParam);

            AndroidNetworking.post(Api.BASE_URL)
                    .addJSONObjectBody(jData)
                    .setTag("Logout Request")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressDialog.dismiss();

                            try {
                                // A reply with no result object or no message throws
                                // JSONException. The catch below only prints it, so the user stays
                                // on this screen with no toast.
                                String logout = response.getJSONObject("result").getString("message");
                                // Logout counts as successful only on this exact message. Any
                                // other text shows a generic error toast and keeps the session.
                                if (logout.equals("logout successfull")) {
                                    editor.putBoolean("isloggedin", false);
                                    editor.putString("apikey", null);
                                    editor.putString("nama", null);
                                    editor.putString("nip", null);
                                    editor.putString("dept", null);
                                    // Passing null to putString removes the key. commit writes
                                    // synchronously, so the cleared state is saved before
                                    // ScanActivity starts.
                                    editor.commit();

                                    startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                    // finish removes this screen from the back stack, so pressing
                                    // back from ScanActivity does not return to the logged-in home
                                    // screen.
                                    finish();
                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Terjadi Kesalahan -", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Gagal menghubungi server", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Traced by API level: 18 changes nothing. 19 and 20 set the translucent-status flag and let
     * the layout draw under the status bar. 21 and up keep those layout flags, clear the
     * translucent flag and paint the status bar transparent instead.
     */
    private void transparentToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Flips only the FLAG_TRANSLUCENT_STATUS bit and leaves the other window flags as they are.
     * setAttributes pushes the edited params back to the window.
     */
    private void setWindowFlag(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        win.setAttributes(winParams);
    }

    private void execGetFlashNews() {
        try {
            // The loader covers the banner until either Volley callback hides it.
            loadingLayout.setVisibility(View.VISIBLE);
            flashNews.setVisibility(View.GONE);

            JSONObject jParam = new JSONObject();
            jParam.accumulate("api_key", shared.getString("apikey", ""));

            jParam = new JSONObject(jParam.toString());

            // Same body as logout without the filter field, naming "berita" as the object. The map
            // is wrapped in a JSONObject when the request is built.
            Map<String, Object> jData = new ArrayMap<>();
            jData.put("jsonrpc", 2);
            jData.put("method", "GET");
            jData.put("object", "berita");
            jData.put("param", jParam);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    Api.BASE_URL,
                    new JSONObject(jData),
                    response -> {
                        Log.i("MainActivity", "response : " + response);

                        // Every successful reply swaps the loader for the banner. The branches
                        // below may hide the banner again.
                        loadingLayout.setVisibility(View.GONE);
                        flashNews.setVisibility(View.VISIBLE);

                        try {
                            // A JSON null result reads back as the text "null", which hides the
                            // banner. A reply with no result key throws here, and control moves to
                            // the catch that reads the error object.
                            String flashNewsError = response.getString("result");
                            if (flashNewsError.equals("null")) {
                                flashNews.setVisibility(View.GONE);
                            } else {
                                // A result that is neither null nor an object also throws here and
                                // falls into the same error handling.
                                JSONObject jsonResponse = response.getJSONObject("result");
                                Log.i("MainActivity", "response : " + jsonResponse);
                                flashNews.setText(jsonResponse.getString("getDeskripsi"));
                                // Replaces the listener set in onCreate, so a tap shows the
                                // description taken from this reply.
                                flashNews.setOnClickListener(v -> {
                                    alert(jsonResponse.optString("getDeskripsi"), "Simoker Flash News");
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            try {
                                JSONObject error = response.getJSONObject("error");
                                // getString turns a numeric code into its text, so a code of
                                // -32604 matches whether it arrives as a number or a string. If
                                // the code key is missing, the call throws before the message is
                                // checked.
                                if (error.getString("code").equals("-32604") || error.getString("message").equals("Invalid Request")) {
                                    Toast.makeText(getApplicationContext(), "Sesi login berakhir. Silahkan login kembali", Toast.LENGTH_LONG).show();
                                    editor.putBoolean("isloggedin", false);
                                    editor.putString("apikey", null);
                                    editor.putString("nama", null);
                                    editor.putString("nip", null);
                                    editor.putString("dept", null);
                                    // Unlike logout, this uses apply: the in-memory values change
                                    // at once and the disk write happens in the background.
                                    editor.apply();

                                    startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                    finish();
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, error -> {
                        Log.i("MainActivity", "error : " + error);
                        // Only the loader is hidden on error. The banner keeps the GONE state set
                        // before the request, so nothing is shown.
                        loadingLayout.setVisibility(View.GONE);
                    });

            // A 15-second timeout with zero retries means one attempt, so a slow server reaches
            // the error listener after about 15 s. The backoff multiplier has no effect with no
            // retries.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    15000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // A new queue is created on every call instead of sharing one.
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // This is the listener from onCreate. It shows whatever text the banner holds until a
        // reply replaces it.
        if (v.getId() == R.id.tv_flash_news) {
            alert(flashNews.getText().toString(), "Simoker Flash News");
        }
    }

    /**
     * Builds a dialog that only the OK button can close, since it is not cancelable. The empty OK
     * handler relies on the button's default dismissal. An exception from show is swallowed, so
     * the dialog silently does not appear.
     */
    public void alert(String message, String title) {
        AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
        alert.setTitle(title);
        alert.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog1, id) -> {
                });
        AlertDialog dialog = alert.create();
        try {
            dialog.show();
        } catch (Exception e) {
        }
    }
}
