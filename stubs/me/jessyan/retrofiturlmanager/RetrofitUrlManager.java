/*
 * Stand-in for me.jessyan:retrofit-url-manager (RetrofitUrlManager), which no reachable registry
 * serves. Own code written from the app's callers: keeps the base URLs the app puts under domain
 * names and, as an OkHttp interceptor, sends a request that carries a "Domain-Name: <name>" header
 * to that base URL (the header is removed). Requests without the header go to the global domain
 * when one is set. A URL marked with the "#url_ignore" fragment is sent as it is, without the mark.
 */
package me.jessyan.retrofiturlmanager;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";
    public static final String IDENTIFICATION_IGNORE = "#url_ignore";
    private static final String TAG = "RetrofitUrlManager";

    private static volatile RetrofitUrlManager sInstance;

    private final Map<String, HttpUrl> mDomains = new ConcurrentHashMap<>();
    private volatile HttpUrl mGlobalDomain;
    private volatile boolean mRun = true;
    private volatile boolean mDebug = false;
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitUrlManager.class) {
                if (sInstance == null) sInstance = new RetrofitUrlManager();
            }
        }
        return sInstance;
    }

    /** Adds the rewriting interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(@NonNull OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public Interceptor getInterceptor() {
        return mInterceptor;
    }

    public void setRun(boolean run) {
        mRun = run;
    }

    public boolean isRun() {
        return mRun;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void putDomain(@NonNull String domainName, @NonNull String domainUrl) {
        mDomains.put(domainName, HttpUrl.get(domainUrl));
    }

    @Nullable
    public HttpUrl fetchDomain(@NonNull String domainName) {
        return mDomains.get(domainName);
    }

    public void removeDomain(@NonNull String domainName) {
        mDomains.remove(domainName);
    }

    public void clearAllDomain() {
        mDomains.clear();
    }

    public boolean haveDomain(@NonNull String domainName) {
        return mDomains.containsKey(domainName);
    }

    public int domainSize() {
        return mDomains.size();
    }

    /** The base URL for requests that name no domain; null clears it. */
    public void setGlobalDomain(@Nullable String globalDomain) {
        mGlobalDomain = globalDomain == null ? null : HttpUrl.get(globalDomain);
    }

    @Nullable
    public String getGlobalDomain() {
        HttpUrl url = mGlobalDomain;
        return url == null ? null : url.toString();
    }

    public void removeGlobalDomain() {
        mGlobalDomain = null;
    }

    /** The request as it is to be sent: moved to its domain's base URL, without the header. */
    @NonNull
    public Request processRequest(@NonNull Request request) {
        Request.Builder builder = request.newBuilder();
        HttpUrl url = request.url();
        if (IDENTIFICATION_IGNORE.substring(1).equals(url.fragment())) {
            return builder.url(url.newBuilder().fragment(null).build()).build();
        }
        if (!mRun) return request;
        String domainName = request.header(DOMAIN_NAME);
        HttpUrl domain = null;
        if (domainName != null) {
            builder.removeHeader(DOMAIN_NAME);
            domain = mDomains.get(domainName);
            if (domain == null && mDebug) Log.w(TAG, "No domain put for " + domainName);
        }
        if (domain == null) domain = mGlobalDomain;
        if (domain == null) return builder.build();
        HttpUrl newUrl = rebase(url, domain);
        if (mDebug) Log.d(TAG, url + " -> " + newUrl);
        return builder.url(newUrl).build();
    }

    /** Takes scheme, host and port from the domain and puts the domain's path before the request's. */
    private static HttpUrl rebase(HttpUrl url, HttpUrl domain) {
        List<String> segments = new ArrayList<>();
        for (String s : domain.encodedPathSegments()) {
            if (!s.isEmpty()) segments.add(s);
        }
        segments.addAll(url.encodedPathSegments());
        HttpUrl.Builder b = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        for (String s : segments) {
            b.addEncodedPathSegment(s);
        }
        return b.build();
    }
}
