/*
 * Keeps one string id in a private SharedPreferences file: save stores it, id reads it, and clear
 * removes the key.
 */
package geofencing.sefety.human.humansafety.auth

import android.content.Context

class PrefManager_student(private val context: Context) {
    private val Student_SHARE = "Student"
    private val PRIVATE_MODE = Context.MODE_PRIVATE
    private val ID = "id"


    val id: String?
        get() {
            val pref = context.getSharedPreferences(Student_SHARE, PRIVATE_MODE)
            // A missing key, for example after clear, returns a single space rather than null.
            return pref.getString(ID, " ")
        }



    fun save(i: String) {
        val pref = context.getSharedPreferences(Student_SHARE, PRIVATE_MODE)
        val editor = pref.edit()
        editor.putString(ID, i)
        // The save is a blocking commit, unlike the background apply in clear.
        editor.commit()
    }


    fun clear() {
        val pref = context.getSharedPreferences(Student_SHARE, PRIVATE_MODE)
        pref.edit().remove(ID).apply()
    }
}
