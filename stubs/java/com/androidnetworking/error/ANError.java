// Part of the small working replacement for Fast Android Networking (see AndroidNetworking): the
// failure of a request.
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
