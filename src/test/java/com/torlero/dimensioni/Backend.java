package com.torlero.dimensioni;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A back end for tests, on the address and port of the app's base_url setting: it answers each
 * path with the JSON a test gives and keeps the queries it is asked.
 */
public class Backend implements AutoCloseable {

    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public Backend(Map<String, String> answers) throws Exception {
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            byte[] body = answers.getOrDefault(exchange.getRequestURI().getPath().substring(1), "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body.length == 0 ? 500 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /**
     * Runs the main looper until the condition holds, as answers arrive from the worker threads.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
