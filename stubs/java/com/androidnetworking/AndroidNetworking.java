// Small working replacement for the Fast Android Networking library, which is not served: real
// HTTP GET requests, off the main thread, whose JSON answers Gson parses (see ANRequest).
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static void initialize(Context context) {
    }

    public static void enableLogging() {
        ANRequest.logging = true;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
