/*
 * Replacement for the PutData class of com.vishnusivadas.advanced_httpurlconnection (not served to this
 * build), written from its callers: one HTTP request with form-encoded fields. startPut starts it on its
 * own thread, onComplete waits for it and tells whether a response came, getResult gives the body.
 */
package com.vishnusivadas.advanced_httpurlconnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PutData {

    private final String url;
    private final String method;
    private final String[] field;
    private final String[] data;
    private String result = "";
    private boolean completed;
    private final Thread thread = new Thread(this::request);

    public PutData(String url, String method, String[] field, String[] data) {
        this.url = url;
        this.method = method;
        this.field = field;
        this.data = data;
    }

    /** Starts the request on its own thread. */
    public boolean startPut() {
        thread.start();
        return true;
    }

    /** Waits for the request; true when a response came back. */
    public boolean onComplete() {
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        return completed;
    }

    /** The response body ("" until a response came). */
    public String getResult() {
        return result;
    }

    private void request() {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < field.length; i++) {
                if (i > 0) form.append('&');
                form.append(URLEncoder.encode(field[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(data[i], "UTF-8"));
            }
            boolean get = method.equalsIgnoreCase("GET");
            String address = get && form.length() > 0 ? url + (url.contains("?") ? "&" : "?") + form : url;
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) body.write(buffer, 0, n);
                }
            }
            result = body.toString("UTF-8");
            completed = true;
            connection.disconnect();
        } catch (IOException | RuntimeException e) {
            completed = false;
        }
    }
}
