/*
 * Lets the user pick the insured person for a claim, either the card owner or a family member, and
 * hands the chosen CardHoldersFamily back to the caller as the activity result. onCreate reads the
 * card, title and two mode flags from the launching intent. initManager wires the adapter and
 * seeds it with an owner-only entry. initState then starts the network fetch, whose success
 * handler rebuilds the whole list from the owner entry plus family lists chosen by per-card
 * configuration. The list is fetched again when a screen started with REQUEST_ADD_LINKED returns
 * RESULT_OK.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.CardHoldersFamily;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.LinkedMemberAdapter;
import com.norvidor.zheb.data.LinkedMemberListHelper;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.old.BaseResponse;
import com.norvidor.zheb.newarch.data.old.request.GetCardFamilyListRequest;
import com.norvidor.zheb.newarch.data.response.CardFamilyListResponse;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.EmptyView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：选择连带被保险人（出险就诊人）
 */
public class SelectLinkedMemberActivity extends YiBaoBaseActivity {

    private final boolean mHasMySelf = true;

    /**
     * Card taken from the launch intent; the request number and the owner entry are both built
     * from it, so every later step needs it set.
     */
    private MCard mMCard;
    private ListView mListView;
    private EmptyView mEmptyView;
    private View mViewTopLine;
    private LinkedMemberAdapter mLinkedMemberAdapter;
    private String mTitle;
    /**
     * When true, the adapter shows each entry's photo-claim flag, only flagged entries can be
     * picked, and the flag is also sent in the list request.
     */
    private boolean mContinuityPhotoClaim;
    /**
     * When true, the card owner appears in the list only if CustomerConfig allows it for this
     * card; when false, the owner is always added.
     */
    private boolean mIsSelectAccident;

    public static final String EXTRA_MCARD = "mcard";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTINUITY_PHOTO_CLAIM = "continuity_photo_claim";
    /**
     * Key under which the picked CardHoldersFamily is returned to the caller.
     */
    public static final String EXTRA_RESULT_CARDHOLD_FAMILY = "card_hold_family";
    public static final String EXTRA_IS_SELECT_ACCIDENT = "is_select_accident";

    /**
     * onActivityResult refetches the list only for this request code combined with RESULT_OK.
     */
    private static final int REQUEST_ADD_LINKED = 5383;

    /**
     * Same as the five-argument overload, using the default title.
     */
    public static Intent getLauncherIntent(Context context, MCard mcard, boolean continuityPhotoClaim, boolean isSelectAccident){
        return getLauncherIntent(context, mcard,continuityPhotoClaim, isSelectAccident, "选择连带保险人");
    }

    public static Intent getLauncherIntent(Context context, MCard mcard, boolean continuityPhotoClaim, boolean isSelectAccident,String title){
        Intent intent = new Intent(context, SelectLinkedMemberActivity.class);
        intent.putExtra(EXTRA_MCARD, mcard);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTINUITY_PHOTO_CLAIM, continuityPhotoClaim);
        intent.putExtra(EXTRA_IS_SELECT_ACCIDENT, isSelectAccident);
        return intent;
    }

            @Override
    public void initUI() {
        mViewTopLine = findViewById(R.id.top_line);
        mListView = (ListView)findViewById(R.id.linked_member_listview);
        mEmptyView = (EmptyView)findViewById(R.id.empty_view);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle(mTitle);

        ebGetFamilyList();
    }

    @Override
    public void initManager() {
        mLinkedMemberAdapter = new LinkedMemberAdapter(this);
        mListView.setAdapter(mLinkedMemberAdapter);

        mLinkedMemberAdapter.setShowCheckAddPhotoClaim(mContinuityPhotoClaim);

        // In photo-claim mode a tap on an unflagged entry is ignored and the screen stays open;
        // otherwise the tapped entry is returned and the activity finishes.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            CardHoldersFamily holdersFamily = mLinkedMemberAdapter.getItem(position);
            if (mContinuityPhotoClaim && !holdersFamily.isCheckAddPhotoClaim()) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_CARDHOLD_FAMILY, mLinkedMemberAdapter.getItem(position));
            setResult(RESULT_OK, intent);
            finish();
        });

        // Shows the owner before the fetch completes, applying the same owner rule as the fetch;
        // the owner entry is flagged true here until the server's value replaces it.
        if (mIsSelectAccident) {
            if (true == CustomerConfig.isSelectAccidentPersonShowMySelf(mMCard)) {
                addMyself();
            }
        } else {
            addMyself();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload so a member added on the other screen shows up.
        if (RESULT_OK == resultCode && REQUEST_ADD_LINKED == requestCode) {
            ebGetFamilyList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMCard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mContinuityPhotoClaim = getIntent().getBooleanExtra(EXTRA_CONTINUITY_PHOTO_CLAIM, false);
        mIsSelectAccident = getIntent().getBooleanExtra(EXTRA_IS_SELECT_ACCIDENT, false);
        // Without a card there is nothing to list, so the screen is closed.
        if (null == mMCard) {
            finish();
        }
        setContentView(R.layout.activity_select_linked_member);

    }

    /**
     * Requests the family list for the card, passing the card number, 0 and the photo-claim flag.
     * The call runs on an IO thread and results arrive on the main thread. Loading is shown on
     * subscribe and hidden in doFinally after either success or error.
     */
    private void ebGetFamilyList() {
        GetCardFamilyListRequest request = new GetCardFamilyListRequest(mMCard.getMcNO(), 0, mContinuityPhotoClaim);


        RetrofitManager.getInstance().getCardFamilyList(request)
                       .subscribeOn(Schedulers.io())
                       .doOnSubscribe((disposable) -> setLoadingVisible(true))
                       .observeOn(AndroidSchedulers.mainThread())
                       .doFinally(() -> setLoadingVisible(false))
                       .subscribe(new SingleObserver<BaseResponse<CardFamilyListResponse>>() {
                           @Override
                           public void onSubscribe(Disposable d) {

                           }

                           @Override
                           public void onSuccess(BaseResponse<CardFamilyListResponse> response) {
                               // An expired login shows a toast and logs out, leaving the list
                               // unchanged.
                               if (response.isTokenOverdue()) {
                                   Toaster.show("登录信息过期，请重新登录");
                                   ActivityUtils.logout(SelectLinkedMemberActivity.this);
                                   return;
                               }

                               if (response.isSuccessful()) {
                                   CardFamilyListResponse familyListResponse = response.getBody();

                                   // Stores the full getFamilyList result in the shared
                                   // LinkedMemberListHelper before any filtering, so it can differ
                                   // from what this screen shows.
                                   LinkedMemberListHelper.getInstance()
                                                         .setLinkedMemberList(familyListResponse.getFamilyList());

                                   // Builds a fresh list that replaces the owner-only seed; this
                                   // time the owner's photo-claim flag comes from the server.
                                   List<CardHoldersFamily> tmpList = new ArrayList<>();

                                   if (mIsSelectAccident) {
                                       if (true == CustomerConfig.isSelectAccidentPersonShowMySelf(mMCard)) {
                                           tmpList.add(createCardHoldersFamily(familyListResponse.getSelfCanContinuityPhotoClaim()));
                                       }
                                   } else {
                                       tmpList.add(createCardHoldersFamily(familyListResponse.getSelfCanContinuityPhotoClaim()));
                                   }

                                   // Config type 1 adds the new family list, 2 adds the family
                                   // list, and 3 adds both with the new list first. Any other
                                   // positive value adds nobody beyond the owner. For example,
                                   // type 3 with 2 new and 3 family members gives owner plus 5, so
                                   // 6 entries. Zero or less falls back to the card-type checks.
                                   int accidentPerson = CustomerConfig.getSelectAccidentPersonType(mMCard);
                                   if (accidentPerson > 0) {
                                       switch (accidentPerson){
                                           case 1:
                                               tmpList.addAll(familyListResponse.getNewFamilyList());
                                               break;
                                           case 2:
                                               tmpList.addAll(familyListResponse.getFamilyList());
                                               break;
                                           case 3:
                                               tmpList.addAll(familyListResponse.getNewFamilyList());
                                               tmpList.addAll(familyListResponse.getFamilyList());
                                               break;
                                       }
                                   } else {
                                       // Fallback by card type: these three card kinds show only
                                       // the new family list, the next branch shows both lists,
                                       // and any other card shows only the family list.
                                       if (EcardListHelper.isHuaxiaBank(mMCard)
                                               || EcardListHelper.isYinLian(mMCard)
                                               || EcardListHelper.isRenbaoFour(mMCard)) {
                                           tmpList.addAll(familyListResponse.getNewFamilyList());
                                       } else if (EcardListHelper.getInstance().isGuoTaiJunAn()) {
                                           tmpList.addAll(familyListResponse.getNewFamilyList());
                                           tmpList.addAll(familyListResponse.getFamilyList());
                                       } else {
                                           tmpList.addAll(familyListResponse.getFamilyList());
                                       }
                                   }

                                   mLinkedMemberAdapter.update(tmpList);
                                   mLinkedMemberAdapter.notifyDataSetChanged();

                                   // The list can be empty only when the owner was excluded and
                                   // the chosen lists are empty. In that case the list and top
                                   // line are hidden and the empty view is shown.
                                   boolean bNoData = tmpList.size() <= 0;

                                   mViewTopLine.setVisibility(bNoData ? View.GONE : View.VISIBLE);
                                   mListView.setVisibility(bNoData ? View.GONE : View.VISIBLE);

                                   // Recomputes the ListView height from its children, so it has
                                   // to run after the adapter has been given the new data.
                                   ViewUtils.setListViewHeightBasedOnChildren(mListView);

                                   mEmptyView.setVisibility(bNoData ? View.VISIBLE : View.GONE);
                               } else {
                                   // A server-side failure shows its message and closes without
                                   // setting a result.
                                   Toaster.show("获取就诊人失败，请稍后重试:\n\n" + response.getMsg());
                                   finish();
                               }
                           }

                           @Override
                           public void onError(Throwable e) {
                               // Network or parse errors likewise close the screen without a
                               // result.
                               Toaster.show("获取就诊人失败，请稍后重试:" + e.getMessage());
                               finish();
                           }
                       });
    }


    /**
     * Replaces the adapter contents with a single owner entry flagged as selectable for photo
     * claims.
     */
    private void addMyself() {
        List<CardHoldersFamily> myself = new ArrayList<>();
        myself.add(createCardHoldersFamily(true));
        mLinkedMemberAdapter.update(myself);
    }

    @NonNull
    private CardHoldersFamily createCardHoldersFamily(boolean isCheckAddPhotoClaim) {
        CardHoldersFamily mySelf = CardHoldersFamily.createCardOwnerToFamily(mMCard);
        mySelf.setCheckAddPhotoClaim(isCheckAddPhotoClaim);
        return mySelf;
    }
}
