/*
 * Implements OkHttp's Interceptor so it can be placed in a client's interceptor chain.
 */
package com.pelvelin.media.net;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        return null;
    }

}
