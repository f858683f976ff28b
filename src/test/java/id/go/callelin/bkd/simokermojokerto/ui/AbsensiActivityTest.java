/*
 * Robolectric tests for AbsensiActivity against the service Host runs. Each test logs in through
 * ScanActivity, opens the screen and waits for the leave list to be answered. It then presses the
 * show button and reads the attendance panel. The helpers encode the required order: login, setup,
 * wait for leave data, and only then the attendance request.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static id.go.callelin.bkd.simokermojokerto.ui.BeritaActivityTest.text;
import static id.go.callelin.bkd.simokermojokerto.ui.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import id.go.callelin.bkd.simokermojokerto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AbsensiActivityTest {

    /**
     * Waiting for either a leave row or the no-data panel covers both possible answers, so the
     * same helper serves Host.BUDI, who has records, and Host.SITI, who has none.
     */
    private AbsensiActivity open(String qrcode) throws Exception {
        Host.login(qrcode);
        AbsensiActivity absensi = Robolectric.buildActivity(AbsensiActivity.class).setup().get();
        waitUntil(() -> absensi.rvIzinData.getChildCount() > 0 || absensi.noIzinData.getVisibility() == View.VISIBLE);
        return absensi;
    }

    private void tampilkan(AbsensiActivity absensi) throws Exception {
        // Runs pending main-thread work first, so the click is not handled before layout and
        // earlier posts have settled.
        shadowOf(Looper.getMainLooper()).idle();
        absensi.tampilkanDataAbsensi.performClick();
        // Both conditions are needed: the panel may become visible before the answer has filled
        // hari.
        waitUntil(() -> absensi.resultAbsensi.getVisibility() == View.VISIBLE && absensi.hari.getText().length() > 0);
    }

    @Test
    public void listsLeaveAndShowsTheAttendanceOfThePickedDate() throws Exception {
        AbsensiActivity absensi = open(Host.BUDI);
        assertEquals(View.GONE, absensi.noIzinData.getVisibility());
        assertEquals("Cuti Tahunan", text(absensi.rvIzinData.getChildAt(0), R.id.jenisIzin));

        absensi.selectDate.performClick();
        // The picker is added through a fragment transaction, and executePendingTransactions
        // commits it so that findFragmentByTag can see it.
        absensi.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) absensi.getFragmentManager().findFragmentByTag("DatePicker");
        assertTrue(picker.isAdded());
        // Calls the callback directly instead of tapping in the dialog. The month argument is
        // zero-based, as the expected text shows: month 11 displays as 12.
        absensi.onDateSet(picker, 2026, 11, 14);
        assertEquals("14-12-2026", absensi.textDate.getText().toString());

        tampilkan(absensi);
        assertEquals("198501012010011001", absensi.nip.getText().toString());
        assertEquals("Budi Santoso", absensi.nama.getText().toString());
        assertEquals("Badan Kepegawaian Daerah", absensi.skpd.getText().toString());
        assertEquals("III/c", absensi.golongan.getText().toString());
        assertEquals("Senin", absensi.hari.getText().toString());
        assertEquals("14-12-2026", absensi.tanggal.getText().toString());
        // Expected format is label, tab, arrow, time, which is how the screen builds this text.
        assertEquals("Masuk \t-> 07:12", absensi.masuk.getText().toString());
        assertEquals("Pulang \t-> 15:45", absensi.pulang.getText().toString());
    }

    @Test
    public void anUnreachableServiceFreesTheScreenAndTheButton() throws Exception {
        // The service stops after login, so only AbsensiActivity's own requests fail.
        Host.login(Host.BUDI);
        Host.stopService();
        AbsensiActivity absensi = Robolectric.buildActivity(AbsensiActivity.class).setup().get();
        // The latest dialog right after setup is the loading dialog opened by the screen's first
        // request.
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
        assertEquals("Gagal menghubungi server", ShadowToast.getTextOfLatestToast());

        absensi.tampilkanDataAbsensi.performClick();
        // The button only comes back enabled after the failed request, and its label must be
        // restored to TAMPILKAN with the loading layout hidden.
        waitUntil(() -> absensi.tampilkanDataAbsensi.isEnabled());
        assertEquals("TAMPILKAN", absensi.tampilkanDataAbsensi.getText().toString());
        assertEquals(View.GONE, absensi.loadingLayout.getVisibility());
    }

    @Test
    public void noRecordsShowTheNoDataPanelAndTexts() throws Exception {
        // Host.SITI has no leave records and no attendance rows, so the fallback texts are shown.
        AbsensiActivity absensi = open(Host.SITI);
        assertEquals(View.VISIBLE, absensi.noIzinData.getVisibility());
        assertEquals(View.GONE, absensi.rvIzinData.getVisibility());

        tampilkan(absensi);
        assertEquals("Siti Aminah", absensi.nama.getText().toString());
        assertEquals("Data Masuk Belum Ada", absensi.masuk.getText().toString());
        assertEquals("Data Kepulangan Belum Ada", absensi.pulang.getText().toString());
    }
}
