/*
 * Robolectric tests for SettingsActivity. After a QR login, they check the profile fields and
 * photo it shows, and its list items. The change-password tests go through the dialog a real user
 * fills in, and read the result from the toast the service answer produces. Because each password
 * change is kept by the service, the calls within one test depend on their order.
 */
package id.go.callelin.bkd.simokermojokerto.ui;

import static id.go.callelin.bkd.simokermojokerto.ui.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.squareup.picasso.PicassoProvider;

import id.go.callelin.bkd.simokermojokerto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Logs in first, so that the settings screen reads a filled session when it is built.
     */
    private SettingsActivity open(String qrcode) throws Exception {
        // Registers Picasso's content provider, which Picasso needs for its context, before the
        // screen loads the profile photo.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Host.login(qrcode);
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Opens the change-password dialog, fills it and presses its button; returns the toast it gets. */
    private String ubahPassword(SettingsActivity settings, String lama, String baru, String konfirmasi) throws Exception {
        // Clears the old toast, so the wait below cannot be satisfied by the toast from an earlier
        // call.
        ShadowToast.reset();
        // List position 0 is the change-password item.
        settings.listView.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.user_old_password)).setText(lama);
        ((EditText) dialog.findViewById(R.id.user_new_password)).setText(baru);
        ((EditText) dialog.findViewById(R.id.user_confirm_password)).setText(konfirmasi);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast appears only after the service answers, so the helper polls for it.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsTheSessionAndChangesThePassword() throws Exception {
        SettingsActivity settings = open(Host.BUDI);
        assertEquals("Budi Santoso", settings.namaPegawai.getText().toString());
        assertEquals("Analis Kepegawaian", settings.jabatanPegawai.getText().toString());
        assertEquals("198501012010011001", settings.nipPegawai.getText().toString());
        Host.waitForPhoto(settings.profilePhoto);

        assertEquals("Password berhasil diubah", ubahPassword(settings, "budi2010", "mojokerto1", "mojokerto1"));
        // The same old password now fails, which shows that the first change was kept.
        assertEquals("Password lama salah", ubahPassword(settings, "budi2010", "lagi", "lagi"));
    }

    @Test
    public void aWrongOldPasswordOrConfirmationGetsTheServiceMessage() throws Exception {
        SettingsActivity settings = open(Host.SITI);
        assertEquals("Password lama salah", ubahPassword(settings, "salah", "baru", "baru"));
        // The correct old password is used here, so the mismatched confirmation is what gets
        // refused.
        assertEquals("Konfirmasi password tidak sama", ubahPassword(settings, "siti2015", "baru", "lain"));
        // An empty new password with an empty confirmation gets the empty-password message, not
        // the mismatch message.
        assertEquals("Password baru tidak boleh kosong", ubahPassword(settings, "siti2015", "", ""));
    }

    @Test
    public void noStoredPhotoShowsThePlaceholder() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        Host.login(Host.BUDI);
        // Removing the stored photo leaves the screen with no URL, yet it must still set a
        // drawable.
        Host.session().edit().remove("photo").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNotNull(settings.profilePhoto.getDrawable());
    }

    @Test
    public void pemutakhiranDataToastsThatItIsBeingDeveloped() throws Exception {
        SettingsActivity settings = open(Host.BUDI);
        // List position 1 is the data-update item, which only shows a toast.
        settings.listView.performItemClick(null, 1, 1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Menu Pemutakhiran data sedang dalam tahap"));
    }
}
