/*
 * Callback contract for an HTTP request: start, error, typed response with its connection, and
 * completion.
 */
package com.apptimize;

import java.net.HttpURLConnection;

public interface ResponseCallback<T> {
    void onStart();
    void onError();
    void onResponse(T response, HttpURLConnection connection);
    void onComplete();
}
