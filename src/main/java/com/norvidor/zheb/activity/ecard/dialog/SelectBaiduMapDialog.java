/*
 * Offers directions to a stored destination through installed map apps or a browser page. A caller
 * passes the destination name, address and coordinates with obtainData. initState shows the Baidu
 * and Amap options only for installed apps, and the web option when Baidu is absent. The start
 * point is read from PreferenceUtils under the location keys, defaulting to 0. Each choice builds
 * a URI for its target, launches it and dismisses; obtainData must run before a choice is tapped.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.LOG;
import com.norvidor.zheb.utils.TransBaiduGaodePoint;

import java.io.File;
import java.net.URISyntaxException;

/**
 *加油  ---选择跳转百度地图客户端
 */
public class SelectBaiduMapDialog extends YiBaoDialog {

    /**
     * Context from obtainData, used to launch the app intents; it is null until obtainData runs.
     */
    private Context mContextct;
    private String mServerAdredss;
    private String mServerTitle;
    private double mServerlatiudegps;
    private double mServerlongitudegps;
    private TextView start_baidumap;
    private TextView start_gaodemapkw;
    private TextView start_googlemapkw;
    private TextView mStartWebbaidumap;
    private TextView dialog_cancel;
    private View mViewRoot;
    /**
     * Set to 1 when the Baidu app is found and 0 otherwise; 0 makes the web Baidu option visible.
     */
    private int mWebMapTag = 0;//0: 未安装百度地图客户端

    public SelectBaiduMapDialog(Context context) {
        super(context, R.layout.select_baidumapdialog);
    }

    /**
     * Checks whether the package is installed, via the package manager. An empty name counts as not
     * installed.
     */
    private boolean isInstallByread(String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                getContext().getPackageManager().getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }


    @Override
    public void initState() {
        // A failure during the checks is only printed, leaving option visibility as far as it had
        // got.
        try {
            //-- 判断百度地图客户端是否已经安装
            if (isInstallByread("com.baidu.BaiduMap")) {
                LOG.e("GasStation", "百度地图客户端已经安装");
                start_baidumap.setVisibility(View.VISIBLE);
                mWebMapTag = 1;
            } else {
                mWebMapTag = 0;
                LOG.e("GasStation", "没有安装百度地图客户端");
                start_baidumap.setVisibility(View.GONE);
            }

            if (isInstallByread("com.autonavi.minimap")) {
                LOG.i("GasStation", "高德地图客户端已经安装");
                start_gaodemapkw.setVisibility(View.VISIBLE);
            } else {
                LOG.d("GasStation", "没有安装高德地图客户端");
                start_gaodemapkw.setVisibility(View.GONE);
            }

            if (isInstallByread("com.google.android.apps.maps")) {
                LOG.i("GasStation", "Google地图客户端已经安装");
                start_googlemapkw.setVisibility(View.GONE);
            } else {
                LOG.d("GasStation", "没有安装Google地图客户端");
                start_googlemapkw.setVisibility(View.GONE);
            }
            // The web option is only ever made visible here, never hidden, so otherwise its state
            // comes from the layout.
            if (mWebMapTag == 0) {
                mStartWebbaidumap.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        start_baidumap = (TextView) findViewById(R.id.start_baidumapkw);
        start_gaodemapkw = (TextView) findViewById(R.id.start_gaodemapkw);
        start_googlemapkw = (TextView) findViewById(R.id.start_googlemapkw);
        mStartWebbaidumap = (TextView) findViewById(R.id.start_webbaidumapwb);
        dialog_cancel = (TextView) findViewById(R.id.dialog_cancel);
        mViewRoot = findViewById(R.id.map_root);
        start_baidumap.setOnClickListener(this);
        start_gaodemapkw.setOnClickListener(this);
        start_googlemapkw.setOnClickListener(this);
        mStartWebbaidumap.setOnClickListener(this);
        dialog_cancel.setOnClickListener(this);
        // Tapping the root view dismisses, just like the cancel text.
        mViewRoot.setOnClickListener(this);

    }


    //获取数据
    public void obtainData(Context context, String adddress, String titleaddress
            , double latiudegps, double longitudegps) {
        // Only stores the values; they are read when an option is tapped.
        mContextct = context;
        mServerAdredss = adddress;
        mServerTitle = titleaddress;
        mServerlatiudegps = latiudegps;
        mServerlongitudegps = longitudegps;
    }


    @Override
    public void onClick(View v) {

        if (v == start_baidumap) {
            //进入百度地图客户端
            //这个是起点和终点都要设置的//这是安卓端跳转到百度地图的APP
            try {
                Intent intent = Intent.parseUri(
                       "intent://map/direction?" +
                               "origin=latlng:" + PreferenceUtils.getDouble(mContextct, "loction_latitude", 0) + "," + PreferenceUtils.getDouble(mContextct, "loction_longtitude", 0) + "|name:我的位置+" + "&" +
                               "destination=name:" + mServerTitle + "|latlng:" + mServerlatiudegps + "," + mServerlongitudegps + "&" +
                               "mode=walking&region=" + mServerAdredss + "&" +
                               "src=yourCompanyName|yourAppName#Intent;" +
                               "scheme=bdapp;" +
                               "package=com.baidu.BaiduMap;" +
                               "end", 1);
                mContextct.startActivity(intent);
            } catch (ActivityNotFoundException e) {// 未安装百度地图APP
                // Raised when no activity handles the intent; the dismiss below still runs.
                Toaster.show( "请确认您已经安装百度地图");
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after every caught outcome, so the dialog closes even when the launch fails.
            dismiss();
        }
        if (v == start_gaodemapkw) {
            //进入高德地图客户端
            try {
                double latitude = PreferenceUtils.getDouble(mContextct, "loction_latitude", 0);
                double longitude = PreferenceUtils.getDouble(mContextct, "loction_longtitude", 0);
                LatLng latLng = new LatLng(latitude, longitude);//起点坐标
                LatLng latLngmEnd = new LatLng(mServerlatiudegps, mServerlongitudegps);//终点坐标
                // Both points go through TransBaiduGaodePoint.baidu_to_gaode before entering the
                // Amap URI, while the Baidu paths use the coordinates unconverted.
                LatLng startLatlng = TransBaiduGaodePoint.baidu_to_gaode(latLng);
                LatLng endLatlng = TransBaiduGaodePoint.baidu_to_gaode(latLngmEnd);
                // setPackage below limits this view intent to the Amap app, so without it
                // installed, startActivity raises ActivityNotFoundException. The address serves as
                // the destination name.
                Intent intent = new Intent("android.intent.action.VIEW",
                        Uri.parse("androidamap://route?" +
                                "sourceApplication=softname" +
                                "&slat=" + startLatlng.latitude + "&slon=" + startLatlng.longitude + "&sname=当前位置" +
                                "&dlat=" + endLatlng.latitude + "&dlon=" + endLatlng.longitude + "&dname=" + mServerAdredss + "&dev=0&m=0&t=1"));
                intent.setPackage("com.autonavi.minimap");
                mContextct.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toaster.show("请确认您已经安装高德地图");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the dialog on every path, including exceptions not
                // caught here.
                dismiss();
            }
        }
        if (v == mStartWebbaidumap) {//进入百度地图H5版本
            startWebNavi();
            dismiss();
        }
        if (v == dialog_cancel || v == mViewRoot) {
            dismiss();
        }
    }


    //只有浏览器
    public void startWebNavi() {
        LatLng mEndPt;
        double latitude = PreferenceUtils.getDouble(mContextct, "loction_latitude", 0);
        double longitude = PreferenceUtils.getDouble(mContextct, "loction_longtitude", 0);
        LatLng mStartPt = new LatLng(latitude, longitude);
        // A destination with a zero or negative latitude or longitude counts as missing. For
        // example, (0, 120.1) shows the no-route toast instead of opening the page.
        if (mServerlatiudegps > 0 && mServerlongitudegps > 0) {
            mEndPt = new LatLng(mServerlatiudegps, mServerlongitudegps);

            // Fills the web direction URL with start, end, title and address, in driving mode. The
            // doubles are formatted through %s, so 30.25 appears as "30.25".
            String mapUrl = String.format("http://api.map.baidu.com/direction?" +
                            "origin=latlng:%s,%s|name:我的位置&destination=latlng:%s,%s|name:%s&region=%s&mode=driving&output=html",
                    mStartPt.latitude, mStartPt.longitude, mEndPt.latitude, mEndPt.longitude, mServerTitle, mServerAdredss);

            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setData(Uri.parse(mapUrl));
            // Launched with the dialog's own context, unlike the app options, which use
            // mContextct.
            getContext().startActivity(i);
        } else {
            Toaster.show("未找到路线");
        }
    }

}
