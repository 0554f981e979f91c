/*
 * Keeps one boolean flag in a private SharedPreferences file: saveFirstLoginDetails sets it to
 * true, f_time reads it, and clear removes the key.
 */
package geofencing.sefety.human.humansafety.auth

import android.content.Context

class PrefManager_FirstSignin(private val context: Context) {
    private val PREF_NAME = "FirstTime"
    private val PRIVATE_MODE = Context.MODE_PRIVATE
    private val KEY_FIRST_TIME = "f_time"


    val f_time: Boolean?
        get() {
            val pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
            // An absent key, for example after clear, reads as false, so this getter never returns
            // null despite its nullable type.
            return pref.getBoolean(KEY_FIRST_TIME, false)
        }


    fun saveFirstLoginDetails() {
        val pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        val editor = pref.edit()
        editor.putBoolean(KEY_FIRST_TIME, true)
        // commit blocks until the write reaches disk, while clear uses apply, which writes to disk
        // in the background.
        editor.commit()
    }


    fun clear() {
        val pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        pref.edit().remove(KEY_FIRST_TIME).apply()
    }
}
