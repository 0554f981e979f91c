/*
 * Declares the server's HTTP API as a Retrofit interface; the relative paths resolve against the
 * base URL of the instance that builds the proxy in APICalls. The JSON endpoints send their model
 * objects as request bodies and parse replies into ResponseData wrappers typed by their payload.
 * The multipart and form-encoded methods send parts or fields instead. Several methods share a
 * path and differ only in body type or encoding.
 */
package com.quabezo.depc.academy.network;

import com.quabezo.depc.academy.models.Attendance;
import com.quabezo.depc.academy.models.AttendanceModel;
import com.quabezo.depc.academy.models.ChangePasswordModel;
import com.quabezo.depc.academy.models.CourseModel_provide;
import com.quabezo.depc.academy.models.CoursesModel;
import com.quabezo.depc.academy.models.Edit_Student;
import com.quabezo.depc.academy.models.FeeTransactioModel;
import com.quabezo.depc.academy.models.JobOpeningsModel;
import com.quabezo.depc.academy.models.PhotoModel;
import com.quabezo.depc.academy.models.QuotesModel;
import com.quabezo.depc.academy.models.ResponseData;
import com.quabezo.depc.academy.models.ResponseDataImage;
import com.quabezo.depc.academy.models.StudentDetail_2;
import com.quabezo.depc.academy.models.StudentId;
import com.quabezo.depc.academy.models.StudentIdAttendance;
import com.quabezo.depc.academy.models.StudentRegister;
import com.quabezo.depc.academy.models.Studentlogin;
import com.quabezo.depc.academy.models.TaskListModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface EndPoints {
    //Sign Up
    @Headers("Content-Type:application/json")
    @POST("Json/StdRegister")
    Call<ResponseData> register(@Body StudentRegister user);


    //login
    @Headers({"Content-Type:application/json"})
    @POST("login")
    Call<ResponseData<StudentDetail_2>> login(@Body Studentlogin user);

    /**
     * Sends a multipart request made of a text part named "description" and a file part; the reply
     * is left unparsed as a ResponseBody.
     */
    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(@Part("description") RequestBody description,
                              @Part MultipartBody.Part file
    );

    //Quotes
    @GET("json/GetQuotes")
    @Headers("Content-Type:application/json")
    Call<ResponseData<QuotesModel>> quotes();

    /**
     * Sends the image as one multipart part and the student id as a part named "StdID". The reply
     * is parsed into ResponseDataImage and not into ResponseData.
     */
    @Multipart
    @POST("imageUpdate")
    Call<ResponseDataImage<String>> uploadImage(
            @Part MultipartBody.Part image,
            @Part("StdID") RequestBody id);

    /**
     * Sends a form-encoded body. Retrofit turns each field value into text with toString, so the
     * JSONArray is sent as its JSON text in the Education_Details field.
     */
    @FormUrlEncoded
    @POST("editStudent")
    Call<ResponseData> postStudent(@Field("Dob") String Dob,
                                   @Field("BloodGroup") String  BloodGroup,
                                   @Field("SAddress") String  SAddress,
                                   @Field("SMobile") String SMobile,
                                   @Field("SPphone") String SPphone,
                                   @Field("Education_Details")JSONArray  Details);

    /**
     * Same path as postStudent, but the whole model is sent as one JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("editStudent")
    Call<ResponseData> getupdate_Student(@Body Edit_Student user);


    /**
     * Same path, body type and reply type as getupdate_Student.
     */
    @Headers("Content-Type:application/json")
    @POST("editStudent")
    Call<ResponseData>  getupdate(@Body Edit_Student user);

    /**
     * Also posts to editStudent, with a photo model as the JSON body.
     */
    @Headers("Content-Type:application/json")
    @POST("editStudent")
    Call<ResponseData> getupdate_Image(@Body PhotoModel user);

    @Headers("Content-Type:application/json")
    @POST("change_password")
    Call<ResponseData> getpassword(@Body ChangePasswordModel user);


    @GET("getCourse")
    @Headers("Content-Type:application/json")
    Call<ResponseData<CourseModel_provide>> getCourseProvide();

    @Headers("Content-Type:application/json")
    @POST("studentPayment_details")
    Call<ResponseData<FeeTransactioModel>> getFee(@Body StudentId user);


    @Headers("Content-Type:application/json")
    @POST("courseDetails")
    Call<ResponseData<CoursesModel>> getcourse(@Body StudentId user);

    @Headers("Content-Type:application/json")
    @POST("json/GetTaskDetails")
    Call<ResponseData<TaskListModel>> getTask(@Body StudentId user);

    /**
     * Declared as a POST but takes no parameters, so the request carries no body.
     */
    @Headers("Content-Type:application/json")
    @POST("json/Rcdetails")
    Call<ResponseData<JobOpeningsModel>> getRecruitment();

    @Headers("Content-Type:application/json")
    @POST("json/GetAttendDtls")
    Call<ResponseData<AttendanceModel>> getAttendance(@Body StudentIdAttendance user);

    @Headers("Content-Type:application/json")
    @POST("json/GetAttend")
    Call<ResponseData<Attendance>> getAttendanceinner(@Body StudentIdAttendance user);

    /**
     * Shares its path with getFee but takes a raw JSONObject body and expects a JSONArray payload.
     * How the body and reply are converted depends on the converter set on the client.
     */
    @Headers("Content-Type:application/json")
    @POST("studentPayment_details")
    Call<ResponseData<JSONArray>> getEdit(@Body JSONObject user);


}
