/*
 * Shows a title-less dialog using the dialog_login layout on a transparent background and returns
 * it already showing; the caller must dismiss it.
 */
package com.quabezo.depc.academy.auth.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.quabezo.depc.academy.R

fun showProgress(c: Context): Dialog {
    val dialog = Dialog(c)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_login)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.show()
    return dialog
}
