/*
 * Sends a JSON body as a POST request through Volley and reports the JSON reply or the failure
 * through a CallBackVolley. A single RequestQueue is created from the application context on the
 * first call and reused by later calls. Each response and error is logged, and each error is
 * wrapped in a new JSONObject under the key "error" before it is passed to error.
 */
package com.quabezo.depc.academy.network.volleycall

import android.content.Context
import android.util.Log

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.quabezo.depc.academy.network.CallBackVolley

import org.json.JSONObject

// One queue for every request, so its dispatcher threads are started once
private var sharedQueue: RequestQueue? = null

fun Request(c: Context, url: String, req: JSONObject, callBackvolley: CallBackVolley<JSONObject>) {
    val requestQueue: RequestQueue = sharedQueue ?: Volley.newRequestQueue(c.applicationContext).also { sharedQueue = it }

    val request = object : JsonObjectRequest(

        Request.Method.POST, url, req,
        Response.Listener<JSONObject> { response ->
            Log.d("Response", response.toString())
            callBackvolley.onClick(response)
        },
        Response.ErrorListener { error ->
            Log.d("ERROR", "error => $error")
            callBackvolley.error(JSONObject().put("error", error.toString()))
        }) {
        // Replaces the request's extra headers with a single JSON Content-Type entry.
        override fun getHeaders(): MutableMap<String, String> {
            val h: MutableMap<String, String> = HashMap()
            h.put("Content-Type", "application/json")
            return h
        }
    }
    requestQueue.add(request)


}
