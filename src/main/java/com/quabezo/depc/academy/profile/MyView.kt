/*
 * Plain RecyclerView holder that wraps an inflated row view and stores no child references.
 */
package com.quabezo.depc.academy.profile

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MyView(inflate: View) : RecyclerView.ViewHolder(inflate) {
}
