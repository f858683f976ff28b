/*
 * Stand-in for Fast Android Networking's ANError (see AndroidNetworking): a failed request, with the
 * network error as its cause.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
