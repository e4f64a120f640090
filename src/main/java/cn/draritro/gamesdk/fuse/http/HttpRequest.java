/*
 * Each post starts its own thread, writes the JSON as the request body and reads the whole reply
 * into a string. Then deliver hands that string, or the exception's text, to the callback through
 * a main-looper Handler. Success and failure are told apart only by whether an error text exists.
 */
package cn.draritro.gamesdk.fuse.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.draritro.gamesdk.base.inter.IRequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts JSON to a server off the main thread. The answer, or the failure, reaches the callback on
 * the main thread; the callback may be null.
 */
public class HttpRequest {
    /**
     * This one value serves as both the connect and the read timeout, so a request can wait up to
     * 15 seconds for each.
     */
    private static final int TIMEOUT_MS = 15000;

    public static void post(Context context, String url, JSONObject params, IRequestCallback callback) {
        postClient(context, url, params, callback);
    }

    public static void postClient(Context context, final String url, final JSONObject params,
                                  final IRequestCallback callback) {
        // A fresh thread runs each request, with no pool or queue, so posts made together run in
        // parallel and can finish in any order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    deliver(callback, send(url, params), null);
                } catch (Exception e) {
                    // Every exception ends here as onFail with the exception's toString, whether
                    // it comes from a bad URL, a timeout, an error status or a null params.
                    deliver(callback, null, e.toString());
                }
            }
        }).start();
    }

    /**
     * Returns the body of a success; an error status throws, as HttpURLConnection does.
     */
    private static String send(String url, JSONObject params) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(params.toString().getBytes("UTF-8"));
            out.close();
            // For a status of 400 or above, getInputStream throws, which sends control to the
            // catch in postClient.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void deliver(final IRequestCallback callback, final String result, final String error) {
        // With no callback the request is still sent; only its outcome is dropped.
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail(error);
                }
            }
        });
    }
}
