/*
 * Adapts Retrofit's Callback for DataObject<T> replies into two outcomes: onSuccess with the
 * payload, or onFailed with a message. Transport failures are mapped to a string resource and
 * re-enter onResponse as a synthetic error response, so both transport and HTTP failures reach
 * onFailed through the errorBody branch. Successful replies are split on the DataObject code.
 */
package com.pelvelin.media.net;

import android.text.TextUtils;

import com.pelvelin.media.R;

import common.util.StringUtils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<DataObject<T>> {
    public abstract void onSuccess(T data);

    public abstract void onFailed(String message);

    @Override
    public void onFailure(Call<DataObject<T>> call, Throwable throwable) {
        // ConnectException is a subclass of SocketException, so it must be tested first; if the
        // order were swapped, a refused connection would report http_exception_write. A throwable
        // matching none of the six types gets http_exception_unknow_error.
        int messageRes = ((throwable instanceof ConnectException) ? R.string.http_exception_network :
                (throwable instanceof URISyntaxException) ? R.string.http_exception_url :
                    (throwable instanceof UnknownHostException) ? R.string.http_exception_host :
                        (throwable instanceof UnknownServiceException) ? R.string.http_exception_connect_timeout :
                            (throwable instanceof SocketException) ? R.string.http_exception_write :
                                (throwable instanceof SocketTimeoutException) ? R.string.http_exception_read_timeout :
                                    R.string.http_exception_unknow_error);
        // 把异常包装成错误响应，统一交给 onResponse 处理
        onResponse(call, Response.error(900, ResponseBody.create(StringUtils.getString(messageRes), MediaType.parse("application/json; charset=UTF-8"))));
    }

    /**
     * Reached both from Retrofit and from onFailure, whose synthetic 900 response carries the
     * localized message as its error body, read back unchanged in the first branch.
     */
    @Override
    public void onResponse(Call<DataObject<T>> call, Response<DataObject<T>> response) {
        String msg = null;
        //其它错误
        if (response.errorBody() != null) {
            try {
                // string() reads the body; if reading throws an IOException, the exception's text
                // becomes the message instead.
                msg = response.errorBody().string();
            } catch (IOException e) {
                msg = e.toString();
            }
            // When response.errorBody() is non-null, this is the only callback and the body is never
            // looked at.
            onFailed(msg);
            return;
        }
        //请求失败
        if (!response.isSuccessful()) {
            // When response.isSuccessful() is false, the method returns without calling either callback.
            return;
        }
        DataObject<T> body = response.body();
        if (body == null) {
            return;
        }
        // Only code 1 is a business failure; any other code, such as 0, goes to onSuccess. Code 1
        // with a null or empty msg reports the fallback text 操作失败.
        switch (body.getCode()) {
            //code = 1 时提示 msg
            case 1:
                msg = body.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    msg = "操作失败";
                }
                onFailed(msg);
                break;
            default:
                //成功处理逻辑
                onSuccess(body.getData());
                break;
        }
    }

}
