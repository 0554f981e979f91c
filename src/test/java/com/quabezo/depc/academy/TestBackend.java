package com.quabezo.depc.academy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.quabezo.depc.academy.backend.AcademyBackend;
import com.quabezo.depc.academy.network.APICalls;
import com.quabezo.depc.academy.network.EndPoints;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One backend replacement for the whole test run, on a free loopback port. The app reads its
 * address (academy.api.url) once, when its network classes load, so every test asks for it first.
 */
public final class TestBackend {
    private TestBackend() {
    }

    public static synchronized String url() {
        String url = System.getProperty("academy.api.url");
        if (url == null) {
            try {
                url = AcademyBackend.start(0).url();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("academy.api.url", url);
        }
        return url;
    }

    /** Runs the main looper until the condition holds: the backend answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            // a little clock time too, so that views laid out after a reply get their frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the action while the app's backend calls go to a loopback port that nothing listens on,
     * as when the network is down; the action waits for the failures it expects.
     */
    public static void offline(Runnable action) {
        try {
            Field endPoints = APICalls.class.getDeclaredField("endPoints");
            endPoints.setAccessible(true);
            Object online = endPoints.get(null);
            int port;
            try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = closed.getLocalPort();
            }
            Handler mainThread = new Handler(Looper.getMainLooper());
            endPoints.set(null, new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/api/")
                    .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(mainThread::post)
                    .build().create(EndPoints.class));
            try {
                action.run();
            } finally {
                endPoints.set(null, online);
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
