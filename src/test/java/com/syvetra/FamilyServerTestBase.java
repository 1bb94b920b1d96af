package com.syvetra;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import familyserver.FamilyServer;

import org.json.JSONObject;
import org.junit.After;

import java.util.function.BooleanSupplier;

/** Starts the family server stand-in where the app's settings point, and waits for answers. */
public abstract class FamilyServerTestBase {
    /**
     * Null until a server is started; stopServer then does nothing.
     */
    protected FamilyServer server;

    protected void startServer(String json) throws Exception {
        startServer(new FamilyServer(new JSONObject(json), FamilyServer.DEFAULT_TOKEN));
    }

    protected void startServer(FamilyServer familyServer) throws Exception {
        server = familyServer;
        server.start(FamilyServer.DEFAULT_PORT);
    }

    /**
     * Runs after every test, so the next test can start a server on the same port.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main thread's tasks until the condition holds (answers come from a thread). */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 5 s.
        long end = System.currentTimeMillis() + 5000;
        // Runs tasks already posted before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // The sleep lets the server thread answer. Idling then runs the callbacks posted to
            // the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
