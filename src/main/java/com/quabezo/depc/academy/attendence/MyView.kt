/*
 * Plain RecyclerView holder that wraps an inflated row view and adds no behaviour.
 */
package com.quabezo.depc.academy.attendence

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MyView(inflate: View) : RecyclerView.ViewHolder(inflate)
