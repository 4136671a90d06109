/*
 * Routes share requests from the app's dialogs and callers to ShareSDK's OnekeyShare, to the SMS
 * app, the clipboard or the family-circle screen. Public entry points either show a ShareDialog
 * whose platform callback feeds the nine-argument platformShare, or call platformShare directly
 * for one platform. platformShare fills a fresh OnekeyShare on each call, branches on the platform
 * name, and ends by building a JbuAddUserFavoritesRequest through statisticsShare. That request is
 * queued only when the Context is one of the two base activity types. Apart from the two
 * constants, nothing is shared between calls.
 */
package com.norvidor.zheb.common;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hjq.toast.Toaster;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.user.request.JbuAddUserFavoritesRequest;
import com.norvidor.protocal.user.request.entity.JbuAddUserFavoritesEntity;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.ecard.ShareToFamilyCircleActivity;
import com.norvidor.zheb.data.entity.HealthInfoWrap;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ShareManager {
  /**
   * Fallback image used by doShareTitleOrContextUrl when the caller gives an empty image or the
   * literal string "null".
   */
  private static final String DEFAULT_IMAGE_URL =
      "http://download.healthsite.example/app/resource/app_download_qrcode.png";
  /**
   * share() preselects a platform only for names in this list; any other name is ignored there, so
   * no platform is fixed.
   */
  private static final List<String> platformNameList =
      Arrays.asList(Wechat.NAME, WechatMoments.NAME);

  /**
   * Also the target of showShareDialog's platform callback, so copyContent arriving from there is
   * the space-joined title, text and url.
   */
  public static void shareOnPlatform(
      Context context,
      Boolean isSilent,
      String platformName,
      String title,
      String text,
      String url,
      String imageUrl,
      String copyContent,
      ShareConfig config) {
    platformShare(context, isSilent, platformName, title, text, url, imageUrl, copyContent, config);
  }

  /**
   * Goes through the eight-argument overload, so copyContent becomes title + url with no
   * separator.
   */
  public static void directShare(
      Context context,
      String title,
      String text,
      String url,
      String imageUrl,
      String platformName,
      ShareConfig config) {
    platformShare(context, false, platformName, title, text, url, imageUrl, config);
  }

  public static void doShareTextConfig(
      Context context, String title, String text, String url, String imageUrl, ShareConfig config) {
    doShareTitleOrContextUrl(context, title, text, url, imageUrl, config);
  }

  /**
   * Fills missing fields from one another before the dialog opens. Example: title null, text "A",
   * url null gives title "A", text "A", url "   " and copy content "A A    ". A null url becomes
   * three spaces, so later concatenation and parsing always see a non-null string.
   */
  private static void doShareTitleOrContextUrl(
      Context context, String title, String text, String url, String imageUrl, ShareConfig config) {
    // With title, text and url all null there is nothing to share, so no dialog opens whatever
    // imageUrl holds.
    if (title == null && text == null && url == null) {
      return;
    }
    // With only a url, both title and text become the url.
    if (title == null && text == null && url != null) {
      title = url;
      text = title;
    }
    if (title == null && text != null) {
      title = text;
    }
    if (text == null && title != null) {
      text = title;
    }
    if (url == null) {
      url = "   ";
    }
    // The literal string "null" counts as a missing image, just like an empty one.
    if (TextUtils.isEmpty(imageUrl) || "null".equals(imageUrl)) {
      imageUrl = DEFAULT_IMAGE_URL;
    }
    showShareDialog(context, title, text, url, imageUrl, title + " " + text + " " + url, config);
  }

  /**
   * OTHER maps to null, so the statistics entity carries no info type; every other ShareDataType
   * supplies its own string.
   */
  private static String getInfoType(ShareDataType type) {
    if (type == ShareDataType.OTHER) {
      return null;
    }
    return type.getType();
  }

  /**
   * Reads the shared item's id from the url query, preferring doctorId, then infoId, then
   * articleId; an empty url gives null. Example: "x?infoId=7&articleId=9" yields "7" because
   * doctorId is absent.
   */
  private static String getShareInfoId(String shareUrl) {
    String shareInfoId = null;
    if (!TextUtils.isEmpty(shareUrl)) {
      Uri uri = Uri.parse(shareUrl);
      shareInfoId = uri.getQueryParameter("doctorId");
      if (TextUtils.isEmpty(shareInfoId)) {
        shareInfoId = uri.getQueryParameter("infoId");
      }
      if (TextUtils.isEmpty(shareInfoId)) {
        shareInfoId = uri.getQueryParameter("articleId");
      }
    }
    return shareInfoId;
  }

  /**
   * Maps a platform name to the to_platform code used in statistics. Names outside the seven
   * listed, such as "copy", return null. paramName must be non-null, since equals is called on it.
   */
  public static String getToPlatForm(String paramName) {
    if (paramName.equals(SinaWeibo.NAME)) {
      return "sina";
    } else if (paramName.equals("message")) {
      return "sms";
    } else if (paramName.equals("family_circle")) {
      return "family_circle";
    } else if (paramName.equals(QQ.NAME)) {
      return "qq";
    } else if (paramName.equals(QZone.NAME)) {
      return "qq_zone";
    } else if (paramName.equals(Wechat.NAME)) {
      return "wechat";
    } else if (paramName.equals(WechatMoments.NAME)) {
      return "timeline";
    }
    return null;
  }

  /**
   * The "message" channel gets its own title and link, and every other platform gets the download
   * page. All go through platformShare tagged INVITED_DOWNLOAD, so statistics record that type.
   * platformName must be non-null.
   */
  public static void invitedDownload(Context context, String platformName) {
    String title, url;
    if (platformName.equals("message")) {
      title =
          "［智慧E保：少生病，爱家人］我发现了一款很好用的健康管理APP，赶紧下载一起用！";
      url = "http://t.cn/RtvirSb";
    } else {
      title = "智慧E保：少生病，爱家人";
      url = "http://www.healthsite.example/html/appDownload/downloading.html";
    }
    ShareConfig config = new ShareConfig().withShareDataType(ShareDataType.INVITED_DOWNLOAD);
    platformShare(
        context,
        false,
        platformName,
        title,
        "我发现了一款很好用的健康管理APP，赶紧下载一起用！",
        url,
        "http://download.healthsite.example/app/resource/app_download_qrcode.png",
        config);
  }

  /**
   * Derives copyContent as title + url with no separator (title "A", url "u" gives "Au"); only the
   * SMS branch of the nine-argument overload reads it.
   */
  private static void platformShare(
      Context context,
      Boolean isSilent,
      String platformName,
      String title,
      String text,
      String url,
      String imageUrl,
      ShareConfig config) {
    String copyContent = title + url;
    platformShare(context, false, platformName, title, text, url, imageUrl, copyContent, config);
  }

  /**
   * Builds one OnekeyShare from an LBShareEntity and records no statistics. entity.getImageUrl()
   * must be non-null, and every "https:" in it is rewritten to "http:". The listener is optional.
   */
  public static void share(
      Context context, LBShareEntity entity, String platformName, PlatformActionListener listener) {
    OnekeyShare oks = new OnekeyShare();
    //关闭sso授权
    oks.disableSSOWhenAuthorize();

    // 令编辑页面显示为服务器指定的网络平台
    if (!TextUtils.isEmpty(platformName) && platformNameList.contains(platformName)) {
      oks.setPlatform(platformName);
    }

    // title标题
    oks.setTitle(entity.getTitle());
    // titleUrl 标题跳转链接
    oks.setTitleUrl(entity.getUrl());
    // text是分享文本
    oks.setText(entity.getText());
    // imageUrl是图片的网络路径
    oks.setImageUrl(entity.getImageUrl().replace("https:", "http:"));
    oks.setUrl(entity.getUrl());

    if (null != listener) oks.setCallback(listener);

    // 分享时对参数进行定制，未指定分享类型时按网页分享（4）
    oks.setShareContentCustomizeCallback(
        (platform, paramsToShare) -> {
          // This is evaluated when ShareSDK prepares each platform's parameters, so the entity's
          // share type at that moment applies.
          int shareType = entity.getShareType();
          if (shareType <= 0) shareType = 4;
          paramsToShare.setShareType(shareType);
        });

    oks.setSilent(false);

    // 启动分享
    oks.show(context);
  }

  /**
   * Hands an image file straight to a WeChat activity by explicit component, without going through
   * ShareSDK. Any exception from building or starting the intent is caught, logged and shown as a
   * toast.
   */
  private static void shareWXFriend(Context context, File img) {
    try {
      Intent intent = new Intent();
      ComponentName comp =
              new ComponentName(
                      "com.tencent.mm",
                      "com.tencent.mm.ui.tools.ShareToTimeLineUI");
      intent.setComponent(comp);
      intent.setAction(Intent.ACTION_SEND);
      intent.setType("image/*");
      intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(img));
      context.startActivity(intent);
    }catch (Exception e){
      e.printStackTrace();
      Toaster.show("微信分享异常，请检查客户端再试！");
    }
  }

  /**
   * A null file sends the title as plain text; otherwise the image goes as a stream. Both go to
   * the same WeChat activity.
   */
  private static void shareWXFavorite(Context context,String title,File img) {
    try {
      Intent intent = new Intent();
      ComponentName comp = new ComponentName(
              "com.tencent.mm",
              "com.tencent.mm.ui.tools.ShareImgUI");
      intent.setComponent(comp);
      intent.setAction(Intent.ACTION_SEND);
      if (img==null) {
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,title);
      } else {
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(img));
      }
      context.startActivity(intent);
    }catch (Exception e){
      e.printStackTrace();
      Toaster.show("微信分享异常，请检查客户端再试！");
    }
  }

  /**
   * Unlike showShareDialog, it takes the caller's platform list instead of initPlatform(config). A
   * selection goes straight to OnekeyShare, without the SMS, copy or family-circle branches and
   * without statistics. config must be non-null, because its listener is read on each selection.
   */
  public static void showCustomShareDialog(
      Context context, String title, String text, String url, String imageUrl,List<String> platformList,ShareConfig config) {
    ShareDialog shareDialog = new ShareDialog(context);
    shareDialog.setOnPlatSelectedListener(platformName-> {
      OnekeyShare oks = new OnekeyShare();
      oks.setSilent(false);
      oks.setPlatform(platformName);
      oks.setImageUrl(imageUrl);
      oks.setTitle(title);
      oks.setUrl(url);
      oks.setText(text);
      oks.setCallback(config.getListener());
      oks.show(context);
    });
    shareDialog.setPlatformList(platformList);
    shareDialog.show();
  }

  /**
   * Each platform tap goes through shareOnPlatform with the prepared copyContent;
   * initPlatform(config) decides which platforms appear.
   */
  private static void showShareDialog(
      Context context,
      String title,
      String text,
      String url,
      String imageUrl,
      String copyContent,
      ShareConfig config) {
    ShareDialog shareDialog = new ShareDialog(context);
    shareDialog.setOnPlatSelectedListener(
        new ShareDialog.OnPlatSelectedListener() {
          @Override
          public void onPlatSelected(String platformName) {
            shareOnPlatform(
                context, false, platformName, title, text, url, imageUrl, copyContent, config);
          }
        });
    shareDialog.initPlatform(config);
    shareDialog.show();
  }

  /**
   * Calls withShowFamilyCircle(false) on config before the dialog's platforms are set up from it.
   * It shares a local image path instead of a url and records the share under healthInfoId.
   */
  public static void showSharePicDialog(
      final Context context, String healthInfoId, final String picUrl, final ShareConfig config) {
    config.withShowFamilyCircle(false);
    ShareDialog shareDialog = new ShareDialog(context);
    shareDialog.setOnPlatSelectedListener(
        platformName -> {
          OnekeyShare oks = new OnekeyShare();
          oks.setSilent(false);
          oks.setPlatform(platformName);
          oks.setImagePath(picUrl);
          oks.setCallback(config.getListener());
          oks.show(context);
          // Recorded right after the share screen is shown rather than in the listener, so it
          // counts the attempt whatever the outcome.
          statisticsShareMedal(context, healthInfoId, platformName, config);
        });
    shareDialog.initPlatform(config);
    shareDialog.show();
  }

  /**
   * The item id is parsed from the shared url. The request is queued only on YiBaoBaseActivity or
   * YiBaoBaseAutoSizeActivity, so other contexts record nothing.
   */
  private static void statisticsShare(
      Context context, String shareUrl, String paramName, ShareConfig config) {
    JbuAddUserFavoritesRequest request = new JbuAddUserFavoritesRequest();
    JbuAddUserFavoritesEntity entity = new JbuAddUserFavoritesEntity();

    entity.setFavorite_type(2);
    entity.setFrom_platform("zhyb");
    entity.setInfo_type(getInfoType(config.getShareDataType()));
    entity.setJbi_infomation_id(getShareInfoId(shareUrl));
    entity.setTo_platform(getToPlatForm(paramName));

    JSONObject postData = new PostDataCreator<JbuAddUserFavoritesEntity>().getPostData(request.getKey(), entity);
    if (context instanceof YiBaoBaseActivity) {
      ((YiBaoBaseActivity) context).addRequest(request, postData);
    } else if (context instanceof YiBaoBaseAutoSizeActivity) {
      ((YiBaoBaseAutoSizeActivity) context).addRequest(request, postData);
    }
  }

  /**
   * Same as statisticsShare, except the id is passed in directly instead of read from a url query.
   */
  private static void statisticsShareMedal(
      Context context, String medalId, String paramName, ShareConfig config) {
    JbuAddUserFavoritesRequest request = new JbuAddUserFavoritesRequest();
    JbuAddUserFavoritesEntity entity = new JbuAddUserFavoritesEntity();

    entity.setFavorite_type(2);
    entity.setFrom_platform("zhyb");
    entity.setInfo_type(getInfoType(config.getShareDataType()));
    entity.setJbi_infomation_id(medalId);
    entity.setTo_platform(getToPlatForm(paramName));

    JSONObject postData = new PostDataCreator<JbuAddUserFavoritesEntity>().getPostData(request.getKey(), entity);
    if (context instanceof YiBaoBaseActivity) {
      ((YiBaoBaseActivity) context).addRequest(request, postData);
    } else if (context instanceof YiBaoBaseAutoSizeActivity) {
      ((YiBaoBaseAutoSizeActivity) context).addRequest(request, postData);
    }
  }

  /**
   * Fills a new OnekeyShare, then branches on platformName. "message" opens the SMS app with
   * copyContent, and Sina Weibo folds title, text and url into the text. "copy" puts only the url
   * on the clipboard, and "family_circle" opens ShareToFamilyCircleActivity. Anything else shows
   * the ShareSDK screen with the url set. platformName and config must be non-null.
   */
  private static void platformShare(
      Context context,
      Boolean isSilent,
      String platformName,
      String title,
      String text,
      String url,
      String imageUrl,
      String copyContent,
      ShareConfig config) {

    Log.i("platformShare", "platformShare: " + config.getShareDataType());
    OnekeyShare oks = new OnekeyShare();
    oks.setSilent(false);
    oks.setPlatform(platformName);
    oks.setTitle(title);
    oks.setImageUrl(imageUrl);
    oks.setComment(text);
    oks.setSite(text);
    oks.setSiteUrl(url); // qq 点击这个连接
    oks.setTitleUrl(url); //标题的超链接

    // The Weibo branch replaces this text anyway.
    if (text != null) oks.setText(text); // text是分享的内容

    if (config.getListener() != null) {
      oks.setCallback(config.getListener());
    }

    // The SMS, copy and family-circle branches never show oks, so the config listener is not
    // called for them.
    if (platformName.equals("message")) {
      Uri smsToUri = Uri.parse("smsto:");
      Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
      sendIntent.putExtra("sms_body", copyContent);
      context.startActivity(sendIntent);
    } else if (platformName.equals(SinaWeibo.NAME)) {
      oks.setUrl("");
      // Example: title "T", text "X", url "u" gives "【T】X......详情点击:u", while the url field is
      // cleared.
      oks.setText("【" + title + "】" + text + "......详情点击:" + url);
      oks.show(context);
    } else if (platformName.equals("copy")) {
      ClipboardManager copy =
          (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      copy.setText(url);
      Toaster.show("复制成功");
    } else if (platformName.equals("family_circle")) {
      // infoId falls back to "0" when absent or empty, so HealthInfoWrap always gets an id string.
      Uri uri = Uri.parse(url);
      String id = uri.getQueryParameter("infoId");
      if (TextUtils.isEmpty(id)) id = "0";
      HealthInfoWrap healthInfoWrap = new HealthInfoWrap(id, title, text, imageUrl, url);
      context.startActivity(ShareToFamilyCircleActivity.getLauncherIntent(context, healthInfoWrap));
    } else {
      oks.setUrl(url); // 从微信，微信朋友圈 跳到这个连接
      oks.show(context);
    }
    // Runs after every branch, including SMS and copy, before any share outcome is known.
    statisticsShare(context, url, platformName, config);
  }
}
