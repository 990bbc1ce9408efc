package com.fensavio.amxsreader.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.fensavio.amxsreader.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The callbacks fill these fields, and send waits until one of them is non-null. JUnit builds
     * a new instance for each test, so they start out null every time.
     */
    private String response, error;
    private boolean onMainThread;

    /**
     * Sends an empty ReaderParams body, then runs the main looper through waitFor until a callback
     * fires or 10 s pass.
     */
    private void send(String path) {
        HttpUtils.getInstance().sendRequestRequestParams(app, path, new ReaderParams(app).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String r) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                response = r;
            }

            @Override
            public void onErrorResponse(String e) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                error = e;
            }
        });
        TestSupport.waitFor(() -> response != null || error != null);
    }

    /**
     * The refused-connection test points baseUrl at a dead port; calling server() afterwards
     * resets it for the tests that run later in this JVM.
     */
    @After
    public void pointBack() {
        TestSupport.server();
    }

    @Test
    public void codeZeroHandsDataToOnResponseOnTheMainThread() throws Exception {
        TestSupport.server();
        send("/answer/faq");
        assertNull(error);
        assertTrue(onMainThread);
        assertTrue(new JSONObject(response).has("faq"));
    }

    @Test
    public void otherCodeShowsMsgAndCallsOnErrorResponse() {
        TestSupport.server();
        send("/answer/award"); // needs a user: no token given
        assertNull(response);
        assertTrue(onMainThread);
        assertNotNull(error);
        // The toast shows the same message string that the callback was given.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedConnectionCallsOnErrorResponse() throws Exception {
        int port;
        // Binding port 0 gets a free port from the OS, and closing the socket right away leaves a
        // port with no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HttpUtils.baseUrl = "http://localhost:" + port;
        send("/answer/faq");
        assertNull(response);
        assertNotNull(error);
    }
}
