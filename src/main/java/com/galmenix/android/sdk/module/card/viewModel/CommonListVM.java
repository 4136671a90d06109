/*
 * Backs a list-style card whose click first checks the patient's identity before it opens a
 * service URL. Content lines are gathered with addContent and addAllContent, and the view reads
 * them back through getShowContent. addClickListener stores the target URL and the ignore flag and
 * creates the click handler. A click then runs a network identity check keyed by patientUserToken.
 * That check decides whether the user sees the service page, a server-resolved page, or the
 * real-name flow.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.card.widget.CardCommonListView;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.util.ArrayList;
import java.util.List;

public class CommonListVM extends ICardViewModel<CardCommonListView> {
    private final String mCardName;
    private final List<String> mContent = new ArrayList<>();
    /**
     * Public flag that the card's view can read; nothing here changes it after it is set to true.
     */
    public boolean isEnable = true;
    /**
     * Must be set before the card is clicked, because doServiceClick sends it as the
     * identity-check key.
     */
    public String patientUserToken;

    private String url;
    private boolean isIgnore;
    private View.OnClickListener mClickListener;
    private String mBottomName;

    /**
     * Until this method is called, getCardClickListener returns null, so the card has no click
     * handling.
     */
    public void addClickListener(String url, boolean isIgnore) {
        this.url = url;
        this.isIgnore = isIgnore;
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doServiceClick();
            }
        };
    }

    private final Context mContext;
    private final HHTips mTips = new HHTips();


    public CommonListVM(Context context, String cardName) {
        this.mContext = context;
        mCardName = cardName;
    }

    /**
     * A progress indicator is shown before the request, and each of the two callbacks hides it.
     */
    private void doServiceClick() {
        mTips.showProgress(mContext);
        HHNetFetch.request(mContext,
                new RxBuy.CheckUserInfoByTokenConfig(patientUserToken),
                (HHUserPro pro) -> {
                    // The identity branch runs only when the result is non-null and auth is true.
                    // A null result also goes to the real-name flow.
                    mTips.hideProgress(mContext);
                    //判断是否有身份
                    if (pro != null && pro.auth) {
                        if (getISLinkServer()) {
                            // Linked cards resolve their final URL from the message id through
                            // OpenCardLoader, which passes false for the ignore flag. The stored
                            // isIgnore is not used on this path.
                            OpenCardLoader
                                    .build(mContext)
                                    .openCardResult(getMegId(), url, false);
                        } else {
                            SDKRoute.browser(mContext, "", url, isIgnore);
                        }
                    } else {
                        // Users who are not verified are sent to real-name verification for this
                        // service URL, using the LVTONG scene.
                        RealUserAct.forRealService(mContext, pro, url, RealName.SCENE.LVTONG.value);
                    }
                }, e -> {
                    mTips.hideProgress(mContext);
                    // On a request failure, only an error tip is shown and no page opens.
                    mTips.errorTips(mContext, HHNetErrorHelper.getMessage(mContext, e));
                });
    }

    /**
     * A null list is ignored, but the elements of a non-null list are added without filtering. So
     * empty strings can get in here, unlike with addContent.
     */
    public void addAllContent(List<String> content) {
        if (content != null) {
            mContent.addAll(content);
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up in the card.
     */
    public List<String> getShowContent() {
        return mContent;
    }


    public View.OnClickListener getCardClickListener() {
        return mClickListener;
    }

    public void addContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            mContent.add(content);
        }
    }

    /**
     * Maps a null or empty name to an empty string so the view never receives null.
     */
    public String getCardName() {
        if (TextUtils.isEmpty(mCardName)) {
            return "";
        }
        return mCardName;
    }

    public String getBottomName() {
        return mBottomName;
    }

    public void setBottomName(String bottomName) {
        mBottomName = bottomName;
    }

    @Override
    public int getId() {
        return R.id.common_list_card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_common_list_layout;
    }

    @Override
    public int typeId() {
        return Ids.COMMON_LIST;
    }
}
