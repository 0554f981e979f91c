/*
 * Declares a Retrofit multipart POST to "imageUpdate" that sends a StdID text part and one file
 * part, and returns a ResponseData call.
 */
package com.quabezo.depc.academy

import com.quabezo.depc.academy.models.ResponseData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileUploadService {
    @Multipart
    @POST("imageUpdate")
    fun upload(@Part("StdID") id: RequestBody, @Part file: MultipartBody.Part): Call<ResponseData<Any>>
}
