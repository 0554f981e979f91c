/*
 * Callback whose success and error methods both receive a value of type T.
 */
package com.quabezo.depc.academy.network

interface CallBackVolley<T> {
    fun onClick(t: T)
    fun error(t: T)


}
