/*
 * Wraps each server request in a method that queues it on a background call and reports back
 * through a CallBack, with the parsed body going to onClick and failures going to error. All
 * instances share one static EndPoints proxy and keep no other state, so any number of instances
 * can be made and methods can be called in any order. Each method builds its Call from the given
 * request model, logs it and enqueues it, so the caller never blocks and results arrive later.
 * Most failure paths report the throwable's cause text and fall back to the throwable's own text
 * when there is no cause.
 */
package com.quabezo.depc.academy.network;

import android.util.Log;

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
import com.quabezo.depc.academy.models.StudentDetail_2;
import com.quabezo.depc.academy.models.StudentId;
import com.quabezo.depc.academy.models.StudentIdAttendance;
import com.quabezo.depc.academy.models.StudentRegister;
import com.quabezo.depc.academy.models.Studentlogin;
import com.quabezo.depc.academy.models.TaskListModel;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class APICalls {
    private static final String TAG = "APICalls";
    /**
     * Built once, when the class loads, by creating the EndPoints interface from the instance
     * returned by Client.getClientInstance(); every method and every instance uses this one proxy.
     */
    private static EndPoints endPoints = Client.getClientInstance().create(EndPoints.class);

    public APICalls() {
    }

    /**
     * Posts the registration model as a JSON body. The reply is typed as a raw ResponseData
     * because the server payload for sign up is not given a model.
     */
    public void signupRequest(StudentRegister user,CallBack<ResponseData> callBack){
        Call<ResponseData> call = endPoints.register(user);
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // Retrofit gives a null body for any non-2xx status, so callers must handle
                // onClick(null) for server-side errors; only network or parse failures reach
                // onFailure.
                callBack.onClick(response.body());

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                // Reports the cause first: for example, a failure wrapping a socket timeout
                // reports the timeout's toString, while a failure with no cause reports its own
                // toString.
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Sends the credentials and expects the student's details in the payload. The request model
     * and the Call are logged before the request is queued.
     */
    public void loginRequest(final Studentlogin user, final CallBack<ResponseData<StudentDetail_2>> callBack){
        final Call<ResponseData<StudentDetail_2>> call = endPoints.login(user);
        Log.e(TAG, "Login Request:user  "+user );
        Log.e(TAG, "Login Request: "+call );


        call.enqueue(new Callback<ResponseData<StudentDetail_2>>() {
            @Override
            public void onResponse(Call<ResponseData<StudentDetail_2>> call, Response<ResponseData<StudentDetail_2>> response) {
                try{
                    // onClick runs before the null check, so on a null body the callback first
                    // gets onClick(null) and then error with the connection message; its onClick
                    // must tolerate null.
                    callBack.onClick(response.body());
                    if (response.body()==null){
                        callBack.error("Sorry ,Please check internet connection");
                    }
                }catch (Exception e){
                }

            }

            @Override
            public void onFailure(Call<ResponseData<StudentDetail_2>> call, Throwable t) {

                Log.e(TAG, "Login Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "Login Request: error2 "+t.getCause() );
                if (t!=null){
                    // Unlike most methods here, this reports the throwable's own toString and not
                    // its cause.
                    callBack.error(t.toString());
                }else {
                    callBack.error("Sorry ,Please check internet connection");
                }
            }
        });
    }

    /**
     * Fetches quotes with no request body; the typed payload is QuotesModel.
     */
    public void quotesRequest(CallBack<ResponseData<QuotesModel>> callBack){
        Call<ResponseData<QuotesModel>> call = endPoints.quotes();
        Log.e(TAG, "quote Request: "+call );
        call.enqueue(new Callback<ResponseData<QuotesModel>>() {
            @Override
            public void onResponse(Call<ResponseData<QuotesModel>> call, Response<ResponseData<QuotesModel>> response) {
                try{
                    // The try catches any exception thrown from inside the caller's onClick and
                    // discards it, so a crash in the UI handler does not spread.
                    callBack.onClick(response.body());
                }catch (Exception e){
                }

            }

            @Override
            public void onFailure(Call<ResponseData<QuotesModel>> call, Throwable t) {

                // This path only logs; the callback is not called when the request fails.
                Log.e(TAG, "quotes Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "quotes Request: error2 "+t.getCause() );
            }
        });
    }
    /**
     * Fetches the courses offered, with no request body.
     */
    public void getCourse_homeRequest(CallBack<ResponseData<CourseModel_provide>> callBack){
        Call<ResponseData<CourseModel_provide>> call = endPoints.getCourseProvide();
        Log.e(TAG, "Course Request: "+call );
        call.enqueue(new Callback<ResponseData<CourseModel_provide>>() {
            @Override
            public void onResponse(Call<ResponseData<CourseModel_provide>> call, Response<ResponseData<CourseModel_provide>> response) {
                try{
                    callBack.onClick(response.body());
                }catch (Exception e){
                }

            }

            @Override
            public void onFailure(Call<ResponseData<CourseModel_provide>> call, Throwable t) {
                Log.e(TAG, "Course Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "Course Request: error2 "+t.getCause() );
                // Sends the fixed text "error" and not the throwable's message, so the caller
                // cannot tell failure kinds apart here.
                callBack.error("error");
            }
        });
    }

    /**
     * Fetches job openings; the endpoint is a POST with no body.
     */
    public void  getRecruitmentRequest(CallBack<ResponseData<JobOpeningsModel>> callBack){
        Call<ResponseData<JobOpeningsModel>> call = endPoints.getRecruitment();
        Log.e(TAG, "job Request: "+call );
        call.enqueue(new Callback<ResponseData<JobOpeningsModel>>() {
            @Override
            public void onResponse(Call<ResponseData<JobOpeningsModel>> call, Response<ResponseData<JobOpeningsModel>> response) {
                try{
                    callBack.onClick(response.body());
                }catch (Exception e){
                    // If the caller's onClick throws, the exception is turned into an error call,
                    // so one response can trigger both onClick and error.
                    callBack.error(e.getCause() != null ? e.getCause().toString() : e.toString());
                }

            }

            @Override
            public void onFailure(Call<ResponseData<JobOpeningsModel>> call, Throwable t) {
                Log.e(TAG, "job Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "job Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Posts the student id and expects the student's payment transactions.
     */
    public void getFeeRequest(StudentId studentId,CallBack<ResponseData<FeeTransactioModel>> callBack){
        final Call<ResponseData<FeeTransactioModel>> call =   endPoints.getFee(studentId);
        Log.e(TAG, "fee Request: "+call );

        call.enqueue(new Callback<ResponseData<FeeTransactioModel>>() {
            @Override
            public void onResponse(Call<ResponseData<FeeTransactioModel>> call, Response<ResponseData<FeeTransactioModel>> response) {
                try{
                    // An exception thrown from the caller's onClick is printed and then dropped;
                    // error is not called.
                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseData<FeeTransactioModel>> call, Throwable t) {
                Log.e(TAG, "fee Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "fee Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Posts the student id to the course details endpoint and returns the course data for that
     * student.
     */
    public void getSyllabus(StudentId studentid,CallBack<ResponseData<CoursesModel>> callBack){

        Call<ResponseData<CoursesModel>> call = endPoints.getcourse(studentid);
        Log.e(TAG, "syllabus Request: "+call );
        call.enqueue(new Callback<ResponseData<CoursesModel>>() {
            @Override
            public void onResponse(Call<ResponseData<CoursesModel>> call, Response<ResponseData<CoursesModel>> response) {

                try{


                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseData<CoursesModel>> call, Throwable t) {
                Log.e(TAG, "syllabus Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "syllabus Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Sends the edit as separate fields rather than one object body. Failures reach error with the
     * cause-first message.
     */
    public void getStudentUpdate(final Edit_Student user, final CallBack<ResponseData> callBack){
        // Round-trips the education list through Gson text into an org.json JSONArray so that it
        // can be passed as a form field. If getEducation_Details() returns null, Gson writes
        // "null", the JSONArray constructor throws, and the empty array built just before is sent
        // instead.
        Gson gson = new Gson();

        // Education details are sent as a JSON array field
        String myJson = gson.toJson(user.getEducation_Details());
        JSONArray array = new JSONArray();
        try {
            array = new JSONArray(myJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The form fields are read from the model in this fixed order to match the parameters of
        // postStudent; the array goes out as its text form.
        final Call<ResponseData> call = endPoints.postStudent(user.getDob(),
                user.getBloodGroup(),
                user.getSAddress(),
                user.getSMobile(),user.getSPphone(), array);

        // call.request() builds the HTTP request without sending it, so the full form can be
        // logged before enqueue.
        Log.e(TAG, "update Request: "+call.request().toString() );
        call.enqueue(new Callback<ResponseData>() {

            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                // The body is turned back into JSON only for the log; a null body logs as "null",
                // and onClick still receives null.
                Log.e(TAG, "update onResponse: "+new Gson().toJson(response.body(),ResponseData.class) );
                callBack.onClick(response.body());
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                Log.e(TAG, "update Request: error "+t.getMessage() );
                t.printStackTrace();
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Posts the photo model as a JSON body to the same editStudent path used by the profile edit
     * methods. The raw ResponseData reply is handed to a callback typed for ResponseData<String>.
     */
    public void getPhotoSet(PhotoModel photoModel,CallBack<ResponseData<String>> callBack){
        Call<ResponseData> call = endPoints.getupdate_Image(photoModel);
        Log.e(TAG, "pic Request: "+call );
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {

                Log.e(TAG, "pic Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "pic Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Posts the whole Edit_Student model as one JSON body, unlike getStudentUpdate, which sends
     * form fields.
     */
    public void getUpdateEdit(Edit_Student model,CallBack<ResponseData<Object>> callbackUpdate){

        final Call<ResponseData> call = endPoints.getupdate_Student(model);
        Log.e(TAG, "edit Request: "+call.request() );
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    callbackUpdate.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }



            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                Log.e(TAG, "edit Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "edit Request: error2 "+t.getCause() );
                callbackUpdate.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });

    }

    /**
     * Posts the password change model; the server's raw ResponseData reply is passed straight to
     * onClick.
     */
    public void getChangePassword(ChangePasswordModel model,CallBack<ResponseData<String>> callBack){
        final Call<ResponseData> call = endPoints.getpassword(model);
        Log.e(TAG, "Password Request: "+call );
        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                Log.e(TAG, "Password Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "Password Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Posts the student id and expects that student's task list.
     */
    public void getTaskRequest(StudentId studentId,CallBack<ResponseData<TaskListModel>> callBack){
        final Call<ResponseData<TaskListModel>> call =  endPoints.getTask(studentId);
        Log.e(TAG, "task Request: "+call );
        call.enqueue(new Callback<ResponseData<TaskListModel>>() {
            @Override
            public void onResponse(Call<ResponseData<TaskListModel>> call, Response<ResponseData<TaskListModel>> response) {
                try{

                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseData<TaskListModel>> call, Throwable t) {
                Log.e(TAG, "task Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "task Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });
    }

    /**
     * Posts the attendance request model to the attendance details endpoint; the payload is an
     * AttendanceModel.
     */
    public void getAttendanceRequest(StudentIdAttendance sid,CallBack<ResponseData<AttendanceModel>> callBack){
        final Call<ResponseData<AttendanceModel>> call = endPoints.getAttendance(sid);
        Log.e(TAG, "Attendance Request: "+call );
        call.enqueue(new Callback<ResponseData<AttendanceModel>>() {
            @Override
            public void onResponse(Call<ResponseData<AttendanceModel>> call, Response<ResponseData<AttendanceModel>> response) {
                try{

                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<AttendanceModel>> call, Throwable t) {
                Log.e(TAG, "Attendance Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "Attendance Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());


            }
        });

    }

    /**
     * Sends the same request type as getAttendanceRequest but to a different endpoint, whose
     * payload parses as an Attendance.
     */
    public void getAttendanceInnerRequest(StudentIdAttendance sid,CallBack<ResponseData<Attendance>> callBack){
        final Call<ResponseData<Attendance>> call = endPoints.getAttendanceinner(sid);
        Log.e(TAG, "Attendance Request: "+call );
        call.enqueue(new Callback<ResponseData<Attendance>>() {
            @Override
            public void onResponse(Call<ResponseData<Attendance>> call, Response<ResponseData<Attendance>> response) {
                try{

                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<Attendance>> call, Throwable t) {
                Log.e(TAG, "Attendance Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "Attendance Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());


            }
        });

    }

    /**
     * Posts an arbitrary JSONObject to the payment details path shared with getFee, expecting a
     * JSONArray payload; the log tags reuse the "fee" wording.
     */
    public void getEdit(JSONObject model,CallBack<ResponseData<JSONArray>> callBack){
        final Call<ResponseData<JSONArray>> call = endPoints.getEdit(model);
        Log.e(TAG, "fee Request: "+call );
        call.enqueue(new Callback<ResponseData<JSONArray>>() {
            @Override
            public void onResponse(Call<ResponseData<JSONArray>> call, Response<ResponseData<JSONArray>> response) {
                try{
                    callBack.onClick(response.body());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseData<JSONArray>> call, Throwable t) {
                Log.e(TAG, "fee Request: error "+t.getMessage() );
                t.printStackTrace();
                Log.e(TAG, "fee Request: error2 "+t.getCause() );
                callBack.error(t.getCause() != null ? t.getCause().toString() : t.toString());
            }
        });

    }
}
