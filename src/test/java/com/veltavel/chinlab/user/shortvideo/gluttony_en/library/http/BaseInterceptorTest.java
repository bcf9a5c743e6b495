/*
 * Builds an OkHttp client that runs BaseInterceptor ahead of a capturing interceptor, which
 * answers with a canned 200 response. It sends one request that already carries a UserId header
 * and inspects the request that reached the end. The configured headers must be set, UserId must
 * be replaced rather than duplicated, and a null header value must be sent as an empty string.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Every API request carries the app's headers, whatever the caller set. */
public class BaseInterceptorTest {

    @Test
    public void addsTheAppHeadersToEachRequest() throws Exception {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("AppType", "android");
        headers.put("UserId", "42");
        // A null value is given on purpose; the request must still carry Authorization, as an
        // empty string.
        headers.put("Authorization", null);
        AtomicReference<Request> sent = new AtomicReference<>();
        // The last interceptor answers in place of the network and keeps what would be sent.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseInterceptor(headers))
                .addInterceptor(chain -> {
                    // Records the request as BaseInterceptor left it; because this interceptor
                    // returns a response, no call is made to the network.
                    sent.set(chain.request());
                    // A Response needs a request, protocol, code and message; the body is an empty
                    // JSON object with no content type.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();

        // The .invalid domain never resolves, which does no harm because the last interceptor
        // answers before any connection.
        client.newCall(new Request.Builder().url("http://backend.invalid/api").header("UserId", "old").build())
                .execute().close();

        assertEquals("android", sent.get().header("AppType"));
        assertEquals("42", sent.get().header("UserId"));
        // There is a single UserId header, so the caller's old value was replaced and not kept
        // beside the new one.
        assertEquals(1, sent.get().headers("UserId").size());
        assertEquals("", sent.get().header("Authorization"));
    }
}
