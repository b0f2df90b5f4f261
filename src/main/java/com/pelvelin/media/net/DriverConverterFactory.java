/*
 * Supplies Retrofit's body converters: requests are serialised to JSON by
 * JsonRequestBodyConverter, and responses are parsed into the declared type by
 * DriverResponseBodyConverter. Neither method returns null or looks at the type or annotations to
 * decline, so once Retrofit reaches this factory it accepts every body type.
 */
package com.pelvelin.media.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class DriverConverterFactory extends Converter.Factory {

    public static DriverConverterFactory create() {
        return new DriverConverterFactory();
    }

    // 请求体统一序列化为 JSON
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The Retrofit return type, such as DataObject<T>, is captured so the converter parses
        // straight into it.
        return new DriverResponseBodyConverter<>(type);
    }

}
