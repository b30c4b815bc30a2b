/*
 * Static entry point for a short-drama content service. init checks the Config, builds an HTTP
 * client with a signing interceptor and checks the package. It then either reuses a stored login
 * or posts to SdkUser/init, and also fetches the remote SDK config. The other request methods each
 * build a JSON body, post it to a path under ApiEndpoints.getBaseUrl() and pass the response to a
 * callback object built around the caller's Callback. State is shared through the SdkConfig
 * singleton and through stored keys such as "ut", "uid", "aid", "uuid" and "ld", and six request
 * methods stop early unless checkInitialized passes, so init must come first.
 */
package j.drama.play.jowosdk.sdk;

import app.storage.ContentType;
import app.storage.HttpClientBuilder;
import app.storage.HttpClientHolder;
import app.storage.MediaTypes;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.frame.NodeOwnerHolder;

import com.facebook.appevents.SessionEventsPersister;
import com.facebook.appevents.SignatureHelper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.StorageWriter;

import app.dispatch3.MediaSourceFactoryCache;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.BlockInfoResponse;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.entity.response.TagListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.lifecycle.ActivityCallbacks;

import app.integrity.PackageChecker;

import org.json.JSONException;
import org.json.JSONObject;

import app.drama3.AnalyticsClient2;
import app.drama3.ApiEndpoints;
import app.drama3.BlockListCallback;
import app.drama3.ConfigHolder;
import app.drama3.DefaultPageCallback;
import app.drama3.DramaInfoCallback;
import app.drama3.AlroLixCallback;
import app.drama3.DramaRepository;
import app.drama3.InitCallback;
import app.drama3.LogPrinter;
import app.drama3.MediaAdapter;
import app.drama3.NoOpCallback;
import app.drama3.PagedCallback;
import app.drama3.PrefsStore;
import app.drama3.RequestExecutor;
import app.drama3.ResponseCallback;
import app.drama3.SdkConfig;
import app.drama3.SendCallbackRequest;
import app.drama3.SendCallbackRequest2;
import app.drama3.SignInterceptor;
import app.drama3.TagListCallback;
import app.drama3.TextRequestBody;
import app.drama3.UserRepository;

/**
 * 短剧sdk对技术对接使用。
 * **/
public  class JOWOSdk {
    /**获取sdk版本**/
    public static String getSDKVersion(){
        return "1.0.11";
    }

    /**以下是短剧使用的 api
     * 使用api需要使用init初始化sdk
     * init方法执行后,会通过callback回调结果
     *
     *   如果result的code 是0，表示成功
     *
     * **/
    public static void init(Application application, Config config, Callback<InitResponse> callback) {
        // A missing config or application is reported straight to callback.result with code 1001,
        // before any shared state is set; the later failures go through SdkConfig.onInitResult
        // instead.
        if (config == null) {
            callback.result(new Result<InitResponse>(1001, "config is null"));
            return;
        }

        if (application == null) {
            callback.result(new Result<InitResponse>(1001, "application is null"));
            return;
        }

        // Collects this init's settings; it is published to SdkConfig only after the appId and
        // secret checks pass, so a failed init does not replace an earlier domainConfig.
        MediaSourceFactoryCache domainConfig = new MediaSourceFactoryCache(2);
        domainConfig.appId = config.getAppId();
        domainConfig.debug = config.isDebug();
        domainConfig.androidId = config.getAndroidId();

        // A missing app secret stays null and is reported by the app secret check below. Because
        // of the upper-casing, secrets that differ only in case sign the same.
        String appSecret = config.getAppSecret() == null ? null : config.getAppSecret().toUpperCase();

        // Set before the package and credential checks, so it stays set even when init then fails;
        // requestDramaDetail and clearDramaCache read it.
        SdkConfig.appContext = application;

        // The client gets SignInterceptor plus 30-second connect and read timeouts, and is handed
        // to MediaAdapter.getInstance before any request is built.
        HttpClientBuilder _serviceHttpClientBuilder = new HttpClientBuilder();
        SignInterceptor _serviceSignIntercepter = new SignInterceptor();
        _serviceHttpClientBuilder.addInterceptor(_serviceSignIntercepter);
        _serviceHttpClientBuilder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        _serviceHttpClientBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS);

        HttpClientHolder client = new HttpClientHolder(_serviceHttpClientBuilder);
        MediaAdapter.getInstance(client);

        // Start time of init; it is used only as an argument to initCallback below.
        long interval = System.currentTimeMillis();

        // A package status of 0 ends init with code 5000 before the metadata is read.
        if (PackageChecker.getInstance().getStatus()==0){
            SdkConfig.onInitResult(callback, new Result<InitResponse>(5000, " package is error"));
            return;
        }
        // Both start empty. If a metadata lookup or the signing throws, the exception is swallowed
        // and appSecret, metaB and metaC keep whatever the constructor gave them, so the
        // empty-secret check below decides the outcome.
        String b ="";
        String c = "";
        try {
            b = PackageChecker.getInstance().getMetaData("B");
            c = PackageChecker.getInstance().getMetaData("C");
            // The upper-cased secret is signed with metadata values B and C; a null secret skips
            // signing and stays null.
            domainConfig.appSecret = appSecret == null ? null : SignatureHelper.sign(appSecret,b,c);
            domainConfig.metaB = b;
            domainConfig.metaC = c;
        }catch (Exception ex){
        }



        // appId is checked before the secret, so when both are empty only "appId is empty" is
        // reported; each of these failures uses code 1001.
        if (SessionEventsPersister.isEmpty((String) domainConfig.appId)) {
            SdkConfig.onInitResult(callback, new Result<InitResponse>(1001, "appId is empty"));
        } else if (SessionEventsPersister.isEmpty((String) domainConfig.appSecret)) {
            SdkConfig.onInitResult(callback, new Result<InitResponse>(1001, "appsecret  is empty"));
        } else {
            SdkConfig.getInstance().domainConfig = domainConfig;

            String packageName = application.getPackageName();
            SdkConfig.getInstance().appPackage = packageName;

            SdkConfig sdkConfig = SdkConfig.getInstance();
            // Token and user id are loaded from the "ut" and "uid" preferences only when they are
            // not already held in memory, so an in-memory value wins.
            if (sdkConfig.token == null) {
                sdkConfig.token = PrefsStore.getInstance().getString("ut", "");
            }
            boolean isTokenEmpty = SessionEventsPersister.isEmpty(sdkConfig.token);
            String androidId = (String) domainConfig.androidId;
            SdkConfig.getInstance();
            // Compares the configured android id with the value read from "aid"; StorageWriter.put
            // below records the current id under "aid" only after this comparison.
            boolean isEqualsAndroidId = TextUtils.equals(androidId, PrefsStore.getInstance().getString("aid", ""));
            if (!isEqualsAndroidId) {
                AnalyticsClient2.getInstance();
            }
            SdkConfig userConfig = SdkConfig.getInstance();
            if (userConfig.userId == null) {
                userConfig.userId = PrefsStore.getInstance().getString("uid", "");
            }
            String userId = userConfig.userId;

            q1_2.a_5 = domainConfig.debug;
            StorageWriter.put("aid", (String) domainConfig.androidId);

            // a stored login is reused only when token, android id and user id are all still valid
            if (isTokenEmpty || !isEqualsAndroidId || SessionEventsPersister.isEmpty(userId)) {
                // Double-checked locking creates the UserRepository singleton only once, even if
                // init runs on several threads.
                if (UserRepository.instance == null) {
                    synchronized (UserRepository.class) {
                        if (UserRepository.instance == null) {
                            UserRepository.instance = new UserRepository(0);
                        }
                    }
                }
                String appUserId = (String) domainConfig.androidId;
                com.ss.mediakit.downloader.f_2 initCallback =
                        new com.ss.mediakit.downloader.f_2(callback, interval, 3);
                JSONObject object = new JSONObject();
                try {
                    // A non-empty stored "uuid" is sent again. Otherwise a random UUID is
                    // generated, saved with StorageWriter.put under "uuid" and sent.
                    if (!SessionEventsPersister.isEmpty(PrefsStore.getInstance().getString("uuid", ""))) {
                        object.put("uuid", "" + PrefsStore.getInstance().getString("uuid", ""));
                    } else {
                        String uuid = "" + UUID.randomUUID();
                        StorageWriter.put("uuid", uuid);
                        object.put("uuid", uuid);
                    }
                    object.put("appUserId", appUserId);
                } catch (JSONException e) {
                }
                ApiEndpoints.getInstance();
                String url = ApiEndpoints.getBaseUrl() + "SdkUser/init";
                ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
                TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
                // The body is {"uuid": ..., "appUserId": ...}; a JSONException above is swallowed,
                // so any fields added before it are still sent.
                new RequestExecutor(request).execute(new InitCallback(initCallback));
            } else {
                // Stored login reused: no init request is sent, and the caller gets code 0 "OK"
                // with the stored user id right away.
                AnalyticsClient2.getInstance();
                AnalyticsClient2.flush();

                InitResponse response = new InitResponse();
                response.setUserId(userId);
                SdkConfig.onInitResult(callback, new Result<InitResponse>(0, "OK", response));
            }

            // Reached on every path past the credential checks, whether or not an SdkUser/init
            // request was sent.
            ConfigHolder configHolder = ConfigHolder.getInstance();
            Application appContext = SdkConfig.appContext;
            if (appContext != null) {
                appContext.registerActivityLifecycleCallbacks(new ActivityCallbacks(configHolder, 3));
            }

            // Same double-checked creation, for the LogPrinter singleton.
            if (LogPrinter.instance == null) {
                synchronized (LogPrinter.class) {
                    if (LogPrinter.instance == null) {
                        LogPrinter.instance = new LogPrinter(0);
                    }
                }
            }
            ApiEndpoints.getInstance();
            String configUrl = ApiEndpoints.getBaseUrl() + "SdkConfig/getSdkConfig";
            ContentType configType = MediaTypes.parse("application/json; charset=utf-8");
            TextRequestBody configRequest = new TextRequestBody(configUrl, "", configType);
            // The config request has an empty body, and its response goes to ResponseCallback(1),
            // not to the caller's callback.
            new RequestExecutor(configRequest).execute(new ResponseCallback(1));
        }
    }

    /**sdk 是否初始化成功**/
    public static boolean isInitSuccess() {
        // Only reads the flag; nothing in this class sets it.
        return SdkConfig.getInstance().initSuccess;
    }

    /**
     * 获取短剧salon相关的blockid
     * **/
    public static void requestBlockList(final Callback<BlockInfoResponse> callback) {
        // Returns without sending a request when checkInitialized fails; the caller's callback is
        // passed to that check.
        if (!SdkConfig.getInstance().checkInitialized(callback)) {
            return;
        }

        DramaRepository.getInstance();
        JSONObject object = new JSONObject();
        try {
            // language is getLoginData() when it is non-empty, otherwise an empty string.
            object.put("language", !SessionEventsPersister.isEmpty(SdkConfig.getInstance().getLoginData())
                    ? SdkConfig.getInstance().getLoginData() : "");
        } catch (Exception e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkVideoCenter/getVideoBlock";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        new RequestExecutor(request).execute(new BlockListCallback( callback));
    }

    /**
     * 通过blockId获取salon列表
     * @param page 分页
     * @param pageSize 每页大小
     * @param blockId blockId
     * */
    public static void requestFeedListByBlockId(int page, int pageSize, int blockId, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkConfig.getInstance().checkInitialized(callback)) {
            return;
        }
        DramaRepository repository = DramaRepository.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("blockId", blockId);
            object.put("pageSize", pageSize);
            object.put("language", !SessionEventsPersister.isEmpty(SdkConfig.getInstance().getLoginData())
                    ? SdkConfig.getInstance().getLoginData() : "");
        } catch (JSONException e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkVideoCenter/getVideoList";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        // page and pageSize go into the body and also into SendCallbackRequest, along with the
        // repository.
        new RequestExecutor(request).execute(new SendCallbackRequest(repository, callback, page, pageSize));
    }

    /**
     * 获取全部 Drama 的 标签列表
     * **/
    public static void requestTagList(final Callback<TagListResponse> callback) {
        // No checkInitialized here, so the tag list request is sent whether or not init has run.
        SdkConfig.getInstance();
        DramaRepository.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("language", !SessionEventsPersister.isEmpty(SdkConfig.getInstance().getLoginData())
                    ? SdkConfig.getInstance().getLoginData() : "");
        } catch (Exception e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkVideoCenter/getTagsList";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        new RequestExecutor(request).execute(new TagListCallback(callback));
    }

    /**
     * 通过标签id获取drama列表
     * **/
    public static void requestFeedListByTagIds(int page, int pageSize, ArrayList<Integer> tagIds, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkConfig.getInstance().checkInitialized(callback)) {
            return;
        }
        DramaRepository repository = DramaRepository.getInstance();
        JSONObject object = new JSONObject();
        try {
            // Ids are joined with commas and no spaces: [3, 7, 12] becomes "3,7,12", and an empty
            // list becomes "" in tagId.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < tagIds.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(tagIds.get(i));
            }
            object.put("language", !SessionEventsPersister.isEmpty(SdkConfig.getInstance().getLoginData())
                    ? SdkConfig.getInstance().getLoginData() : "");
            object.put("page", page);
            object.put("pageSize", pageSize);
            object.put("tagId", builder.toString());
        } catch (Exception e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkVideoCenter/videoTagsSearch";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        new RequestExecutor(request).execute(new SendCallbackRequest2(repository, callback, page, pageSize));
    }

    /**
     * 通过vid获取drama 列表
     * **/
    public static void requestFeedListByVidList(ArrayList<Integer> vidList, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkConfig.getInstance().checkInitialized(callback)) {
            return;
        }
        DramaRepository repository = DramaRepository.getInstance();
        JSONObject object = new JSONObject();
        try {
            StringBuilder builder = new StringBuilder();
            // Same comma join as the tag search, sent as one vid string with no paging fields.
            for (int i = 0; i < vidList.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(vidList.get(i));
            }
            object.put("language", !SessionEventsPersister.isEmpty(SdkConfig.getInstance().getLoginData())
                    ? SdkConfig.getInstance().getLoginData() : "");
            object.put("vid", builder.toString());
        } catch (Exception e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkVideoCenter/videoIdSearch";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        new RequestExecutor(request).execute(new DefaultPageCallback(repository, callback));
    }

    /**
     * 对drama salon列表进行搜索
     * **/
    public static void searchFeedList(String keyword, int sortType, int sortTitleTag, int isSortLangCategory, int page, int pageSize, final Callback<PageResult<List<DramaInfo>>> callback) {
        // Also sent without checkInitialized. A null keyword makes JSONObject.put drop the "name"
        // key instead of sending null.
        SdkConfig.getInstance();

        DramaRepository repository = DramaRepository.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("name", keyword);
            object.put("sort", sortType);
            object.put("tagSearch", sortTitleTag);
            object.put("langSearch", isSortLangCategory);
            object.put("page", page);
            object.put("pageSize", pageSize);
            object.put("language", !SessionEventsPersister.isEmpty(SdkConfig.getInstance().getLoginData())
                    ? SdkConfig.getInstance().getLoginData() : "");
        } catch (Exception e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkVideoCenter/videoSearch";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        new RequestExecutor(request).execute(new PagedCallback(repository, callback, page, pageSize));
    }

    /**
     * 获取某个drama的详情
     * **/
    public static void requestDramaDetail(int vid, int playIndex, final Callback<DramaPlay> callback) {
        if (!SdkConfig.getInstance().checkInitialized(callback)) {
            return;
        }

        DramaRepository repository = DramaRepository.getInstance();
        DramaInfoCallback detailCallback = new DramaInfoCallback(repository, callback, vid, playIndex);
        SharedPreferences prefs = PrefsStore.getInstance().prefs;
        // When prefs is null the stored time counts as -1, far more than a day from now, so the
        // request then runs only if appContext is null. Example: a value saved two hours ago
        // differs by 7,200,000 ms, which is under 86,400,000, so it passes. Because the absolute
        // value is taken, a time up to a day ahead also passes.
        Result result;
        // the timestamp stored under "b" must lie within one day of now
        if (Math.abs((prefs != null ? prefs.getLong("b", -1L) : -1L) - System.currentTimeMillis()) <= 86400000L
                || SdkConfig.appContext == null) {
            try {
                // Each call starts a new single-thread executor running DramaDetailTask and
                // returns at once; detailCallback is handed to the task.
                Executors.newSingleThreadExecutor().execute(
                        new com.ss.ttvideoengine.strategy.DramaDetailTask(repository, vid, playIndex, detailCallback));
                return;
            } catch (Exception e) {
                // If the task cannot be started, the caller gets 1002 with network code -20001
                // through detailCallback.
                result = new Result<DramaPlay>(1002, "request fail, network code:  -20001");
            }
        } else {
            // Outside the one-day window, analytics are flushed and the request fails with the
            // same 1002 result without any network call.
            AnalyticsClient2.getInstance();
            AnalyticsClient2.flush();
            result = new Result<DramaPlay>(1002, "request fail, network code:  -20001");
        }
        // Both failure paths report on the calling thread, through the same callback object that
        // would have been handed to the task.
        detailCallback.result(result);
    }

    /**设置drama 内容的 语言**/
    public static void setContentLanguage(String language) {
        // Held in SdkConfig for this process and saved under "ld"; the request methods read the
        // language back through getLoginData.
        SdkConfig.getInstance().loginData = language;
        StorageWriter.put("ld", language);
    }

    /**更新播放器进度**/
    public static void requestReadProgress(int dramaId, int drama) {
        // No init check. The request goes to SdkUser/saveVideoProgress with NoOpCallback, and the
        // caller gets no result.
        SdkConfig.getInstance();

        ConfigHolder.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("vid", dramaId);
            // Episode numbers above 1 are sent as numbers. 1, 0 and negatives are replaced by the
            // string "1": drama 5 sends 5, drama 1 sends "1".
            if (drama > 1) {
                object.put("dramaNum", drama);
            } else {
                object.put("dramaNum", "1");
            }
        } catch (JSONException e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkUser/saveVideoProgress";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        new RequestExecutor(request).execute(new NoOpCallback());
    }

    /**清除缓存**/
    public static void clearDramaCache() {
        SdkConfig.getInstance();

        AnalyticsClient2.getInstance();

        // Runs only after init has set appContext, which happens even when init fails its later
        // checks. The work runs on a new single-thread executor, and this method returns without
        // waiting for it.
        if (SdkConfig.appContext != null) {
            Executors.newSingleThreadExecutor().execute(new NodeOwnerHolder(19));
        }
    }

    /**获取观看历史**/
    public static void requestWatchHistory(int page, int pageSize, Callback<PageResult<List<DramaInfo>>> callback) {
        if (!SdkConfig.getInstance().checkInitialized(callback)) {
            return;
        }

        // Unlike the drama list requests, this body has only page and pageSize and no language.
        ConfigHolder.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
        }
        ApiEndpoints.getInstance();
        String url = ApiEndpoints.getBaseUrl() + "SdkUser/getVideoHistory";
        ContentType mediaType = MediaTypes.parse("application/json; charset=utf-8");
        TextRequestBody request = new TextRequestBody(url, object.toString(), mediaType);
        new RequestExecutor(request).execute(new AlroLixCallback( page, pageSize, callback));
    }

    /**
     * 短剧 sdk的配置类
     * */
    public static class Config {
        /**
         * Values are fixed once built: the private constructor leaves Builder.build as the only
         * way to create a Config, and there are no setters.
         */
        private String appId;
        private boolean debug;
        private String androidId;
        private String appSecret;

        private Config(Builder builder) {
            this.appId = builder.appId;
            this.debug = builder.debug;
            this.androidId = builder.androidId;
            this.appSecret = builder.appSecret;
        }

        public String getAppSecret() {
            return this.appSecret;
        }

        public String getAndroidId() {
            return this.androidId;
        }

        public String getAppId() {
            return this.appId;
        }

        public boolean isDebug() {
            return this.debug;
        }

        /**
         * build does no checks, so unset values reach init as null or false, where the appId and
         * app secret checks run.
         */
        public static class Builder {
            private String appId;
            private String appSecret;
            private boolean debug;
            private String androidId;

            public Builder() {
            }

            public Builder setAppSecret(String appSecret) {
                this.appSecret = appSecret;
                return this;
            }

            /**
             * Returns the secret exactly as given; init upper-cases it only after build.
             */
            public String getAppSecret() {
                return appSecret;
            }

            /**
             * setAndroidId and setAppUserId write the same field, so the later call wins. init
             * sends this value as appUserId and compares it with the stored "aid".
             */
            @Deprecated
            public Builder setAndroidId(String androidId) {
                this.androidId = androidId;
                return this;
            }

            public Builder setAppUserId(String androidId) {
                this.androidId = androidId;
                return this;
            }

            public Builder setAppId(String appId) {
                this.appId = appId;
                return this;
            }

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}
