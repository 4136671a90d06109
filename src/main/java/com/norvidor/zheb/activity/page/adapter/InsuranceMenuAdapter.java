/*
 * Shows the insurance menu for the selected card and routes each tap to the matching screen, web
 * page, broadcast or listener. updateSelectCard stores the card and replaces the data with
 * HomeGridManager's list for it; onItemClick reads that stored card and returns early while it is
 * null. A tap is logged first. The add-card entry then goes to the registered AddCardListener, and
 * an inactive card sends every other entry to activation. The remaining entries dispatch on the
 * item's pinyin, display name or action name, with action-name navigation as the fallback.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ecard.MyEcardMsgActivity;
import com.norvidor.zheb.activity.ecard.MyIntegralActivity;
import com.norvidor.zheb.activity.ecard.StandbyHomeListActivity;
import com.norvidor.zheb.activity.ecard.SupplementHomeListActivity;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.activity.page.MyInsurancePage;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardActivateActivity;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.CZJL;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.FZFLPJL;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.GDRBFCXLP;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.JJBJL;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.JYMP;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.LDBBXR;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.LPFWHSZ;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.LPZY;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.WDBD;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.WDBYK;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.WDFSK;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.XFJL;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.XZLPFWH;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.ZFLPJL;
import static com.norvidor.base_utils.data.ZhebFunctionKeyValue.ZXKF;

/**
 * Acts as its own item-click listener, so all tap handling lives in onItemClick below.
 */
public class InsuranceMenuAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> implements OnItemClickListener {

    /**
     * Card chosen on the page. The branches read its number, unit id or provider, and clicks do
     * nothing until updateSelectCard sets it.
     */
    private MCard mSelectCard;

    /**
     * Optional; when unset, tapping the add-card entry does nothing.
     */
    private AddCardListener mAddCardListener;

    public InsuranceMenuAdapter() {
        super(R.layout.insurance_menu_item);
        setOnItemClickListener(this);
    }


    @Override
    public long getItemId(int position) {
        // Ids come from each item's hashCode, so equal items report the same id.
        return getData().get(position).hashCode();
    }

    /**
     * Returns the card last passed to updateSelectCard, or null before then.
     */
    public MCard getmSelectCard() {
        return mSelectCard;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reads from getData(), the list that updateSelectCard fills.
        MenuItem menuItem = getData().get(position);
        if (menuItem == null || mSelectCard == null) {
            return;
        }
        Context context = view.getContext();
        String functionName = menuItem.getDisplayName();

        // Logged before any check below, so taps on the add-card entry and on an inactive card are
        // counted too.
        MbClickUtils.onClickEvent(context, MyInsurancePage.class,
                "我的保险" + "_" + functionName);

        //添加卡片入口 交给监听处理
        if (XZLPFWH.isEqualToPinyin(menuItem.getPinyin())) {
            if (mAddCardListener != null) {
                mAddCardListener.onAddCardClick();
            }
            return;
        }

        //原卡未激活 统一跳激活
        if (mSelectCard.isNotActived()) {
            // The card is wrapped in a list and read back, so the activation screen receives
            // mSelectCard itself.
            List<MCard> mEcard = new ArrayList<>();
            mEcard.add(mSelectCard);

            MCard mCard = mEcard.get(0);
            context.startActivity(CardActivateActivity.getLauncherIntentInsurance(context, mCard));
            return;
        }

        // Two entries share the consumption-record route, chosen by card provider. JianYi and
        // Pukang cards get partner web pages with the consumeRecord path; other cards get the
        // in-app record page.
        if (ZFLPJL.isEqualToPinyin(menuItem.getPinyin())
                || XFJL.isEqualToPinyin(menuItem.getPinyin())) {
            if (EcardListHelper.isJianYi(mSelectCard)) {
                ActivityUtils.handlerJianYiWebPage(context, mSelectCard.getName(), mSelectCard.getPIN(), mSelectCard.getMcMobile(),
                        mSelectCard.getMcNO(), "", menuItem.getDisplayName(), "consumeRecord");
            } else if (EcardListHelper.isPukang(mSelectCard)) {
                ActivityUtils.handlePuKangWebPage(context, "https://open.partnerclaims.example/api/cs/external/online-interface/yibao/h5.do?path=consumeRecord&info=", mSelectCard, "", menuItem.getDisplayName());
            } else {
                ActivityUtils.openZFPLJL(context, menuItem.getDisplayName());
            }
        } else if (WDBD.isEqualToPinyin(menuItem.getPinyin())) {
            ActivityUtils.openWDBD(context, mSelectCard.getMcNO(), menuItem.getDisplayName());
        } else if (FZFLPJL.isEqualToPinyin(menuItem.getPinyin())) {
            // Concatenates the base URL, card number and the card's getTpaLpxc suffix, then unitId
            // and the display name as title_name.
            String url = "" + ActivityUtils.CLAIM_RECORD_URL + mSelectCard.getMcNO() + CustomerConfig.getTpaLpxc(mSelectCard)
                    + "&unitId=" + mSelectCard.getUnitId() + "&title_name=" + menuItem.getDisplayName();
            ActivityUtils.goToWebpage(context, url, menuItem.getDisplayName(), null, true, true);
        } else if ("我的积分".equals(menuItem.getDisplayName())) {
            Intent intent = new Intent(context, MyIntegralActivity.class);
            intent.putExtra("mcard_no", mSelectCard.getMcNO());
            context.startActivity(intent);
        } else if (JJBJL.isEqualToPinyin(menuItem.getPinyin())) {
            ActivityUtils.openJJBJL(context, mSelectCard, menuItem.getDisplayName());
        } else if (CZJL.isEqualToPinyin(menuItem.getPinyin())) {
            // The template is filled with the unit id, then the card number, in that order, before
            // "&h=1" and the title are appended.
            String PayMentPageUrl = String.format(ActivityUtils.RECHARGE_LIST, mSelectCard.getUnitId(), mSelectCard.getMcNO());
            String URL = PayMentPageUrl + "&h=1" + "&title_name=" + menuItem.getDisplayName();
            ActivityUtils.goToWebpage(context, URL, menuItem.getDisplayName());
        } else if (WDFSK.isEqualToPinyin(menuItem.getPinyin())) {
            Intent intent = new Intent(context, SupplementHomeListActivity.class);
            // Here the "cardid" extra is the card number string.
            intent.putExtra("cardid", mSelectCard.getMcNO());
            intent.putExtra("title", menuItem.getDisplayName());
            context.startActivity(intent);
        } else if (LDBBXR.isEqualToPinyin(menuItem.getPinyin())) {
            context.startActivity(NewLinkedMemberActivity.getLauncherIntent(context, mSelectCard, menuItem.getDisplayName()));
        } else if (WDBYK.isEqualToPinyin(menuItem.getPinyin())) {
            Intent intent = new Intent(context, StandbyHomeListActivity.class);
            // Unlike the WDFSK branch, "cardid" here carries the whole MCard, so the receiving
            // screen reads an object rather than a number.
            intent.putExtra("cardid", mSelectCard);
            intent.putExtra("title", menuItem.getDisplayName());
            context.startActivity(intent);
        } else if (LPZY.isEqualToPinyin(menuItem.getPinyin())) {
            String url = "https://m.healthportal.example/views/partner/claim-guide.jsp?title_name=" + menuItem.getDisplayName();
            ActivityUtils.goToWebpage(context, url);
        } else if (LPFWHSZ.isEqualToPinyin(menuItem.getPinyin())) {
            // Uses the same provider split as the record branch, with the account path. Other
            // cards open the in-app card detail with number, password flag and title.
            if (EcardListHelper.isJianYi(mSelectCard)) {
                ActivityUtils.handlerJianYiWebPage(context, mSelectCard.getName(), mSelectCard.getPIN(), mSelectCard.getMcMobile(),
                        mSelectCard.getMcNO(), "", menuItem.getDisplayName(), "account");
            } else if (EcardListHelper.isPukang(mSelectCard)) {
                ActivityUtils.handlePuKangWebPage(context, "https://open.partnerclaims.example/api/cs/external/online-interface/yibao/h5.do?path=account&info=", mSelectCard, "", menuItem.getDisplayName());
            } else {
                Intent intent = new Intent(context, MyEcardMsgActivity.class);
                intent.putExtra("ecard_no", mSelectCard.getMcNO());
                intent.putExtra("pswd_flag", mSelectCard.getPswd_flag());
                intent.putExtra("title", menuItem.getDisplayName());
                context.startActivity(intent);
            }
        } else if (ZXKF.isEqualToFunctionName(menuItem.getActionName())) {
            // Answered by a local broadcast instead of a direct launch, so the screen is opened by
            // whatever receiver is registered for this action within the app process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_open_customer_service"));
        } else if (JYMP.isEqualToPinyin(menuItem.getPinyin())) {
            String url = "https://m.healthportal.example/views/vue/#/photo/flash-claim?title_name=" + menuItem.getDisplayName();
            ActivityUtils.goToWebpage(context, url);
        } else if (GDRBFCXLP.isEqualToPinyin(menuItem.getPinyin())) {
            String url = "https://m.healthportal.example/views/regionalClaim/index.jsp?title_name="+ menuItem.getDisplayName();
            ActivityUtils.goToWebpage(context, url);
        } else {
            // Any entry not matched above navigates by its action name.
            ActivityUtils.goToActivity(menuItem.getActionName(), context);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MenuItem menuItem) {
        if (menuItem != null) {
            // Layout position parity picks which margin view shows: even positions show margin 0
            // and hide margin 1, odd positions the reverse. For example, position 3 shows only
            // margin 1.
            final int curr = holder.getLayoutPosition();

            if ((curr % 2) == 0) {
                holder.setGone(R.id.insurance_item_margin_0, false);
                holder.setGone(R.id.insurance_item_margin_1, true);
            } else {
                holder.setGone(R.id.insurance_item_margin_0, true);
                holder.setGone(R.id.insurance_item_margin_1, false);
            }
            holder.setImageResource(R.id.insurance_item_icon, menuItem.getIcon());
            holder.setText(R.id.insurance_item_name, menuItem.getDisplayName());
        }
    }

    /**
     * Stores the card before replacing the items, so clicks after this call see the new card.
     */
    public void updateSelectCard(MCard selectCard) {
        mSelectCard = selectCard;

        getData().clear();
        getData().addAll(HomeGridManager.getMenuList(mSelectCard));
        // A full refresh rebinds every row, so the parity-based margins are recalculated for the
        // new list.
        notifyDataSetChanged();
    }

    public void setAddCardListener(AddCardListener listener) {
        mAddCardListener = listener;
    }


    /**
     * Callback for the add-card entry, leaving the hosting page to decide how a card is added.
     */
    public interface AddCardListener {

        void onAddCardClick();

    }

}
