/*
 * Lists feed items fetched from Api.BASE_URL as 'rss' object data and opens an item's link with an
 * ACTION_VIEW intent when its row is tapped. onCreate builds the list, attaches the touch listener
 * and calls execRssData. That method's callback fills rssFeedList and refreshes RssFeedAdapter. An
 * error reply matching the checked code or message clears the stored session and opens
 * ScanActivity. Other failures show a dialog through alert.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.adapter.RssFeedAdapter;
import id.go.callelin.bkd.simokermojokerto.data.db.RSSFeed;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;
import id.go.callelin.bkd.simokermojokerto.listener.RecyclerViewClickListener;
import id.go.callelin.bkd.simokermojokerto.listener.RecyclerViewTouchListener;
import id.go.callelin.bkd.simokermojokerto.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BeritaActivity extends AppCompatActivity {
    private RecyclerView rv_rss;
    RelativeLayout loadingLayout;
    /**
     * Holds the last item parsed; each pass of the loop overwrites it.
     */
    RSSFeed rssFeed;

    private RssFeedAdapter adapterRss;
    /**
     * Shared by reference with the adapter and the tap handler, so a reported position indexes
     * into the same list the rows come from.
     */
    private List<RSSFeed> rssFeedList;

    SharedPreferences shared;
    SharedPreferences.Editor editor;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita);

        // No login check is made here; a missing apikey is sent as an empty string.
        shared = PreferenceManager.getDefaultSharedPreferences(this);
        editor = shared.edit();

        rv_rss = findViewById(R.id.rv_rssWeb);
        loadingLayout = findViewById(R.id.loading_layout);

        rssFeedList = new ArrayList<>();
        adapterRss = new RssFeedAdapter(getApplicationContext(), rssFeedList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_rss.setLayoutManager(mLayoutManager);
        rv_rss.setItemAnimator(new DefaultItemAnimator());
        rv_rss.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));
        rv_rss.setAdapter(adapterRss);

        // The tap handler takes the link from the item at the given position. The long-press
        // handler is empty.
        rv_rss.addOnItemTouchListener(new RecyclerViewTouchListener(getApplicationContext(), rv_rss, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                final RSSFeed rssFeed = rssFeedList.get(position);
                String url = rssFeed.getLink();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Uri.parse does no validation; the link string goes as it stands to whatever app
                // handles ACTION_VIEW for it.
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        execRssData();
    }

    /**
     * Posts a request for the 'rss' object with the stored api key and appends each entry of
     * result.berita as an RSSFeed built from title, link and pubDate. It runs once from onCreate,
     * so the list starts empty.
     */
    private void execRssData() {
        JSONObject main = new JSONObject();

        try {
            JSONObject api = new JSONObject();
            api.accumulate("api_key", shared.getString("apikey", ""));
            JSONObject param = new JSONObject(api.toString());

            main.accumulate("jsonrpc", 2);
            main.accumulate("method", "GET");
            main.accumulate("object", "rss");
            main.accumulate("filter", 1);
            main.accumulate("param", param);

            AndroidNetworking.post(Api.BASE_URL)
                    .addJSONObjectBody(main) // posting json
                    .setTag("Get Data Berita")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i("MainActivity", "response : " + response);
                            // The spinner is replaced by the list as soon as any reply arrives,
                            // before the reply is parsed.
                            loadingLayout.setVisibility(View.GONE);
                            rv_rss.setVisibility(View.VISIBLE);
                            try {
                                JSONObject result = response.getJSONObject("result");
                                Log.i("MainActivity", "response : " + result);
                                // A missing result or berita, or any item lacking one of the three
                                // keys, throws into the catch block.
                                JSONArray jsonArray = result.getJSONArray("berita");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                                    rssFeed = new RSSFeed(
                                            jsonObj.getString("title"),
                                            jsonObj.getString("link"),
                                            jsonObj.getString("pubDate")
                                    );
                                    rssFeedList.add(rssFeed);
                                }
                                // A single refresh after all items are added.
                                adapterRss.notifyDataSetChanged();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                try {
                                    // an expired session comes back as an error object instead of a result
                                    JSONObject error = response.getJSONObject("error");
                                    // Any other error object gets an alert rather than a redirect.
                                    if (error.getString("code").equals("-32604") || error.getString("message").equals("Invalid Request")) {
                                        editor.putBoolean("isloggedin", false);
                                        editor.putString("apikey", null);
                                        editor.putString("nama", null);
                                        editor.putString("nip", null);
                                        editor.putString("dept", null);
                                        // apply writes the cleared keys in the background; the
                                        // redirect does not wait for the write.
                                        editor.apply();

                                        Intent login = new Intent(getApplicationContext(), ScanActivity.class);
                                        startActivity(login);
                                        finish();
                                    } else {
                                        alert("Terjadi masalah saat menampilkan RSS Feed", "RSS Feed Failed");
                                    }

                                } catch (JSONException e1) {
                                    // A reply with neither a parsable result nor an error object
                                    // ends up here and also shows the alert.
                                    e1.printStackTrace();
                                    alert("Terjadi masalah saat menampilkan RSS Feed", "RSS Feed Failed");
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // On a network failure the spinner is hidden and the alert is shown,
                            // but the list is not made visible.
                            Log.i("MainActivity", "error : " + anError);
                            alert("Terjadi masalah saat menampilkan RSS Feed", "RSS Feed Failed");
                            loadingLayout.setVisibility(View.GONE);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancellable dialog with the given message and title; OK only closes it, since
     * its handler is empty. Any exception from show is dropped, so a dialog that cannot be
     * attached does not end the calling callback with a crash.
     */
    public void alert(String pesan, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BeritaActivity.this);
        builder.setTitle(title);
        builder.setMessage(pesan).setCancelable(false).setPositiveButton("OK",
                (dialog, which) -> {

                });

        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
        }
    }
}
