/*
 * Robolectric tests of how NewSimpleHttpCallback handles answers from the local server. A code-1
 * answer reaches success on the main thread, and list data fills entity fields. A failed code
 * calls error and toasts unless the code is quiet, a jump config opens a route, and encrypted data
 * is decrypted. An invalid token signs the user out, and transport failures map to fixed negative
 * codes. Recorder captures what success, error and dispose receive. CertRecorder and
 * CollectRecorder fix its entity type in a class declaration.
 */
package com.belrovio.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belrovio.entity.BaseEntity;
import com.belrovio.entity.CertEntity;
import com.belrovio.entity.UserEntity;
import com.belrovio.manager.UserManager;
import com.drasavio.TestServer;
import com.drasavio.abhsHomeActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class NewSimpleHttpCallbackTest {

    private Application app;
    private AppServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
    }

    private abhsBaseNetApi api() {
        return NetManager.getInstance().getApi();
    }

    /** Records what the callback hands on. */
    private static class Recorder<T extends BaseEntity> extends NewSimpleHttpCallback<T> {
        final AtomicReference<T> data = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();
        /**
         * Set inside success; it is true only if success ran on the main looper.
         */
        boolean onMainThread;
        /**
         * Records that dispose ran; the quiet-code case expects it.
         */
        boolean disposed;

        Recorder(Application app) {
            super(app);
        }

        @Override
        public void success(T data) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            this.data.set(data);
        }

        @Override
        public void error(int code, String msg) {
            // super.error keeps the base handling, which shows the toast checked below; the tests
            // read only the recorded string.
            super.error(code, msg);
            error.set(code + ":" + msg);
        }

        @Override
        public void dispose(int code, T data) {
            disposed = true;
        }
    }

    private static class CertRecorder extends Recorder<CertEntity> {
        CertRecorder(Application app) {
            super(app);
        }
    }

    public static class CollectListEntity extends BaseEntity {
        public List<Goods> data;

        public static class Goods {
            public String goods_id;
            public int type;
        }
    }

    private static class CollectRecorder extends Recorder<CollectListEntity> {
        CollectRecorder(Application app) {
            super(app);
        }
    }

    public static class AuthCodeEntity extends BaseEntity {
        public String auth_code;
    }

    /** A cert whose list the server sends as an array. */
    public static class WrongCertEntity extends BaseEntity {
        public String list;
    }

    @Test
    public void anAnswerWithCode1ReachesSuccessOnTheMainThread() {
        CertRecorder callback = new CertRecorder(app);
        api().checkDomainCert("127.0.0.1").enqueue(callback);
        TestServer.await(() -> callback.data.get() != null);

        assertTrue(callback.onMainThread);
        // The cert answer's switch value is 1, and its first list entry echoes the domain that was
        // asked for.
        assertEquals(1, callback.data.get().getSwitchX());
        assertEquals("127.0.0.1", callback.data.get().getList().get(0).getDomain());
    }

    @Test
    public void aListInDataArrivesAsTheEntitysData() {
        TestServer.signIn();
        // Each collect is awaited before the next, so g2 is collected after g1.
        for (String goodsId : new String[]{"g1", "g2"}) {
            CertRecorder collect = new CertRecorder(app);
            api().collectGoods(goodsId, 1).enqueue(collect);
            TestServer.await(() -> collect.data.get() != null);
        }

        CollectRecorder list = new CollectRecorder(app);
        api().getCollectGoodsList(1, 1).enqueue(list);
        TestServer.await(() -> list.data.get() != null);

        // With the arguments (1, 1) the list holds one item, g2, the last one collected.
        assertEquals(1, list.data.get().data.size());
        assertEquals("g2", list.data.get().data.get(0).goods_id);
    }

    @Test
    public void aFailedAnswerCallsErrorAndToastsUnlessItsCodeIsQuiet() {
        CertRecorder missing = new CertRecorder(app);
        api().checkDomainCert("").enqueue(missing);
        TestServer.await(() -> missing.error.get() != null);
        // An empty domain makes the server answer -1 with its message. That message reaches error
        // and is also toasted.
        assertEquals("-1:domain不能为空", missing.error.get());
        assertEquals("domain不能为空", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        CertRecorder quiet = new CertRecorder(app);
        // Code 0 still calls error and dispose, but it shows no toast and never calls success.
        api().jumpDemo(0, "", "", "", "").enqueue(quiet);
        TestServer.await(() -> quiet.error.get() != null);
        assertEquals("0:跳转示例", quiet.error.get());
        assertTrue(quiet.disposed);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(quiet.data.get());
    }

    @Test
    public void aJumpConfigOpensItsRoute() {
        CertRecorder callback = new CertRecorder(app);
        // Code -5 with type native and page HomePage starts abhsHomeActivity and calls no error.
        api().jumpDemo(-5, "native", "HomePage", "首页", "").enqueue(callback);
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(abhsHomeActivity.class.getName(), next.getComponent().getClassName());
        assertNull(callback.error.get());
    }

    @Test
    public void encryptedDataIsDecrypted() {
        TestServer.signIn();
        AtomicReference<AuthCodeEntity> code = new AtomicReference<>();
        api().getAuthCode("").enqueue(new NewSimpleHttpCallback<AuthCodeEntity>(app) {
            @Override
            public void success(AuthCodeEntity data) {
                code.set(data);
            }
        });
        TestServer.await(() -> code.get() != null);

        // The callback decrypts the data, so auth_code equals the plain code the server stored
        // under "10001".
        assertEquals(server.common.authCodes.get("10001"), code.get().auth_code);
    }

    @Test
    public void anInvalidTokenSignsOutAndOpensLogin() {
        UserEntity expired = new UserEntity();
        expired.setUserinfo(new Gson().fromJson("{\"token\":\"expired\"}", UserEntity.UserInfo.class));
        UserManager.getInstance().setUserEntity(expired);
        CollectRecorder list = new CollectRecorder(app);
        api().getCollectGoodsList(1, 10).enqueue(list);
        // An invalid token clears the login, and the wait ends on that; the login activity is
        // started and error is not called.
        TestServer.await(() -> !UserManager.getInstance().isLogin());

        assertEquals("com.drasavio.ui.user.abhsLoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(list.error.get());
    }

    @Test
    public void aServerErrorAnswersMinus4AndBadDataMinus2WithAReport() {
        CertRecorder unserved = new CertRecorder(app);
        api().createLiveAccount("").enqueue(unserved);
        TestServer.await(() -> unserved.error.get() != null);
        // This call ends as error -4 with the message 网络请求异常.
        assertEquals("-4:网络请求异常", unserved.error.get());

        int logs = server.common.errorLogs.size();
        AtomicReference<String> error = new AtomicReference<>();
        api().checkDomainCert("127.0.0.1").enqueue(new NewSimpleHttpCallback<WrongCertEntity>(app) {
            @Override
            public void error(int code, String msg) {
                error.set(code + ":" + msg);
            }
        });
        // A -2 error also posts an error log whose url ends with the request path; the wait covers
        // both.
        TestServer.await(() -> error.get() != null && server.common.errorLogs.size() > logs);
        assertEquals("-2:数据请求异常", error.get());
        assertTrue(server.common.errorLogs.get(logs).get("url").endsWith("/api/index/cert"));
        // The anonymous callback does not call super.error, and no toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aTimeoutAnswersMinus3AndOtherFailuresMinus1() {
        CertRecorder timeout = new CertRecorder(app);
        // onFailure is called directly, with no network. A SocketTimeoutException maps to -3, and
        // another failure such as ConnectException maps to -1.
        timeout.onFailure(api().checkDomainCert("x"), new SocketTimeoutException("timeout"));
        CertRecorder offline = new CertRecorder(app);
        offline.onFailure(api().checkDomainCert("x"), new java.net.ConnectException("refused"));
        // The errors are delivered through the main looper, so it is idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("-3:请求超时", timeout.error.get());
        assertEquals("-1:网络异常，请检查网络", offline.error.get());
    }
}
