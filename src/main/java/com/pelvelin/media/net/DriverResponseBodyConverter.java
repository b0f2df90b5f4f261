/*
 * Turns a response body into an object of the captured type by reading the whole body as one UTF-8
 * string and handing it to fastjson.
 */
package com.pelvelin.media.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

/**
 * Response body converter.
 */
public class DriverResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Type type;

    public DriverResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        BufferedSource source = Okio.buffer(value.source());
        String response = source.readUtf8();
        source.close();
        // OrderedField makes fastjson keep keys in document order in any JSON objects it builds
        // while parsing.
        return JSON.parseObject(response, type, Feature.OrderedField);
    }
}
