/*
 * Test support for the Robolectric tests. start runs a CatalogServer on a background thread and
 * routes the JVM's HTTP traffic to it through the proxy properties. idleUntil lets Volley's
 * main-thread deliveries run until a condition holds. Call start before the app sends any request.
 */
package com.milavia.surflix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import catalog.CatalogServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the catalogue stand-in in this JVM and points the app at it as its HTTP proxy, and idles
 * the main looper while Volley's answers come in.
 */
public class StubApi {

    public static CatalogServer start(int pageCap) throws IOException {
        CatalogServer server = new CatalogServer(0, pageCap);
        Thread thread = new Thread(server);
        // Daemon, so the serving thread doesn't keep the JVM alive after the tests end.
        thread.setDaemon(true);
        thread.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds without failing; the caller's next assertion reports what
        // went wrong.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Runs the queued main-looper tasks, where Volley posts its answers, then sleeps so
            // the network threads can progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs tasks posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
