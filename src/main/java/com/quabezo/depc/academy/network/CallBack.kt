/*
 * Callback contract: onClick receives a typed result, error receives a message string.
 */
package com.quabezo.depc.academy.network

interface CallBack<T> {
    fun onClick(t: T)
    fun error(error: String)
}
