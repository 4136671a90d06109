/*
 * Builds and inspects URL strings and keeps an app-wide map from URL keys to URLs. Static helpers
 * append one encoded query parameter, turn a card's fields into a query string, read one
 * parameter, strip the query, and test for the file scheme. The singleton needs init with a
 * Context before saveUrls or a first getUrls, since both reach preferences through it. saveUrls
 * replaces the in-memory map, writes it as JSON under key_urls_map and records keys with empty
 * values as new hosts, while getUrls reloads that JSON whenever the in-memory map is empty.
 */
package com.norvidor.base_utils.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvidor.protocal.model.MCard;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlHelper {


    /**
     * Uses '&' when the URL already holds a '?', else '?'; e.g. appendUrlParameter("a?x=1", "k",
     * "b c") gives "a?x=1&k=b+c". Only the value is encoded, and if encoding throws, the raw value
     * is appended.
     */
    public static String appendUrlParameter(String originUrl, String keyName, String keyValue) {
        String encoderValue = keyValue;
        try {
          encoderValue = UrlUtils.urlEncoder(encoderValue);
        } catch (Exception e) {
        }
        if (originUrl.contains("?")) {
            return originUrl + "&" + keyName + "=" + encoderValue;
        } else {
            return originUrl + "?" + keyName + "=" + encoderValue;
        }
    }

    /**
     * 卡片的信息用于url参数的凭证
     */
    public static String getCardInfoForUrlParameter(MCard card) {
        // Yields a query string that starts with '?': text fields are encoded when non-empty and
        // left empty otherwise, idno goes in as is, and the id fields go through append, so a null
        // object is written as the text null. Any exception, such as one from a null card, yields
        // an empty string.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("?iCompany=");
            if(!TextUtils.isEmpty(card.getInsuranceCompany())){
                sb.append(UrlUtils.singleUrlEncoder(card.getInsuranceCompany()));
            }
            sb.append("&unitId=").append(card.getUnitId());
            sb.append("&agtId=").append(card.getAgtId());
            sb.append("&cardNo=").append(card.getMcNO());
            sb.append("&name=");
            if(!TextUtils.isEmpty(card.getName())){
                sb.append(UrlUtils.singleUrlEncoder(card.getName()));
            }
            sb.append("&unitName=");
            if(!TextUtils.isEmpty(card.getUnitName())){
                sb.append(UrlUtils.singleUrlEncoder(card.getUnitName()));
            }
            sb.append("&agtName=");
            if(!TextUtils.isEmpty(card.getAgtName())){
                sb.append(UrlUtils.singleUrlEncoder(card.getAgtName()));
            }
            sb.append("&idno=");
            if(!TextUtils.isEmpty(card.getPIN())){
                sb.append(card.getPIN());
            }
            sb.append("&idtype=").append(card.getIdType());
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }


    //根据uri 和 参数名 获取参数值
    public static String getQueryParam(String uri, String key) {
        // Returns the decoded value of the first match, or null when the key is absent.
        return Uri.parse(uri).getQueryParameter(key);
    }

    //移除url 所有的参数 并保留原始路由
    public static String getUrlWithoutParameters(String url) {
        try {
            URI uri = new URI(url);
            URI newUri = new URI(uri.getScheme(),uri.getAuthority(),uri.getPath(),null,uri.getFragment());
            return newUri.toString();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static boolean isFileScheme(String url){
        return !TextUtils.isEmpty(url) && url.startsWith("file://");
    }



    /**
     * Created lazily under double-checked locking; volatile keeps other threads from seeing a
     * half-built instance.
     */
    private static volatile UrlHelper mInstance;

    private UrlHelper() {
    }

    public static UrlHelper getInstance() {
        if (mInstance == null) {
            synchronized (UrlHelper.class) {
                if (mInstance == null) {
                    mInstance = new UrlHelper();
                }
            }
        }
        return mInstance;
    }

    private Context mContext;
    private Gson mGson = new Gson();
    /**
     * Empty means not yet loaded, so getUrls goes back to preferences whenever the map has no
     * entries.
     */
    private HashMap<String, String> mUrlsMap = new HashMap<>();
    /**
     * Keys whose saved value was empty, filled by saveUrls and checked by isNewHost.
     */
    private List<String> newHosts = new ArrayList<>();

    public void init(Context context) {
        this.mContext = context;
    }

    public String getUrlByKey(String key) {
        // A missing or empty mapping returns the key itself, so the key serves as its own
        // fallback.
        if (!TextUtils.isEmpty(getUrls().get(key))) {
            return getUrls().get(key);
        } else {
            return key;
        }
    }

    public boolean isNewHost(String host) {
        return newHosts.contains(host);
    }

    public void saveUrls(HashMap<String, String> urls) {
        this.mUrlsMap = urls;
        String gsonStr = mGson.toJson(urls);
        PreferenceUtils.putString(mContext, "key_urls_map", gsonStr);
        for (Map.Entry<String, String> item : mUrlsMap.entrySet()) {
            if (TextUtils.isEmpty(item.getValue())) {
                this.newHosts.add(item.getKey());
            }
        }
    }

    public HashMap<String, String> getUrls() {
        if (mUrlsMap.size() == 0) {
            String urls = PreferenceUtils.getString(mContext, "key_urls_map", "");
            // Gson returns null for the empty default string, which the next check turns into an
            // empty map.
            mUrlsMap = mGson.fromJson(urls, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (mUrlsMap == null) {
                mUrlsMap = new HashMap<>();
            }
        }
        return mUrlsMap;
    }

    /**
     * Checks the host against the map's values, not its keys, loading the map from preferences
     * when it is empty.
     */
    public boolean needCookie(String url) {
        String host = Uri.parse(url).getHost();
        return getUrls().containsValue(host);
    }

}
