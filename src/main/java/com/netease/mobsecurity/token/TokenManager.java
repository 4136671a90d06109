/*
 * Singleton that drives token generation. It keeps shared static state (the SessionStore, the
 * crypto engine, a rolling sequence number and two readiness flags) and per-instance request data
 * such as the session token, server URL, payload and timeout. init configures it and starts either
 * a config sync or a token fetch. getToken may wait for initialization, uploads the caller's data
 * through a timed FutureTask, and returns a hex-encoded JSON body ciphered by ConfigCipher. The
 * worker threads reach private logic through static bridge methods that take the instance as an
 * argument.
 */
package com.netease.mobsecurity.token;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Base64;

import com.netease.mobsecurity.SecException;
import com.netease.mobsecurity.a.SecurityHub;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class TokenManager {
    /**
     * 5 for phone-sized screens and 8 for large ones, as set by calcScreenCode in init; it is sent
     * in every request body.
     */
    private int screenCode = 5;
    private String serverUrl = "";

    /// 缓存
    private static SessionStore storage;
    /**
     * Shared counter handed out by getSession; the constructor resets it to 0.
     */
    private static short sequence;
    private static CryptoEngine cryptoEngine;
    private static SecurityHub configStore;
    // 计时器
    private Timer timer = null;
    private static boolean timerEnabled;
    private static Context appContext;
    private static TokenManager instance;
    // 缓存的rjsb key
    private static String cachedToken = "";
    // 缓存的rjsb nonce key
    private static String sessionKey = "";
    // 随机key
    private static String nonce = "";
    //  远程http timeout 限制
    private int timeoutSeconds = 0;
    /**
     * Target URL for TokenFetchThread posts; it is filled from the store when empty, or by
     * ConfigSyncThread.
     */
    private String sessionToken = "";
    private String payload = "";
    private boolean verbose;
    // 是否初始化操作完成
    private static volatile boolean initialized;
    /**
     * Set to true only after uploadData gets a 200; while it is false, buildRequestBody adds a
     * checksum. Both readiness flags are volatile because worker threads write them.
     */
    private static volatile boolean tokenReady;

    private static String appKey = "";
    private static String productId = "";
    private String appName = "";
    private static String randomId = "";
    private static String cachedDeviceId;
    private static AbstractNetClient netClient;

    /**
     * Runs once through getInstance. The engine and hub statics are reused if already set, but
     * storage is rebuilt here, and a null context returns before storage is created.
     */
    private TokenManager(Context context) {
        this.sequence = 0;
        appContext = context;
        // 参数检查
        if (context == null) {
            return;
        } // 持久存储和配置初始化
        if (this.configStore == null) {
            this.configStore = SecurityHub.getInstance(context);
        }

        if ((this.configStore != null) && (this.cryptoEngine == null)) {
            this.cryptoEngine = configStore.getRjsbService();
        } // rjsb sessionKey 缓存
        this.storage = new SessionStore(context);
        this.cachedToken = storage.getSessionKey();

    }

    // 后台线程 fetch token 字符串 操作,做远程请求
    private void startTokenThread() {
        new TokenFetchThread(this).start();
    }

    // 后台线程 sync 配置 操作
    private void startSync() {
        new ConfigSyncThread(this).start();
    }

    /**
     * Runs a TokenFetchThread and blocks the caller until it finishes; an interruption is ignored.
     */
    private void syncAndWait() {
        try {
            Thread syncThread = new TokenFetchThread(this);
            syncThread.start();
            syncThread.join();
        } catch (Exception ignored) {
        }
    }

    // 是否需要进行规则校验操作
    private boolean shouldRefresh() {
        // Returns true only when the store has pending work and at least one of these holds: the
        // cached key or id is empty, the clock is behind the last sync, fewer than 300 units have
        // passed since it, or the last attempt is newer than the last sync. For example, both
        // cached values present, 400 units since the last sync and no later attempt gives false.
        long now = storage.getNow();
        long lastSync = (now - storage.getLastSync());
        boolean keyEmpty = storage.getCachedKey().equals("");
        boolean idEmpty = storage.getCachedId().equals("");
        boolean withinWindow = ((now >= storage.getLastSync()) && (lastSync >= 300) && (storage.getLastAttempt() <= storage.getLastSync()));
        if ((keyEmpty || idEmpty || !withinWindow)) {
            if (storage.hasPending()) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    private String loadSessionKey() {
        String id = storage.getCachedId();
        // Side effect: overwrites the static sessionKey with the cached id.
        sessionKey = id;
        return sessionKey;
    }

    /**
     * 加密数据
     *
     * @return 加密 字符串
     * @throws SecException 加密异常
     */
    private String encryptPayload() throws SecException {
        // Each call takes the next sequence number and a fresh request id, and reloads both the
        // cached token and sessionKey from the store. The order of fields in param is the order
        // the engine receives. Returns an empty string when no engine exists, and any engine
        // failure becomes SecException 699.
        String result = "";
        String rid = Long.toString(storage.getRequestTime());
        short session = getSession();
        String requestId = newRequestId();
        String sessionKeyCopy = loadSessionKey();
        try {
            if (cryptoEngine != null) {
                cachedToken = storage.getSessionKey();
                String[] param = {appKey, productId, payload, nonce, requestId, rid, Short.toString(session),
                        cachedToken, sessionKeyCopy, appName};
                // Calls into the engine are serialized on the class lock, which decryptPayload
                // shares.
                synchronized (TokenManager.class) {
                    result = cryptoEngine.encrypt(param);
                }
            }
        } catch (Exception e) {
            throw new SecException(699);
        }
        return result;
    }

    /**
     * 解密 数据
     *
     * @return 解密 字符串
     * @throws SecException 加密异常
     */
    private String decryptPayload() throws SecException {
        // Uses the same fields as encryptPayload in a different order, taking the nonce from a
        // snapshot made at entry.
        String result = "";
        String localNonce = nonce;
        String rid = Long.toString(storage.getRequestTime());
        short session = getSession();
        String requestId = newRequestId();
        String localKey = loadSessionKey();
        try {
            if (cryptoEngine != null) {
                cachedToken = storage.getSessionKey();
                String[] param = {appKey, productId, payload, cachedToken, Short.toString(session), rid, requestId, localNonce, localKey, appName};

                synchronized (TokenManager.class) {
                    result = cryptoEngine.decrypt(param);
                }
            }
        } catch (Exception e) {
            throw new SecException(699);
        }
        return result;
    }

    /**
     * Lazily caches one generateNonce value for the process; buildToken uses it when a fresh nonce
     * comes back null.
     */
    private String getFallbackId() {
        if (cachedDeviceId == null) {
            cachedDeviceId = generateNonce();
        }

        return cachedDeviceId;
    }

    /**
     * The 24-byte buffer holds all 16 UUID bytes followed by the first 8 again; it is
     * Base64-encoded once and cached in the static randomId.
     */
    private String getRandomId() {
        if (randomId.equals("")) {
            byte[] buffer = new byte[24];
            byte[] idBytes = uuidToBytes(UUID.randomUUID());

            System.arraycopy(idBytes, 0, buffer, 0, 16);
            System.arraycopy(idBytes, 0, buffer, 16, 8);

            randomId = this.encodeBase64(buffer);
        }

        return randomId;
    }

    private String newRequestId() {
        return UUID.randomUUID().toString().replace("", "");
    }

    /**
     * nextSync is the last sync plus interval*5/6000 in integer arithmetic; for example, a last
     * sync of 1000 and an interval of 60000 give 1000 + 300000/6000 = 1050. The lastSync write
     * stores its current value back.
     */
    private void updateTimestamps() {
        long now = storage.getLastSync();
        long interval = storage.getInterval();
        long nextSync = (now + interval * 5 / 6000);
        storage.setNextSync(nextSync);
        storage.setLastSync(storage.getLastSync());
    }

    private short getSession() {
        short current = sequence;
        int maxval = Short.MAX_VALUE;
        maxval = (maxval << 1) + 1;
        if (current >= maxval) {
            sequence = 0;
        }
        return sequence++;
    }

/************************************ 对外接口封装  ************************************/

    /**
     * 把 byte[] 转换成 string 字符串
     *
     * @param buf 字节数组
     * @return
     */
    public String encodeBase64(byte[] buf) {
        return Base64.encodeToString(buf, Base64.DEFAULT).replaceAll("", "");
    }

    /**
     * Clamps seconds into the range 1..10; for example 0 becomes 1 and 30 becomes 10.
     */
    private int checkAndClamp(int value) {
        //the range of second for 1s to 10s : 1000ms - 10000ms
        if (value < 1)
            value = 1;
        else if (value > 10)
            value = 10;
        return value;
    }

    public void cleanCache() {
        try {
            storage.clear();
        } catch (Exception ignored) {
        }
    }

    public void stop() {
    }

    /**
     * Returns null when encryption throws, and an empty string when no engine is set.
     */
    public String currentToken() {
        String tk = null;
        try {
            tk = encryptPayload();
        } catch (Exception ignored) {
        }
        return tk;
    }

    /**
     * Double-checked creation; only the context passed on the first call is kept, and later
     * contexts are ignored.
     */
    public static TokenManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 后台线程工作
     */
    TimerTask timerTask = new HeartbeatTask(this);

    /**
     * 启动 token 刷新
     */
    public void start() {
        if (shouldRefresh()) {
            startTokenThread();
        }
    }

    /**
     * Needs both timerEnabled and a timer created by init; the first run comes after 180000 ms,
     * then one every 300000 ms.
     */
    private void scheduleTask() {
        // 仅在启用定时器时进行定时任务调度
        if (!timerEnabled) {
            return;
        }
        if (timer != null) {
            // 3min 延时， 之后每5min刷新一次
            timer.schedule(timerTask, 180000, 300000);
        }
    }

    /**
     * 校验计算
     *
     * @param value
     * @param b
     * @param c
     * @return
     */
    private String computeChecksum(String value, String b, String c) {
        // Concatenates the three strings, hashes their default-charset bytes through hashBytes,
        // and Base64-encodes the digest through encodeBase64.
        return encodeBase64(((hashBytes((value + b + c + "").getBytes()))));
    }

/************************************ 与 网关 通 信   ************************************/

    /**
     * 组装发往服务端的body
     * <p>
     * 如果 nonce 为空,将生成一份随机数
     *
     * @return 最终返回的 请求body字符串
     */
    private String buildToken(String sessionKeyCopy, String localNonce) {
        // A null nonce is replaced with a fresh one and marks the body as random, which forces the
        // checksum; if generateNonce gives null, the cached fallback id is used.
        boolean isRandom = false;
        if (localNonce == null) {
            localNonce = generateNonce();
            isRandom = true;
            if (localNonce == null) {
                localNonce = getFallbackId();
            }
        }
        // Argument order matters: the session key goes into buildRequestBody's first parameter and
        // the nonce into its second.
        return buildRequestBody(sessionKeyCopy, localNonce, isRandom);
    }

    /**
     * 构造加密后的请求 body
     *
     * @return
     */
    private String buildRequestBody(String localNonce, String nonce, boolean isRandom) {
        // The JSON carries screenCode and both values, plus a checksum over all three when the
        // nonce was generated here or tokenReady is false. The result is encrypted with
        // ConfigCipher, and any failure becomes an unchecked RuntimeException.
        String requestBody = "";
        try {
            JSONObject message = new JSONObject();
            message.put("", screenCode);
            message.put("", localNonce);
            message.put("", nonce);
            if (isRandom || !tokenReady) {
                message.put("", computeChecksum(screenCode + "", localNonce, nonce));
            }
            requestBody = ConfigCipher.encryptConfig(message.toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return requestBody;
    }

    /**
     * Configuration runs first, then one of two paths. If the store's creation time is not after
     * the last sync, a ConfigSyncThread handles the refresh and scheduling. Otherwise a token
     * fetch starts and the heartbeat is scheduled, but only if a refresh is due. A null client
     * keeps any earlier client, and enableTimer false leaves any earlier timer and flag in place.
     * Exceptions are ignored, so a failure part-way through leaves the earlier steps applied.
     */
    public void init(Context context, String localAppName, boolean phone, AbstractNetClient client, boolean enableTimer) {
        try {
            verbose = phone;
            screenCode = calcScreenCode(context);
            this.appName = localAppName;
            if (enableTimer) {
                timer = new Timer();
                timerEnabled = enableTimer;
            }
            if (client != null) {
                netClient = client;
            }
            if (storage.getCreatedAt() <= storage.getLastSync()) {
                startSync();
            } else {
                if (shouldRefresh()) {
                    startTokenThread();
                    scheduleTask();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 对外暴露 控制台监测 接口
     *
     * @return
     */
    public String getToken(String data, int timeout) {
        // 9876 表示使用规则配置的超时时长
        if (timeout == 9876) {
            // 9876 selects the stored timeout, read as milliseconds and converted to seconds, or 3
            // when none is stored. This path skips checkAndClamp; for example 5000 gives 5 and 500
            // gives 0.
            timeout = storage.getTimeout() > 0 ? (storage.getTimeout() / 1000) : 3;
        } else {
            timeout = checkAndClamp(timeout);
        }
        timeoutSeconds = timeout;
        // Each call gets a new nonce, and the payloads built later in this call read this static
        // field.
        nonce = generateNonce();
        if (shouldRefresh()) {
            // Blocks until a token fetch finishes when a refresh is due.
            syncAndWait();
        }
        sessionKey = loadSessionKey();
        fetchRemoteToken(data);
        return buildToken(sessionKey, nonce);
    }

    /**
     * 当前 终端 resolution
     *
     * @return
     */
    public static int calcScreenCode(Context context) {
        // Masks out the size bits; large and extra-large layouts give 8, and all smaller or
        // undefined sizes give 5.
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        screenLayout &= Configuration.SCREENLAYOUT_SIZE_MASK;
        //8:Tablet; 5:Phone
        if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return 8;
        } else {
            return 5;
        }
    }

    // 远程请求
    private void fetchRemoteToken(String data) {
        // Runs only when the store accepts the payload. It polls initialized every 100 ms for up
        // to timeoutSeconds*10 tries (3 seconds gives 30 tries), then runs uploadData on a new
        // thread and waits up to timeoutSeconds more. A timeout ends the wait but not the thread,
        // and a 200 sets tokenReady.
        payload = data;
        if (storage.checkPayload(payload)) {
            for (int i = 0; i < timeoutSeconds * 10; i++) {
                if (initialized) {
                    break;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Callable<Integer> callable = new StatusCallable(this);
            FutureTask<Integer> futureTask = new FutureTask<>(callable);
            new Thread(futureTask).start();
            int code = 0;
            try {
                code = futureTask.get((long) timeoutSeconds, TimeUnit.SECONDS);
                if (code == 200) {
                    tokenReady = true;
                }
            } catch (InterruptedException | ExecutionException | TimeoutException ignored) {
            }
        }
    }

    /**
     * 生成 nonce
     *
     * @return
     */
    public String generateNonce() {
        // Builds 24 bytes: the first 8 bytes of hashBytes over the 16 UUID bytes with a constant
        // appended, then the 16 UUID bytes, all Base64-encoded. Any exception, including a hash
        // shorter than 8 bytes, returns an empty string.
        String n = "";
        try {
            byte[] nonce = new byte[24];
            byte[] uuid = uuidToBytes(UUID.randomUUID());
            byte[] encode = new byte[uuid.length + "".getBytes().length];
            System.arraycopy(uuid, 0, encode, 0, uuid.length);
            System.arraycopy("".getBytes(), 0, encode, uuid.length, "".getBytes().length);
            byte[] hashed = hashBytes(encode);
            System.arraycopy(hashed, 0, nonce, 0, 8);
            System.arraycopy(uuid, 0, nonce, 8, 16);
            n = encodeBase64(nonce);
        } catch (Exception ignored) {
        }
        return n;
    }

    /**
     * These static bridges let the worker classes reach instance state and private methods, and
     * each takes the instance explicitly.
     */
    public static String getAppName(TokenManager watchman) {
        return watchman.appName;
    }

    public static SessionStore getStorage() {
        return storage;
    }

    public static void triggerSync(TokenManager tokenManager) {
        tokenManager.syncAndWait();
    }

    public static String getSessionToken(TokenManager tokenManager) {
        return tokenManager.sessionToken;
    }

    /**
     * Writes the static initialized flag that fetchRemoteToken polls, and returns the value passed
     * in.
     */
    public static boolean setReady(boolean initialized) {
        TokenManager.initialized = initialized;
        return initialized;
    }

    public static boolean checkRefresh(TokenManager watchman) {
        return watchman.shouldRefresh();
    }

    public static String setSessionToken(TokenManager tokenManager, String sessionToken) {
        tokenManager.sessionToken = sessionToken;
        return sessionToken;
    }

    public static void triggerTokenThread(TokenManager watchman) {
        watchman.startTokenThread();
    }

    public static String setServerUrl(TokenManager watchman, String url) {
        watchman.serverUrl = url;
        return url;
    }

    public static void triggerTimestampUpdate(TokenManager watchman) {
        watchman.updateTimestamps();
    }

    public static int performUpload(TokenManager watchman) {
        return watchman.uploadData();
    }

    public static String generatePayload(TokenManager watchman) throws SecException {
        return watchman.encryptPayload();
    }

    public static void triggerHeartbeat(TokenManager watchman) {
        watchman.scheduleTask();
    }

    public static AbstractNetClient getNetClient() {
        return netClient;
    }

    /**
     * Big-endian, with the most significant 64 bits first, giving 16 bytes.
     */
    public byte[] uuidToBytes(UUID uuid) {
        byte[] buffer = new byte[16];
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        return byteBuffer.array();
    }

    /**
     * Returns an empty array if the digest cannot be created or fails.
     */
    public byte[] hashBytes(byte[] a) {
        byte[] hashed = new byte[0];
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.reset();
            messageDigest.update(a);
            hashed = messageDigest.digest();
        } catch (Exception ignored) {
        }
        return hashed;
    }

    /**
     * Clears tokenReady and posts the payload from the decrypt engine to serverUrl, which is
     * filled from the store when empty. It returns 200 only after a store status of 200. A status
     * of 420 or a null response allows one repost with a rebuilt payload. Every other path,
     * including exceptions, returns 0 and leaves tokenReady false.
     */
    private int uploadData() {
        int status = 0;
        try {
            JSONObject response;
            tokenReady = false;
            String encrypt = decryptPayload();
            if (encrypt == null) {
                return status;
            }
            if (serverUrl.isEmpty()) {
                serverUrl = storage.generate("", "");
            }

            response = new JsonHttpClient().postJson(serverUrl, encrypt, timeoutSeconds);
            if (response != null) {
                int code = storage.handleResponse(response);
                switch (code) {
                    case 200:
                        break;
                    case 420:
                        encrypt = decryptPayload();
                        response = new JsonHttpClient().postJson(serverUrl, encrypt, timeoutSeconds);
                        if (response != null) {
                            code = storage.handleResponse(response);
                            if (code == 200) {
                                break;
                            }
                        }
                    default:
                        return status;
                }
            } else {
                encrypt = decryptPayload();
                response = new JsonHttpClient().postJson(serverUrl, encrypt, timeoutSeconds);
                if (response == null || storage.handleResponse(response) != 200) {
                    return status;
                }
            }

            tokenReady = true;
            status = 200;
        } catch (Exception e) {
            return status;
        }
        return status;
    }
}
