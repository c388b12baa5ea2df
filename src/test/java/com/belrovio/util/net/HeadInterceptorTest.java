/*
 * Robolectric tests, run against the local server from TestServer, for the headers and host
 * routing applied to outgoing requests, plus a DNS ordering check. headersOfACertCall sends one
 * cert request and returns the headers the server recorded for that path. The sign check rebuilds
 * the expected digest from the recorded headers in a fixed order, so any change to that order on
 * the client must be matched here.
 */
package com.belrovio.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belrovio.manager.SPManager;
import com.belrovio.manager.UserManager;
import com.belrovio.manager.abhsHostManager;
import com.belrovio.model.net.factory.AEsUtils;
import com.drasavio.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Inet4Address;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HeadInterceptorTest {

    /** A call tagged for the agent host. */
    public interface AgentApi {
        /**
         * The second test stores a host under KEY_HOST_PREFIX plus this module name, and the
         * header makes the request go to that host.
         */
        @Headers("host_module: MODULE_AGENT")
        @FormUrlEncoded
        @POST("api/index/cert")
        Call<String> checkDomainCert(@Field("domain") String domain);
    }

    private Map<String, String> headersOfACertCall(AppServer server) {
        // Removing the previous record first means the wait below ends only when this call's
        // headers arrive.
        server.lastHeaders.remove("api/index/cert");
        NetManager.getInstance().getApi().checkDomainCert("127.0.0.1").enqueue(new NewSimpleHttpCallback<>(RuntimeEnvironment.getApplication()));
        TestServer.await(() -> server.lastHeaders.containsKey("api/index/cert"));
        return server.lastHeaders.get("api/index/cert");
    }

    @Test
    public void everyRequestCarriesTheSignedHeadersAndTheTokenWhenSignedIn() {
        AppServer server = TestServer.start();
        Map<String, String> signedOut = headersOfACertCall(server);
        // Before sign-in the token header is absent altogether, not merely empty.
        assertFalse(signedOut.containsKey("token"));

        TestServer.signIn();
        Map<String, String> headers = headersOfACertCall(server);
        String token = UserManager.getInstance().getToken();
        assertEquals(token, headers.get("token"));
        // The custom header must be exactly 11 characters long.
        assertEquals(11, headers.get("custom").length());
        assertNotNull(headers.get("uuid"));
        // The expected sign is the digest of cloudid, the sign key string, the request path, time,
        // device, version, token and custom, joined in this order.
        assertEquals(AEsUtils.digest(headers.get("cloudid") + "YOUR_RELEASE_SIGN_KEY" + "/api/index/cert"
                        + headers.get("time") + headers.get("device") + headers.get("version") + token + headers.get("custom")),
                headers.get("sign"));
    }

    @Test
    public void aRequestTaggedForTheAgentGoesToTheAgentHost() {
        AppServer common = TestServer.start();
        AppServer agent = AppServer.start();
        try {
            SPManager.getInstance().putString(abhsHostManager.KEY_HOST_PREFIX + "MODULE_AGENT", agent.url());
            common.lastHeaders.clear();
            NetManager.getInstance().createService(AgentApi.class).checkDomainCert("127.0.0.1")
                    .enqueue(new NewSimpleHttpCallback<>(RuntimeEnvironment.getApplication()));
            TestServer.await(() -> agent.lastHeaders.containsKey("api/index/cert"));

            // The request reaching the agent server but not the common one proves it was rerouted.
            assertFalse(common.lastHeaders.containsKey("api/index/cert"));
        } finally {
            // The extra server is stopped even if an assertion fails.
            agent.stop();
        }
    }

    @Test
    public void httpDnsPutsIpv4First() throws Exception {
        // The first address for localhost must be IPv4, even where an IPv6 address also resolves.
        assertTrue(new HttpDns().lookup("localhost").get(0) instanceof Inet4Address);
    }
}
