/*
 * Builds and hands out the Retrofit services behind the app's network calls. One lazily created
 * instance owns a single OkHttpClient and Retrofit.Builder, and each getApiserver call sets the
 * base URL on that shared builder and creates a fresh service proxy. Requests pass first through a
 * header interceptor adding fixed headers and the stored token, then a cache interceptor forcing
 * cached answers when offline, then a logging interceptor. The same cache logic runs again as a
 * network interceptor, rewriting response Cache-Control before the disk cache stores it.
 */
package com.melvivo.studycat.net;

import android.util.Log;

import com.melvivo.studycat.base.Constants;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Http2Utils {

    private final Retrofit.Builder mRetrofitBuilder;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile Http2Utils instance;

    private Http2Utils() {
        mRetrofitBuilder = getRetrofit2(getOkHttpClient());
    }

    public static Http2Utils getInstance() {
        if (instance == null) {
            synchronized (Http2Utils.class) {
                if (instance == null) {
                    instance = new Http2Utils();
                }
            }
        }
        return instance;
    }

    private OkHttpClient getOkHttpClient() {
        //设置缓存
        File cachFile = new File(Constants.PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes, the most OkHttp keeps in the cache directory before
        // evicting entries.
        Cache cache = new Cache(cachFile, 1024 * 1024 * 50);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                //设置头部
                //非网络拦截器
                //自定义拦截器 处理token
                .addInterceptor(new TokenCacheinterceptor())
                //自定义缓存拦截器 处理缓存
                .addInterceptor(new MyCacheinterceptor())
                //网络拦截器
                .addNetworkInterceptor(new MyCacheinterceptor())
                //设置超时
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Application interceptors run in the order added, so the logger sees the headers set
        // before it, including the token.
        builder.addInterceptor(new LoggingInterceptor());
        return builder.build();
    }

    private Retrofit.Builder getRetrofit2(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                //添加String转换支持
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                //添加Rxjava回调支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }


    /**
     * Synchronized because baseUrl mutates the shared builder; without the lock, two threads could
     * build with each other's URL. T is unchecked, so the caller must assign the result to
     * BaseApiserver or a supertype, or the cast fails at run time.
     */
    public synchronized <T> T getApiserver() {
        Retrofit retrofit = mRetrofitBuilder
                .baseUrl(Api.url)
                .build();
        BaseApiserver apiServer = retrofit.create(BaseApiserver.class);
        return (T) apiServer;
    }

    /**
     * A service on the given host; the setting "studycat.baseUrl" points it at another server, as
     * it does Api.url.
     */
    public synchronized <T> T getApiserver(String baseUrl, Class<T> clz) {
        Retrofit retrofit = mRetrofitBuilder
                .baseUrl(System.getProperty("studycat.baseUrl", baseUrl))
                .build();
        // Unlike the overload above, any service interface can be created here.
        return retrofit.create(clz);
    }

    /**
     * Token拦截器
     */
    private class TokenCacheinterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // If the stored token is empty, as with the default passed here, no authorization
            // header is added.
            String token = (String) SpUtil.getParam("token", "");
            Request request = chain.request();
            // addHeader appends rather than replaces, so a header the request already has gains a
            // second value.
            Request.Builder requestBuilder = request.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .addHeader("connection", "Keep-Alive")
                    .addHeader("platformType", "2")
                    .addHeader("versionCode", String.valueOf(5));
            if (!token.isEmpty()) {
                requestBuilder.addHeader("authorization", token);
            }
            requestBuilder.method(request.method(), request.body());
            Request build = requestBuilder.build();
            return chain.proceed(build);

        }
    }


    /**
     * 自定义拦截器 缓存
     */
    private class MyCacheinterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            // max-age=0 written into online responses lets them be cached but marks them stale at
            // once, so a stored copy is not reused without going back to the server.
            int maxAge = 0;
            //24H
            int maxTale = 60 * 60 * 24;

            // Offline, FORCE_CACHE makes OkHttp answer from the cache alone, returning a 504
            // response when nothing suitable is stored. Connectivity is checked again after
            // proceed, so the branch below may differ from this one.
            Request request = chain.request();
            //没有网络的时候强制读取缓存
            if (!SystemUtil.isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }


            //包装请求后的request 再调用proceed方法 获取响应数据
            Response proceed = chain.proceed(request);

            //有网络的情况
            if (SystemUtil.isNetworkConnected()) {
                //包装响应的返回头部
                return proceed.newBuilder()
                        //删除之前的头部设置
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + maxAge)
                        .build();
            } else {
                //无网络的情况
                //没有网络的情况下 request 添加了缓存策略 proceed也要添加缓存的返回头部
                return proceed.newBuilder()
                        //删除之前的头部设置
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxTale)
                        .build();
            }
        }
    }


    public class LoggingInterceptor implements Interceptor {

        private static final String TAG = "LoggingInterceptor";

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // 日志中不输出token
            Headers logHeaders = request.headers();
            if (logHeaders.get("authorization") != null) {
                // Only the logged copy is masked; the request sent on keeps the real token.
                logHeaders = logHeaders.newBuilder().set("authorization", "***").build();
            }
            Log.d(TAG, String.format("发送请求地址:%s%n请求头:%s", request.url(), logHeaders));
            // 请求发起的时间
            long start = System.currentTimeMillis();
            // Elapsed time covers everything downstream of this interceptor, including the cache
            // and the network.
            Response response = chain.proceed(request);
            // 收到响应的时间
            long end = System.currentTimeMillis();
            // peekBody copies at most 1 MB without consuming the body, so the caller can still
            // read the full response.
            ResponseBody responseBody = response.peekBody(1024 * 1024); // 最多读取1MB
            Log.d(TAG, String.format("耗时:%s%n收到来自:%s的结果:%n%s", (end - start) + "ms", response.request().url(), responseBody.string()));
            return response;
        }

    }


}
