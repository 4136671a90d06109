/*
 * Shows up to three body-fat knowledge articles fetched from the server and opens a detail screen
 * when one is tapped. initState sets the title and share menu and sends one request for a single
 * page of three items. onDataResonse hands a successful result to update, which stores the list
 * and fills the three fixed slots, tagging each slot view with its item. An observer on the
 * HealthDataHelper singleton, registered in initManager and removed in onDestroy, flips the
 * favorite flag of the matching stored item when that singleton reports a change.
 */
package com.norvidor.zheb.activity.home;

import org.json.JSONObject;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetHealthyListRequest;
import com.norvidor.protocal.model.HeathyInfo;
import com.norvidor.protocal.model.HeathyInfoAndRecommend;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.data.entity.HealthInfoWrap;

import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class KnowledgeWeightActivity extends YiBaoBaseActivity {
    /**
     * Items from the last successful response, kept so updateCollected can find an item by id; it
     * stays null until data arrives. The same objects are set as view tags in update.
     */
    List<HeathyInfoAndRecommend> list;
    private ImageView mImageOne;
    private View mViewOne;
    private TextView mTextNameOne;

    private ImageView mImageTwo;
    private View mViewTwo;
    private TextView mTextNameTwo;

    private ImageView mImageThree;
    private View mViewThree;
    private TextView mTextNameThree;

    /**
     * Kept in a field so onDestroy removes exactly the instance that initManager added to the
     * helper.
     */
    private Observer mObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_weight);
    }

    @Override
    public void initState() {
        // The title is a custom name looked up by this function's pinyin key, with the literal
        // passed as the fallback.
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByPinyin(ZhebFunctionKeyValue.XTZS.getPinyin(),"体脂知多少"));
        setTitleBarVisible(true);
        // Menu slot 0 is the share action handled in onMenuClick.
        setTitleMenu(0, "分享");
        getHealthInfo();
    }

    @Override
    public void initManager() {
        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Event code 22: favorite state of the last operated health info changed
                if (arg instanceof Integer && ((Integer) arg).intValue() == 22) {
                    String pushInfoId = HealthDataHelper.getInstance().getOpHealthInfoId();
                    updateCollected(pushInfoId);
                }
            }
        };
        HealthDataHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initUI() {
        mViewOne = this.findViewById(R.id.information_one);
        mImageOne = (ImageView) this.findViewById(R.id.information_img_one);
        mTextNameOne = (TextView) this.findViewById(R.id.information_name_one);

        mViewTwo = this.findViewById(R.id.information_two);
        mImageTwo = (ImageView) this.findViewById(R.id.information_img_two);
        mTextNameTwo = (TextView) this.findViewById(R.id.information_name_two);

        mViewThree = this.findViewById(R.id.information_three);
        mImageThree = (ImageView) this.findViewById(R.id.information_img_three);
        mTextNameThree = (TextView) this.findViewById(R.id.information_name_three);

        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the three slot views are handled. Their tags are set in update, so a tap before
        // data arrives, or on a slot the response did not fill, finds a null tag and does nothing.
        if (view == mViewOne || view == mViewTwo || view == mViewThree) {
            HeathyInfo healthInfo = (HeathyInfoAndRecommend)view.getTag();
            if (healthInfo != null) {
                // The detail screen gets a wrapper holding the id converted to a string, plus the
                // title, content and header image; the favorite flag is not passed.
                startActivity(HealthInfoDetailActivity.getLauncherIntent(KnowledgeWeightActivity.this, new HealthInfoWrap(String.valueOf(healthInfo.getInfoId()), healthInfo.getInfoTitle(), healthInfo.getInfoContent(), healthInfo.getInfoHeadImg())));
            }
        }
    }

    /**
     * Toggles the favorite flag on the first stored item whose id equals pushInfoId and then
     * stops; 0 becomes 1 and any other value becomes 0. Nothing changes when no list is stored or
     * no id matches, and a null pushInfoId matches nothing because items with null ids are
     * skipped.
     */
    public void updateCollected(String pushInfoId) {

        if (list != null) {
            for (int i=0; i<list.size(); i++) {
                HeathyInfoAndRecommend healthInfo = list.get(i);
                if (healthInfo.getInfoId() != null) {
                    if (Objects.equals(healthInfo.getInfoId(), pushInfoId)) {
                        healthInfo.setIsFavorite(healthInfo.getIsFavorite() == 0 ? 1 : 0);
                        return;
                    }

                }
            }
        }
    }


    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null) {
            if (data instanceof EbGetHealthyListRequest.Result) {
                // Loading is hidden for any result of this request type, success or not; with a
                // non-zero ret_code the slots keep their previous content.
                setLoadingVisible(false);
                EbGetHealthyListRequest.Result result = (EbGetHealthyListRequest.Result) data;
                if (result.ret_code == 0) {
                    update(result.mHeathyInfoList);
                }
            }
        }
    }

    /**
     * The whole list is stored, but only indices 0 to 2 match a case, so any item beyond the
     * requested three is ignored. A null entry is skipped but still uses up its index and leaves
     * that slot unchanged; for example, [a, null, c] fills slots one and three.
     */
    private void update(List<HeathyInfoAndRecommend> healthInfos) {
        this.list = healthInfos;
        if (healthInfos != null) {
            for (int i = 0; i < healthInfos.size(); i++) {
                HeathyInfo healthInfo = healthInfos.get(i);
                if (healthInfo == null) {
                    continue;
                }
                switch (i) {
                    case 0:
                        mViewOne.setTag(healthInfo);
                        mTextNameOne.setText(healthInfo.getInfoTitle());
                        // Every slot passes the same fixed drawable, followed by a second drawable
                        // that getDefaultImage picks from the item's type.
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageOne, healthInfo.getInfoHeadImg(),
                                R.drawable.informationpicature, getDefaultImage(healthInfo.getInfoType()));
                        break;
                    case 1:
                        mViewTwo.setTag(healthInfo);
                        mTextNameTwo.setText(healthInfo.getInfoTitle());
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageTwo, healthInfo.getInfoHeadImg(),
                                R.drawable.informationpicature, getDefaultImage(healthInfo.getInfoType()));
                        break;
                    case 2:
                        mViewThree.setTag(healthInfo);
                        mTextNameThree.setText(healthInfo.getInfoTitle());
                        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageThree, healthInfo.getInfoHeadImg(),
                                R.drawable.informationpicature, getDefaultImage(healthInfo.getInfoType()));
                        break;
                }
            }
        }
    }

    /**
     * Maps info types 1 to 4 to their own drawables; -1 and every other value share one fallback
     * drawable.
     */
    private int getDefaultImage(int type) {
        if (type == -1) {
            return R.drawable.convalescence_five;
        } else if (type == 1) {
            return R.drawable.convalescence_one;
        } else if (type == 2) {
            return R.drawable.convalescence_two;
        } else if (type == 4) {
            return R.drawable.convalescence_four;
        } else if (type == 3) {
            return R.drawable.convalescence_three;
        } else {
            return R.drawable.convalescence_five;
        }
    }


    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so the helper stops calling back into this activity once
        // it is finished.
        HealthDataHelper.getInstance().deleteObserver(mObserver);
        super.onDestroy();
    }
    /**
     * Requests page 1 with a page size of three, an empty keyword and info type 11; the response
     * arrives in onDataResonse. The loading indicator stays visible until a result of this type
     * comes back.
     */
    public void getHealthInfo() {
        EbGetHealthyListRequest request = new EbGetHealthyListRequest();
        request.setInfo_type(11);
        request.setKey_word("");
        request.setPage_no(1);
        request.setPage_size(3);
        JSONObject postData = new PostDataCreator().getPostData(request);
        addRequest(request, postData);
        setLoadingVisible(true);
    }

    @Override
    public void onMenuClick(int menuIndex) {
        super.onMenuClick(menuIndex);
        // Index 0 is the menu added in initState. The share carries a fixed title, summary text,
        // page link and image link, and is marked with the health-info data type.
        if (menuIndex == 0) {
            ShareManager.doShareTextConfig(this, "体脂知多少",
                    "体重过高或者过低都不健康，超重可增加患心脑血管疾病的风险，肥胖者更易患骨关节病、脂肪肝、胆石症、痛风、内分泌紊乱、心理障碍等，体重过轻影响未成年人身体智力发育，影响成年人体质。",
                    "http://m.vendor.example/views/hm/tz-knowledge.jsp",
                    "http://appdown.vendor-net.example/app/resource/weight.jpg",
                    new ShareConfig().withShareDataType(ShareDataType.HEALTH_INFO));
        }
    }
}
