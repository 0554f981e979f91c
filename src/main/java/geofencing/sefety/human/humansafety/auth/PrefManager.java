package geofencing.sefety.human.humansafety.auth;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the signed-in student's email and password, so that the next start signs in by itself.
 */
public class PrefManager {
    private static final String PREF_NAME = "LoginDetails";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD = "password";

    private final Context context;

    public PrefManager(Context context) {
        this.context = context;
    }

    public void saveLoginDetails(String email, String password) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putString(KEY_EMAIL, email);
        editor.putString(KEY_PASSWORD, password);
        editor.commit();
    }

    /** The saved email, or "" when none is saved. */
    public String getEmail() {
        return preferences().getString(KEY_EMAIL, "");
    }

    public String getpassword() {
        return preferences().getString(KEY_PASSWORD, "");
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
