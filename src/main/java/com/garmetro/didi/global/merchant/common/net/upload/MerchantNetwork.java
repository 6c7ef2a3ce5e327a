/*
 * Uploads local files as multipart form POSTs over one shared OkHttp client with 15-second
 * connect, read and write timeouts. uploadImage builds the endpoint from the API host and adds a
 * type parameter. uploadFile then checks its input, the network and the file, adds the common
 * parameters, the extra parameters and the file part, and enqueues the call. A sink wrapper counts
 * bytes as OkHttp writes the body, which drives the progress reports. Success, failure and
 * progress reach the UploadCallback on the main thread, and each success or failure is also
 * tracked through MerchantTrackHelper using a per-upload map.
 */
package com.garmetro.didi.global.merchant.common.net.upload;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.ability.env.EnvironmentRepo;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.ability.net.ApiResponse;
import com.didi.global.merchant.foundation.ability.net.parameters.ParametersService;
import com.didi.global.merchant.foundation.constant.ErrorMessages;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.support.AppContextHolder;
import com.didi.global.merchant.foundation.utility.utils.FileUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.soda.nova.util.json.ResponseParser;
import com.didichuxing.foundation.util.NetworkUtil;
import com.didichuxing.foundation.util.TypeResolver;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 统一文件上传通信类
 * <p>
 * 主要是单例持有基于 okhttp client ，实现了上传文件相关能力
 * 对外提供了一系列的参数方便，使用
 * </p>
 *
 */
@SuppressLint({"DeclarationOrder", "RETURN_COUNT", "FinalClass", "HideUtilityClassConstructor"})
public class MerchantNetwork {

    private Logger logger = Logger.getLogger("MerchantNetworkTAG");

    // This handler is bound to the main looper so that results from OkHttp worker threads are
    // moved onto the UI thread.
    private Handler mainHandler;

    private OkHttpClient httpClient;

    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15);

    // The holder class delays creating the singleton, along with its Handler and client, until
    // getInstance is first called; class initialization makes that creation happen once across
    // threads.
    private static final class InnerHolder {
        private static final MerchantNetwork INSTANCE = new MerchantNetwork();
    }

    public static MerchantNetwork getInstance() {
        return InnerHolder.INSTANCE;
    }

    private MerchantNetwork() {
        mainHandler = new Handler(Looper.getMainLooper());

        initClient();
    }

    private void initClient() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * 上传文件
     */
    @Nullable
    public UploadTask uploadImage(String filePath, String mimeType, final int type, @NonNull final UploadCallback<FileUploadResultEntity> callback) {
        // The host is read on each call, so a changed environment applies to the next upload.
        // Example: type 2 is sent as the form field type with the value "2".
        String url = RepoFactory.getRepo(EnvironmentRepo.class).getApiHost() + "/common/image/upload";
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));

        return uploadFile(url, filePath, mimeType, params, callback);
    }

    /**
     * 文件上传
     *
     * @param param    form data 里面的其他参数
     */
    @Nullable
    private <T> UploadTask uploadFile(final String url, final String filePath, final String mimeType, Map<String, String> param, @NonNull final UploadCallback<T> callback) {
        // The tracking calls at every exit of this upload share this map, including the
        // asynchronous callbacks; fileSize is added before the call is enqueued and data is added
        // on success.
        final Map<String, String> trackMap = new HashMap<>();
        trackMap.put("startTime", String.valueOf(System.currentTimeMillis()));
        trackMap.put("url", url);
        trackMap.put("mimeType", mimeType);

        // Early failures are reported before any request exists, and then null is returned. If the
        // caller is on the main thread, onFailure runs synchronously, before this method returns.
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(filePath) || StringUtils.isEmpty(mimeType)) {
            notifyFailure(callback, 1, "check param null", trackMap);
            return null;
        }

        if (!NetworkUtil.isAvailable(AppContextHolder.getAppContext())) {
            notifyFailure(callback, 102020004, ErrorMessages.getErrorMessage(102020004), trackMap);
            return null;
        }

        if (!FileUtils.isPathExists(filePath)) {
            notifyFailure(callback, 104020001, ErrorMessages.getErrorMessage(104020001), trackMap);
            return null;
        }

        // Progress is computed on the thread writing the body, and notifyProgress posts it to the
        // main thread.
        ProgressCallback progressCallback = (bytesWritten, contentLength) -> notifyProgress(callback, bytesWritten, contentLength);

        File file = new File(filePath);
        trackMap.put("fileSize", String.valueOf(file.length()));
        RequestBody fileRB = RequestBody.create(MediaType.parse(mimeType), file);
        // Wrapping the body lets ProgressRequestBody count bytes. The builder then adds the common
        // parameters, then param, then the file under the field name imgName. Parts are appended
        // rather than replaced, so a key found in both maps is sent twice.
        fileRB = new ProgressRequestBody(fileRB, progressCallback);// progressRequest
        // body
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // 将公参加进去
        builder = addParams(builder, ParametersService.getInstance().getParameters());
        // 将额外参数传参
        builder = addParams(builder, param);
        // 将文件加进去
        MultipartBody requestBody = builder.addFormDataPart("imgName", file.getName(), fileRB).build();
        Request request = new Request.Builder().url(url).post(requestBody).build();

        Call call = httpClient.newCall(request);
        // enqueue returns at once; OkHttp runs the request and these callbacks on its own threads.
        call.enqueue(new Callback() {

            // A failure on a call canceled through UploadTask is dropped, with no callback and no
            // tracking; any other IOException, such as a timeout, is reported as code 1 with the
            // exception message.
            @Override
            public void onFailure(final Call call, final IOException e) {

                // 已经取消的情况就啥也不调用
                if (call.isCanceled()) {
                    return;
                }
                notifyFailure(callback, 1, e.getMessage(), trackMap);
            }

            @Override
            public void onResponse(Call call, final Response response) {

                if (response.isSuccessful()) {
                    ApiResponse<T> apiResponse = null;
                    try {
                        String string = response.body().string();
                        logger.debug("onResponse " + string);
                        // The payload type comes from TypeResolver, applied to the callback's
                        // generic type argument. Any exception while reading or parsing leaves
                        // apiResponse null, which is then reported as the parse error below.
                        apiResponse = ResponseParser.parse(string, ApiResponse.class, TypeResolver.resolveGenericType(callback));
                    } catch (Exception e) {
                        // do nothing
                    }

                    // 解析错误
                    if (apiResponse == null) {
                        notifyFailure(callback, 101020001, ErrorMessages.getErrorMessage(101020001), trackMap);
                        return;
                    }

                    // 通信业务错误
                    if (apiResponse.getErrorCode() != 0) {
                        notifyFailure(callback, apiResponse.getErrorCode(), apiResponse.getErrorMessage(), trackMap);
                        return;
                    }

                    // 业务成功
                    notifySuccess(callback, apiResponse.getData(), trackMap);
                } else {
                    // 通信层错误
                    notifyFailure(callback, 102020002, response.message(), trackMap);
                }
            }
        });

        // The returned task wraps the enqueued call so the caller can cancel it later.
        return new UploadTask(call);
    }

    private void notifyProgress(@NonNull final UploadCallback callback, final long done, final long total) {
        logger.debug("done " + done + "， total " + total);
        // Example: 512 of 2048 bytes gives 100 * 0.25 = 25. The int cast truncates, so 2047 of
        // 2048 reports 99, not 100.
        final int progress = (int) (100 * ((double) done / (double) total));
        mainHandler.post(() -> dispatchProgress(callback, progress));
    }

    private static void dispatchProgress(@NonNull final UploadCallback callback, final int progress) {
        callback.onProgress(progress);
    }

    private void notifyFailure(@NonNull UploadCallback callback, int code, String message, Map<String, String> map) {
        // The callback runs directly when already on the main thread and is posted otherwise, so
        // UploadCallback is always invoked on the main thread. Tracking runs on the calling thread
        // in both cases.
        Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            callback.onFailure(code, message);
        } else {
            final int failureCode = code;
            final String failureMsg = message;
            mainHandler.post(() -> dispatchFailure(callback, failureCode, failureMsg));
        }
        MerchantTrackHelper.trackUpload(code, message, map);
    }

    private static void dispatchFailure(@NonNull UploadCallback callback, int code, String message) {
        callback.onFailure(code, message);
    }

    private <T> void notifySuccess(@NonNull final UploadCallback<T> callback, T data, Map<String, String> map) {
        Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            callback.onSuccess(data);
        } else {
            mainHandler.post(() -> dispatchSuccess(callback, data));
        }
        // data is recorded only after the callback has been run or posted; String.valueOf stores
        // the entity's toString text.
        map.put("data", String.valueOf(data));
        MerchantTrackHelper.trackUpload(0, "success", map);
    }

    private static void dispatchSuccess(@NonNull final UploadCallback callback, final Object data) {
        callback.onSuccess(data);
    }


    // Appends one form field per entry, and a null map adds nothing. It returns the same builder
    // so the calls can be chained.
    private MultipartBody.Builder addParams(MultipartBody.Builder builder, Map<String, String> params) {
        if (params != null) {
            for (final Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    // Decorates another RequestBody, passing its content type and length through unchanged, and
    // counts the bytes written through it.
    @SuppressLint({"MemberName"})
    private static class ProgressRequestBody extends RequestBody {

        // 实际的待包装请求体
        private RequestBody requestBody;

        // 进度回调接口
        private final ProgressCallback progressListener;

        // 包装完成的BufferedSink
        private BufferedSink bufferedSink;

        // The sink that bufferedSink currently wraps
        private BufferedSink wrappedSink;

        public ProgressRequestBody(RequestBody body, ProgressCallback listener) {
            requestBody = body;
            progressListener = listener;
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        /**
         * 重写写入，按照当前写入的字节数 / 总字节数 即为写入的百分比
         *
         * @param sink BufferedSink
         * @throws IOException
         */
        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The wrapper is rebuilt whenever writeTo gets a different sink, so bytes never go to
            // an old sink; the new ForwardingSink also starts its byte count again at zero.
            if (bufferedSink == null || wrappedSink != sink) {
                wrappedSink = sink;
                // 包装 sink
                // 被装饰的就是真正的请求体
                // 进度就是按照传递过去的字节数来决定的
                // 因此在这里包装一下
                bufferedSink = Okio.buffer(sink(sink));
            }

            // 写入
            requestBody.writeTo(bufferedSink);
            // 必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        }

        // After each successful write to the delegate, the anonymous sink adds byteCount to its
        // running total and reports that total with the body length.
        private Sink sink(Sink sink) {
            return new ForwardingSink(sink) {
                // 当前写入字节数
                long bytesWritten = 0L;
                // 总字节长度，避免多次调用contentLength()方法
                long contentLength = 0L;

                                @Override
                                public void write(Buffer source, long byteCount) throws IOException {
                                    try {
                    super.write(source, byteCount);
                                    } catch (Exception e) {
                                        // Exceptions that are not IOExceptions are wrapped in one,
                                        // so OkHttp treats them as a failed write.
                                        throw new IOException(e);
                                    }

                    // contentLength() here resolves to ProgressRequestBody.contentLength and is
                    // fetched on the first write; a length of zero is fetched again on every
                    // write.
                    if (contentLength == 0) {
                        contentLength = contentLength();
                    }

                                    bytesWritten += byteCount;
                                    progressListener.onProgress(bytesWritten, contentLength);
                                }
            };
        }
    }

    // 文件上传用到
    interface ProgressCallback {
        /**
         * done and total are byte counts; total is the contentLength of the wrapped body.
         */
        void onProgress(long done, long total);
    }

}
