/*
 * One shared instance owns a cached thread pool and a Handler on the main looper.
 * sendRequestRequestParams builds the URL at call time, posts on a pool thread, and routes every
 * outcome back through the Handler, so both listener methods run on the main thread. A failure
 * before a JSON reply exists, such as a refused connection, an HTTP status with no body, or a body
 * that is not JSON, reaches onErrorResponse without a toast. Only a parsed reply with a non-zero
 * code shows msg.
 */
package com.fensavio.amxsreader.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fensavio.amxsreader.ui.utils.MyToash;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a request's JSON to the server off the main thread and hands the reply back on the main
 * thread: {"code":0,"msg":"","data":...}; code 0 gives data to onResponse, any other code shows
 * msg and calls onErrorResponse.
 */
public class HttpUtils {
    // The server's address; tests and the launcher point it at the stand-in server they start.
    public static String baseUrl = System.getProperty("amxsreader.server", "http://127.0.0.1:8080");

    private static HttpUtils httpUtils;
    /**
     * One Gson for the whole app, handed out to pages through BaseActivity.
     */
    private static final Gson gson = new Gson();
    /**
     * Grows threads for concurrent requests and reuses idle ones, so one slow request does not
     * hold up others.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created lazily on first use; synchronized so concurrent first calls still share one
     * instance.
     */
    public static synchronized HttpUtils getInstance() {
        if (httpUtils == null) {
            httpUtils = new HttpUtils();
        }
        return httpUtils;
    }

    public static Gson getGson() {
        return gson;
    }

    public void sendRequestRequestParams(Context context, String path, String json, ResponseListener listener) {
        // The URL is fixed here, so changing baseUrl later does not redirect a request already
        // queued.
        String url = baseUrl + path;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                try {
                    reply = new JSONObject(post(url, json));
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into the text "null" instead
                    // of failing.
                    String error = String.valueOf(e.getMessage());
                    handler.post(() -> listener.onErrorResponse(error));
                    return;
                }
                handler.post(() -> {
                    // A reply without a code reads as -1 and takes the error path.
                    if (reply.optInt("code", -1) == 0) {
                        Object data = reply.opt("data");
                        // An absent or JSON-null data becomes ""; an object or array becomes its
                        // JSON text, so {"code":0,"data":{"a":1}} gives "{"a":1}".
                        listener.onResponse(data == null || data == JSONObject.NULL ? "" : data.toString());
                    } else {
                        String msg = reply.optString("msg");
                        MyToash.ToashError(context, msg);
                        listener.onErrorResponse(msg);
                    }
                });
            }
        });
    }

    private static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // For status 400 and up the error stream is read, so a 500 with body
            // {"code":1,"msg":"x"} still parses and shows x.
            InputStream stream = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (stream == null) {
                // With no body to read, the listener gets "HTTP " plus the status, for example
                // "HTTP 503".
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = stream) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // The whole body is collected as bytes first and decoded once, so a multi-byte
                // character split across reads stays intact.
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    public interface ResponseListener {
        void onResponse(String response);

        void onErrorResponse(String error);
    }
}
