/*
 * Turns each app request into a form-encoded POST on its own background thread. The public methods
 * only pick a server path and name their fields; post builds the body, sends it to Constants.URL
 * plus that path and reads the whole reply as UTF-8 text. The reply, or the message of any
 * exception on the way, goes back on the main thread to the listener given at construction. The
 * reply carries the caller's requestId, so one listener can tell several requests apart.
 */
package cn.com.bravalix.appreciation.util.http;

import android.os.Handler;
import android.os.Looper;

import cn.com.bravalix.appreciation.util.Constants;
import cn.com.imageselect.util.http.RequestCallbackListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One method a request. Each posts its form fields, with the logged-in user's id as "uid", to
 * Constants.URL + its path off the main thread, and answers its listener on the main thread.
 */
public class HttpModel {

    /**
     * Shared by every request of this model; each answer goes to it, never to a per-call listener.
     */
    private final RequestCallbackListener listener;

    public HttpModel(RequestCallbackListener listener) {
        this.listener = listener;
    }

    public void login(String phone, String password, int requestId) {
        post("user/login", requestId, "phone", phone, "password", password);
    }

    public void register(String phone, String password, int requestId) {
        post("user/register", requestId, "phone", phone, "password", password);
    }

    public void getCode(String phone, int requestId) {
        post("user/code", requestId, "phone", phone);
    }

    public void forgetPass(String phone, String code, String password, int requestId) {
        post("user/forget", requestId, "phone", phone, "code", code, "password", password);
    }

    public void feedBack(String content, String qq, int requestId) {
        post("feedback", requestId, "content", content, "qq", qq);
    }

    public void getUser(String id, int requestId) {
        post("user/info", requestId, "id", id);
    }

    public void follow(String id, int requestId) {
        post("user/follow", requestId, "id", id);
    }

    public void getMyFans(String page, int requestId) {
        post("user/fans", requestId, "page", page);
    }

    public void getMyFollow(String page, int requestId) {
        post("user/follows", requestId, "page", page);
    }

    /**
     * Any of type, id or page may be null, and is then left out of the body.
     */
    public void getTravelList(String type, String id, String page, int requestId) {
        post("travel/list", requestId, "type", type, "id", id, "page", page);
    }

    public void getTravelDetails(String id, int requestId) {
        post("travel/details", requestId, "id", id);
    }

    public void like(String id, int requestId) {
        post("travel/like", requestId, "id", id);
    }

    public void setTravelComment(String id, String content, int requestId) {
        post("travel/comment", requestId, "id", id, "content", content);
    }

    public void getPoetryDetails(String id, int requestId) {
        post("poetry/details", requestId, "id", id);
    }

    public void collection(String id, int requestId) {
        post("poetry/collection", requestId, "id", id);
    }

    /**
     * fields are name, value pairs; a null value is left out.
     */
    private void post(final String path, final int requestId, final String... fields) {
        // Read on the calling thread, so a login or logout after this call does not change the uid
        // this request sends.
        final String uid = Constants.isLoging() ? Constants.user.getId() : null;
        // Answers are posted to the main looper, so the listener runs on the UI thread whichever
        // thread called.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder body = new StringBuilder();
                    if (uid != null) body.append("uid=").append(URLEncoder.encode(uid, "UTF-8"));
                    // fields must come in name, value pairs; an odd count makes fields[i + 1]
                    // throw, and that ends in onErr.
                    for (int i = 0; i < fields.length; i += 2) {
                        if (fields[i + 1] == null) continue;
                        // The '&' goes in only once the body has content. With uid 7, login("138",
                        // "pw") sends uid=7&phone=138&password=pw; logged out, it sends
                        // phone=138&password=pw, with no leading '&'.
                        if (body.length() > 0) body.append('&');
                        body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(Constants.URL + path).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    // Status codes of 400 and up make getInputStream throw, so such replies reach
                    // onErr, not doResult.
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                    in.close();
                    // Decoded only after all bytes are in, so a multi-byte character split across
                    // two chunks stays whole.
                    final String json = bytes.toString("UTF-8");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.doResult(json, requestId);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // A timeout (10 s to connect or to read), a refused connection or a
                            // bad URL ends here; a null message becomes the text "null".
                            listener.onErr(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        }).start();
    }
}
