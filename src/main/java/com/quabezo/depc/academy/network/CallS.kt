/*
 * Callback whose onClick always takes a MyView whatever T is; only error uses T.
 */
package com.quabezo.depc.academy.network

import com.quabezo.depc.academy.profile.MyView

interface CallS<T> {
    fun onClick(t: MyView)
    fun error(t: T)

}
