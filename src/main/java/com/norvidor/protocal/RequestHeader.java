/*
 * Holds the header fields sent with calls, as a lazily created singleton. getHeader returns them
 * as a JSONObject for the envelope built by PostDataCreator. getHeaderMap returns the same keys in
 * a TreeMap, which BaseHttpRequest extends with signature fields. Both build a new container on
 * each call and fill the device id lazily from GlobalManager. They take the platform, OS release,
 * device name and push client id from the system and helpers at call time rather than from the
 * matching fields.
 */
package com.norvidor.protocal;

import android.content.Context;
import android.os.Build;

import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;

import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHeader {
    /**
     * volatile so double-checked creation in getInstance never hands out a partly built object.
     */
    private volatile static RequestHeader mInstance = null;

    // request header
    private String token_id = "";
    /**
     * Stays "0" until setUser_id stores another id.
     */
    private String user_id = "0";
    private String dev_plat = "";
    private String dev_ver = "";
    /**
     * null marks the device id as not yet fetched; the getters fill it on first use.
     */
    private String dev_no = null;
    private String dev_model = "";
    private String soft_ver = "4.2.72";
    private String push_id = "";
    private String shop_type = "3";
    private String ip_addr = "10.1.0.2"; // 默认 ip 地址
    private String source_type = "4";
    private String sub_source_type = "1";

    private RequestHeader() {

    }

    public static RequestHeader getInstance() {
        // 使用双重检查 保证单例
        if (null == mInstance) {
            synchronized (RequestHeader.class) {
                if (null == mInstance) {
                    mInstance = new RequestHeader();
                }
            }
        }
        return mInstance;
    }

    public String getDev_model() {
        return dev_model;
    }

    /**
     * Fetches the device id once and keeps it; after setDev_no(null), the next call fetches it
     * again.
     */
    public String getDev_no() {
        if (null == dev_no) {
            dev_no = GlobalManager.getDeviceId();
        }
        return dev_no;
    }

    public String getDev_plat() {
        return dev_plat;
    }

    public String getDev_ver() {
        return dev_ver;
    }



    public JSONObject getHeader() {
        JSONObject jObject = new JSONObject();
        // soft_ver starts non-null, so GlobalManager's version name is used only after
        // setSoft_ver(null).
        if (null == soft_ver) {
            soft_ver = GlobalManager.getVersionName();
        }
        if (null == dev_no) {
            dev_no = GlobalManager.getDeviceId();
        }
        try {
            jObject.put("token_id", getToken_id());
            jObject.put("user_id", getUser_id());
            // On every call the platform is the fixed string ANDROID and the OS version comes from
            // Build.VERSION.RELEASE.
            jObject.put("dev_plat", "ANDROID");
            jObject.put("dev_ver", Build.VERSION.RELEASE);
            jObject.put("dev_no",getDev_no());
            jObject.put("dev_model", GlobalManager.getDeviceName());
            jObject.put("soft_ver", getSoft_ver());
            jObject.put("push_id",UserStateHelper.getInstance().getGtClientId());
            jObject.put("ip_addr", ip_addr);
            jObject.put("shop_type", shop_type);
            jObject.put("source_type", source_type);
            jObject.put("sub_source_type", sub_source_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }


    public TreeMap<String, String> getHeaderMap() {
        // TreeMap keeps the keys in alphabetical order. The map is new on each call, so
        // buildSignHeader can add entries without affecting other requests' headers.
        TreeMap<String, String> jObject = new TreeMap<>();

        if (null == dev_no) {
            dev_no = GlobalManager.getDeviceId();
        }
        jObject.put("token_id", getToken_id());
        jObject.put("user_id", getUser_id());
        jObject.put("dev_plat", "ANDROID");
        jObject.put("dev_ver", Build.VERSION.RELEASE);
        jObject.put("dev_no",getDev_no());
        jObject.put("dev_model", GlobalManager.getDeviceName());
        jObject.put("soft_ver", getSoft_ver());
        jObject.put("push_id",UserStateHelper.getInstance().getGtClientId());
        jObject.put("ip_addr", ip_addr);
        jObject.put("shop_type", shop_type);
        jObject.put("source_type", source_type);
        jObject.put("sub_source_type", sub_source_type);

        return jObject;
    }


    public String getIp_addr() {
        return ip_addr;
    }

    public String getPush_id() {
        return push_id;
    }

    public String getSoft_ver() {
        return soft_ver;
    }

    public String getSub_source_type() {
        return sub_source_type;
    }

    public String getToken_id() {
        return token_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContext(Context context) {
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public void setDev_no(String dev_no) {
        this.dev_no = dev_no;
    }

    public void setDev_plat(String dev_plat) {
        this.dev_plat = dev_plat;
    }

    public void setDev_ver(String dev_ver) {
        this.dev_ver = dev_ver;
    }


    public void setIp_addr(String ip_addr) {
        this.ip_addr = ip_addr;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public void setSoft_ver(String soft_ver) {
        this.soft_ver = soft_ver;
    }

    public void setSub_source_type(String sub_source_type) {
        this.sub_source_type = sub_source_type;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
