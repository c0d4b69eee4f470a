// Part of the small working replacement for Fast Android Networking (see AndroidNetworking): sends
// the GET request on a worker thread, parses the JSON list with Gson and hands the answer or the
// error to the listener on the main thread.
package com.androidnetworking.common;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ANRequest {

    public static boolean logging;
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private final String url;

    private ANRequest(String url) {
        this.url = url;
    }

    public static class GetRequestBuilder {
        private final Uri.Builder url;

        public GetRequestBuilder(String url) {
            this.url = Uri.parse(url).buildUpon();
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            url.appendQueryParameter(key, value);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url.build().toString());
        }
    }

    public <T> void getAsObjectList(Class<T> type, ParsedRequestListener<List<T>> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            if (logging)
                Log.d("AndroidNetworking", "GET " + url);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Any status other than 200 becomes an IOException, so the listener's ANError
                // carries only that exception. The library instead sets the status code and the
                // error body on its ANError for an error response.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
                try (Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    List<T> answer = new Gson().fromJson(body, TypeToken.getParameterized(List.class, type).getType());
                    main.post(() -> listener.onResponse(answer));
                }
            } catch (Exception e) {
                main.post(() -> listener.onError(new ANError(e)));
            }
        });
    }
}
