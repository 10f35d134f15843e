/*
 * Checks that the SDK posts JSON reports to a dashboard URL and logs a post that cannot be
 * delivered. Before each test, a local HTTP server on a free loopback port records every request
 * as "METHOD body" in a blocking queue. The first test passes the server's URL to setup under the
 * empty-string property key, triggers reports, and takes them from the queue in arrival order. The
 * server is stopped after each test.
 */
package com.apptimize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Message;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * The server's handler threads fill this queue and the test thread drains it, so next() can
     * block until a post arrives.
     */
    private final BlockingQueue<String> posted = new LinkedBlockingQueue<String>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port; the tests read it back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // The \A delimiter makes the whole body a single Scanner token; an empty body has
                // no token, so next() would throw and nothing would be queued.
                posted.add(exchange.getRequestMethod() + " " + new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
                // A length of -1 sends 204 with no response body.
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String next() throws InterruptedException {
        // Returns null if nothing arrives within 10 seconds, so a missing post makes the caller
        // fail on null instead of hanging.
        return posted.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void settingsForegroundAndVariableRequestsArePosted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Properties properties = new Properties();
        properties.setProperty("", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Apptimize.setup(app, "app-key", properties);

        new SettingsReporter(Apptimize.manager.getDispatcher(), app).onSettingsRequest(new JSONObject());
        // substring(5) drops the five characters of "POST " that the handler prepends, leaving
        // only the JSON body.
        JSONObject settings = new JSONObject(next().substring(5));
        assertEquals(app.getPackageName(), settings.getString("package"));
        assertEquals(Build.VERSION.SDK_INT, settings.getInt("sdk"));

        // Starting an activity produces the foreground report; the assertions also fix the order:
        // settings, then foreground, then variable request.
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals("POST {\"foreground\":true}", next());
        new VariableGetter(new ApptimizeVar<String>("dashboardVar", "string", "", null)).getVariable();
        assertEquals("POST {\"variableRequested\":true}", next());
    }

    @Test
    public void failedPostIsLogged() throws Exception {
        // Binding and then closing a socket yields a loopback port with nothing listening, so the
        // post below cannot connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        Message msg = Message.obtain();
        msg.obj = new JSONObject();
        // run() executes on the test thread, so the log check can follow right away without
        // waiting.
        new MessageTask(new MessageChannel("http://127.0.0.1:" + closed.getLocalPort() + "/"), msg).run();
        // The failure is expected under a tag equal to MessageChannel's simple class name.
        assertFalse(ShadowLog.getLogsForTag(MessageChannel.class.getSimpleName()).isEmpty());
    }
}
