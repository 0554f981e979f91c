/*
 * Helpers that build the app's dialogs and turn bitmaps into Base64 text and back. Both dialog
 * helpers ask for a window with no title, set a layout and clear the window background so only the
 * layout shows. showProgress creates its own dialog, while showDialog fills in one that the caller
 * passes. The encode and decode helpers both use Base64.DEFAULT, so each accepts the other's text.
 */
package com.quabezo.depc.academy.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.view.Window
import android.widget.TextView
import com.quabezo.depc.academy.R
import com.google.android.material.button.MaterialButton
import java.io.ByteArrayOutputStream

fun showProgress(c: Context): Dialog {
    val dialog = Dialog(c)
    // This must come before setContentView, because Android rejects window features requested
    // after content is set.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.dialog_login)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The dialog is returned already showing, so the caller must keep it in order to dismiss it.
    dialog.show()
    return dialog
}


fun encodeToBase64(image: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int): String {
    val byteArrayOS = ByteArrayOutputStream()
    // Quality runs from 0 to 100 and is ignored for lossless PNG.
    image.compress(compressFormat, quality, byteArrayOS)
    return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT)
}

fun decodeBase64(input: String): Bitmap {
    // Malformed input throws IllegalArgumentException.
    val decodedBytes = Base64.decode(input, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
}

fun showDialog(dialog: Dialog, title: String, des: String, buttontext: String) {

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(true)
    dialog.setContentView(R.layout.show_dialog)
    dialog.findViewById<TextView>(R.id.d_title).text = title
    dialog.findViewById<TextView>(R.id.d_des).text = des
    dialog.findViewById<MaterialButton>(R.id.h_yes).text = buttontext
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The button closes the dialog, and setCancelable(true) also lets Back close it.
    dialog.findViewById<MaterialButton>(R.id.h_yes).setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()

}

fun x() {}
