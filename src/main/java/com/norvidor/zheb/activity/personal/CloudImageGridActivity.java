/*
 * Shows the images of one divisional case in a grid, lets the user select some, and returns the
 * selected URLs to the caller. The case number arrives in the intent, and initState requests the
 * image list. onDataResonse fills the adapter from the reply. The adapter holds the selection and
 * reports its size through TextCallback, which keeps the count label current. Preview edits made
 * in PreviewImageDialog are written back into the adapter.
 */
package com.norvidor.zheb.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetCaseImageRequest;
import com.norvidor.protocal.ecard.request.entity.EbGetCaseImageEntity;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.MatrixImageDialog;
import com.norvidor.zheb.activity.dialog.PreviewImageDialog;
import com.norvidor.zheb.activity.personal.adapter.CloudImageGridAdapter;
import com.norvidor.zheb.data.entity.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：选择影像资料
 */

public class CloudImageGridActivity extends YiBaoBaseActivity {
    public static final String EXTRA_IMAGE_LIST = "imagelist";
    public static final String EXTRA_SELECT_IMAGELIST = "select_imagelist";
    public static final String EXTRA_DIVISIONAL_CASE_NO = "divisional_case_no";
    /**
     * Read from EXTRA_DIVISIONAL_CASE_NO in onCreate and sent as the only field of the image
     * request.
     */
    private String mDivisionalCaseNo;
    private Button mBtnComplete;
    private GridView mGridView;
    private CloudImageGridAdapter mAdapter;
    private ArrayList<ImgUrl> mList;
    private TextView mTextAccount;
    private Button mBtnPreview;

    private void getCaseImage(){
        EbGetCaseImageRequest request = new EbGetCaseImageRequest();
        EbGetCaseImageEntity entity = new EbGetCaseImageEntity();
        entity.setDivisionalCaseNo(mDivisionalCaseNo);
        // The post body is built from the request key, the entity and the request's sign flag, not
        // from the request object alone.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity, request.isNeedSign()));
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {
        // Depends on initUI having already assigned mGridView and mTextAccount.
        mAdapter = new CloudImageGridAdapter(CloudImageGridActivity.this);
        mGridView.setAdapter(mAdapter);
        mAdapter.setTextCallback(new CloudImageGridAdapter.TextCallback() {
            @Override
            public void onListen(int count) {
                // Called by the adapter with the current selection count, which the label shows.
                mTextAccount.setText("" + count);
            }
        });
    }

    @Override
    public void initState() {
        setTitle("影像资料");
        setTitleBarVisible(true);
        getCaseImage();
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
    }

    @Override
    public void initUI() {
        mGridView = (GridView) findViewById(R.id.gridview);
        mBtnComplete = (Button) findViewById(R.id.commplete);
        mTextAccount = (TextView) findViewById(R.id.image_account);
        mBtnPreview = (Button) findViewById(R.id.preview);
        mBtnComplete.setOnClickListener(this);
        mBtnPreview.setOnClickListener(this);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Opens a viewer over every image in the grid, starting at the tapped position,
                // whether or not that image is selected.
                showCloudPicDialog(mAdapter.getPath(), position);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Read on every click, so the result handed back by the complete button reflects the
        // latest selection.
        mList = mAdapter.getSelectedUrl();
        if (v == mBtnComplete) {
            // The launching intent is reused as the result, so its original extras go back to the
            // caller along with the selected list.
            Intent intent = getIntent();
            intent.putExtra(EXTRA_SELECT_IMAGELIST, mList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        if (v == mBtnPreview){
            // The preview opens only when at least one image is selected, and it always starts at
            // the first selected image.
            if (mAdapter.getSelectedUrlList().size() > 0){
                showPreviewImgDialog(0, mAdapter.getSelectedUrlList());
            }
        }
    }

    private void showPreviewImgDialog(int locateByPos, ArrayList<String> previewImagePathList) {
        PreviewImageDialog dialog = new PreviewImageDialog(this);
        dialog.setPicList(previewImagePathList, locateByPos);
        dialog.show();
        dialog.setImageUpdateOnclickListener(new PreviewImageDialog.ImageUpdateOnclickListener() {
            @Override
            public void updateimagelistener(List<String> ImageUrlList) {
                // Edits made in the preview, such as removing images, replace the adapter's
                // selection, and the count label is updated to match.
                mAdapter.updateSelectedUrl(ImageUrlList);
                mTextAccount.setText("" + ImageUrlList.size());
            }

            @Override
            public void updateImageItemList(List<ImageItem> imageItemList) {

            }
        });
    }

    private void showCloudPicDialog(ArrayList<String> listUrl, int position){
        MatrixImageDialog dialog = new MatrixImageDialog(CloudImageGridActivity.this);
        dialog.setPicList(listUrl, position);
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDivisionalCaseNo = getIntent().getStringExtra(EXTRA_DIVISIONAL_CASE_NO);
        setContentView(R.layout.activity_image_grid);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Loading is hidden only for the case-image result; a non-zero ret_code or an empty list
        // leaves the grid unchanged and shows no message.
        if(result != null && result instanceof EbGetCaseImageRequest.Result){
            setLoadingVisible(false);
            EbGetCaseImageRequest.Result response = (EbGetCaseImageRequest.Result) result;
            if (response.ret_code == 0){
                List<String> listUrl = response.original_list;
                if (listUrl != null && listUrl.size() > 0){
                    // Each plain URL string is wrapped in an ImgUrl, the element type the adapter
                    // takes.
                    List<ImgUrl> stringList = new ArrayList<>();
                    for (int i = 0; i < listUrl.size(); i++) {
                        stringList.add(new ImgUrl(listUrl.get(i)));
                    }
                    mAdapter.update(stringList);
                }
            }
        }

    }
}
