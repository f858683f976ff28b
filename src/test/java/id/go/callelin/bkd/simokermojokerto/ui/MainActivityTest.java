/*
 * Robolectric tests for MainActivity's grid of four tiles and its extras. They check the tile
 * labels and that a recycled tile view is relabelled. Each tile and the settings menu item must
 * open its screen. The flash-news text appears and opens in a dialog when the service sends one,
 * and stays hidden when it doesn't. Only the tests that need server data log in first.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static id.go.callelin.bkd.simokermojokerto.ui.Host.started;
import static id.go.callelin.bkd.simokermojokerto.ui.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import id.go.callelin.bkd.simokermojokerto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsItsFourTiles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending layout so the GridView has created its child views before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = main.findViewById(R.id.grid);
        String[] tiles = {"Berita", "Profil", "Absensi", "Buku Jaga"};
        assertEquals(tiles.length, grid.getChildCount());
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(tiles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.grid_text)).getText().toString());
        }
    }

    @Test
    public void aRecycledTileTakesTheLabelOfItsNewPosition() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid);

        // Calling getView directly bypasses layout, which makes it possible to pass a view from
        // position 0 as convertView for position 3.
        View tile = grid.getAdapter().getView(0, null, grid);
        View recycled = grid.getAdapter().getView(3, tile, grid);
        // A reused view must take the label of its new position, not keep the old one.
        assertEquals("Buku Jaga", ((TextView) recycled.findViewById(R.id.grid_text)).getText().toString());
    }

    @Test
    public void tilesAndSettingsItemOpenTheirScreens() throws Exception {
        Host.login(Host.BUDI);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = main.findViewById(R.id.grid);
        Class<?>[] screens = {BeritaActivity.class, ProfilActivity.class, AbsensiActivity.class, BukuJagaActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Each click's intent is consumed right away, so every iteration checks only the
            // screen its own tile opened.
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // started peeks at the queue, so the settings intent stays queued after the check.
        assertTrue(started(SettingsActivity.class));
    }

    @Test
    public void flashNewsShowsAndOpensInADialog() throws Exception {
        Host.login(Host.BUDI);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView flashNews = main.findViewById(R.id.tv_flash_news);
        // The flash-news view stays hidden until the answer arrives, so visibility marks the point
        // at which its text can be read.
        waitUntil(() -> flashNews.getVisibility() == View.VISIBLE);

        String news = "Apel pagi hari Senin dimulai pukul 07.00 di halaman kantor BKD.";
        assertEquals(news, flashNews.getText().toString());
        flashNews.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog shows the same full text as the strip.
        assertEquals(news, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void noFlashNewsShowsNone() throws Exception {
        Host.login(Host.SITI);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Loading ending is the signal that the answer was handled. Without it, the GONE check
        // below would pass before any answer arrived.
        waitUntil(() -> main.findViewById(R.id.loading_layout).getVisibility() == View.GONE);

        assertEquals(View.GONE, main.findViewById(R.id.tv_flash_news).getVisibility());
    }
}
