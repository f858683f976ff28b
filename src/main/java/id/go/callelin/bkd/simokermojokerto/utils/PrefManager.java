/*
 * Wraps a private preferences file holding one first-launch flag; the constructor builds a single
 * editor reused for each write.
 */
package id.go.callelin.bkd.simokermojokerto.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    SharedPreferences sharedPreferences;

    SharedPreferences.Editor editor;
    Context context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "simoker-mjk-welcome";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    public PrefManager(Context context){
        this.context = context;
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime){
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously, so the flag is saved before the caller continues.
        editor.commit();
    }

    public boolean isFirstTimeLaunch(){
        // Returns true when the key was never written, so a fresh install counts as a first
        // launch.
        return sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
