/*
 * Shared by the UI tests. Starts ServiceStandIn at Api.BASE_URL once and keeps it in a static
 * field until stopService. Logs in by driving ScanActivity with a faked zxing result. Reads the
 * session from the same default preferences ScanActivity writes. Polls the main looper so network
 * answers get delivered. Tests call login first and stopService afterwards when they need requests
 * to fail.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import id.go.callelin.bkd.simokermojokerto.R;
import id.go.callelin.bkd.simokermojokerto.data.network.Api;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.ServiceStandIn;

/** What the tests share: the service stand-in at Api.BASE_URL, the session, waiting for answers, logging in. */
final class Host {
    /**
     * The digits after QR- are the nip the service answers with, as the profile and absensi
     * assertions show.
     */
    static final String BUDI = "QR-198501012010011001";
    static final String SITI = "QR-199003152015032002";

    /**
     * Static, so it survives across tests in one JVM. null means no service is running, and
     * service() then starts a new one.
     */
    static ServiceStandIn service;

    private Host() {
    }

    static void service() throws Exception {
        if (service == null) {
            service = ServiceStandIn.start(Api.BASE_URL);
        }
    }

    /**
     * Must follow service(), since it dereferences the field. Nulling it lets the next login start
     * a fresh service.
     */
    static void stopService() {
        service.stop();
        service = null;
    }

    static SharedPreferences session() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done holds: answers reach it from network threads. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds. The sleep lets network threads answer, and
        // idleFor runs posted callbacks and advances the looper clock for delayed ones.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checks once more after the loop, so a timeout fails with "timed out" rather than the
        // caller continuing.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until the image view shows the stand-in's foto.png (40 pixels wide; the img_default placeholder is 96). */
    static void waitForPhoto(ImageView view) throws InterruptedException {
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 40);
    }

    static Intent nextStarted() {
        // Peeks without consuming, unlike getNextStartedActivity.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static boolean started(Class<? extends Activity> activity) {
        Intent next = nextStarted();
        // Returns false when nothing has been started.
        return next != null && next.getComponent().getClassName().equals(activity.getName());
    }

    /** Presses ScanActivity's button and answers the scanner's request with the code, as zxing would. */
    static ScanActivity scan(String qrcode) throws Exception {
        // Makes sure the service is running, since the scan immediately triggers ScanActivity's
        // login request.
        service();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.btn_scan).performClick();
        ShadowActivity shadow = shadowOf(scan);
        // Passing the request's own intent back makes the result carry the scanner's request code,
        // so parseActivityResult recognises it. "SCAN_RESULT" is the extra zxing's integrator
        // reads the contents from.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", qrcode));
        return scan;
    }

    static void login(String qrcode) throws Exception {
        scan(qrcode);
        // The wait only ends if this literal is the key under which ScanActivity stores its
        // sign-in flag.
        waitUntil(() -> session().getBoolean("isloggedin", false));
        // Drops the screens ScanActivity started on login, so later assertions about the next
        // started activity see only the screen under test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
