/*
 * Declares one Retrofit multipart upload that sends named text parts and file parts with an
 * authorization header, and emits the response as a String.
 */
package com.melvivo.studycat.net;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface FileApiserver {
    @Multipart
    @POST("api/business/file/v1/file/upload")

    Observable<String> modifyUserInfo(@PartMap Map<String, RequestBody> params,
                                  @Part List<MultipartBody.Part> authImgs,@Header("authorization") String token);
}
