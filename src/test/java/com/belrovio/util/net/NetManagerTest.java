/*
 * Robolectric tests of NetManager's request paths against the server started in setUp. They cover
 * requests described as JSON in the way JavaScript sends them, file upload, download with
 * progress, reading a text file as lines, and error log upload. Each test starts an asynchronous
 * call, stores what the callback gives in an atomic holder, and blocks in TestServer.await until
 * that holder is filled before asserting. The server keeps what it received, files and errorLogs,
 * in server.common, so the tests can check the stored bytes as well as the callback.
 */
package com.belrovio.util.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belrovio.entity.BaseEntity;
import com.belrovio.util.Base64Utils;
import com.drasavio.TestServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {

    private Application app;
    private AppServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
    }

    /**
     * Declares only the url field that the upload test reads from the answer.
     */
    public static class UploadEntity extends BaseEntity {
        public String url;
    }

    /**
     * Folds both callbacks into one string. An error becomes "error <code> <msg>", so a missing
     * file reads as "error -1 404…".
     */
    private static class JsAnswer implements NetManager.StartJsListener {
        final AtomicReference<String> answer = new AtomicReference<>();

        @Override
        public void onError(int errorCode, String msg) {
            answer.set("error " + errorCode + " " + msg);
        }

        @Override
        public void onSuccess(String result) {
            answer.set(result);
        }
    }

    /**
     * headers and params are JSON texts stored as string properties, not nested objects. type "0"
     * and "1" pick the method, and jsonBody, together with the Content-Type header, picks the body
     * format.
     */
    private String fromJs(String type, String headers, String params, boolean jsonBody, String path) {
        JsonObject request = new JsonObject();
        request.addProperty("url", server.url() + path);
        request.addProperty("type", type);
        request.addProperty("headers", headers);
        request.addProperty("params", params);
        request.addProperty("jsonBody", jsonBody);
        JsAnswer answer = new JsAnswer();
        NetManager.requestFromJs(request.toString(), answer);
        TestServer.await(() -> answer.answer.get() != null);
        return answer.answer.get();
    }

    /**
     * Reads the integer "code" field of the server's JSON envelope.
     */
    private static int code(String envelope) {
        return JsonParser.parseString(envelope).getAsJsonObject().get("code").getAsInt();
    }

    @Test
    public void requestsFromJsGoAsGetFormJsonAndBytes() {
        String params = "{\"domain\":\"127.0.0.1\"}";
        // The same params succeed with code 1 whether sent with type 0, with type 1 as form
        // fields, or with type 1 as a JSON body.
        assertEquals(1, code(fromJs("0", "{}", params, false, "api/index/cert")));
        assertEquals(1, code(fromJs("1", "{}", params, false, "api/index/cert")));
        assertEquals(1, code(fromJs("1", "{\"Content-Type\":\"application/json\"}", params, true, "api/index/cert")));
        // With no domain in params, the server answers code -1.
        assertEquals(-1, code(fromJs("1", "{}", "{}", false, "api/index/cert")));

        // With the octet-stream header, the Base64 params are sent as the raw bytes of "hello".
        // The answer comes back Base64-encoded, so it is decoded before its code is read.
        String stored = fromJs("1", "{\"Content-Type\":\"application/octet-stream\"}",
                Base64Utils.encode("hello"), false, "files/js.bin");
        String envelope = new String(android.util.Base64.decode(stored, android.util.Base64.DEFAULT), StandardCharsets.UTF_8);
        assertEquals(1, code(envelope));
        // The server stored exactly those bytes under the path's last segment, js.bin.
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), server.common.files.get("js.bin"));

        // A missing file reaches onError with code -1, and the message starts with the HTTP status
        // 404.
        assertTrue(fromJs("0", "{}", "{}", false, "files/none.bin").startsWith("error -1 404"));
    }

    /**
     * Writes the text to a cache file, uploads it as "voucher" and waits for the URL in the
     * answer.
     */
    private String upload(String name, String text) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        AtomicReference<String> url = new AtomicReference<>();
        NetManager.getInstance().uploadFile("voucher", file, new NewSimpleHttpCallback<UploadEntity>(app) {
            @Override
            public void success(UploadEntity data) {
                url.set(data.url);
            }
        });
        TestServer.await(() -> url.get() != null);
        return url.get();
    }

    @Test
    public void anUploadedFileDownloadsWithProgressAndReadsAsLines() throws Exception {
        // This 18-character text holds a blank line and padded spaces, so the line read below can
        // be checked to trim and to skip blanks.
        String text = "first\n\n  second  \n";
        String url = upload("notes.txt", text);
        // The server stores the file under the last path segment of the returned URL.
        assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), server.common.files.get(url.substring(url.lastIndexOf('/') + 1)));

        File dir = new File(app.getCacheDir(), "downloads");
        AtomicLong progress = new AtomicLong();
        AtomicReference<String> done = new AtomicReference<>();
        NetManager.getInstance().downloadFile(url, "a.txt", dir.getPath(), new NetManager.ReqProgressCallBack() {
            @Override
            public void onProgress(Call<ResponseBody> call, long totalLength, long current) {
                // This is a percentage of bytes; a final call with current equal to totalLength
                // gives 18*100/18 = 100.
                progress.set(current * 100 / totalLength);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                done.set("done");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                done.set("failed " + t);
            }
        });
        TestServer.await(() -> done.get() != null);
        assertEquals("done", done.get());
        // The last progress value must be 100, meaning the final progress call covered every byte.
        assertEquals(100, progress.get());
        assertEquals(text, new String(Files.readAllBytes(new File(dir, "a.txt").toPath()), StandardCharsets.UTF_8));

        AtomicLong total = new AtomicLong();
        AtomicReference<String> withProgress = new AtomicReference<>();
        NetManager.getInstance().downloadFileWithProgress(url, "b.txt", dir.getPath(), new NetManager.NewReqProgressCallBack() {
            @Override
            public void onProgress(okhttp3.Call call, long totalLength, long current) {
                total.set(totalLength);
            }

            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
                withProgress.set("failed " + e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                withProgress.set("done");
            }
        });
        TestServer.await(() -> withProgress.get() != null);
        assertEquals("done", withProgress.get());
        // totalLength is 18, the text's length; the text is ASCII, so characters equal bytes.
        assertEquals(text.length(), total.get());
        assertEquals(text, new String(Files.readAllBytes(new File(dir, "b.txt").toPath()), StandardCharsets.UTF_8));

        AtomicReference<List<String>> lines = new AtomicReference<>();
        NetManager.getInstance().readText(url, new NetManager.ReadTextListener() {
            @Override
            public void onResult(List<String> result, String allText) {
                lines.set(result);
            }

            @Override
            public void onError(int errorCode) {
            }
        });
        TestServer.await(() -> lines.get() != null);
        // "first", "" and "  second  " come back as first and second, with the blank line dropped
        // and the spaces trimmed.
        assertEquals(List.of("first", "second"), lines.get());
    }

    @Test
    public void aMissingFileFailsTheDownloadAndTheRead() {
        AtomicReference<String> failed = new AtomicReference<>();
        NetManager.getInstance().downloadFile(server.url() + "files/none.txt", "c.txt", app.getCacheDir().getPath(), new NetManager.ReqProgressCallBack() {
            @Override
            public void onProgress(Call<ResponseBody> call, long totalLength, long current) {
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                failed.set("done");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failed.set("failed");
            }
        });
        AtomicLong readError = new AtomicLong();
        NetManager.getInstance().readText(server.url() + "files/none.txt", new NetManager.ReadTextListener() {
            @Override
            public void onResult(List<String> lines, String allText) {
            }

            @Override
            public void onError(int errorCode) {
                readError.set(errorCode);
            }
        });
        // Waits for both failures. readError stays 0 until onError sets it, so the wait needs a
        // non-zero error code.
        TestServer.await(() -> failed.get() != null && readError.get() != 0);

        assertEquals("failed", failed.get());
        // readText reports the HTTP status as its error code.
        assertEquals(404, readError.get());
    }

    @Test
    public void anErrorLogPostsItsFields() {
        // Counting first lets the wait and the lookup ignore logs posted by earlier tests.
        int before = server.common.errorLogs.size();
        // The arguments are positional. The assertions show the first stored as source, the fourth
        // as url, the sixth as msg (Base64-encoded) and the seventh as http_code.
        AppErrorUploadManager.uploadErrorLog("7", "boom", "android", "http://x/api/a", "p=1", "trace", "500");
        TestServer.await(() -> server.common.errorLogs.size() > before);

        Map<String, String> log = server.common.errorLogs.get(before);
        assertEquals("7", log.get("source"));
        assertEquals("http://x/api/a", log.get("url"));
        assertEquals("trace", new String(android.util.Base64.decode(log.get("msg"), android.util.Base64.DEFAULT), StandardCharsets.UTF_8));
        assertEquals("500", log.get("http_code"));
    }
}
