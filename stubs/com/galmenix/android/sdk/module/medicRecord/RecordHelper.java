package com.galmenix.android.sdk.module.medicRecord;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.uploader.HHUploader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's in-call medical-record helper (vendor code not in the first commit): the
 * user picks pictures (the call switches to audio first, onWays), each is kept in the order's
 * records and given to the uploader; the callback runs when the records are uploaded. The upload
 * service is not in the first commit (HHUploader records each file as failed), so it does not run.
 */
public class RecordHelper {
    public static final int REQUEST_PHOTO = 0x2201;

    public interface Callback {
        void onSuccess();
    }

    public interface OnWays {
        void onSwitchWays();
    }

    /** The pictures of an order's medical record. */
    public static class Records implements Serializable {
        private final ArrayList<HHCaseImageModel> mPhotos = new ArrayList<>();
        private String mOrderId;

        public List<HHCaseImageModel> getPhotos() {
            return mPhotos;
        }
    }

    private Activity mActivity;
    private final Records mRecords = new Records();
    private Callback mCallback;
    private OnWays mOnWays;

    public RecordHelper(Activity activity) {
        mActivity = activity;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setOnWays(OnWays onWays) {
        mOnWays = onWays;
    }

    public void bindOrderId(String orderId) {
        mRecords.mOrderId = orderId;
    }

    public Records getMRecords() {
        return mRecords;
    }

    /** Opens the system picture picker. */
    public void doTakeSheet() {
        if (null == mActivity) return;
        if (null != mOnWays) mOnWays.onSwitchWays();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, REQUEST_PHOTO);
    }

    public void onPhotos(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || null == data) return;
        Uri uri = data.getData();
        if (null == uri) return;
        HHCaseImageModel model = new HHCaseImageModel();
        model.imageurl = uri.toString();
        mRecords.mPhotos.add(model);
        HHUploader.getUploader().addFilePath(model.imageurl);
        if (model.haveUpload() && null != mCallback) mCallback.onSuccess();
    }

    public void release() {
        mActivity = null;
        mCallback = null;
        mOnWays = null;
    }
}
