/*
 * Shows a full-width bottom sheet with a grid of share targets and reports the chosen target's
 * type string to an OnPlatSelectedListener. The constructor builds the grid and adapter and pins
 * the window to the bottom; initPlatform or setPlatformList then fills the adapter, each replacing
 * the whole list. Tapping a tile dismisses the dialog and then passes that tile's platType: a
 * ShareSDK platform NAME or one of the COPY, MESSAGE and FAMILY_CIRCLE constants.
 */
package com.norvidor.zheb.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    private GridView mGridView;
    private PlatformAdapter mPlatformAdapter;
    /**
     * Type strings reported for tiles that are not ShareSDK platforms.
     */
    public static final String COPY = "copy";
    public static final String MESSAGE = "message";
    //家庭圈
    public static final String FAMILY_CIRCLE = "family_circle";

    /**
     * Optional; with none set, tapping a tile only dismisses the dialog.
     */
    OnPlatSelectedListener mOnPlatSelectedListener;
    public interface OnPlatSelectedListener {
        void onPlatSelected(String plat);
    }

    public ShareDialog(Context context) {
        super(context, R.style.custom_bottom_dialog);
        // The grid starts empty; nothing appears until initPlatform or setPlatformList is called.
        initView(context);
        setBottomGravity();
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(
                com.norvidor.zheb.R.layout.dialog_share_platform, null);
        mGridView = (GridView) view
                .findViewById(com.norvidor.zheb.R.id.grid_platform);
        mPlatformAdapter = new PlatformAdapter();
        mGridView.setAdapter(mPlatformAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The dialog is dismissed first, then the tapped item's type is reported; position
                // i indexes the adapter's current list.
                dismiss();
                PlatformItem platformItem = mPlatformAdapter.getItem(i);
                if (mOnPlatSelectedListener != null) mOnPlatSelectedListener.onPlatSelected(platformItem.getPlatType());
            }
        });
        addContentView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // Scales the grid's layout sizes through ResolutionUtils once, after the view has been
        // added.
        ResolutionUtils.scale(mGridView);
    }

    public void initPlatform(ShareConfig shareConfig) {
        // The five ShareSDK platforms always come first in this fixed order; message, copy link
        // and family circle follow only when the config enables them, so the defaults give seven
        // tiles.
        List<PlatformItem> list = new ArrayList<>();
        list.add(new PlatformItem("微信好友", com.norvidor.zheb.R.drawable.ssdk_oks_classic_wechat, Wechat.NAME));
        list.add(new PlatformItem("微信朋友圈", com.norvidor.zheb.R.drawable.ssdk_oks_classic_wechatmoments, WechatMoments.NAME));
        list.add(new PlatformItem("QQ", com.norvidor.zheb.R.drawable.ssdk_oks_classic_qq, QQ.NAME));
        list.add(new PlatformItem("QQ空间", com.norvidor.zheb.R.drawable.ssdk_oks_classic_qzone, QZone.NAME));
        list.add(new PlatformItem("新浪微博", com.norvidor.zheb.R.drawable.ssdk_oks_classic_sinaweibo, SinaWeibo.NAME));
        if (shareConfig.isShowMsg()) list.add(new PlatformItem("信息", com.norvidor.zheb.R.drawable.ssdk_oks_classic_shortmessage, MESSAGE));
        if (shareConfig.isShowCopy()) list.add(new PlatformItem("复制链接", com.norvidor.zheb.R.drawable.share_link, COPY));
        if (shareConfig.isShowFamilyCircle()) {
            list.add(new PlatformItem("家庭圈", com.norvidor.zheb.R.drawable.family_button, FAMILY_CIRCLE));
        }
        mPlatformAdapter.update(list);
    }


    public void setBottomGravity() {
        Window win = getWindow();
        final WindowManager.LayoutParams lp = win.getAttributes();
        // The window spans the full screen width in pixels and sits at the bottom edge; its height
        // is left as the window already has it.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
    }

    public void setOnPlatSelectedListener(OnPlatSelectedListener onPlatSelectedListener) {
        this.mOnPlatSelectedListener = onPlatSelectedListener;
    }

    public void setPlatformList(List<String> platformList) {
        List<PlatformItem> list = new ArrayList<>();
        // Maps lowercase codes to tiles in the caller's order: ["weixin", "qq"] gives WeChat
        // friends then QQ. Unknown codes, including any for message, copy or family circle, add
        // nothing, repeated codes add repeated tiles, and matching is case-sensitive.
        for (String platform : platformList) {
            switch (platform) {
                case "qq":
                    list.add(new PlatformItem("QQ", com.norvidor.zheb.R.drawable.ssdk_oks_classic_qq, QQ.NAME));
                    break;
                case "qqzone":
                    list.add(new PlatformItem("QQ空间", com.norvidor.zheb.R.drawable.ssdk_oks_classic_qzone, QZone.NAME));
                    break;
                case "weibo":
                    list.add(new PlatformItem("新浪微博", com.norvidor.zheb.R.drawable.ssdk_oks_classic_sinaweibo, SinaWeibo.NAME));
                    break;
                case "weixin":
                    list.add(new PlatformItem("微信好友", com.norvidor.zheb.R.drawable.ssdk_oks_classic_wechat, Wechat.NAME));
                    break;
                case "moment":
                    list.add(new PlatformItem("微信朋友圈", com.norvidor.zheb.R.drawable.ssdk_oks_classic_wechatmoments, WechatMoments.NAME));
                    break;
            }
        }
        mPlatformAdapter.update(list);
    }

    @Override
    public void show() {
        // Adds nothing to Dialog.show; the window width and gravity were already applied in the
        // constructor.
        super.show();
    }
}
