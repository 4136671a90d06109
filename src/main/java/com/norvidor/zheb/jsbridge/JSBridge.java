package com.norvidor.zheb.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.norvidor.base_utils.utils.UrlUtils;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * @desc:调用 Java 原生方法的 JS 的桥梁类,用于java 和h5互调
 */
public class JSBridge {
    private static Map<String, HashMap<String, Method>> exposedMethods = new HashMap<String, HashMap<String, Method>>();

    public static String callJava(Context context, WebView payWebView, String params) {
        String className = "";
        String methodName = "";
        String paramStr = "{}";
        String port;
        // Input without the prefix keeps empty names, so the page gets 1001 unless something was
        // registered under an empty key; the prefix check is case-sensitive.
        if (TextUtils.isEmpty(params) || !params.startsWith("JSBridge")) {
            port = "";
        }else{
            Uri uri = Uri.parse(params);
            className = uri.getHost();
            // A bare object keeps its values' escapes; a percent-encoded object is decoded.
            if (UrlUtils.isUrlEncoded(params) && String.valueOf(uri.getEncodedQuery()).startsWith("{"))
                paramStr = uri.getEncodedQuery();
            else
                paramStr = uri.getQuery();
            if (TextUtils.isEmpty(paramStr))
                paramStr = "{}";
            else {
                // When the query is not a bare object, the text from the first { to the last } of
                // the whole input is used, so ?data={"a":1} yields {"a":1}.
                if (paramStr.startsWith("{") && paramStr.endsWith("}")) {
                    //don't need modify
                } else if (params.contains("{") && params.contains("}"))
                    paramStr = params.substring(params.indexOf("{"), params.lastIndexOf("}") + 1);
            }
            // getPort returns -1 when the URL has no port, so the port becomes "-1".
            port = "" + uri.getPort();
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                // Every slash is removed, so the path /a/b names the method ab.
                path = path.replace("/", "");
                methodName = path;
            }
        }
        Callback callback = new Callback(payWebView, port);
        if (!exposedMethods.containsKey(className)) {
            callback.apply(getJSONObject(1001));
        } else {
            HashMap<String, Method> methods = exposedMethods.get(className);
            if (methods == null || methods.isEmpty() || !methods.containsKey(methodName)) {
                callback.apply(getJSONObject(1001));
                return null;
            }
            Method method = methods.get(methodName);
            if (method == null) {
                callback.apply(getJSONObject(1001));
            } else {
                try {
                    Logger.json(paramStr);
                    // The target is null because only static methods are registered; malformed
                    // JSON or an exception thrown inside the method lands in the catch.
                    method.invoke(null, context, payWebView, new JSONObject(paramStr), callback);
                } catch (Exception e) {
                    callback.apply(getJSONObject(1002));
                }
            }
        }
        return null;
    }

    /**
     * Keeps only public static methods declared on the class itself whose parameters are exactly
     * Context, WebView, JSONObject and Callback; among same-named matches, the last one iterated
     * wins.
     */
    private static HashMap<String, Method> getAllMethod(Class injectedCls) throws Exception {
        HashMap<String, Method> mMethodsMap = new HashMap<>();
        Method[] methods = injectedCls.getDeclaredMethods();
        for (Method method : methods) {
            String name = method.getName();
            if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers()) && !TextUtils.isEmpty(name)) {
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 4 || parameters[0] != Context.class || parameters[1] != WebView.class || parameters[2] != JSONObject.class
                        || parameters[3] != Callback.class) continue;
                mMethodsMap.put(name, method);
            }
        }
        return mMethodsMap;
    }

    public static JSONObject getJSONObject(int status) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("res_code", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static void register(String methodName, Class<? extends IBridge> injectCls) {
        if (!exposedMethods.containsKey(methodName)) {
            try {
                exposedMethods.put(methodName, getAllMethod(injectCls));
            } catch (Exception e) {
                //ignore
            }
        } else {
            // Merges into a copy and stores the copy, so a later class replaces earlier methods of
            // the same name; if reflection throws, the stored table stays as it was.
            HashMap<String, Method> temp = new HashMap<String, Method>(exposedMethods.get(methodName));
            try {
                temp.putAll(getAllMethod(injectCls));
                exposedMethods.put(methodName, temp);
            } catch (Exception e) {
                //ignore
            }
        }
    }
}
