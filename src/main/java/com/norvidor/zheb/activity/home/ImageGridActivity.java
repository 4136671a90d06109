/*
 * Lets the user pick images from a list held by the ImageHttpHelper singleton and hands the chosen
 * paths back to the caller. initUI finds the views and must run before initManager, which uses
 * mGridView. initManager clears every item's isSelected flag, then binds the list to an
 * ImageGridAdapter together with the shared static handler. Either button copies the adapter's
 * mMap values into mList: Complete returns them as the result, and Preview opens a
 * ReportMatrixImageDialog whose callbacks update the selection and rebind the adapter. A static
 * tag set by callers picks the limit named in the handler's toast.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.ReportMatrixImageDialog;
import com.norvidor.zheb.activity.home.adapter.ImageGridAdapter;
import com.norvidor.zheb.common.AlbumHelper;
import com.norvidor.zheb.data.ImageHttpHelper;
import com.norvidor.zheb.data.entity.ImageItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ImageGridActivity extends YiBaoBaseActivity {

    public static final String EXTRA_SELECT_IMAGELIST = "select_imagelist";
    /**
     * Photo-type tags stored in mBasicMessageImageTag; -1 marks a photo that is not basic
     * information, and the handler treats the bank type and the four ID-side types as single-image
     * types.
     */
    public static final int TAG_PHOTO_NONE_TYPE = -1;//非基本信息照片拍摄
    public static final int TAG_PHOTO_ID_TYPE = 1;//身份证
    public static final int TAG_PHOTO_BANK_TYPE = 2;//银行卡
    public static final int TAG_PHOTO_CERTIFICATE_TYPE = 3;
    public static final int TAG_PHOTO_ACCIDENT_TYPE = 4;//事故照片

    public static final int TAG_PHOTO_ID_FRONT_TYPE = 5;//身份证正面
    public static final int TAG_PHOTO_ID_BACK_TYPE = 6;//身份证背面

    public static final int TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE = 7;
    public static final int TAG_PHOTO_ACCIDENT_ID_BACK_TYPE = 8;

    /**
     * Static, so every instance shares one tag, and the last value stays after the activity closes
     * until setBasicMessageImageTag is called again.
     */
    private static int mBasicMessageImageTag = TAG_PHOTO_NONE_TYPE;

    private GridView mGridView;
    private Button mBtnComplete;
    private TextView mTextAccount;
    private Button mBtnPreview;
    private ImageGridAdapter mAdapter;
    private AlbumHelper mHelper;
    private List<ImageItem> mDataList;
    private ArrayList<String> mList;

    /**
     * One static handler serves the adapter and the dialog's rebind; a message with what 0 reports
     * that the selection limit was reached.
     */
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The default limit is 9. For example, with the tag set to TAG_PHOTO_BANK_TYPE (2)
                // the toast names a limit of 1, while TAG_PHOTO_ACCIDENT_TYPE (4) or the default
                // -1 keeps 9.
                int num = 9;
                if(ImageGridActivity.getBasicMessageImageTag() ==TAG_PHOTO_BANK_TYPE
                        || ImageGridActivity.getBasicMessageImageTag() ==TAG_PHOTO_ID_FRONT_TYPE
                        || ImageGridActivity.getBasicMessageImageTag() ==TAG_PHOTO_ID_BACK_TYPE
                || ImageGridActivity.getBasicMessageImageTag() ==TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE
                || ImageGridActivity.getBasicMessageImageTag() ==TAG_PHOTO_ACCIDENT_ID_BACK_TYPE){
                    num = 1;
                }
                ModuleZhebAppInit.showToastCenter("最多选择" + num + "张图片");
            }
        }

    };


    public static int getBasicMessageImageTag() {
        return mBasicMessageImageTag;
    }

    /**
     * These static accessors reach the instance fields of a given activity and are used from the
     * anonymous callbacks below.
     */
    public static ImageGridAdapter getImageAdapter(ImageGridActivity activity) {
        return activity.mAdapter;
    }

    public static TextView getAccountText(ImageGridActivity activity) {
        return activity.mTextAccount;
    }

    public static void setSelectedList(ImageGridActivity activity,ArrayList list) {
        activity.mList = list;
    }

    public static void setBasicMessageImageTag(int tag) {
        mBasicMessageImageTag = tag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }

    @Override
    public void onDestroy() {
        // The helper's list is the same object shown in the grid, so it is emptied before the
        // activity is torn down.
        ImageHttpHelper.getInstance().clearImageItemList();
        super.onDestroy();
    }

    @Override
    public void initState() {
        this.setTitle("相机胶卷");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {
        mList = new ArrayList<String>();
        mHelper = AlbumHelper.getHelper();
        mHelper.init(getApplicationContext());
        mDataList = ImageHttpHelper.getInstance().getImageItemList();
        // The item list is shared singleton state, so selections left from an earlier visit are
        // reset before binding.
        for (ImageItem item : mDataList){
             item.isSelected = false;

        }
        mAdapter = new ImageGridAdapter(ImageGridActivity.this);
        mAdapter.obatinList(mDataList, mHandler);
        mGridView.setAdapter(mAdapter);
        // The adapter reports the selected count through this callback, which writes it into the
        // count label.
        mAdapter.setTextCallback(new ImageGridAdapter.TextCallback() {
            @Override
            public void onListen(int count) {
                mTextAccount.setText("" + count);
            }
        });
    }



    public void initUI() {
        mGridView = findViewById(R.id.gridview);
        mBtnComplete = findViewById(R.id.commplete);
        mTextAccount = findViewById(R.id.image_account);
        mBtnPreview = findViewById(R.id.preview);
        mBtnComplete.setOnClickListener(this);
        mBtnPreview.setOnClickListener(this);
        // A transparent selector removes the default highlight drawn over a pressed grid cell.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click itself only redraws the grid from the adapter's current data.
                getImageAdapter(ImageGridActivity.this).notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The list is rebuilt from the adapter's map on every click, in the map's iteration order,
        // so it reflects the grid at the moment of the click.
        mList = new ArrayList<>();
        Collection<String> c = mAdapter.mMap.values();
        Iterator<String> it = c.iterator();
        while (it.hasNext()) {
            mList.add(it.next());
        }
        if (v == mBtnComplete) {
            // The launching intent is reused as the result, so its existing extras travel back
            // alongside the selected paths.
            Intent intent = getIntent();
            // getExtras returns null when the launching intent had no extras, so an empty
            // bundle is used then.
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putStringArrayList(EXTRA_SELECT_IMAGELIST, mList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
        if (v == mBtnPreview) {
            // Preview opens only when at least one image is selected, and it starts at index 0.
            if (mList.size() > 0) {
                showCloudPicDialog(0, mList);
            }
        }
    }

    private void showCloudPicDialog(int tag, ArrayList<String> list) {
        ReportMatrixImageDialog imageDialog = new ReportMatrixImageDialog(this);
        imageDialog.setPicList(list, tag);
        imageDialog.setImageItemPicList(mDataList, mAdapter);
        imageDialog.show();
        // The listener is attached after show(). onUpdate stores the dialog's list and shows its
        // size, and updateImageItemList rebinds the adapter with the new items and the same shared
        // handler.
        imageDialog.setImageUpdateOnclickListener(new ReportMatrixImageDialog.ImageUpdateOnclickListener() {

            @Override
            public void onUpdate(ArrayList<String> list) {
                setSelectedList(ImageGridActivity.this,list);
                getAccountText(ImageGridActivity.this).setText("" + list.size());
            }

            @Override
            public void onDelete(int mPosition) {

            }

            @Override
            public void updateImageItemList(List<ImageItem> imageItemList) {
                getImageAdapter(ImageGridActivity.this).obatinList(imageItemList,getMessageHandler());
            }
        });
    }

    public static Handler getMessageHandler(){
        return mHandler;
    }

    @Override
    public boolean dontNeedLogin() {
        return true;
    }

}
