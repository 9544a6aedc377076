/*
 * Sends API requests through one OkHttp client and delivers each JSON reply to an
 * OnResponseCallBack as success or failure. The submitRequest overloads build a url-encoded or
 * multipart body and end in the six-argument overload. That overload resolves the URL, adds app,
 * device and session headers, optionally shows a loading dialog and enqueues the call with a
 * JsonResponseHandler, while submitGetRequest enqueues a plain GET of its own. The handler
 * dismisses the dialog, parses the body and routes it by error_code, reporting transport and parse
 * failures as code 100. Cookies are kept in memory per host and shared by every request of one
 * instance.
 */
package com.zalrivik.transhookup.transd.network;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalrivik.transhookup.transd.SessionManager;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.event.AppUpEvent;
import com.zalrivik.transhookup.transd.presentation.view.dialog.LoadingIndicator;
import com.zalrivik.transhookup.transd.tool.Common;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkService {
    /**
     * Created on the first getInstance call; the public constructor still allows separate
     * instances, each with its own client and cookie store.
     */
    private static NetworkService instance;
    private OkHttpClient httpClient;

    // Global cookie store
    private ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static NetworkService getInstance() {
        if (instance == null) {
            instance = new NetworkService();
        }
        return instance;
    }


    public NetworkService() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // Headers and bodies carry session tokens and passwords, so only the request line is logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Both stay null if the SSL setup below throws, in which case the client is built with
        // OkHttp's default socket factory and hostname verifier.
        TrustManager[] trustManagers = null;
        SSLSocketFactory sslSocketFactory = null;
        try {
            // System default trust store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            trustManagers = trustManagerFactory.getTrustManagers();

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered; trust comes from
            // the platform's default trust managers.
            sslContext.init(null, trustManagers, new SecureRandom());

            sslSocketFactory = sslContext.getSocketFactory();

        } catch (Exception e) {
            Log.e("NetworkService", "Init SSL context error", e);
        }


        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces the host's whole list with the cookies of the latest response,
                        // keyed by host only, so a response that sets one cookie drops any others
                        // stored for that host.
                        cookieStore.put(url.host(), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = cookieStore.get(url.host());
                        // OkHttp expects a non-null list, so a host with nothing stored gets a
                        // fresh empty one.
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })  //Cookie JAR
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor);

        if(sslSocketFactory != null){
            // OkHttp needs the trust manager that backs the factory; the cast takes the default
            // factory's first manager as the X509 one.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.hostnameVerifier(new HostnameVerifier() {

                // Hosts that are always rejected
                String[] arr = new String[0];

                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Rejects an empty hostname, then any host listed in arr, and otherwise defers
                    // to the platform default verifier; with arr empty only the default check
                    // decides.
                    if(Common.empty(hostname)){
                        return false;
                    }
                    return !Arrays.asList(arr).contains(hostname)
                            && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
        }

        // Built once per instance, so every request of this instance shares its connection pool,
        // timeouts and cookie jar.
        httpClient = builder.build();
    }




    /**
     * Anything starting with "http", including https, is used unchanged; any other name is
     * appended to the transd.api.url system property or the built-in default base, so "user/login"
     * becomes that base followed by "user/login".
     */
    private static String getAbsoluteUrl(String relativeUrl) {
        if(relativeUrl.startsWith("http")){
            return relativeUrl;
        }
        return System.getProperty("transd.api.url", "https://api.app-backend.example/v3/") + relativeUrl;
    }

    /**
     * String.valueOf turns a null value into the text "null"; for example "a b&c" becomes
     * "a+b%26c". The catch returns the raw text, though Java always supports UTF-8.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }



    /**
     * Submit for string parameter
     *
     * @param apiName     API name
     * @param getParams    parameters for API
     * @param callBack     callback method
     * @param isShowLoading if show loading diaog
     */
    public Call submitRequest(Context context, final String apiName, Map<String, String> getParams, final OnResponseCallBack callBack, boolean isShowLoading) {

        // Builds a url-encoded form whose first field is api_version, followed by the getParams
        // entries in the map's iteration order; the result is posted through the RequestBody
        // overload.
        FormBody.Builder formBuilder = new FormBody.Builder();

        formBuilder.add("api_version", Common.getAppVersionName(context));
        if (getParams != null && getParams.size() > 0) {
            Iterator<String> keyIterator = getParams.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                formBuilder.add(key, getParams.get(key));
            }
        }

        return submitRequest(context, apiName, formBuilder.build(), callBack, isShowLoading);
    }




    /**
     * Submit for file upload
     *
     * @param apiName     API name
     * @param getParams    parameters for API
     * @param key          Upload file KEY
     * @param file       Upload file
     * @param callBack     callback method
     * @param isShowLoading if show loading diag
     */
    public Call submitRequest(Context context, final String apiName, Map<String, String> getParams, String key, File file, final OnResponseCallBack callBack, boolean isShowLoading) {
        // Wraps the single file in a map for the multi-file overload; a null file is skipped
        // there, leaving a multipart body with only the form fields.
        Map<String, File> map = new HashMap<>();
        map.put(key, file);
        return submitRequest(context, apiName, getParams, map, callBack, isShowLoading);
    }




    /**
     * Submit for multiple file upload
     *
     * @param apiName        API name
     * @param getParams       parameters for API
     * @param fileMap       Upload file map
     * @param callBack        callback method
     * @param isShowLoading    if show loading diag
     */
    public Call submitRequest(Context context, final String apiName, Map<String, String> getParams, Map<String, File> fileMap,
                              final OnResponseCallBack callBack, boolean isShowLoading) {
        // With no files this falls back to a plain form post and returns that request's Call.
        if(Common.empty(fileMap)){
            return submitRequest(context, apiName, getParams, callBack, isShowLoading);
        }

        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();

        // api_version is always the first part, which also keeps the body non-empty, since
        // MultipartBody.Builder.build throws when no part was added.
        bodyBuilder.addFormDataPart("api_version", Common.getAppVersionName(context));


        // A null getParams sends no form fields, as in the plain form post.
        Iterator<String> paramIterator = getParams == null ? Collections.emptyIterator() : getParams.keySet().iterator();
        while (paramIterator.hasNext()) {
            String key = paramIterator.next();

            String value = getParams.get(key);
            // Entries with a null value are left out of the multipart body.
            if (value != null) {

                bodyBuilder.addFormDataPart(key, value);
            }
        }



        if (fileMap.size() > 0) {
            final MediaType MEDIA_TYPE_FORM_DATA = MediaType.parse("multipart/form-data");

            Iterator<String> keyIterator = fileMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                File file = fileMap.get(key);

                if (file != null) {
                    // The part reads the file when the request body is written, not here, so the
                    // file must still exist when the call runs; the part's filename is the file's
                    // own name.
                    RequestBody fileBody = MultipartBody.create(MEDIA_TYPE_FORM_DATA, file);
                    bodyBuilder.addFormDataPart(key, file.getName(), fileBody);
                }
            }
            // Without this the builder's default type is multipart/mixed; FORM sends
            // multipart/form-data.
            bodyBuilder.setType(MultipartBody.FORM);
        }

        return submitRequest(context, apiName, bodyBuilder.build(), callBack, isShowLoading);
    }





    /**
     * Submit for post
     *
     * @param apiName     API name
     * @param params       RequestBody
     * @param callBack     callback method
     * @param isShowLoading if show loading diag
     */
    public Call submitRequest(final Context context, final String apiName, RequestBody params, final OnResponseCallBack callBack, boolean isShowLoading) {
        // Defaults to POST.
        return submitRequest(context, apiName, params, callBack, isShowLoading, true);
    }


    public Call submitRequest(final Context context, final String apiName, RequestBody params, final OnResponseCallBack callBack, boolean isShowLoading, boolean isPost){
        String url = getAbsoluteUrl(apiName);

        Log.i("NetworkApi", "Network request for " + url);

        LoadingIndicator loadingDialog = null;
        // The dialog is only created for an Activity context, which is what lets
        // JsonResponseHandler cast the context to Activity when dismissing it.
        if(isShowLoading && context instanceof Activity) {
            loadingDialog = new LoadingIndicator(context);
            loadingDialog.show();
        }


        Request.Builder requestBuilder;
        // With isPost false the request is a GET and params is ignored.
        if(isPost) {
             requestBuilder = new Request.Builder()
                    .url(url)
                    .post(params);
        }else{
            requestBuilder = new Request.Builder()
                    .url(url)
                    .get();
        }

        // header replaces any earlier value of the same name; these headers identify the app
        // build, carrier, client and device on each call made here.
        requestBuilder.header("X-APP-TYPE", "2")
                .header("X-APP-VERSION", Common.getAppVersionName(context))
                .header("X-Ca", Common.getCarrier())
                .header("User-Agent", Common.getClientAgent(context))
                .header("X-Device", TransDApp.getDeviceUUIDFactory().getDeviceID());

        // The token header is added only when a session id is present, so calls made before login
        // go out without it.
        if(!Common.empty(SessionManager.getSessionId())){
            requestBuilder.header("X-Token", SessionManager.getSessionId());
        }


        Request request = requestBuilder.build();

        Call call = httpClient.newCall(request);

        // enqueue returns at once and the handler runs on an OkHttp worker thread; the returned
        // Call can be passed to cancelRequest.
        call.enqueue(new JsonResponseHandler(context, loadingDialog, url, callBack));

        return call;
    }




    /**
     * Submit for http get method request
     *
     * @param apiName  API name
     * @param getParams GET params
     * @param callBack  callback
     */
    public Call submitGetRequest(final Context context, final String apiName, HashMap<String, String> getParams, final OnResponseCallBack callBack) {
        // apiName is used as is, not via getAbsoluteUrl, so it must be a full URL. Values are
        // URL-encoded and a trailing "&" stays, e.g. {a=1} gives "...?a=1&". Pair order follows
        // HashMap iteration.
        String url = apiName;
        if(getParams != null && !getParams.isEmpty()){
            url += "?";
            Iterator<String> keys = getParams.keySet().iterator();
            while (keys.hasNext()){
                String key = keys.next();
                String value = getParams.get(key);
                // Only values are encoded; keys go into the URL as given.
                url += key + "=" + encodeQueryValue(value)+"&";
            }
        }
        Log.i("NetworkApi", "Network request for " + url);

        Request.Builder requestBuilder = new Request.Builder()
                .url(url)
                .get();

        // Only User-Agent is sent here, with no app, device or session headers and no loading
        // dialog.
        requestBuilder.header("User-Agent", Common.getClientAgent(context));

        Request request = requestBuilder.build();

        Call call = httpClient.newCall(request);

        call.enqueue(new JsonResponseHandler(context, null, url, callBack));

        return call;
    }

    public void cancelRequest(Call call){
        // A call that has been enqueued counts as executed; cancelling it makes OkHttp report it
        // through onFailure, so the callback's onFail receives error code 100.
        if(call != null && call.isExecuted()){
            call.cancel();
        }
    }


    private class JsonResponseHandler implements okhttp3.Callback {

        /**
         * mLoading is non-null only for an Activity context, which is what makes the Activity
         * casts in both handler methods hold.
         */
        Context mContext;
        String requestUrl;
        OnResponseCallBack mCallback;
        LoadingIndicator mLoading;

        public JsonResponseHandler(Context context, LoadingIndicator loading,
                                   String url, OnResponseCallBack callBack){
            this.mContext = context;
            this.mLoading =loading;
            this.requestUrl = url;
            this.mCallback = callBack;
        }


        @Override
        public void onFailure(Call call, IOException e) {
            // Runs on an OkHttp worker thread. The callback receives a built object with the
            // exception's message and code 100, the same shape onResponse produces when handling
            // fails.
            Log.e("NetworkApi", "Request for " + requestUrl + " error", e);
            if(mLoading != null){
                Activity activity = (Activity) mContext;
                activity.runOnUiThread(() -> mLoading.dismiss());

            }
            if(mCallback != null){
                JSONObject result = new JSONObject();
                try {
                    result.put("error_message", e.getLocalizedMessage());
                    result.put("error_code", ErrorCode.ErrorCode_100);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                runCallBack(mContext, false, result);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // string reads the whole body and closes the response. The HTTP status is not
            // consulted, so an error status with a JSON body is routed by its contents like any
            // other reply.
            String body = response.body().string();

            Log.i("NetworkService", "Request for " + requestUrl + ": " + body.length() + " chars" );

            if(mLoading != null){
                Activity activity = (Activity) mContext;
                activity.runOnUiThread(() -> mLoading.dismiss());
            }
            try {
                JSONObject jsonObject = new JSONObject(body);

                // With no error_code the reply is a success. Code 106 logs the user out and 999
                // posts an AppUpEvent, and neither of these calls the callback. Any other code
                // goes to onFail with the server's object, so {"error_code":102} reaches onFail
                // while {"data":1} reaches onSuccess.
                if(jsonObject.has("error_code")){
                    int errorCode = jsonObject.getInt("error_code");

                    switch (errorCode){
                        case ErrorCode.ErrorCode_106:
                            TransDApp.getAuthenManager().onLogout(mContext, false);
                            break;

                        case ErrorCode.ErrorCode_999:
                            EventBus.getDefault().post(new AppUpEvent());
                            break;

                        default:
                            runCallBack(mContext, false, jsonObject);
                            break;
                    }

                }else{
                    runCallBack(mContext, true, jsonObject);
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A body that is not a JSON object, an error_code that is not a number, or any
                // exception thrown while handling becomes a failure with code 100.
                this.onFailure(call, new IOException(e.getLocalizedMessage()));
            }
        }


        /**
         * For an Activity context the callback is posted to its UI thread; otherwise it runs
         * directly on the OkHttp worker thread.
         */
        private void runCallBack(Context context, boolean isSuccess, JSONObject jsonObject){
            if(mCallback == null){
                return;
            }
            if(context instanceof Activity){
                Activity activity = (Activity) context;
                activity.runOnUiThread(() -> runCallBack(isSuccess, jsonObject));
            }else{
                runCallBack(isSuccess, jsonObject);
            }
        }


        private void runCallBack(boolean isSuccess, JSONObject jsonObject){
            if(isSuccess){
                mCallback.onSuccess(jsonObject);
            }else{
                mCallback.onFail(jsonObject);
            }
        }

    }



    /**
     * onFail receives either the server's JSON containing error_code or the object built in
     * onFailure with error_message and error_code 100.
     */
    public  interface OnResponseCallBack {
        void onSuccess(JSONObject responseJson);

        void onFail(JSONObject responseJson);
    }

}
