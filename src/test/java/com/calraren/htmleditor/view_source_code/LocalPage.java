/*
 * A local HttpServer serves one fixed HTML body to tests on a free port and is stopped through
 * AutoCloseable. A static helper polls a condition while idling the main looper.
 */
package com.calraren.htmleditor.view_source_code;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** A page served on 127.0.0.1 for the tests, and a wait for work that ends on the main looper. */
public final class LocalPage implements AutoCloseable {

    private final HttpServer server;

    public LocalPage(String body) throws Exception {
        // Port 0 picks a free port; url() reads back the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request gets the same UTF-8 bytes, and the length header is taken from the
            // bytes, not from the string's length.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds. Each round idles the main looper before checking, so posted
        // results are applied first, then sleeps 20 ms to let background threads progress. Running
        // out of time throws AssertionError, which fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
