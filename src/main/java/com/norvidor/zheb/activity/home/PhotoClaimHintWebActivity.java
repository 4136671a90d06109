/*
 * Shows a hint web page for the card number given at launch, then moves on to the photo claim
 * screen when the page navigates to a finish URL. initManager reads the card number and installs
 * CustomWebClient on the web view. initState restyles the title bar for a white background with
 * dark status-bar icons, rewrites the page host through NewCookieHelper, stores cookies for the
 * card and loads the page. The web-state listener drives the progress bar and the title. The
 * custom client watches each navigation, looks the card up again and, when it is found, starts
 * PhotoClaimActivity and closes this screen.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.common.NewCookieHelper;
import com.norvidor.zheb.common.WebManager;
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.Utils;

import java.net.MalformedURLException;
import java.net.URL;

public class PhotoClaimHintWebActivity extends WebActivity {
  public static final String EXTRA_CARD_NO = "card_no";

  public String mCardNo = "";

  public class CustomWebClient extends WebViewClient {

    private CustomWebClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Any URL containing the finish marker is caught here; when the card lookup returns null,
      // the URL falls through to the default handling instead.
      if (!TextUtils.isEmpty(url)
              && url.contains("appscheme://health.example/finish")) {
        MCard card = EcardListHelper.getInstance().getMCard(mCardNo);
        // Checks that the launch card number is known, and opens the claim screen for that card.
        if (card != null) {
          Intent intent = PhotoClaimActivity.getLaunchIntent(
                  PhotoClaimHintWebActivity.this,
                  card);
          startActivity(intent);
          finish();
          return true;
        }
      }
      return super.shouldOverrideUrlLoading(view, url);
    }
  }

  public static Intent getIntent(Context context, String cardNo) {
    Intent intent = new Intent(context, PhotoClaimHintWebActivity.class);
    intent.putExtra(EXTRA_CARD_NO, cardNo);
    // Asks for a white status bar, which matches the white title bar and the tint color set below.
    intent.putExtra("statusbar_color", "#FFFFFF");
    return intent;
  }

  @Override
  public void initManager() {
    // getExtras() is not null-checked, so the screen must be launched with extras, as
    // getIntent(Context, String) does.
    mCardNo = getIntent().getExtras().getString(EXTRA_CARD_NO);
    super.initManager();
    // Set after super.initManager(), so it replaces whatever client that call may have set on the
    // same web view.
    mWebView.setWebViewClient(new CustomWebClient());
  }

  @Override
  public void initState() {
    mViewTitleBar.setBackgroundColor(Color.WHITE);
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on; it switches the status-bar icons to
    // dark so they show on white.
    if (Build.VERSION.SDK_INT >= 23) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    mViewBackIcon.setImageResource(R.drawable.common_back_black);
    mTextTitle.setTextColor(Color.BLACK);
    mViewBackTitle.setTextColor(Color.BLACK);
    MCard card = EcardListHelper.getInstance().getMCard(mCardNo);
    String url = ActivityUtils.PHOTO_CLAIM_HINT_NEW;
    // The host of the fixed hint URL is swapped for the one NewCookieHelper returns, and cookies
    // are saved for the rewritten URL's domain, even when the card lookup gave null; if parsing
    // fails, the unchanged URL is loaded without those cookies.
    try {
      URL url1 = new URL(ActivityUtils.PHOTO_CLAIM_HINT_NEW);
      url = url.replace(url1.getHost(),NewCookieHelper.getNewHost(url1.getHost()));
      NewCookieHelper.saveCommonCookies(mWebView.getContext(),url, Utils.getDomainName(url),card);
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }

    mWebManager.loadUrl(url);
    mWebManager.setWebStateListener(new WebManager.WebStateListener() {

      @Override
      public void onPageStarted(WebView view, String url, Bitmap fb) {
        mProgressBar.setVisibility(View.VISIBLE);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        mProgressBar.setVisibility(View.GONE);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        if (title != null) {
          setTitle(title);
          mTextTitle.setText(title);
        }
        updateWebTitleState();
      }

      @Override
      public void onProgressChanged(WebView view, int progress) {
        mProgressBar.setProgress(progress);
        // Reaching 100 hides the bar as well, in case onPageFinished is not delivered.
        if (progress == 100) {
          mProgressBar.setVisibility(View.GONE);
        }
      }

      @Override
      public void onReceivedIcon(WebView view, Bitmap bitmap) {
      }

      @Override
      public void shouldInterceptRequest(String url) {
      }

      @Override
      public void onReceivedError() {
        mProgressBar.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public boolean isResumeStatusBarColor() {
    return true;
  }

  @Override
  public int tintColor() {
    return Color.WHITE;
  }
}
