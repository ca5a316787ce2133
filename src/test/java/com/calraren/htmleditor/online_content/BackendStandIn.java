package com.calraren.htmleditor.online_content;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calraren.htmleditor.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: makes sure the backend stand-in (stubs/backend) listens where strings website_address
 * points, starting it for this test run when it is not up yet; and waits for answers on the main looper.
 */
public final class BackendStandIn {

    private BackendStandIn() {
    }

    public static void ensureRunning() throws Exception {
        // Retrofit hands its callbacks to the main thread, as the screens expect, only on a VM named
        // Dalvik; under Robolectric the name is the JVM's, so it sees the device's name while it picks.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        int port = URI.create(RuntimeEnvironment.getApplication().getString(R.string.website_address)).getPort();
        if (listening(port)) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "stubs/backend/Backend.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/backend.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 600 && !listening(port); i++) Thread.sleep(100);
    }

    private static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sends the app's requests through a proxy on the given local port until closed; a port that
     * nothing listens on stands for a dropped network.
     */
    public static AutoCloseable proxy(int port) {
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        return () -> ProxySelector.setDefault(normal);
    }

    public static AutoCloseable networkDown() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            return proxy(free.getLocalPort());
        }
    }

    /** Runs the main looper until the condition holds (or 15 s pass) and tells whether it holds. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
