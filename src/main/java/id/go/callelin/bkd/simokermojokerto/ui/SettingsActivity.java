/*
 * Shows the logged-in employee's name, position, ID number and photo from the default shared
 * preferences, and lists two settings entries. Picking the password entry opens a dialog whose
 * three input fields are stored in activity fields. Its confirm button calls changePassword, which
 * builds a JSON-RPC style body with the stored api key, posts it to the API base URL and shows the
 * reply's message as a toast. The other entry only shows a toast. If the preferences do not mark
 * the user as logged in, the activity opens the scan screen and finishes.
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
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.squareup.picasso.Picasso;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.adapter.SettingsMenuAdapter;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SettingsActivity extends AppCompatActivity {

    final Context context = this;
    EditText userOldPassword, userNewPassword, confirmNewPassword;

    /**
     * The click handler switches on these exact label strings, so a label changed here without its
     * matching case falls through to default and does nothing.
     */
    String[] menu = {
            "Ubah Password",
            "Pemutakhiran Data",
    };

    /**
     * Icons run parallel to menu, one per label at the same index, and both arrays go to the
     * adapter together.
     */
    Integer[] imageId = {
            R.drawable.menu_settings,
            R.drawable.menu_settings,
    };

    SharedPreferences shared;
    SharedPreferences.Editor editor;
    TextView namaPegawai, jabatanPegawai, nipPegawai;
    ListView listView;
    ImageView profilePhoto;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets the Calligraphy library apply its configured fonts to
        // every view this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        shared = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        editor = shared.edit();


        namaPegawai = findViewById(R.id.nama_pegawai);
        jabatanPegawai = findViewById(R.id.jabatan_pegawai);
        nipPegawai = findViewById(R.id.nip_pegawai);
        profilePhoto = findViewById(R.id.profile_photo);

        // Missing keys give an empty string, leaving the field blank; no photo shows the placeholder.
        namaPegawai.setText(shared.getString("nama", ""));
        jabatanPegawai.setText(shared.getString("jabatan", ""));
        nipPegawai.setText(shared.getString("nip", ""));
        String photo = shared.getString("photo", "");
        // The error drawable also covers a stored photo URL that fails to load, so the image view
        // never stays empty.
        Picasso.get().load(photo.isEmpty() ? null : photo).placeholder(R.drawable.img_default).error(R.drawable.img_default).into(profilePhoto);
        transparentToolbar();

        shared = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        editor = shared.edit();

        // finish() does not return from onCreate, so the menu below is still set up on an activity
        // that is closing.
        if (!shared.getBoolean("isloggedin", false)) {
            Intent i = new Intent(getApplicationContext(), ScanActivity.class);
            startActivity(i);
            finish();
        }


        SettingsMenuAdapter adapter = new SettingsMenuAdapter(this, menu, imageId);
        listView = findViewById(R.id.list_menu);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The case is chosen by the label at the clicked position, not by the position number.
            switch(menu[position]){
                case "Ubah Password" :
                    LayoutInflater li = LayoutInflater.from(context);
                    View changePassword = li.inflate(R.layout.dialog_change_passsword, null);

                    android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(context);
                    alertDialogBuilder.setView(changePassword);

                    // These fields are reassigned each time the dialog opens, so changePassword
                    // always reads the views of the most recent dialog.
                    userOldPassword = changePassword.findViewById(R.id.user_old_password);
                    userNewPassword = changePassword.findViewById(R.id.user_new_password);
                    confirmNewPassword = changePassword.findViewById(R.id.user_confirm_password);

                    // With cancelable off, back presses and outside touches do not close the
                    // dialog; only its two buttons do.
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton("Ubah Password",
                                    (dialog, id12) -> {
                                        // The request runs asynchronously, so the dialog closes at
                                        // once and the outcome arrives later as a toast.
                                        changePassword();
                                        dialog.cancel();
                                    })
                            .setNegativeButton("Batal",
                                    (dialog, id1) -> dialog.cancel());

                    // create alert dialog
                    android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                    break;
                case "Pemutakhiran Data" :
                    Toast.makeText(this, "Menu Pemutakhiran data sedang dalam tahap pengenmbangan...", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        });

    }

    private void changePassword() {
        // The body comes out as
        // {"jsonrpc":2,"method":"GET","object":"ubah_password","filter":1,"param":{...}}. Each key
        // is new, so accumulate acts like put here.
        JSONObject main = new JSONObject();

        try {
            JSONObject param = new JSONObject();
            param.accumulate("api_key", shared.getString("apikey", ""));
            param.accumulate("password_lama", userOldPassword.getText().toString());
            param.accumulate("password_baru", userNewPassword.getText().toString());
            // The new password and its confirmation are sent as typed, with no local comparison,
            // and the server's reply message reports any mismatch.
            param.accumulate("konfirmasi_password", confirmNewPassword.getText().toString());

            main.accumulate("jsonrpc", 2);
            main.accumulate("method", "GET");
            main.accumulate("object", "ubah_password");
            main.accumulate("filter", 1);
            main.accumulate("param", param);

            // The tag names this request in the networking library, which lets it be cancelled by
            // that tag.
            AndroidNetworking.post(Api.BASE_URL)
                    .addJSONObjectBody(main)
                    .setTag("Ubah Password")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // the message of the result, or of the error the service answered
                            JSONObject answer = response.has("result") ? response.optJSONObject("result") : response.optJSONObject("error");
                            // The toast shows the server's message text, whether it reports
                            // success or failure.
                            Toast.makeText(context, answer.optString("message"), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // This runs when the request itself fails, such as a connection or
                            // HTTP error, rather than when the service answers with an error
                            // object.
                            Toast.makeText(context, "Gagal menghubungi server", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (JSONException e) {
            // If the body cannot be built, nothing is sent and the user gets no message.
            e.printStackTrace();
        }
    }

    /**
     * On API 19–20 the translucent status flag is set; from 19 the layout extends behind the
     * status bar; from 21 the flag is cleared and the bar is colored transparent, since
     * setStatusBarColor exists only from 21.
     */
    private void transparentToolbar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reads the window attributes, edits them and writes them back, because the change only takes
     * effect through setAttributes. For example, flags 0b1010 with bits 0b0010 and on false
     * becomes 0b1000, leaving the other bits untouched.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
