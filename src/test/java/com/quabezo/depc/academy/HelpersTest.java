/*
 * Calls each helper directly, with a bare Activity as its Context, and checks what it produces
 * rather than how a screen uses it. Network checks either read the request Retrofit builds without
 * sending it, or send one and wait with waitFor until a callback fills an AtomicReference. An
 * AtomicReference can be set from inside a callback even though the variable holding it must be
 * effectively final.
 */
package com.quabezo.depc.academy;

import static com.quabezo.depc.academy.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.quabezo.depc.academy.attendence.Support;
import com.quabezo.depc.academy.models.Edit_Student;
import com.quabezo.depc.academy.models.ResponseData;
import com.quabezo.depc.academy.network.APICalls;
import com.quabezo.depc.academy.network.CallBack;
import com.quabezo.depc.academy.network.CallBackVolley;
import com.quabezo.depc.academy.network.Client;
import com.quabezo.depc.academy.network.EndPoints;
import com.quabezo.depc.academy.network.volleycall.RequestKt;
import com.quabezo.depc.academy.utils.UtilsKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The public helpers: dialogs and Base64 in utils/Utils.kt, the network calls, the chart support. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own Activity, already set
     * up.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void dialogShowsItsTextsAndItsButtonClosesIt() {
        Dialog dialog = new Dialog(activity);
        // showDialog fills the title, description and button of the dialog's layout and shows it,
        // and a click on that button dismisses it.
        UtilsKt.showDialog(dialog, "Fee due", "Pay before the 10th", "Got it");
        assertTrue(dialog.isShowing());
        assertEquals("Fee due", ((TextView) dialog.findViewById(R.id.d_title)).getText().toString());
        assertEquals("Pay before the 10th", ((TextView) dialog.findViewById(R.id.d_des)).getText().toString());
        assertEquals("Got it", ((TextView) dialog.findViewById(R.id.h_yes)).getText().toString());
        dialog.findViewById(R.id.h_yes).performClick();
        assertFalse(dialog.isShowing());
        // showProgress returns the dialog it shows.
        assertTrue(UtilsKt.showProgress(activity).isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void base64RoundTripKeepsTheImage() {
        // With the NATIVE graphics mode set above, compress and decode work on real pixels, so a 4
        // by 3 red image can be checked after the round trip.
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        // PNG is lossless and ignores the quality value, so the decoded pixel at (2, 1) must equal
        // Color.RED exactly.
        String text = UtilsKt.encodeToBase64(image, Bitmap.CompressFormat.PNG, 100);
        Bitmap back = UtilsKt.decodeBase64(text);
        assertEquals(4, back.getWidth());
        assertEquals(3, back.getHeight());
        assertEquals(Color.RED, back.getPixel(2, 1));
    }

    @Test
    public void volleyRequestPostsItsJsonAndHandsOnTheReply() throws Exception {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        // This is a sign-in JSON body; the reply carries a status and a response array whose first
        // object holds the student's StdID.
        JSONObject login = new JSONObject().put("SEmail", "anu@academy.test").put("pswd", "secret1");
        RequestKt.Request(activity, TestBackend.url() + "Json/stdLogin", login, new CallBackVolley<JSONObject>() {
            @Override
            public void onClick(JSONObject response) {
                reply.set(response);
            }

            @Override
            public void error(JSONObject response) {
            }
        });
        // The reply arrives later through the callback, so the test waits until the reference is
        // set.
        waitFor(() -> reply.get() != null);
        assertEquals("Success", reply.get().getString("status"));
        assertEquals("101", reply.get().getJSONArray("response").getJSONObject(0).getString("StdID"));

        AtomicReference<JSONObject> failure = new AtomicReference<>();
        // Swapping /api/ for /none/ aims at a path the server does not serve. Volley treats the
        // 4xx answer as a ClientError, and its text reaches error under the "error" key instead of
        // going to onClick.
        RequestKt.Request(activity, TestBackend.url().replace("/api/", "/none/"), login, new CallBackVolley<JSONObject>() {
            @Override
            public void onClick(JSONObject response) {
            }

            @Override
            public void error(JSONObject response) {
                failure.set(response);
            }
        });
        waitFor(() -> failure.get() != null);
        assertTrue(failure.get().getString("error").contains("ClientError"));
    }

    @Test
    public void backendRequestsAreBuiltAsTheServerReadsThemAndFailuresAreReported() {
        // This comes before the first getClientInstance() below, which reads the base URL only
        // when it first builds its Retrofit.
        TestBackend.url();
        RequestBody id = RequestBody.create(MediaType.get("text/plain"), "101");
        MultipartBody.Part photo = MultipartBody.Part.createFormData("image", "dp.png",
                RequestBody.create(MediaType.get("image/png"), new byte[]{1, 2, 3}));
        // request() builds the OkHttp request without sending it, so the body can be inspected
        // with nothing on the wire.
        MultipartBody upload = (MultipartBody) Client.getClientInstance().create(FileUploadService.class)
                .upload(id, photo).request().body();
        // There are two parts: the plain-text id and the image file.
        assertEquals(2, upload.size());
        EndPoints endPoints = Client.getClientInstance().create(EndPoints.class);
        assertEquals("multipart", endPoints.upload(id, photo).request().body().contentType().type());
        Edit_Student edit = new Edit_Student("101", "05-01-2001", "B+", "12 Park Road, Kochi", "9876500101", "9847000101", new ArrayList<>());
        // getupdate sends the Edit_Student as a JSON body, while postStudent sends the same fields
        // form-encoded.
        assertEquals("json", endPoints.getupdate(edit).request().body().contentType().subtype());
        assertEquals("application/x-www-form-urlencoded", endPoints.postStudent(edit.getDob(), edit.getBloodGroup(),
                edit.getSAddress(), edit.getSMobile(), edit.getSPphone(), new JSONArray()).request().body().contentType().toString());

        AtomicReference<String> failure = new AtomicReference<>();
        // With the backend unreachable, getStudentUpdate hands the failure's text to error, and
        // that text starts with the exception class name.
        TestBackend.offline(() -> {
            new APICalls().getStudentUpdate(edit, new CallBack<ResponseData>() {
                @Override
                public void onClick(ResponseData response) {
                }

                @Override
                public void error(String error) {
                    failure.set(error);
                }
            });
            waitFor(() -> failure.get() != null);
        });
        assertTrue(failure.get().startsWith("java.net.ConnectException"));
    }

    @Test
    public void supportGivesBarDataForSixMonths() {
        // Support.chart configures the given chart, with a 3000 ms animation, and returns bar data
        // holding one data set of six entries.
        PieChart chart = new PieChart(activity);
        BarData data = new Support().chart(chart);
        assertEquals(1, data.getDataSetCount());
        assertEquals(6, ((BarDataSet) data.getDataSets().get(0)).getEntryCount());
        assertEquals(3000, chart.getAnimationMillis());
    }
}
