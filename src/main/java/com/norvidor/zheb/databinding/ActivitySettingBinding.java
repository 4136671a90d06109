/*
 * Gives typed access to the eighteen required views of the activity_setting layout, held under a
 * RelativeLayout root: nine RelativeLayouts, eight TextViews and one ImageView. Callers get an
 * instance through inflate, which builds the tree from the layout and then calls bind, or by
 * calling bind directly on a tree built elsewhere. bind resolves each child by id and either
 * passes all eighteen to the private constructor or throws a NullPointerException naming the first
 * id not found, so a binding never exposes a null view. The root stays private and is reachable
 * only through getRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout accountMobileno;

  @NonNull
  public final TextView accountMobilenoText;

  @NonNull
  public final TextView accountMobilenoTitle;

  @NonNull
  public final RelativeLayout accountPassword;

  @NonNull
  public final TextView accountPasswordTitle;

  @NonNull
  public final RelativeLayout protocolCertificate;

  @NonNull
  public final RelativeLayout rlPersonalInfoCollectList;

  @NonNull
  public final RelativeLayout rlPersonalInfoShareList;

  @NonNull
  public final TextView settingCache;

  @NonNull
  public final RelativeLayout settingCacheView;

  @NonNull
  public final TextView settingIcp;

  @NonNull
  public final TextView settingLoginout;

  @NonNull
  public final RelativeLayout settingLogoutView;

  @NonNull
  public final RelativeLayout settingPushView;

  @NonNull
  public final TextView settingVersion;

  @NonNull
  public final RelativeLayout settingVersionview;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final ImageView versionState;

  /**
   * Reached only from bind, which has already checked every argument for null. The argument order
   * must match the call in bind: many neighbouring parameters share a type, so a swap would still
   * compile but bind fields to the wrong views.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountMobileno, @NonNull TextView accountMobilenoText,
      @NonNull TextView accountMobilenoTitle, @NonNull RelativeLayout accountPassword,
      @NonNull TextView accountPasswordTitle, @NonNull RelativeLayout protocolCertificate,
      @NonNull RelativeLayout rlPersonalInfoCollectList,
      @NonNull RelativeLayout rlPersonalInfoShareList, @NonNull TextView settingCache,
      @NonNull RelativeLayout settingCacheView, @NonNull TextView settingIcp,
      @NonNull TextView settingLoginout, @NonNull RelativeLayout settingLogoutView,
      @NonNull RelativeLayout settingPushView, @NonNull TextView settingVersion,
      @NonNull RelativeLayout settingVersionview, @NonNull TextView textVersion,
      @NonNull ImageView versionState) {
    this.rootView = rootView;
    this.accountMobileno = accountMobileno;
    this.accountMobilenoText = accountMobilenoText;
    this.accountMobilenoTitle = accountMobilenoTitle;
    this.accountPassword = accountPassword;
    this.accountPasswordTitle = accountPasswordTitle;
    this.protocolCertificate = protocolCertificate;
    this.rlPersonalInfoCollectList = rlPersonalInfoCollectList;
    this.rlPersonalInfoShareList = rlPersonalInfoShareList;
    this.settingCache = settingCache;
    this.settingCacheView = settingCacheView;
    this.settingIcp = settingIcp;
    this.settingLoginout = settingLoginout;
    this.settingLogoutView = settingLogoutView;
    this.settingPushView = settingPushView;
    this.settingVersion = settingVersion;
    this.settingVersionview = settingVersionview;
    this.textVersion = textVersion;
    this.versionState = versionState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, typed as RelativeLayout; no new lookup takes
    // place.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no parent layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater create layout params
    // suited to that parent and still return the layout's own root, which bind needs. Attaching
    // happens on the next lines, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in alphabetical order of the id names, from account_mobileno to version_state,
    // and stop at the first null; once one view is missing, the later ones are never searched.
    missingId: {
      id = R.id.account_mobileno;
      // findChildViewById walks only the root's descendants, so an id placed on the root itself is
      // reported as missing.
      RelativeLayout accountMobileno = ViewBindings.findChildViewById(rootView, id);
      if (accountMobileno == null) {
        break missingId;
      }

      id = R.id.account_mobileno_text;
      TextView accountMobilenoText = ViewBindings.findChildViewById(rootView, id);
      if (accountMobilenoText == null) {
        break missingId;
      }

      id = R.id.account_mobileno_title;
      TextView accountMobilenoTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountMobilenoTitle == null) {
        break missingId;
      }

      id = R.id.account_password;
      RelativeLayout accountPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountPassword == null) {
        break missingId;
      }

      id = R.id.account_password_title;
      TextView accountPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordTitle == null) {
        break missingId;
      }

      id = R.id.protocol_certificate;
      RelativeLayout protocolCertificate = ViewBindings.findChildViewById(rootView, id);
      if (protocolCertificate == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_collect_list;
      RelativeLayout rlPersonalInfoCollectList = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoCollectList == null) {
        break missingId;
      }

      id = R.id.rl_personal_info_share_list;
      RelativeLayout rlPersonalInfoShareList = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInfoShareList == null) {
        break missingId;
      }

      id = R.id.setting_cache;
      TextView settingCache = ViewBindings.findChildViewById(rootView, id);
      if (settingCache == null) {
        break missingId;
      }

      id = R.id.setting_cache_view;
      RelativeLayout settingCacheView = ViewBindings.findChildViewById(rootView, id);
      if (settingCacheView == null) {
        break missingId;
      }

      id = R.id.setting_icp;
      TextView settingIcp = ViewBindings.findChildViewById(rootView, id);
      if (settingIcp == null) {
        break missingId;
      }

      // setting_loginout and setting_logout_view are separate ids, and both are required; if
      // either is missing, the whole bind fails.
      id = R.id.setting_loginout;
      TextView settingLoginout = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginout == null) {
        break missingId;
      }

      id = R.id.setting_logout_view;
      RelativeLayout settingLogoutView = ViewBindings.findChildViewById(rootView, id);
      if (settingLogoutView == null) {
        break missingId;
      }

      id = R.id.setting_push_view;
      RelativeLayout settingPushView = ViewBindings.findChildViewById(rootView, id);
      if (settingPushView == null) {
        break missingId;
      }

      id = R.id.setting_version;
      TextView settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.setting_versionview;
      RelativeLayout settingVersionview = ViewBindings.findChildViewById(rootView, id);
      if (settingVersionview == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.version_state;
      ImageView versionState = ViewBindings.findChildViewById(rootView, id);
      if (versionState == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; otherwise ClassCastException is
      // thrown here, after all eighteen lookups have passed.
      return new ActivitySettingBinding((RelativeLayout) rootView, accountMobileno,
          accountMobilenoText, accountMobilenoTitle, accountPassword, accountPasswordTitle,
          protocolCertificate, rlPersonalInfoCollectList, rlPersonalInfoShareList, settingCache,
          settingCacheView, settingIcp, settingLoginout, settingLogoutView, settingPushView,
          settingVersion, settingVersionview, textVersion, versionState);
    }
    // Example: if setting_icp is absent, the first ten lookups succeed, id holds R.id.setting_icp,
    // and the message is the fixed prefix followed by that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
