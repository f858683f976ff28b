/*
 * Robolectric tests that open ScanActivity and the logged-in screens, then check two things: the
 * session values left in the SharedPreferences that Host.session() returns, and which activity is
 * started next. Each test sets up its own starting state. It does this through the PrefManager
 * first-launch flag, the isloggedin and apikey entries, or a QR login through the Host helpers.
 * Where the outcome depends on a service answer, the test polls with waitUntil.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static id.go.callelin.bkd.simokermojokerto.ui.Host.BUDI;
import static id.go.callelin.bkd.simokermojokerto.ui.Host.session;
import static id.go.callelin.bkd.simokermojokerto.ui.Host.started;
import static id.go.callelin.bkd.simokermojokerto.ui.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.utils.PrefManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Start and log in, log out, a dead session. */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @Test
    public void firstLaunchOnlyOpensGettingStarted() {
        // On the first launch, ScanActivity opens GettingStartedActivity and nothing else.
        Robolectric.buildActivity(ScanActivity.class).setup();
        assertTrue(started(GettingStartedActivity.class));
        // Empties the queue of started activities, so the null at the second launch shows that
        // this launch started nothing, not that the first one's entry was left over.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Robolectric.buildActivity(ScanActivity.class).setup();
        assertNull(Host.nextStarted());
    }

    @Test
    public void knownCodeLogsInAndOpensMain() throws Exception {
        ScanActivity scan = Host.scan(BUDI);
        // The login answer comes back asynchronously, so the session is read only after
        // MainActivity has been started.
        waitUntil(() -> started(MainActivity.class));

        SharedPreferences s = session();
        assertTrue(s.getBoolean("isloggedin", false));
        // The service makes a new api key at each login, so the test only checks that one is
        // stored.
        assertFalse(s.getString("apikey", "").isEmpty());
        assertEquals("Budi Santoso", s.getString("nama", null));
        assertEquals("198501012010011001", s.getString("nip", null));
        assertEquals("Badan Kepegawaian Daerah", s.getString("dept", null));
        assertEquals("2", s.getString("group_id", null));
        assertEquals("Analis Kepegawaian", s.getString("jabatan", null));
        // Only the path is checked, because the host and port of the photo URL depend on the
        // service address.
        assertTrue(s.getString("photo", "").endsWith("/foto/198501012010011001.png"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void unknownCodeShowsTheServiceMessage() throws Exception {
        ScanActivity scan = Host.scan("QR-TIDAK-TERDAFTAR");
        // A refused code shows the service's own error message as a toast.
        waitUntil(() -> "QR Code tidak terdaftar".equals(ShadowToast.getTextOfLatestToast()));

        // A failed login stores no key and leaves the scan screen open for another try.
        assertFalse(session().contains("apikey"));
        assertFalse(scan.isFinishing());
    }

    @Test
    public void loggedInStartGoesStraightToMain() {
        // Both the first-launch flag and isloggedin are set, so the scan screen skips both the
        // getting-started screen and the QR login.
        new PrefManager(RuntimeEnvironment.getApplication()).setFirstTimeLaunch(false);
        session().edit().putBoolean("isloggedin", true).commit();

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertTrue(started(MainActivity.class));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void logoutClosesTheSessionAndOpensScan() throws Exception {
        Host.login(BUDI);
        String apiKey = session().getString("apikey", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(main).clickMenuItem(R.id.action_logout);
        waitUntil(() -> started(ScanActivity.class));

        assertFalse(session().getBoolean("isloggedin", true));
        assertNull(session().getString("apikey", null));
        // Sends a news request with the old key straight to the service. This proves the
        // server-side session is gone too, not only the app's copy. -32604 is the error the
        // service gives for a key it holds no session for.
        JSONObject again = new JSONObject().put("object", "berita").put("param", new JSONObject().put("api_key", apiKey));
        assertEquals(-32604, Host.service.answer(again).getJSONObject("error").getInt("code"));
    }

    @Test
    public void deadSessionSendsEveryScreenBackToScan() throws Exception {
        Host.service();
        Class<?>[] screens = {MainActivity.class, BeritaActivity.class, ProfilActivity.class,
                AbsensiActivity.class, BukuJagaActivity.class};
        for (Class<?> screen : screens) {
            // The session is written again on each pass because the previous screen cleared it. No
            // login ever produced "kunci-mati", so every screen's first request is refused.
            session().edit().putBoolean("isloggedin", true).putString("apikey", "kunci-mati").commit();
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            waitUntil(() -> started(ScanActivity.class));

            assertFalse(screen.getSimpleName(), session().getBoolean("isloggedin", true));
            assertNull(screen.getSimpleName(), session().getString("apikey", null));
            assertTrue(activity.isFinishing());
            // Clearing the started-activity queue stops the next pass from matching the
            // ScanActivity that this screen started.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        }
    }
}
