package com.melvivo.studycat.util;

import android.util.Log;

import com.melvivo.studycat.net.BaseApiserver;
import com.melvivo.studycat.net.BaseObserver;
import com.melvivo.studycat.net.Http2Utils;
import com.melvivo.studycat.net.RxUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads one file as multipart to the file service: the file goes in the part "file", the kind
 * of upload in the text part "type" (2 = feedback image, 1 = avatar). The token header is added
 * by the Http2Utils interceptor. The raw reply body is handed to the listener on the main thread.
 */
public class UploadFileUtils {

    public interface UploadFileListener {
        void success(String body);

        void fail(String msg);
    }

    public static void uploadFile(File file, int type, final UploadFileListener listener) {
        if (file == null || !file.exists()) {
            // Nothing to send; reported like a failed request so the caller can hide its loading.
            if (listener != null) {
                // The listener may be null; then nothing is reported.
                listener.fail("文件不存在");
            }
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // The media type comes from the file name only, not from the content.
        RequestBody fileBody = RequestBody.create(MediaType.parse(mediaTypeOf(file)), file);
        // The part names "file" and "type" are the ones the upload takes.
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
        parts.add(MultipartBody.Part.createFormData("type", String.valueOf(type)));
        BaseApiserver apiserver = Http2Utils.getInstance().getApiserver();
        apiserver.uploadFile(parts)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void error(String msg) {
                        // Errors are logged and also reported to the listener.
                        Log.e("UploadFileUtils", "error: " + msg);
                        if (listener != null) {
                            listener.fail(msg);
                        }
                    }

                    // The Disposable is not kept here.
                    @Override
                    protected void subscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String body) {
                        // Without a listener the reply is dropped, but the upload itself still
                        // runs.
                        if (listener == null) {
                            return;
                        }
                        if (body != null) {
                            listener.success(body);
                        } else {
                            // A null body is reported as a failure, not as success.
                            listener.fail("上传失败");
                        }
                    }
                });
    }

    /**
     * Media type from the file name; unknown endings go as plain bytes.
     */
    private static String mediaTypeOf(File file) {
        // Lower-cased so ".PNG" and ".Jpg" match too.
        String name = file.getName().toLowerCase();
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (name.endsWith(".gif")) {
            return "image/gif";
        } else if (name.endsWith(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }
}
