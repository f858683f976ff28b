/*
 * Robolectric tests for ProfilActivity. They check the employee fields, the seven history lists
 * and the photo loaded through Picasso. They check the " - " shown for empty or null numbers. They
 * also cover the section headers, which open one section at a time, and Back, which closes
 * sections before it leaves the screen. Each test logs in, clears two session keys and waits for
 * the profile answer.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static id.go.callelin.bkd.simokermojokerto.ui.Host.session;
import static id.go.callelin.bkd.simokermojokerto.ui.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.squareup.picasso.PicassoProvider;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfilActivityTest {

    private ProfilActivity open(String qrcode) throws Exception {
        // Picasso obtains its context from this provider, and Robolectric does not create content
        // providers by itself, so it has to be set up before the activity loads the photo.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Host.login(qrcode);
        // Removing the login's photo and jabatan values means the later checks can pass only if
        // ProfilActivity writes them again from its own answer.
        session().edit().remove("photo").remove("jabatan").commit();
        ProfilActivity profil = Robolectric.buildActivity(ProfilActivity.class).setup().get();
        // nip fills only from the profile answer, so non-empty means the screen has handled it.
        waitUntil(() -> profil.nip.getText().length() > 0);
        return profil;
    }

    @Test
    public void showsTheEmployeeRecordsAndPhoto() throws Exception {
        ProfilActivity profil = open(Host.BUDI);

        assertEquals("Budi Santoso", profil.namaPegawai.getText().toString());
        assertEquals("198501012010011001", profil.nip.getText().toString());
        assertEquals("Mojokerto, 01-01-1985", profil.tmpTglLahir.getText().toString());
        assertEquals("09.254.294.3-602.000", profil.noNpwp.getText().toString());
        // Zero years and zero months, and the trailing space after Bulan is part of the expected
        // text.
        assertEquals("0 Tahun, 0 Bulan ", profil.masaKerjaCpns.getText().toString());
        assertEquals("821.13/05/416-102/2011", profil.noSkPns.getText().toString());
        int[] rows = {
                profil.recyclerViewPangkat.getAdapter().getItemCount(),
                profil.recyclerViewRjabatan.getAdapter().getItemCount(),
                profil.recyclerViewGaji.getAdapter().getItemCount(),
                profil.recyclerViewPendidikan.getAdapter().getItemCount(),
                profil.recyclerViewPMK.getAdapter().getItemCount(),
                profil.recyclerViewPasangan.getAdapter().getItemCount(),
                profil.recyclerViewAnak.getAdapter().getItemCount()};
        // One string comparison reports all seven counts together: two pangkat rows, one row in
        // each other list.
        assertEquals("[2, 1, 1, 1, 1, 1, 1]", java.util.Arrays.toString(rows));

        assertEquals("Analis Kepegawaian", session().getString("jabatan", null));
        // Only the end of the path is checked, since the part before it depends on the service's
        // address.
        assertTrue(session().getString("photo", "").endsWith("/foto/198501012010011001.png"));
        // The photo has to arrive over the network and replace the placeholder, so this waits
        // rather than asserting at once.
        Host.waitForPhoto(profil.imgProfilePic);
    }

    @Test
    public void emptyOrNullNumbersShowADash() throws Exception {
        ProfilActivity profil = open(Host.SITI);

        // Space, dash, space: the text shown for an empty or null number.
        assertEquals(" - ", profil.noNpwp.getText().toString());
        assertEquals(" - ", profil.noAskes.getText().toString());
        assertEquals(" - ", profil.noTaspen.getText().toString());
        assertEquals(" - ", profil.noKariKarsu.getText().toString());
        assertEquals("P 654321", profil.noKarpeg.getText().toString());
        // An empty string, not a missing key: the answer's empty photo value is stored as given.
        assertEquals("", session().getString("photo", null));
        // Only checks that some drawable is shown, not which one, since no photo is loaded.
        assertNotNull(profil.imgProfilePic.getDrawable());
    }

    @Test
    public void aHeaderOpensItsSectionAloneAndBackClosesAll() throws Exception {
        ProfilActivity profil = open(Host.BUDI);
        View[] headers = {profil.expandDataPegawai, profil.expandCpns, profil.expandPns, profil.expandRiwayatPangkat,
                profil.expandRiwayatJabatan, profil.expandRiwayatGaji, profil.expandRiwayatPendidikan,
                profil.expandRiwayatPmk, profil.expandRiwayatPasangan, profil.expandRiwayatAnak};
        ExpandableLayout[] sections = {profil.expandableDataPegawai, profil.expandableCpns, profil.expandablePns,
                profil.expandableRiwayatPangkat, profil.expandableRiwayatJabatan, profil.expandableRiwayatGaji,
                profil.expandableRiwayatPendidikan, profil.expandableRiwayatPmk, profil.expandableRiwayatPasangan,
                profil.expandableRiwayatAnak};

        // from the last section back to the first, so each tap must close the one opened before it
        for (int tapped = headers.length - 1; tapped >= 0; tapped--) {
            headers[tapped].performClick();
            for (int i = 0; i < sections.length; i++) {
                assertEquals("tap " + tapped + ", section " + i, i == tapped, sections[i].getVisibility() == View.VISIBLE);
            }
        }

        // The first Back only collapses the section still open, which is the first one after the
        // loop, and the activity keeps running.
        profil.onBackPressed();
        for (ExpandableLayout section : sections) {
            assertEquals(View.GONE, section.getVisibility());
        }
        assertFalse(profil.isFinishing());
        // With every section closed, Back falls through to the normal behaviour and finishes the
        // activity.
        profil.onBackPressed();
        assertTrue(profil.isFinishing());
    }
}
