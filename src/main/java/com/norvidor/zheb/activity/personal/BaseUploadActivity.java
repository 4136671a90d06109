/*
 * Base screen for attaching report images. It reads the report type from the launching intent,
 * then lets the user add pictures by taking a photo or by picking from the album, and shows them
 * in a grid with a running count. Each tap first asks for a permission through XXPermissions. The
 * static handle methods take a permission outcome and, on a full grant, open PictureSelector. The
 * chosen images come back through onActivityResult into the grid adapter, which subclasses share
 * along with the report type and family data.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.personal.adapter.ReportGridViewAdapter;
import com.belvodor.common.pictureSeletor.engine.GlideEngine;
import com.belvodor.common.pictureSeletor.engine.ImageCropEngine;
import com.norvidor.zheb.utils.pictureselector.engine.ImageFileCompressEngine;
import com.norvidor.zheb.utils.pictureselector.style.PictureSelectorStyleHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

import java.util.ArrayList;
import java.util.List;

import app.upload.UploadCameraPermissionCallback;
import app.upload.UploadAlbumPermissionCallback;

public abstract class BaseUploadActivity extends YiBaoBaseActivity {
    /**
     * 用于进入本界面需要传递参数。
     */

    protected String mPhysicalReport;//报告类型
    /**
     * Shared with subclasses; onActivityResult adds images to it, and its listener keeps the
     * title-bar menu and the count label in step with its list.
     */
    protected ReportGridViewAdapter mPicGridViewAdapter;
    public static final String EXTRA_REPORT = "physical";
    public static final String EXTRA_FAMILY = "family";
    protected FamilyExtra mFamilyExtra;
    public static final int EXTRA_CODE = 1396;
    /**
     * The crop and compress engines are created once and reused by both the camera flow and the
     * album flow.
     */
    private ImageCropEngine imageEngine = new ImageCropEngine();
    private ImageFileCompressEngine compressEngine = new ImageFileCompressEngine();
    /**
     * Created in initManager and used by both start methods, so neither may run before
     * initManager.
     */
    private PictureSelector mPictureSelector;
    private View mViewPhotoView;
    private View mViewPhotoGraph;
    private GridView mGridView;
    private ImageView mImagePhotoAlbum;
    private ImageView mImagePhotoGraph;
    private TextView mTextAccount;

    /**
     * Binds the album and camera controls. Each icon and its surrounding view both route to
     * onClick, which tells them apart by reference. This must run before initManager, which sets
     * the adapter on mGridView.
     */
    @Override
    public void initUI() {
        mImagePhotoAlbum = (ImageView) findViewById(R.id.report_photoalbum);
        mImagePhotoGraph = (ImageView) findViewById(R.id.report_photograph);
        mGridView = (GridView) findViewById(R.id.report_pic_gridview);
        mTextAccount = (TextView) findViewById(R.id.image_amount);
        mViewPhotoView = findViewById(R.id.report_photo_view);
        mViewPhotoGraph = findViewById(R.id.report_photograph_view);

        mImagePhotoAlbum.setOnClickListener(this);
        mImagePhotoGraph.setOnClickListener(this);
        mViewPhotoView.setOnClickListener(this);
        mViewPhotoGraph.setOnClickListener(this);

    }

    @Override
    public void initManager() {
        mPicGridViewAdapter = new ReportGridViewAdapter(this, true);
        mGridView.setAdapter(mPicGridViewAdapter);
        // The adapter reports its whole list after a change. An empty list hides the title-bar
        // menu and any other size shows it. The label shows the count, for example "3张" for three
        // images.
        mPicGridViewAdapter.setImageUpdateOnclickListener(new ReportGridViewAdapter.ImageAccounteOnclickListener() {

            @Override
            public void imagelistener(List<ImgUrl> list) {
                if(list.size()>0){
                    setTitleBarMenuVisible(true);
                }
                else{
                    setTitleBarMenuVisible(false);
                }
                mTextAccount.setText(list.size() + "张");
            }
        });
        mPictureSelector = PictureSelector.create(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker returns another result code and leaves the grid untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 909: 拍照返回, 188: 相册选择返回
                case 909:
                case 188:
                    // Both request codes carry a selector result list, so one path handles them.
                    // Each item becomes an ImgUrl that points at its compressed file path rather
                    // than the original file.
                    List<LocalMedia> resultList = PictureSelector.obtainSelectorList(data);
                    List<ImgUrl> imageList = new ArrayList<>();
                    for (LocalMedia item : resultList) {
                        ImgUrl imgUrlItem = new ImgUrl();
                        imgUrlItem.setImg_src(item.getCompressPath());
                        imageList.add(imgUrlItem);
                    }
                    mPicGridViewAdapter.addPicList(imageList);
                    // Redraws the grid once the whole batch has been added.
                    mPicGridViewAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The camera asks for the camera permission and the album for external-storage management.
        // Each request passes a title and a purpose text to an interceptor from
        // PermissionInterceptorFactory.
        if (v == mViewPhotoGraph || v == mImagePhotoGraph) {
            XXPermissions.with(this).
                    permission("android.permission.CAMERA").
                    interceptor(PermissionInterceptorFactory.newInterceptorBlue("拍照", "用于调用摄像头拍摄图片")).
                    request(new UploadCameraPermissionCallback(this));
        } else if (v == mViewPhotoView || mImagePhotoAlbum == v) {
            XXPermissions.with(this).
                    permission("android.permission.MANAGE_EXTERNAL_STORAGE").
                    interceptor(PermissionInterceptorFactory.newInterceptorBlue("上传图片", "用于调用相册获取图片")).
                    request(new UploadAlbumPermissionCallback(this));
        }
    }

    /**
     * Static bridge that passes a permission outcome to the given activity's private
     * startCameraCapture.
     */
    public static void handleCameraPermission(BaseUploadActivity activity,List<String> permissions, boolean allGranted) {
        activity.startCameraCapture(permissions,allGranted);
    }

    /**
     * Does nothing unless every requested permission was granted. Otherwise it opens the camera
     * for images, with cropping and compression, and returns under request code 909.
     */
    private void startCameraCapture(List<String> permissions, boolean allGranted){
        if(allGranted){
            mPictureSelector
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(imageEngine)
                    .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                        @Override
                        public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                            call.onCall(permissionArray, true);
                        }

                        @Override
                        public boolean hasPermissions(Fragment fragment, @androidx.annotation.NonNull String[] permissionArray) {
                            return true;
                        }
                    })
                    .setCompressEngine(compressEngine)
                    .forResultActivity(909);
        }
    }

    /**
     * Static bridge that passes a permission outcome to the given activity's private
     * startAlbumSelection.
     */
    public static void handleAlbumPermission(BaseUploadActivity activity, List<String> permissions, boolean allGranted) {
        activity.startAlbumSelection(permissions,allGranted);
    }

    /**
     * Opens the album only on a full grant. The user picks one to nine images shown four per row,
     * with no camera tile, no GIFs and preview on. The same crop and compress engines as the
     * camera are used, and results arrive under 188.
     */
    private void startAlbumSelection(List<String> permissions, boolean allGranted){
        if(allGranted){
            mPictureSelector
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectorUIStyle(PictureSelectorStyleHelper.createWechatStyle())
                    .setMinSelectNum(1)
                    .setMaxSelectNum(9)
                    .setImageSpanCount(4)
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCropEngine(imageEngine)
                    .setCompressEngine(compressEngine)
                    .isDisplayCamera(false)
                    .isGif(false)
                    .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                        @Override
                        public void requestPermission( Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                            call.onCall(permissionArray, true);
                        }

                        @Override
                        public boolean hasPermissions(Fragment fragment, @androidx.annotation.NonNull String[] permissionArray) {
                            return true;
                        }
                    })
                    .setSelectionMode(2)
                    .isPreviewImage(true)
                    .forResult(188);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without a report type the screen closes before setContentView, so no layout is ever set.
        super.onCreate(savedInstanceState);
        // 1. 获取传进来的报告类型
        mPhysicalReport = getIntent().getStringExtra(EXTRA_REPORT);
        if (mPhysicalReport == null) {
            finish();
            return;
        }
        // 2. 体检报告时读取家庭成员信息
        if (mPhysicalReport.equals("physical")) {
            // Family data is read only for the "physical" type. For any other type mFamilyExtra
            // stays null, and it is also null when the extra is absent.
            mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        }
        setContentView(R.layout.activity_uploading_report);

    }
}
