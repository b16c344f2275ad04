/*
 * Uploads files to OSS object storage through one shared static client. initOss builds that client
 * with a signer that, for each piece of content to sign, posts it to the app server via
 * requestOssAuth and returns the authorization from the reply. Both upload methods do nothing
 * until initOss has run; after that they start an asynchronous put and report through the
 * listener. uploadFile reports percent progress, while uploadFileAndSign reports a presigned GET
 * URL once the upload succeeds.
 */
package app.oss;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.HttpMethod;

import app.base.callback.Callbacks;
import app.base.util.ContextHolder;
import app.core.log.Logger;
import app.core.net.api.ApiConfig;
import app.core.net.api.RequestUtil;
import app.core.net.api.SignUtil;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * oss上传对象
 * **/
public class OssUploader {

    /**
     * Null until initOss runs; nothing in this class resets it, so the first client is kept for
     * the whole process.
     */
    public static OSS ossClient;

    public static String requestOssAuth(String platform_id, String params) {
        String url;
        // JSON.toJSONString quotes and escapes both strings, so the content to sign is embedded as
        // a JSON string literal under req_param.content.
        String jsonStr = "{\"platform_id\": " + JSON.toJSONString(platform_id) + ",\"req_param\": {\"content\":" + JSON.toJSONString(params) +
                "}\n}";

        // The body is wrapped by RequestUtil.buildRequest together with a signature from SignUtil,
        // and the resulting string is what gets posted.
        jsonStr = RequestUtil.buildRequest("1.0.2", jsonStr, SignUtil.sign(ContextHolder.context, "", ApiConfig.signKey
                , ApiConfig.signSecret), "");

        BufferedInputStream in = null;
        HttpURLConnection connection = null;
        try {
            url = ApiConfig.server.baseUrl + "/oss/auth/ext/query";
            Logger.debug("server_request", url + "->" + jsonStr);

            URL realUrl = new URL(url);

            connection = (HttpURLConnection) realUrl.openConnection();

            connection.setRequestMethod("POST");

            // Connect and read timeouts of 20 seconds each bound how long one signing call can
            // stall an upload.
            connection.setConnectTimeout(20000);

            connection.setReadTimeout(20000);

            connection.setDoOutput(true);

            connection.setDoInput(true);

            connection.setRequestProperty("Content-Type", "application/json");

            // The body is written and the writer closed before getResponseCode, which waits for
            // the server's reply.
            PrintWriter out = new PrintWriter(connection.getOutputStream());

            out.write(jsonStr);

            out.flush();
            out.close();

            Logger.info("server_recode", connection.getResponseCode() + "-" + connection.getResponseMessage());

            in = new BufferedInputStream(connection.getInputStream());

            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();

            int len;

            byte[] buf = new byte[1024];

            // Reads in 1024-byte chunks until end of stream; the whole reply is held in memory and
            // decoded as UTF-8 only afterwards.
            while ((len = in.read(buf)) != -1) {

                dataStream.write(buf, 0, len);

                dataStream.flush();

            }

            dataStream.close();
            in.close();
            String result = dataStream.toString("utf-8");
            // The response carries the authorization, so only its length is logged
            Logger.debug("server_response", url + "->" + result.length());
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Any exception, such as a timeout or an error status that makes getInputStream throw,
        // ends here with a null result.
        return null;
    }

    public static void initOss(Context context, String platform_id, String endpoint) {
        // Only the first call builds a client; later calls with a different endpoint or
        // platform_id keep the first client and only log.
        if (ossClient == null) {
            // Each time credentials are needed, the content is posted to the auth endpoint, and
            // data.head.authorization from the reply is returned. If those JSON fields are
            // missing, the result is null.
            OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
                @Override
                public String signContent(String content) {
                    String reply = requestOssAuth(platform_id, content);
                    String auth = null;
                    if (reply == null) {
                        // The auth request failed: there is no signature.
                        return null;
                    }
                    try {
                        JSONObject data = new JSONObject(reply).getJSONObject("data");
                        JSONObject head = data.getJSONObject("head");
                        auth = head.getString("authorization");
                        Logger.info("ossInit", "ossInit.auth received");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return auth;
                }
            };
            Logger.info("ossInit", "ossInit.endpoint:" + endpoint);
            // The application context is passed so the client does not keep the caller's context.
            ossClient = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
        } else {
            Logger.info("ossInit", "已经初始化完成，无需再次调用");
        }
    }

    public static void uploadFile(String bucketName,String objectKey,Uri uri,Callbacks.ResponseListener<Integer, Boolean> listener) {
        // Without initOss this returns at once and the listener is never called.
        if (ossClient == null) {
            return;
        }
        final PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uri);
        put.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.info("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                if (listener != null) {
                    // Percent is currentSize*100/totalSize truncated to int, e.g. 512 of 2048
                    // bytes gives 25.
                    listener.onResult((int) (currentSize * 100.0 / totalSize));
                }
            }
        });

        ossClient.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) {
                    // This method reports failure with true, while uploadFileAndSign reports it
                    // with false.
                    listener.onFailure(true);
                }
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    Logger.error("ErrorCode", serviceException.getErrorCode());
                    Logger.error("RequestId", serviceException.getRequestId());
                    Logger.error("HostId", serviceException.getHostId());
                    Logger.error("RawMessage", serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.info("PutObject", "UploadSuccess");
                if (listener != null) {
                    // Success always reports 100, even if the last progress callback already did.
                    listener.onResult(100);
                }
            }
        });
    }

    public static void uploadFileAndSign(String bucketName,String objectKey,String file,Callbacks.ResponseListener<String, Boolean> listener) {
        if (ossClient == null) {
            return;
        }
        // Unlike uploadFile, the source here is a file path string rather than a Uri, and no
        // progress reaches the listener.
        final PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, file);
        put.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logger.info("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        ossClient.asyncPutObject(put, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (listener != null) {
                    listener.onFailure(false);
                }
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Logger.error("ErrorCode", serviceException.getErrorCode());
                    Logger.error("RequestId", serviceException.getRequestId());
                    Logger.error("HostId", serviceException.getHostId());
                    Logger.error("RawMessage", serviceException.getRawMessage());
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.info("PutObject", "UploadSuccess"+result.toString());
                //上传成功,后面处理签名
                if (listener != null) {
                    try {
                        GeneratePresignedUrlRequest urlRequest = new GeneratePresignedUrlRequest(bucketName, objectKey);
                        //设置URL过期时间为1小时
                        urlRequest.setExpiration(3600L);
                        urlRequest.setMethod(HttpMethod.GET);
                        // presignConstrainedObjectURL can throw ClientException, which the catch
                        // below turns into a failure report.
                        String url =ossClient.presignConstrainedObjectURL(urlRequest);
                        listener.onResult(url);
                    } catch (ClientException e) {
                        // 本地异常如网络异常等
                        e.printStackTrace();
                        // A presign failure is reported as a failure even though the object itself
                        // was uploaded.
                        listener.onFailure(false);
                    }
                }
            }
        });
    }
}
