/*
 * Checks how Http.POST and Http.GET report to a Handler on the main looper: what 1 with the body
 * when the server answers, and what 2 when the connection fails. await starts the stub, sends the
 * call, waits until a message arrives and asserts that exactly one came.
 */
package com.alnelix.htq.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alnelix.htq.ApiStub;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {

    @Test
    public void postReportsTheServersAnswer() throws Exception {
        Message msg = await(handler -> Http.POST(handler, Url.get_version, null, null));
        assertEquals(1, msg.what);
        assertTrue(msg.obj.toString(), msg.obj.toString().contains("\"code\":0"));
        assertTrue(msg.obj.toString(), msg.obj.toString().contains("\"version\":\"1.0\""));
    }

    @Test
    public void getReportsAnErrorWhenNothingListens() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the GET cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Message msg = await(handler -> Http.GET(handler, "http://127.0.0.1:" + port + "/index.php/api/open/get_version", null, null));
        assertEquals(2, msg.what);
    }

    interface Call {
        void send(Handler handler);
    }

    private static Message await(Call call) throws InterruptedException {
        ApiStub.start();
        List<Message> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain copies the message, because the original is recycled once
                // handleMessage returns.
                got.add(Message.obtain(msg));
            }
        };
        call.send(handler);
        ApiStub.idleUntil(() -> !got.isEmpty());
        // Exactly one message must arrive, so a call may never report both an answer and an error.
        assertEquals(1, got.size());
        return got.get(0);
    }
}
