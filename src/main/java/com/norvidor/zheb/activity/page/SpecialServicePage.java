/*
 * Fills the special-service tab from a card and switches between two layouts. When the card has
 * services, the customer page with the insurer's name, logo and a menu of services is shown.
 * Otherwise the normal page with the coming-soon view is shown. TabPageView.initPageView runs
 * initUI, initManager and initState in that order, so views are found before the adapter is
 * attached and the first fill comes last. updateCard runs again on each resume and on each update
 * carrying an MCard, so a change of default card shows the next time the page is resumed or
 * updated.
 */
package com.norvidor.zheb.activity.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.SpecialService;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.page.adapter.SpecailMenuAdapter;

import java.util.List;

/**
 * The special-service tab: the special services of the default card as a menu list, or the
 * "coming soon" page when the card has none.
 */
public class SpecialServicePage extends TabPageView {

    private View mTitleBar;
    private TextView mTextTitle;
    private View mCustomerPage;
    private View mNormalPage;
    private View mComingSoon;
    private ImageView mImageLogo;
    private TextView mTextInsuranceName;
    private ListView mListView;
    private SpecailMenuAdapter mAdapter;

    public SpecialServicePage(Context context, ViewGroup parent) {
        super(context, R.layout.main_special_service, parent);
    }

    @Override
    public void initUI() {
        mTitleBar = findViewById(R.id.special_service_titlebar);
        mTextTitle = findViewById(R.id.tv_special_title);
        mCustomerPage = findViewById(R.id.customer_page);
        mNormalPage = findViewById(R.id.normal_page);
        mComingSoon = findViewById(R.id.laout_comming_soon);
        mImageLogo = findViewById(R.id.image_insurance_logo);
        mTextInsuranceName = findViewById(R.id.text_insurance_name);
        mListView = findViewById(R.id.special_service_listview);
    }

    @Override
    public void initManager() {
        // Creating the adapter needs mListView, which initUI has already found.
        mAdapter = new SpecailMenuAdapter(mContext);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initState() {
        updateCard(EcardListHelper.getInstance().getDefaultCard());
    }

    /**
     * Shows the card's services, or the coming-soon page when it has none.
     */
    private void updateCard(MCard card) {
        // The title bar colour and title are set on every update, so a theme or card change shows
        // even when the services do not change.
        mTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTextTitle.setText(CustomerConfig.getSpecialPageTitle(card));
        // A null card is treated the same as a card without services.
        List<SpecialService> services = card != null ? card.getSpecialService() : null;
        if (services != null && !services.isEmpty()) {
            mCustomerPage.setVisibility(View.VISIBLE);
            mNormalPage.setVisibility(View.GONE);
            mComingSoon.setVisibility(View.GONE);
            // card is non-null here because services came from it.
            mTextInsuranceName.setText(card.getInsuranceCompany());
            ImageLoader.loadImageGlideWithoutCrop(mRequestManager, mImageLogo, card.getMic_logo_url());
            mAdapter.updateData(services);
        } else {
            mCustomerPage.setVisibility(View.GONE);
            mNormalPage.setVisibility(View.VISIBLE);
            mComingSoon.setVisibility(View.VISIBLE);
            // The adapter is given null, and notifyDataSetChanged below runs after either branch
            // so the list redraws.
            mAdapter.updateData(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update(Object data) {
        super.update(data);
        // Data of any other type leaves the page unchanged.
        if (data instanceof MCard) {
            updateCard((MCard) data);
        }
    }

    @Override
    public void show() {
        super.show();
        MbClickUtils.onScreenShow(getClass(), CustomerConfig.getSpecialPageTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the default card again on resume picks up a card chosen while this page was in
        // the background.
        updateCard(EcardListHelper.getInstance().getDefaultCard());
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
