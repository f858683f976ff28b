/*
 * Robolectric tests for BeritaActivity's news list. One test loads three items from the service
 * and taps a row, expecting a VIEW intent for that item's link. One stops the service and checks
 * the error alert. One binds RssFeedAdapter directly with pubDate strings that don't match the
 * layout it cuts day, month and time from. The static text helper is shared with
 * AbsensiActivityTest.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static id.go.callelin.bkd.simokermojokerto.ui.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.adapter.RssFeedAdapter;
import id.go.callelin.bkd.simokermojokerto.data.db.RSSFeed;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BeritaActivityTest {

    @Test
    public void rowsShowTheNewsAndATapOpensItsLink() throws Exception {
        Host.login(Host.BUDI);
        BeritaActivity berita = Robolectric.buildActivity(BeritaActivity.class).setup().get();
        RecyclerView rows = berita.findViewById(R.id.rv_rssWeb);
        // Exactly three rows, the number of items the service returns for the feed.
        waitUntil(() -> rows.getChildCount() == 3);

        View first = rows.getChildAt(0);
        assertEquals("14", text(first, R.id.tv_tanggal));
        assertEquals("Dec", text(first, R.id.tv_bulan));
        assertEquals("Pembukaan seleksi kenaikan jabatan fungsional tahun 2027", text(first, R.id.tv_judul_artikel));
        // The time keeps the leading space left by cutting the end of pubDate.
        assertEquals(" 08:30 WIB", text(first, R.id.tv_timestamp));

        View second = rows.getChildAt(1);
        // The row's centre, so findChildViewUnder resolves this row.
        float x = second.getX() + second.getWidth() / 2f;
        float y = second.getY() + second.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP 50 ms apart at one point form a single tap, well under the long-press
        // timeout.
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));

        // getNextStartedActivity consumes the intent, so it must be the one the tap opened.
        Intent opened = shadowOf(berita).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://bkd.example.org/berita/apel-gabungan", opened.getDataString());
    }

    @Test
    public void unreachableServiceShowsTheAlert() throws Exception {
        Host.login(Host.BUDI);
        // With the service stopped, the feed request fails and the screen shows an alert instead
        // of rows.
        Host.stopService();
        BeritaActivity berita = Robolectric.buildActivity(BeritaActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);

        assertEquals("Terjadi masalah saat menampilkan RSS Feed",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The loading layout must be hidden on failure too, not only after a successful answer.
        assertEquals(View.GONE, berita.findViewById(R.id.loading_layout).getVisibility());
    }

    @Test
    public void aShortOrOtherDateStillShowsItsRow() {
        // No login is needed: the activity only serves as context and parent, and the adapter is
        // built and bound directly.
        BeritaActivity berita = Robolectric.buildActivity(BeritaActivity.class).setup().get();
        String[] dates = {"2026-12-14", "2026-12-14T08:30:00+07:00"};
        RssFeedAdapter adapter = new RssFeedAdapter(berita, Arrays.asList(
                new RSSFeed("Pendek", "https://bkd.example.org/a", dates[0]),
                new RSSFeed("Lain", "https://bkd.example.org/b", dates[1])));
        // One holder is reused for both positions, the way RecyclerView recycles rows, so each
        // bind must set every text it shows.
        RssFeedAdapter.MyViewHolder row = adapter.onCreateViewHolder(berita.findViewById(R.id.rv_rssWeb), 0);
        for (int i = 0; i < dates.length; i++) {
            adapter.onBindViewHolder(row, i);
            // When pubDate does not have the expected layout, the whole string goes to the
            // timestamp and the month stays empty instead of throwing.
            assertEquals(dates[i], row.timeStamp.getText().toString());
            assertEquals("", row.tvBulan.getText().toString());
        }
    }

    /**
     * Used through static import by AbsensiActivityTest, so changing its signature affects both
     * classes.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
