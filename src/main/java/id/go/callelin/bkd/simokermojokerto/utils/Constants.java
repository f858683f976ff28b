/*
 * Holds string constants naming a shared-preferences file and its keys for sign-in state, API key
 * and user profile fields.
 */
package id.go.callelin.bkd.simokermojokerto.utils;

public class Constants {

    /**
     * Differs from the file name PrefManager opens, so these keys live in a separate file.
     */
    public static final String PREF_NAME = "SIMOKER_PREF";
    public static final String PREF_SIGN_IN_STATE = "isloggedin";
    public static final String PREF_API_KEY = "apikey";
    public static final String PREF_GROUP_ID = "group_id";
    public static final String PREF_NIP = "nip";
    public static final String PREF_DEPT = "dept";
    public static final String PREF_NAMA = "nama";
    public static final String PREF_PHOTO = "photo";
    public static final String PREF_JABATAN = "jabatan";

}
