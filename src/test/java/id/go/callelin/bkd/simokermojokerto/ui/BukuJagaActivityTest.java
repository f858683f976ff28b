/*
 * Robolectric tests for BukuJagaActivity's three sections: pensiun, gaji berkala and kenaikan
 * pangkat. They check the values shown for Host.BUDI. They check that only one section is open at
 * a time, that the wait dialog closes when the service is unreachable, and that sections missing
 * for Host.SITI show their no-data views instead.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static id.go.callelin.bkd.simokermojokerto.ui.Host.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import id.go.callelin.bkd.simokermojokerto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BukuJagaActivityTest {

    private BukuJagaActivity open(String qrcode) throws Exception {
        Host.login(qrcode);
        BukuJagaActivity jaga = Robolectric.buildActivity(BukuJagaActivity.class).setup().get();
        // jagagb_golongan is filled for both test codes, so its text is a reliable sign that the
        // answer has been handled.
        waitUntil(() -> jaga.jagagb_golongan.getText().length() > 0);
        return jaga;
    }

    @Test
    public void fillsTheSectionsAndOpensOneAtATime() throws Exception {
        BukuJagaActivity jaga = open(Host.BUDI);
        assertEquals("S1", jaga.jagakp_pendidikan.getText().toString());
        assertEquals("III/d", jaga.jagakp_golonganad.getText().toString());
        assertEquals("01-04-2024", jaga.jagagb_tmtad.getText().toString());
        assertEquals("01-02-2043", jaga.jagapensiun_tmt.getText().toString());
        assertEquals(View.GONE, jaga.jagaKP_null.getVisibility());

        int[] headers = {R.id.expand_pensiun, R.id.expand_gaji_berkala, R.id.expand_kenaikan_pangkat};
        int[] sections = {R.id.expandable_pensiun, R.id.expandable_gaji_berkala, R.id.expandable_kenaikan_pangkat};
        // Headers are tapped in order, so every tap after the first must also close the section
        // opened before it.
        for (int tapped = 0; tapped < headers.length; tapped++) {
            jaga.findViewById(headers[tapped]).performClick();
            for (int i = 0; i < sections.length; i++) {
                // Checks all three sections on every tap: true only for the one just tapped.
                assertEquals(i == tapped, jaga.findViewById(sections[i]).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void anUnreachableServiceClosesTheWaitDialog() throws Exception {
        Host.login(Host.BUDI);
        Host.stopService();
        // Only the dialog's closing is checked. The activity is not kept because no view is read
        // afterwards.
        Robolectric.buildActivity(BukuJagaActivity.class).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wait.isShowing());
    }

    @Test
    public void aMissingSectionShowsItsNoDataText() throws Exception {
        BukuJagaActivity jaga = open(Host.SITI);
        // For Host.SITI the kenaikan pangkat and pensiun data are missing while gaji berkala is
        // present, so each section switches its data and no-data views independently.
        assertEquals(View.GONE, jaga.jagaKP_data.getVisibility());
        assertEquals(View.VISIBLE, jaga.jagaKP_null.getVisibility());
        assertEquals(View.GONE, jaga.jagaPensiun_data.getVisibility());
        assertEquals(View.VISIBLE, jaga.jagaPensiun_null.getVisibility());
        assertEquals(View.VISIBLE, jaga.jagaGB_data.getVisibility());
        assertEquals(View.GONE, jaga.jagaGB_null.getVisibility());
        assertEquals("II/c", jaga.jagagb_golongan.getText().toString());
    }
}
