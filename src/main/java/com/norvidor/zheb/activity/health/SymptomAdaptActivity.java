/*
 * Lets the user find symptoms by body region, either by tapping a drawn figure (man, woman or
 * child; front or back; whole body or head close-up) or by picking from a left-hand list of
 * regions. It then lists that region's symptoms page by page and opens a detail screen for a
 * tapped symptom. initState asks for the region list, and onDataResonse fills TopLevelAdapter,
 * selects the first region and requests its first symptom page. Touch listeners test scaled
 * rectangles and map a released point to a region id through setSelectList. Both adapters read the
 * shared mSelectSateMap to colour the selected rows.
 */
package com.norvidor.zheb.activity.health;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetBodyListRequest;
import com.norvidor.protocal.foreground.request.JbGetSymptomListRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetSymptomListEntity;
import com.norvidor.protocal.model.Body;
import com.norvidor.protocal.model.Symptom;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.MedicationAssistantGirdAdapter;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.common.TextEffectManager;
import com.norvidor.zheb.view.NoScrollGridView;
import com.norvidor.zheb.view.PullDownView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 疾病查询
 */

public class SymptomAdaptActivity extends YiBaoBaseActivity {

    /**
     * Rows asked for per symptom page. onDataResonse also uses it to decide whether more pages may
     * exist: a total row count equal to page number times this size counts as possibly unfinished,
     * so page 2 with 40 rows offers more while 35 rows does not.
     */
    private final static int PAGE_SIZE = 20;

    private RelativeLayout mLayoutBody;
    private RelativeLayout mLayoutSymptomList;
    private TextView mTextBody;
    private TextView mTextSymptomList;
    private View mViewBody;
    private View mViewList;
    /**
     * Left list of body regions, fed by TopLevelAdapter; setSelectList scrolls it to the region
     * chosen on the figure.
     */
    private ListView mTopLevelListView;
    /**
     * The list inside mPullDownView that shows symptoms; its click handler subtracts one from the
     * clicked position before reading SubLevelAdapter.
     */
    private ListView listView;
    private PullDownView mPullDownView;
    /**
     * Whole-body panel and head close-up panel; showHeadImage makes one of them visible and hides
     * the other.
     */
    private View mViewBodyAll;
    private View mViewBodyHead;

    private TextView mTextOther;
    private TextView mTextMen;
    private ImageView mIvMan;
    private TextView mTextWomen;
    private ImageView mIvWomen;
    private TextView mTextChild;
    private ImageView mIvChild;
    private TextView mTextBothSide;
    private ImageView mImageBody;
    private TextView mTextHeadBack;
    private ImageView mImageHead;
    /**
     * Touch targets over the head and whole-body images; their listeners in initManager do all hit
     * testing with coordinates relative to these views.
     */
    private View mViewTouchHead;
    private View mViewTouchBody;

    /**
     * Grid of extra entries below the figure, filled from AdditionGridManager.getThreeList() in
     * initManager.
     */
    private MedicationAssistantGirdAdapter mMedicationAssistantGirdAdapter;
    private NoScrollGridView mNoScrollGridView;
    private View mViewBoylayout;
    /**
     * Page number of the last symptom page that loaded successfully, copied from the response tag.
     * A pull for more asks for this plus one, and a page-1 response sets it back to 1.
     */
    private int mNowPageNo = 0;//加载更多
    /**
     * Set to 1 when a left-list tap picks a new region and sends a request, and to 0 when the same
     * region is tapped again.
     */
    private int mWetherRequestData = -1;//是否请求过新的数据
    /**
     * 0 lets the next symptom response mark its first symptom as selected in mSelectSateMap;
     * onMore sets it to 1 so an appended page keeps the current highlight. changeData, left-list
     * taps and symptom taps reset it to 0.
     */
    private int mChangePositionTag = 0;//是否改变过数据
    /**
     * Selection state read by both adapters when drawing rows: key "BODY" holds the chosen region
     * id and key "SYM" the chosen symptom id. Rows compare with Objects.equals, so a null entry
     * matches only a row whose id is also null.
     */
    public HashMap<String, String> mSelectSateMap = new HashMap<String, String>();
    /**
     * True shows the front figure. The toggle label names the other side, so it reads "背面" while
     * the front is shown. Most body rectangles also require this to be true, so on the back only
     * the chest, abdomen and hip areas respond.
     */
    private boolean mSide = true;//真假 正面 背面
    /**
     * Chooses which figure drawables and which set of hit rectangles apply; onClick assigns only
     * 1, 2 or 3.
     */
    private int mSex = 1;//1男 2女 3儿童
    /**
     * Screen scale factors, read once when the activity object is built. Every hit rectangle is
     * written in design units and multiplied by these, so with a width scale of 1.5 the man's hair
     * area spans x from 177 to 892.5.
     */
    private float mScaleWidth = ResolutionUtils.getScaleWidth();
    private float mScaleHeight = ResolutionUtils.getScaleHeight();
    /**
     * Region id from the previous left-list tap. Only that tap updates it, so regions chosen on
     * the figure or by the first load leave it unchanged.
     */
    private String mLastSelectBodyId;//当前选中左侧列表的id
    /**
     * Region id whose symptoms JbGetSymptomList requests; while it is null or empty, no symptom
     * request is sent.
     */
    private String mBodyId;
    private ImageView mImageBodyPart;//正面点击之后的高亮部位
    private ImageView mImageHeatPart;//头部点击之后的高亮部位
    /**
     * True while the symptom list tab is shown. setSelectText keeps it in step, and both back
     * handlers use it to return to the figure instead of leaving.
     */
    private boolean mShowPart = false;//判断部位详情是否显示

    /**
     * Inner, non-static adapters, so their getView can read mSelectSateMap and the activity's
     * resources directly.
     */
    private TopLevelAdapter mTopLevelAdapter;
    private SubLevelAdapter mSubLevelAdapter;

    /**
     * Asks the server for all body regions with get_flag 1 and shows the loading indicator. The
     * answer reaches onDataResonse as JbGetBodyListRequest.Result, which hides the indicator
     * again. Called from initState and from the retry listener.
     */
    private void JbGetBodyListRequest() {
        JbGetBodyListRequest request = new JbGetBodyListRequest();
        request.setGet_flag(1);
        JSONObject postData = new PostDataCreator().getPostData(request);
        addRequest(request, postData);
        setLoadingVisible(true);
    }

    /**
     * Requests one page of symptoms for mBodyId. The page number is stored as the request tag so
     * onDataResonse can tell page 1, which replaces the list, from later pages, which are
     * appended. With no region id nothing is sent and the loading indicator is left as it was.
     */
    private void JbGetSymptomList(int pageNo) {
        BaseHttpRequest request = new JbGetSymptomListRequest();
        JbGetSymptomListEntity entity = new JbGetSymptomListEntity();
        if (!TextUtils.isEmpty(mBodyId)) {
            request.setTag(pageNo);
            entity.setBody_id(mBodyId);
            entity.setPage_no(pageNo);
            entity.setPage_size(PAGE_SIZE);
            JSONObject postData = new PostDataCreator().getPostData(entity);
            addRequest(request, postData);
            setLoadingVisible(true);
        }
    }


    /**
     * Only sets the layout; view lookup and wiring happen in initUI, initManager and initState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symptom_adapt);
    }

    /**
     * From the symptom list tab, system back returns to the figure view; on the figure it finishes
     * the activity. Unlike onBackClick it does not call changeData, so the symptom rows stay
     * filled.
     */
    @Override
    public void onBackPressed() {
        if (this.mShowPart) {
            setSelectText("body");
        } else {
            finish();
        }
    }

    /**
     * Title bar back: from the list tab it empties the symptom list, switches to the figure and
     * returns true; on the figure it returns false and does nothing here.
     */
    @Override
    public boolean onBackClick() {
        if (this.mShowPart) {
            changeData();
            setSelectText("body");
            return true;
        }
        return false;
    }

    /**
     * Looks up every view and routes clicks to this activity's onClick. initManager and initState
     * use these fields, so this must run before them.
     */
    @Override
    public void initUI() {
        mLayoutBody = (RelativeLayout) findViewById(R.id.human_body);
        mLayoutSymptomList = (RelativeLayout) findViewById(R.id.symptom_list);
        mTextBody = (TextView) findViewById(R.id.human_body_text);
        mTextSymptomList = (TextView) findViewById(R.id.symptom_list_text);
        mLayoutBody.setOnClickListener(this);
        mLayoutSymptomList.setOnClickListener(this);

        mViewList = findViewById(R.id.view_list);
        mViewBody = findViewById(R.id.view_body);
        mTopLevelListView = (ListView) findViewById(R.id.classify_left_listview);
        mPullDownView = (PullDownView) findViewById(R.id.classify_right_listview);
        // The symptom adapter and item click listener attach to this inner list, not to the
        // PullDownView itself.
        listView = mPullDownView.getListView();

        mViewBodyAll = findViewById(R.id.view_bodyall);
        mViewBodyHead = findViewById(R.id.view_head);
        mTextOther = (TextView) findViewById(R.id.body_other_symptom);
        mTextMen = (TextView) findViewById(R.id.tv_body_man);
        mIvMan = (ImageView) findViewById(R.id.iv_body_man);
        mTextWomen = (TextView) findViewById(R.id.tv_body_women);
        mIvWomen = (ImageView) findViewById(R.id.iv_body_women);
        mTextChild = (TextView) findViewById(R.id.tv_body_child);
        mIvChild = (ImageView) findViewById(R.id.iv_body_child);
        mTextBothSide = (TextView) findViewById(R.id.tv_body_both_side);
        mImageBody = (ImageView) findViewById(R.id.body_image);
        mTextHeadBack = (TextView) findViewById(R.id.body_head_back);
        mImageHead = (ImageView) findViewById(R.id.body_head);
        mTextOther.setOnClickListener(this);
        mTextMen.setOnClickListener(this);
        mTextWomen.setOnClickListener(this);
        mTextChild.setOnClickListener(this);
        mTextBothSide.setOnClickListener(this);
        mTextHeadBack.setOnClickListener(this);
        // Underlines the two text-only click targets.
        TextEffectManager.makeUnderLine(mTextOther);
        TextEffectManager.makeUnderLine(mTextHeadBack);

        //头部位置
        mViewTouchHead = findViewById(R.id.view_head_image);
        // Touch overlay for the whole-body image. mImageHeatPart and mImageBodyPart are highlight
        // images shown over the head and body while a finger is down.
        mViewTouchBody = findViewById(R.id.view_bodyall_image);
        mImageHeatPart = (ImageView) findViewById(R.id.head_part);
        mImageBodyPart = (ImageView) findViewById(R.id.body_part);

        mNoScrollGridView = (NoScrollGridView) findViewById(R.id.measure_addition_gridview);
        // Uses the same id as mViewBody, so both fields refer to one view and setSelectText shows
        // or hides it through either.
        mViewBoylayout = findViewById(R.id.view_body);
    }


    /**
     * Sets up the figure touch handling, both adapters, the list click handlers, pull-to-refresh
     * and retry, using views found in initUI.
     */
    @Override
    public void initManager() {
        // The label shows the side that a tap on it will switch to.
        mTextBothSide.setText(mSide ? "背面" : "正面");
        mMedicationAssistantGirdAdapter = new MedicationAssistantGirdAdapter(this);
        mMedicationAssistantGirdAdapter.updateData(AdditionGridManager.getThreeList());
        mNoScrollGridView.setAdapter(mMedicationAssistantGirdAdapter);

        // Head close-up touch handling. Every event, including down and move, calls showHeadPart,
        // which empties the symptom list and highlights the part under the finger. Only on release
        // is the highlight hidden and the point mapped to a region id. Returning true consumes the
        // gesture, so the move and up events keep arriving here.
        mViewTouchHead.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showHeadPart(event.getX(), event.getY());
                // Example with scale 1: on the man's figure, a release at (260, 430) lies inside
                // the left eye rectangle (x 215 to 325, y 400 to 465), so region 24 is chosen.
                // Comparisons are strict, so a point exactly on an edge belongs to neither
                // neighbour.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mImageHeatPart.setVisibility(View.GONE);
                    float fPosX = event.getX();
                    float fPosY = event.getY();
                    // Each sex has its own rectangles matched to its drawing. The checks are
                    // separate ifs, so every rectangle containing the point calls setSelectList
                    // and the last one wins. A point outside all of them only hides the highlight.
                    switch (mSex) {
                        case 1://男
                            //头部按理位置为毛发
                            if (fPosX > 118 * mScaleWidth && fPosX < 595 * mScaleWidth && fPosY > 60 * mScaleHeight && fPosY < 365 * mScaleHeight) {
                                setSelectList(1);
                            }
                            //眼睛
                            if (fPosX > 215 * mScaleWidth && fPosX < 325 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 465 * mScaleHeight) {
                                setSelectList(24);
                            }
                            // Right eye, mirroring the left eye rectangle above and mapping to the
                            // same region.
                            if (fPosX > 400 * mScaleWidth && fPosX < 495 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 465 * mScaleHeight) {
                                setSelectList(24);
                            }
                            //鼻子
                            if (fPosX > 325 * mScaleWidth && fPosX < 400 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                                setSelectList(18);
                            }
                            //嘴巴
                            if (fPosX > 290 * mScaleWidth && fPosX < 425 * mScaleWidth && fPosY > 555 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                                setSelectList(20);
                            }
                            //耳朵
                            if (fPosX > 135 * mScaleWidth && fPosX < 220 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                                setSelectList(19);
                            }
                            if (fPosX > 485 * mScaleWidth && fPosX < 570 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                                setSelectList(19);
                            }
                            //脸
                            if (fPosX > 220 * mScaleWidth && fPosX < 290 * mScaleWidth && fPosY > 465 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                            if (fPosX > 425 * mScaleWidth && fPosX < 485 * mScaleWidth && fPosY > 465 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                            break;
                        case 2://女
                            //头发
                            if (fPosX > 97 * mScaleWidth && fPosX < 630 * mScaleWidth && fPosY > 86 * mScaleHeight && fPosY < 384 * mScaleHeight) {
                                setSelectList(1);
                            }
                            //眼睛
                            if (fPosX > 205 * mScaleWidth && fPosX < 313 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 455 * mScaleHeight) {
                                setSelectList(24);
                            }
                            if (fPosX > 395 * mScaleWidth && fPosX < 502 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 455 * mScaleHeight) {
                                setSelectList(24);
                            }
                            //鼻子
                            if (fPosX > 313 * mScaleWidth && fPosX < 395 * mScaleWidth && fPosY > 455 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                                setSelectList(18);
                            }
                            //嘴巴
                            if (fPosX > 295 * mScaleWidth && fPosX < 415 * mScaleWidth && fPosY > 560 * mScaleHeight && fPosY < 615 * mScaleHeight) {
                                setSelectList(20);
                            }
                            //耳朵
                            if (fPosX > 135 * mScaleWidth && fPosX < 195 * mScaleWidth && fPosY > 444 * mScaleHeight && fPosY < 545 * mScaleHeight) {
                                setSelectList(19);
                            }
                            if (fPosX > 530 * mScaleWidth && fPosX < 590 * mScaleWidth && fPosY > 444 * mScaleHeight && fPosY < 545 * mScaleHeight) {
                                setSelectList(19);
                            }
                            //脸
                            if (fPosX > 195 * mScaleWidth && fPosX < 295 * mScaleWidth && fPosY > 455 * mScaleHeight && fPosY < 645 * mScaleHeight) {
                                setSelectList(22);
                            }
                            if (fPosX > 415 * mScaleWidth && fPosX < 530 * mScaleWidth && fPosY > 455 * mScaleHeight && fPosY < 645 * mScaleHeight) {
                                setSelectList(22);
                            }
                            break;
                        case 3://儿童
                            //头发
                            if (fPosX > 102 * mScaleWidth && fPosX < 617 * mScaleWidth && fPosY > 50 * mScaleHeight && fPosY < 380 * mScaleHeight) {
                                setSelectList(1);
                            }
                            //眼睛
                            if (fPosX > 220 * mScaleWidth && fPosX < 318 * mScaleWidth && fPosY > 413 * mScaleHeight && fPosY < 483 * mScaleHeight) {
                                setSelectList(24);
                            }
                            if (fPosX > 410 * mScaleWidth && fPosX < 510 * mScaleWidth && fPosY > 413 * mScaleHeight && fPosY < 483 * mScaleHeight) {
                                setSelectList(24);
                            }
                            //鼻子
                            if (fPosX > 330 * mScaleWidth && fPosX < 395 * mScaleWidth && fPosY > 413 * mScaleHeight && fPosY < 525 * mScaleHeight) {
                                setSelectList(18);
                            }
                            //嘴巴
                            if (fPosX > 315 * mScaleWidth && fPosX < 420 * mScaleWidth && fPosY > 535 * mScaleHeight && fPosY < 580 * mScaleHeight) {
                                setSelectList(20);
                            }
                            //耳朵
                            if (fPosX > 130 * mScaleWidth && fPosX < 190 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 510 * mScaleHeight) {
                                setSelectList(19);
                            }
                            if (fPosX > 520 * mScaleWidth && fPosX < 580 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 510 * mScaleHeight) {
                                setSelectList(19);
                            }
                            //脸
                            if (fPosX > 190 * mScaleWidth && fPosX < 315 * mScaleWidth && fPosY > 483 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                            if (fPosX > 420 * mScaleWidth && fPosX < 520 * mScaleWidth && fPosY > 483 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                                setSelectList(22);
                            }
                            break;
                    }
                }
                return true;
            }
        });

        // Whole-body touch handling, following the same pattern as the head listener. showBodyPart
        // highlights on every event; on release the point is mapped to a region or, for the head
        // area on the front, to the head close-up.
        mViewTouchBody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showBodyPart(event.getX(), event.getY());
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mImageBodyPart.setVisibility(View.GONE);
                    float fPosX = event.getX();
                    float fPosY = event.getY();
                    switch (mSex) {
                        case 1://男
                            // On the front, the head area opens the close-up through showHeadImage
                            // instead of choosing a region; showBodyPart has no highlight for this
                            // area.
                            if (fPosX > 158 * mScaleWidth && fPosX < 270 * mScaleWidth && fPosY > 9 * mScaleHeight && fPosY < 145 * mScaleHeight && mSide) {
                                showHeadImage(true);
                            }
                            if (fPosX > 164 * mScaleWidth && fPosX < 265 * mScaleWidth && fPosY > 145 * mScaleHeight && fPosY < 175 * mScaleHeight && mSide) {
                                setSelectList(2);
                            }
                            if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 175 * mScaleHeight && fPosY < 285 * mScaleHeight) {
                                // Trunk areas are active on both sides and map to a different
                                // region per side. Example with scale 1 on the back: a release at
                                // (200, 300) falls only in the abdomen rectangle (y 285 to 400),
                                // so region 5 is chosen; on the front it would be 4.
                                setSelectList(mSide ? 3 : 16);
                            }
                            if (fPosX > 140 * mScaleWidth && fPosX < 290 * mScaleWidth && fPosY > 285 * mScaleHeight && fPosY < 400 * mScaleHeight) {
                                setSelectList(mSide ? 4 : 5);
                            }
                            // A point with y exactly 400 or 485 falls in no trunk or leg
                            // rectangle, since edges are excluded.
                            if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 485 * mScaleHeight) {
                                setSelectList(mSide ? 10 : 6);
                            }
                            if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 485 * mScaleHeight && fPosY < 793 * mScaleHeight && mSide) {
                                setSelectList(8);
                            }
                            if (fPosX > 136 * mScaleWidth && fPosX < 183 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 875 * mScaleHeight && mSide) {
                                setSelectList(54);
                            }
                            if (fPosX > 245 * mScaleWidth && fPosX < 292 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 875 * mScaleHeight && mSide) {
                                setSelectList(54);
                            }
                            // Hand rectangles sit below the arm rectangles (arms reach y 430,
                            // hands start there) and respond only on the front.
                            if (fPosX > 30 * mScaleWidth && fPosX < 90 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                                setSelectList(49);
                            }
                            if (fPosX > 340 * mScaleWidth && fPosX < 400 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                                setSelectList(49);
                            }
                            if (fPosX > 63 * mScaleWidth && fPosX < 130 * mScaleWidth && fPosY > 175 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                                setSelectList(7);
                            }
                            if (fPosX > 300 * mScaleWidth && fPosX < 366 * mScaleWidth && fPosY > 175 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                                setSelectList(7);
                            }
                            break;
                        case 2://女
                            if (fPosX > 160 * mScaleWidth && fPosX < 275 * mScaleWidth && fPosY > 10 * mScaleHeight && fPosY < 140 * mScaleHeight && mSide) {
                                showHeadImage(true);
                            }
                            if (fPosX > 175 * mScaleWidth && fPosX < 255 * mScaleWidth && fPosY > 140 * mScaleHeight && fPosY < 170 * mScaleHeight && mSide) {
                                setSelectList(2);
                            }
                            if (fPosX > 140 * mScaleWidth && fPosX < 290 * mScaleWidth && fPosY > 170 * mScaleHeight && fPosY < 285 * mScaleHeight) {
                                setSelectList(mSide ? 3 : 16);
                            }
                            if (fPosX > 150 * mScaleWidth && fPosX < 280 * mScaleWidth && fPosY > 285 * mScaleHeight && fPosY < 390 * mScaleHeight) {
                                setSelectList(mSide ? 4 : 5);
                            }
                            // For the woman, the front lower-trunk area maps to region 11, where
                            // the man's maps to 10.
                            if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 465 * mScaleHeight) {
                                setSelectList(mSide ? 11 : 6);
                            }
                            if (fPosX > 120 * mScaleWidth && fPosX < 310 * mScaleWidth && fPosY > 465 * mScaleHeight && fPosY < 793 * mScaleHeight && mSide) {
                                setSelectList(8);
                            }
                            if (fPosX > 136 * mScaleWidth && fPosX < 160 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 875 * mScaleHeight && mSide) {
                                setSelectList(54);
                            }
                            if (fPosX > 267 * mScaleWidth && fPosX < 310 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 870 * mScaleHeight && mSide) {
                                setSelectList(54);
                            }
                            if (fPosX > 30 * mScaleWidth && fPosX < 90 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                                setSelectList(49);
                            }
                            if (fPosX > 340 * mScaleWidth && fPosX < 400 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                                setSelectList(49);
                            }
                            if (fPosX > 55 * mScaleWidth && fPosX < 130 * mScaleWidth && fPosY > 170 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                                setSelectList(7);
                            }
                            if (fPosX > 300 * mScaleWidth && fPosX < 375 * mScaleWidth && fPosY > 170 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                                setSelectList(7);
                            }
                            break;
                        case 3://儿童
                            // The child's rectangles start further down than the adults'; the head
                            // spans y 65 to 270, against 9 to 145 for the man.
                            if (fPosX > 115 * mScaleWidth && fPosX < 310 * mScaleWidth && fPosY > 65 * mScaleHeight && fPosY < 270 * mScaleHeight && mSide) {
                                showHeadImage(true);
                            }
                            //喉结
                            if (fPosX > 175 * mScaleWidth && fPosX < 250 * mScaleWidth && fPosY > 270 * mScaleHeight && fPosY < 290 * mScaleHeight && mSide) {
                                setSelectList(2);
                            }
                            //胸
                            if (fPosX > 125 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 290 * mScaleHeight && fPosY < 385 * mScaleHeight) {
                                setSelectList(mSide ? 3 : 16);
                            }
                            //腹部
                            if (fPosX > 130 * mScaleWidth && fPosX < 295 * mScaleWidth && fPosY > 385 * mScaleHeight && fPosY < 475 * mScaleHeight) {
                                setSelectList(mSide ? 4 : 5);
                            }
                            //生殖器/臀部
                            if (fPosX > 125 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 475 * mScaleHeight && fPosY < 560 * mScaleHeight) {
                                setSelectList(mSide ? 10 : 6);
                            }
                            //腿
                            if (fPosX > 115 * mScaleWidth && fPosX < 305 * mScaleWidth && fPosY > 560 * mScaleHeight && fPosY < 774 * mScaleHeight && mSide) {
                                setSelectList(8);
                            }
                            //脚
                            if (fPosX > 116 * mScaleWidth && fPosX < 170 * mScaleWidth && fPosY > 774 * mScaleHeight && fPosY < 860 * mScaleHeight && mSide) {
                                setSelectList(54);
                            }
                            if (fPosX > 250 * mScaleWidth && fPosX < 306 * mScaleWidth && fPosY > 774 * mScaleHeight && fPosY < 860 * mScaleHeight && mSide) {
                                setSelectList(54);
                            }
                            //手
                            if (fPosX > 0 * mScaleWidth && fPosX < 60 * mScaleWidth && fPosY > 480 * mScaleHeight && fPosY < 560 * mScaleHeight && mSide) {
                                setSelectList(49);
                            }
                            if (fPosX > 362 * mScaleWidth && fPosX < 422 * mScaleWidth && fPosY > 480 * mScaleHeight && fPosY < 560 * mScaleHeight && mSide) {
                                setSelectList(49);
                            }
                            //手臂
                            if (fPosX > 32 * mScaleWidth && fPosX < 125 * mScaleWidth && fPosY > 290 * mScaleHeight && fPosY < 480 * mScaleHeight && mSide) {
                                setSelectList(7);
                            }
                            if (fPosX > 300 * mScaleWidth && fPosX < 380 * mScaleWidth && fPosY > 290 * mScaleHeight && fPosY < 480 * mScaleHeight && mSide) {
                                setSelectList(7);
                            }
                            break;
                    }
                }
                return true;
            }
        });

        // The adapters are created here, after initUI has found the lists they attach to.
        mTopLevelAdapter = new TopLevelAdapter(this);
        mSubLevelAdapter = new SubLevelAdapter(this);

        // Both selections start as null until the first responses or taps fill them.
        mSelectSateMap.put("BODY", null);
        mSelectSateMap.put("SYM", null);

        mTopLevelListView.setAdapter(mTopLevelAdapter);
        // Tapping a region in the left list marks it as selected, redraws the highlight and
        // fetches its symptoms.
        mTopLevelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSelectSateMap.put("BODY", mTopLevelAdapter.getItem(position).getBody_id());
                mTopLevelAdapter.notifyDataSetChanged();
                mBodyId = mTopLevelAdapter.getItem(position).getBody_id();
                mChangePositionTag = 0;

                //相等判断是否当前选中row
                if (Objects.equals(mLastSelectBodyId, mBodyId)) {
                    mWetherRequestData = 0;
                } else {
                    //不等请求数据
                    mWetherRequestData = 1;
                    JbGetSymptomList(1);
                    mSubLevelAdapter.updateData(null, true);
                    mPullDownView.notifyComplete(false, false);
                }
                mLastSelectBodyId = mBodyId;
            }
        });

        listView.setAdapter(mSubLevelAdapter);
        // Opens the detail screen for a tapped symptom, passing its id as SYMPTON_ID, and records
        // it as selected so the row is drawn highlighted.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The adapter index is the list position minus one. A bad index, such as
                    // position 0 giving -1, throws from ArrayList.get and is caught and printed
                    // here, so that tap does nothing.
                    String id2 = mSubLevelAdapter.getItem(position - 1).getSym_id();
                    mSelectSateMap.put("SYM", id2);
                    Intent intent = new Intent(SymptomAdaptActivity.this, SymptomDetailActivity.class);
                    intent.putExtra("SYMPTON_ID", id2);
                    startActivity(intent);
                    mSubLevelAdapter.notifyDataSetChanged();
                    mChangePositionTag = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The same call the code makes after clearing the list; the second argument is the hasMore
        // value that onDataResonse computes, false here.
        mPullDownView.notifyComplete(false, false);
        // Pull to refresh reloads page 1 of the current region. Pulling for more asks for the next
        // page and sets mChangePositionTag to 1, so the appended page does not move the symptom
        // highlight.
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                JbGetSymptomList(1);
            }

            @Override
            public void onMore() {
                JbGetSymptomList(mNowPageNo + 1);
                mChangePositionTag = 1;
            }
        });

        // Retry resends the region list request; the symptom request follows from its response.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                JbGetBodyListRequest();
                setLoadingVisible(true);
            }
        });
    }

    /**
     * Sets the title and a search menu entry at section 0, shows the figure, sends the first
     * region request, draws the default front man figure and shows the whole body rather than the
     * head.
     */
    @Override
    public void initState() {
        setTitle("疾病查询");
        setTitleBarVisible(true);
        setTitleMenu(0, R.drawable.medication_assistant_search);
        mViewBoylayout.setVisibility(View.VISIBLE);
        JbGetBodyListRequest();
        updateImage();
        showHeadImage(false);
        // Hides the extra grid area when EcardListHelper reports either flag; setSelectText
        // repeats this check on every tab switch.
        if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
            findViewById(R.id.view_addition).setVisibility(View.GONE);
        }
    }

    /**
     * Click dispatch for the views registered in initUI; each branch is a separate if on the
     * clicked view.
     */
    @Override
    public void onClick(View v) {
        if (v == mLayoutBody) {
            setSelectText("body");
            changeData();
        }

        // Switching to the list tab empties the rows and reloads page 1 for the current region.
        if (v == mLayoutSymptomList) {
            setSelectText("list");
            changeData();
            JbGetSymptomList(1);
        }

        // Choosing a figure recolours the three labels, marks its circle and redraws. mSex must be
        // set before updateImage, which reads it.
        if (v == mTextMen) {
            updateBodyText(mTextMen);
            updateImageSrc(mIvMan);
            mSex = 1;
            updateImage();
        }

        if (v == mTextWomen) {
            updateBodyText(mTextWomen);
            updateImageSrc(mIvWomen);
            mSex = 2;
            updateImage();
        }

        if (v == mTextChild) {
            mSex = 3;
            updateBodyText(mTextChild);
            updateImageSrc(mIvChild);
            updateImage();
        }

        // Flips between front and back. On the back only the body image changes, because
        // updateImage leaves the head image alone there.
        if (v == mTextBothSide) {
            mSide = mSide ? false : true;
            mTextBothSide.setText(mSide ? "背面" : "正面");
            updateImage();
        }

        // The "other" link selects region 13 directly, without a figure tap.
        if (v == mTextOther) {
            setSelectList(13);
        }

        if (v == mTextHeadBack) {
            showHeadImage(false);
        }
    }

    /**
     * Handles both response types. The region list fills the left list and, if it has a first
     * entry, selects it and requests its page 1, which leads to the second branch. Each branch
     * hides the loading indicator whatever ret_code says; a non-zero ret_code changes nothing
     * else.
     */
    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult != null) {
            if (httpResult instanceof JbGetBodyListRequest.Result) {//全部部位
                setLoadingVisible(false);
                JbGetBodyListRequest.Result result = (JbGetBodyListRequest.Result) httpResult;
                if (result.ret_code == 0) {
                    List<Body> bodyList = result.mBodyList;
                    mTopLevelAdapter.updateData(bodyList);
                    mTopLevelAdapter.notifyDataSetChanged();

                    // An empty or null region list leaves mBodyId unchanged and sends no symptom
                    // request.
                    if (bodyList != null && bodyList.size() > 0) {
                        Body body = bodyList.get(0);
                        if (body != null) {
                            mBodyId = body.getBody_id();
                            JbGetSymptomList(1);
                            mSelectSateMap.put("BODY", body.getBody_id());
                        }
                    }
                }
            }
            if (httpResult instanceof JbGetSymptomListRequest.Result) {//部位症状
                setLoadingVisible(false);
                JbGetSymptomListRequest.Result result = (JbGetSymptomListRequest.Result) httpResult;
                // The tag is the page number that JbGetSymptomList set on the request.
                int tag = (Integer) result.getTag();
                if (result.ret_code == 0) {
                    // Page 1 replaces the rows; later pages are appended by
                    // SubLevelAdapter.updateData.
                    mNowPageNo = tag;
                    boolean resetData = tag == 1;
                    List<Symptom> symptomList = result.mSymptomList;
                    mSubLevelAdapter.updateData(symptomList, resetData);
                    mSubLevelAdapter.notifyDataSetChanged();
                    // On a fresh selection, the first symptom of the page becomes the highlighted
                    // one; after onMore set the flag to 1, the highlight is left where it was.
                    if (symptomList != null && symptomList.size() > 0) {
                        Symptom symptom = symptomList.get(0);
                        if (symptom != null && mChangePositionTag == 0) {
                            mSelectSateMap.put("SYM", symptom.getSym_id());
                        }
                    }

                    // Hides the whole pull-down list when there are no rows. More pages are
                    // assumed only if every requested page was full: after page 2, 40 rows gives
                    // true and 33 rows gives false.
                    int size = mSubLevelAdapter.getCount();
                    mPullDownView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                    boolean hasMore = size == (tag * PAGE_SIZE);
                    mPullDownView.notifyComplete(false, hasMore);
                }
            }
        }
    }

    /**
     * Menu section 0, the search icon set in initState, opens GlobalSearchActivity.
     */
    @Override
    public void onMenuClick(int section) {
        super.onMenuClick(section);
        switch (section) {
            case 0:
                startActivity(new Intent(this, GlobalSearchActivity.class));
                break;
        }
    }

    /**
     * Empties the symptom rows, resets the pull-down footer and clears mChangePositionTag.
     * showHeadPart and showBodyPart call it on every touch event, so touching the figure empties
     * the list before a new region is chosen.
     */
    public void changeData() {
        if (mSubLevelAdapter != null) {
            mSubLevelAdapter.updateData(null, true);
        }
        mPullDownView.notifyComplete(false, false);
        mChangePositionTag = 0;
    }

    /**
     * Switches between the figure panel ("body") and the symptom list panel ("list"), restyles the
     * two tab buttons and updates mShowPart. Any other string hides both panels, keeps the button
     * styles and sets mShowPart to true.
     */
    private void setSelectText(String type) {
        mViewBody.setVisibility(type.equals("body") ? View.VISIBLE : View.GONE);
        mViewList.setVisibility(type.equals("list") ? View.VISIBLE : View.GONE);

        if (type.equals("body")) {
            mTextBody.setBackgroundResource(R.drawable.new_common_button_bg);
            mTextSymptomList.setBackgroundResource(R.drawable.new_common_button_whitlebg);
        } else if (type.equals("list")) {
            mTextBody.setBackgroundResource(R.drawable.new_common_button_grayline);
            mTextSymptomList.setBackgroundResource(R.drawable.new_common_button_bg);
        }

        // This is the same view as mViewBody, set again through the second field.
        mViewBoylayout.setVisibility(type.equals("body") ? View.VISIBLE : View.GONE);

        if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
            findViewById(R.id.view_addition).setVisibility(View.GONE);
        }

        // mShowPart is true for every type except "body".
        mShowPart = type.equals("body") ? false : true;
    }

    /**
     * Draws the figure for mSex and mSide. On the front both the body and head images are set; on
     * the back only the body image changes, and the head close-up can be opened only from the
     * front head area.
     */
    private void updateImage() {
        if (mSide) {
            switch (mSex) {
                case 1:
                    mImageBody.setImageResource(R.drawable.indication_man_positive);
                    mImageHead.setImageResource(R.drawable.indication_man_head);
                    break;
                case 2:
                    mImageBody.setImageResource(R.drawable.indication_woman_positive);
                    mImageHead.setImageResource(R.drawable.indication_woman_head);
                    break;
                case 3:
                    mImageBody.setImageResource(R.drawable.indication_children_positive);
                    mImageHead.setImageResource(R.drawable.indication_children_head);
                    break;
            }
        } else {
            switch (mSex) {
                case 1:
                    mImageBody.setImageResource(R.drawable.indication_man_back);
                    break;
                case 2:
                    mImageBody.setImageResource(R.drawable.indication_woman_back);
                    break;
                case 3:
                    mImageBody.setImageResource(R.drawable.indication_children_back);
                    break;
            }
        }
    }

    /**
     * Radio-style marker: all three circles go back to white, then the given one turns blue.
     * Callers pass one of mIvMan, mIvWomen or mIvChild.
     */
    private void updateImageSrc(ImageView imageView) {
        mIvMan.setImageResource(R.drawable.indication_circle_white);
        mIvWomen.setImageResource(R.drawable.indication_circle_white);
        mIvChild.setImageResource(R.drawable.indication_circle_white);
        imageView.setImageResource(R.drawable.indication_circle_blue);
    }

    /**
     * Same pattern for the labels: all three return to blue text, then the chosen one turns white.
     */
    private void updateBodyText(TextView textView) {
        mTextMen.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
        mTextWomen.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
        mTextChild.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
        textView.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.textcolor_white));
    }

    /**
     * Maps a region number from the figure or the "other" link to a row in the left list by
     * comparing its string form with each row's body_id; for example, 24 matches the row whose id
     * is "24". The list tab is shown first in every case; with no match, for example before the
     * region list has loaded, nothing is selected and no request is sent.
     */
    private void setSelectList(int index) {
        String key = String.valueOf(index);
        setSelectText("list");
        for (int i = 0; i < mTopLevelAdapter.getCount(); i++) {
            Body item = mTopLevelAdapter.getItem(i);
            if (item != null) {
                if (key.equals(item.getBody_id())) {
                    mSelectSateMap.put("BODY", key);
                    mTopLevelAdapter.notifyDataSetChanged();
                    // Scrolls the left list to the matched row; the loop then stops at this first
                    // match.
                    mTopLevelListView.setSelection(i);
                    mBodyId = key;
                    // Requests page 1 for the matched region; if mChangePositionTag is 0, the
                    // response will also mark its first symptom as selected.
                    JbGetSymptomList(1);
                    break;
                }
            }
        }
    }

    //切换头部/全身
    private void showHeadImage(boolean isHead) {
        // Called with true only from the front head area of the body listener, and with false from
        // initState and the head-back link.
        mViewBodyAll.setVisibility(isHead ? View.GONE : View.VISIBLE);
        mViewBodyHead.setVisibility(isHead ? View.VISIBLE : View.GONE);
    }

    //头部部位
    private void showHeadPart(float fPosX, float fPosY) {
        this.mImageHeatPart.setVisibility(View.GONE);
        changeData();
        switch (mSex) {
            case 1:
                //头发
                if (fPosX > 118 * mScaleWidth && fPosX < 595 * mScaleWidth && fPosY > 60 * mScaleHeight && fPosY < 365 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_hair_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //眼睛
                if (fPosX > 215 * mScaleWidth && fPosX < 325 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 465 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_eyes_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 400 * mScaleWidth && fPosX < 495 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 465 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_eyes_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //鼻子
                if (fPosX > 325 * mScaleWidth && fPosX < 400 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_nose_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //嘴巴
                if (fPosX > 290 * mScaleWidth && fPosX < 425 * mScaleWidth && fPosY > 555 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_mouth_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //耳朵
                if (fPosX > 135 * mScaleWidth && fPosX < 220 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_ears_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 485 * mScaleWidth && fPosX < 570 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_ears_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //脸
                if (fPosX > 220 * mScaleWidth && fPosX < 290 * mScaleWidth && fPosY > 465 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_cheek_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 425 * mScaleWidth && fPosX < 485 * mScaleWidth && fPosY > 465 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_cheek_man);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //头发
                if (fPosX > 97 * mScaleWidth && fPosX < 630 * mScaleWidth && fPosY > 86 * mScaleHeight && fPosY < 384 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_hair_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //眼睛
                if (fPosX > 205 * mScaleWidth && fPosX < 313 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 455 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_eyes_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 395 * mScaleWidth && fPosX < 502 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 455 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_eyes_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //鼻子
                if (fPosX > 313 * mScaleWidth && fPosX < 395 * mScaleWidth && fPosY > 455 * mScaleHeight && fPosY < 555 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_nose_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //嘴巴
                if (fPosX > 295 * mScaleWidth && fPosX < 415 * mScaleWidth && fPosY > 560 * mScaleHeight && fPosY < 615 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_mouth_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //耳朵
                if (fPosX > 135 * mScaleWidth && fPosX < 195 * mScaleWidth && fPosY > 444 * mScaleHeight && fPosY < 545 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_ears_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 530 * mScaleWidth && fPosX < 590 * mScaleWidth && fPosY > 444 * mScaleHeight && fPosY < 545 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_ears_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //脸
                if (fPosX > 195 * mScaleWidth && fPosX < 295 * mScaleWidth && fPosY > 455 * mScaleHeight && fPosY < 645 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_cheek_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 415 * mScaleWidth && fPosX < 530 * mScaleWidth && fPosY > 455 * mScaleHeight && fPosY < 645 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_cheek_woman);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //头发
                if (fPosX > 102 * mScaleWidth && fPosX < 617 * mScaleWidth && fPosY > 50 * mScaleHeight && fPosY < 380 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_hair_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //眼睛
                if (fPosX > 220 * mScaleWidth && fPosX < 318 * mScaleWidth && fPosY > 413 * mScaleHeight && fPosY < 483 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_eyes_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 410 * mScaleWidth && fPosX < 510 * mScaleWidth && fPosY > 413 * mScaleHeight && fPosY < 483 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_eyes_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //鼻子
                if (fPosX > 330 * mScaleWidth && fPosX < 395 * mScaleWidth && fPosY > 413 * mScaleHeight && fPosY < 525 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_nose_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //嘴巴
                if (fPosX > 315 * mScaleWidth && fPosX < 420 * mScaleWidth && fPosY > 535 * mScaleHeight && fPosY < 580 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_mouth_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //耳朵
                if (fPosX > 130 * mScaleWidth && fPosX < 190 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 510 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_ears_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 520 * mScaleWidth && fPosX < 580 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 510 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_ears_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                //脸
                if (fPosX > 190 * mScaleWidth && fPosX < 315 * mScaleWidth && fPosY > 483 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_cheek_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 420 * mScaleWidth && fPosX < 520 * mScaleWidth && fPosY > 483 * mScaleHeight && fPosY < 630 * mScaleHeight) {
                    this.mImageHeatPart.setImageResource(R.drawable.indication_cheek_child);
                    this.mImageHeatPart.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //身体部位
    private void showBodyPart(float fPosX, float fPosY) {
        this.mImageBodyPart.setVisibility(View.GONE);
        changeData();
        switch (mSex) {
            case 1:
                //颈部
                if (fPosX > 164 * mScaleWidth && fPosX < 265 * mScaleWidth && fPosY > 145 * mScaleHeight && fPosY < 175 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_neck_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //胸
                if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 175 * mScaleHeight && fPosY < 285 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_chest_man : R.drawable.indication_back_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //腹部
                if (fPosX > 140 * mScaleWidth && fPosX < 290 * mScaleWidth && fPosY > 285 * mScaleHeight && fPosY < 400 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_abdomen_man : R.drawable.indication_wais_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //生殖器/臀部
                if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 485 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_genitals_man : R.drawable.indication_hips_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //腿
                if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 485 * mScaleHeight && fPosY < 793 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_leg_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //脚
                if (fPosX > 136 * mScaleWidth && fPosX < 183 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 875 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_feet_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 245 * mScaleWidth && fPosX < 292 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 875 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_feet_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //手
                if (fPosX > 30 * mScaleWidth && fPosX < 90 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_hand_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 340 * mScaleWidth && fPosX < 400 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_hand_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //手臂
                if (fPosX > 63 * mScaleWidth && fPosX < 130 * mScaleWidth && fPosY > 175 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_arm_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 300 * mScaleWidth && fPosX < 366 * mScaleWidth && fPosY > 175 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_arm_man);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //颈部
                if (fPosX > 175 * mScaleWidth && fPosX < 255 * mScaleWidth && fPosY > 140 * mScaleHeight && fPosY < 170 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_neck_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //胸
                if (fPosX > 140 * mScaleWidth && fPosX < 290 * mScaleWidth && fPosY > 170 * mScaleHeight && fPosY < 285 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_chest_woman : R.drawable.indication_back_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //腹部
                if (fPosX > 150 * mScaleWidth && fPosX < 280 * mScaleWidth && fPosY > 285 * mScaleHeight && fPosY < 390 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_abdomen_woman : R.drawable.indication_wais_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //生殖器/臀部
                if (fPosX > 130 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 400 * mScaleHeight && fPosY < 465 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_genitals_woman : R.drawable.indication_hips_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //腿
                if (fPosX > 120 * mScaleWidth && fPosX < 310 * mScaleWidth && fPosY > 465 * mScaleHeight && fPosY < 793 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_leg_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //脚
                if (fPosX > 136 * mScaleWidth && fPosX < 160 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 875 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_feet_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 267 * mScaleWidth && fPosX < 310 * mScaleWidth && fPosY > 793 * mScaleHeight && fPosY < 870 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_feet_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //手
                if (fPosX > 30 * mScaleWidth && fPosX < 90 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_hand_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 340 * mScaleWidth && fPosX < 400 * mScaleWidth && fPosY > 430 * mScaleHeight && fPosY < 530 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_hand_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //手臂
                if (fPosX > 55 * mScaleWidth && fPosX < 130 * mScaleWidth && fPosY > 170 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_arm_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 300 * mScaleWidth && fPosX < 375 * mScaleWidth && fPosY > 170 * mScaleHeight && fPosY < 430 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_arm_woman);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                //颈部
                if (fPosX > 175 * mScaleWidth && fPosX < 250 * mScaleWidth && fPosY > 270 * mScaleHeight && fPosY < 290 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_neck_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //胸
                if (fPosX > 125 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 290 * mScaleHeight && fPosY < 385 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_chest_child : R.drawable.indication_back_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //腹部
                if (fPosX > 130 * mScaleWidth && fPosX < 295 * mScaleWidth && fPosY > 385 * mScaleHeight && fPosY < 475 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_abdomen_child : R.drawable.indication_wais_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //生殖器/臀部
                if (fPosX > 125 * mScaleWidth && fPosX < 300 * mScaleWidth && fPosY > 475 * mScaleHeight && fPosY < 560 * mScaleHeight) {
                    this.mImageBodyPart.setImageResource(mSide ? R.drawable.indication_genitals_child : R.drawable.indication_hips_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //腿
                if (fPosX > 115 * mScaleWidth && fPosX < 305 * mScaleWidth && fPosY > 560 * mScaleHeight && fPosY < 774 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_leg_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //脚
                if (fPosX > 116 * mScaleWidth && fPosX < 170 * mScaleWidth && fPosY > 774 * mScaleHeight && fPosY < 860 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_feet_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 250 * mScaleWidth && fPosX < 306 * mScaleWidth && fPosY > 774 * mScaleHeight && fPosY < 860 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_feet_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //手
                if (fPosX > 0 * mScaleWidth && fPosX < 60 * mScaleWidth && fPosY > 480 * mScaleHeight && fPosY < 560 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_hand_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 362 * mScaleWidth && fPosX < 422 * mScaleWidth && fPosY > 480 * mScaleHeight && fPosY < 560 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_hand_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                //手臂
                if (fPosX > 32 * mScaleWidth && fPosX < 125 * mScaleWidth && fPosY > 290 * mScaleHeight && fPosY < 480 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_arm_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                if (fPosX > 300 * mScaleWidth && fPosX < 380 * mScaleWidth && fPosY > 290 * mScaleHeight && fPosY < 480 * mScaleHeight && mSide) {
                    this.mImageBodyPart.setImageResource(R.drawable.indication_arm_child);
                    this.mImageBodyPart.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    //顶层分类
    public class TopLevelAdapter extends BaseAdapter {
        /**
         * Holds the region list for the left column. updateData keeps the caller's list reference,
         * and callers call notifyDataSetChanged themselves, as onDataResonse does.
         */
        private Context mContext;
        private List<Body> mBodyList;

        public TopLevelAdapter(Context context) {
            this.mContext = context;
        }

        public void updateData(List<Body> bodyList) {
            this.mBodyList = bodyList;
        }

        @Override
        public int getCount() {
            return mBodyList != null ? mBodyList.size() : 0;
        }

        @Override
        public Body getItem(int position) {
            if (mBodyList != null) {
                return mBodyList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listeners here ignore the id argument.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // New rows are inflated and scaled once, with their subviews kept in a ViewHolder on
            // the row's tag; recycled rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.symptom_list_classify_item, parent, false);
                ResolutionUtils.scale(convertView);
                viewHolder = new ViewHolder();
                viewHolder.mTextTitle = (TextView) convertView.findViewById(R.id.item_title);
                viewHolder.mImageSelect = (ImageView) convertView.findViewById(R.id.item_select);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            Body item = getItem(position);
            if (item != null) {
                viewHolder.mTextTitle.setText(item.getBody_name());
                // The selected row gets blue text and a visible check image. Both branches set
                // colour and visibility, so a recycled row does not keep another row's look. A
                // null item leaves the recycled row as it was.
                if (Objects.equals(mSelectSateMap.get("BODY"), item.getBody_id())) {
                    viewHolder.mTextTitle.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
                    viewHolder.mImageSelect.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTextTitle.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.textcolor_black));
                    viewHolder.mImageSelect.setVisibility(View.GONE);
                }
            }

            return convertView;
        }

        public class ViewHolder {
            public TextView mTextTitle;
            public ImageView mImageSelect;
        }
    }

    //底层分类
    public class SubLevelAdapter extends BaseAdapter {
        private Context mContext;
        /**
         * An owned list assigned only here; updateData copies rows in with addAll, so later
         * changes to the caller's list do not affect it.
         */
        private List<Symptom> mSymptomList = new ArrayList<Symptom>();

        public SubLevelAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * With reset true the list is cleared before adding; this is used for page 1 and for
         * emptying. With false, rows are appended. Example: page 1 with 20 rows, then page 2 with
         * 5, gives 25. A null list adds nothing, so updateData(null, true) only clears, and the
         * method notifies the list itself.
         */
        public void updateData(List<Symptom> symptomList, boolean reset) {
            if (reset) {
                mSymptomList.clear();
            }
            if (symptomList != null) {
                mSymptomList.addAll(symptomList);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mSymptomList != null ? mSymptomList.size() : 0;
        }

        @Override
        public Symptom getItem(int position) {
            if (mSymptomList != null) {
                // Index -1 from the symptom click handler throws here and is caught in that
                // handler.
                return mSymptomList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Same holder pattern as TopLevelAdapter, with only a title view.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.symptom_list_classify_item_sub, parent, false);
                ResolutionUtils.scale(convertView);
                viewHolder = new ViewHolder();
                viewHolder.mTextTitle = (TextView) convertView.findViewById(R.id.item_sub_title);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Symptom item = getItem(position);
            if (item != null) {
                viewHolder.mTextTitle.setText(item.getSym_name());
                // A symptom row turns blue when its id equals the "SYM" entry; symptom rows have
                // no check image.
                if (Objects.equals(item.getSym_id(), mSelectSateMap.get("SYM"))) {
                    viewHolder.mTextTitle.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
                } else {
                    viewHolder.mTextTitle.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.textcolor_black));
                }
            }
            return convertView;
        }

        public class ViewHolder {
            public TextView mTextTitle;
        }
    }
}
