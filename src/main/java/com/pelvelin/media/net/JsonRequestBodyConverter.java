/*
 * Serialises any request object to a JSON string with fastjson and wraps it in an OkHttp body
 * labelled application/json with UTF-8, the charset used to encode that string.
 */
package com.pelvelin.media.net;

import com.alibaba.fastjson.JSON;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T object) {
        return RequestBody.create(JSON.toJSONString(object), MEDIA_TYPE);
    }

}
