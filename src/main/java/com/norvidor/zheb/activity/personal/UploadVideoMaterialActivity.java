/*
 * Image-material screen whose save menu hands the chosen images back to the caller rather than
 * sending them to a server. The grid adapter's list goes into the launching intent and is returned
 * with RESULT_OK.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.ImgUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传影像资料
 * 上传图片支持多张
 */
public class UploadVideoMaterialActivity extends BaseUploadActivity {


    public static final String EXTRA_IMG_URLS = "img_urls";

    @Override
    public void initState() {
        setTitle("上传影像资料");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onMenuClick(int menu) {
        switch (menu) {
            case 0:
                List<ImgUrl> imgList = mPicGridViewAdapter.getImgList();
                Intent data = getIntent();
                // The cast selects the Serializable putExtra overload, so the adapter's list has
                // to be an ArrayList at runtime.
                data.putExtra(EXTRA_IMG_URLS, (ArrayList) imgList);
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }

    }


}
