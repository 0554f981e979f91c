package geofencing.sefety.human.humansafety.auth

import android.content.Context

class PrefManager_FirstSignin(private val context: Context) {
    private val PREF_NAME1 = "FirstTime"
    private val PRIVATE_MODE1 = Context.MODE_PRIVATE
    private val KEY_NAME1 = "f_time"


    /**
     * Never null in practice; reads false until saveFirstLoginDetails runs, and again after clear.
     */
    val f_time: Boolean?
        get() {
            val pref = context.getSharedPreferences(PREF_NAME1, PRIVATE_MODE1)
            return pref.getBoolean(KEY_NAME1, false)
        }


    fun saveFirstLoginDetails() {
        val pref = context.getSharedPreferences(PREF_NAME1, PRIVATE_MODE1)
        val editor = pref.edit()
        editor.putBoolean(KEY_NAME1, true)
        // Blocks until the flag is written to disk, unlike clear, which uses apply.
        editor.commit()
    }


    fun clear() {
        val pref = context.getSharedPreferences(PREF_NAME1, PRIVATE_MODE1)
        pref.edit().remove(KEY_NAME1).apply()
    }
}
