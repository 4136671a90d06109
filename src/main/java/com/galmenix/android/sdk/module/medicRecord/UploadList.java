/*
 * Wraps a list of case image models and turns it into row state for UploadAdapter. checkData marks
 * an item as failed when the shared HHUploader error list holds its URL, and as uploaded when the
 * model says so.
 */
package com.galmenix.android.sdk.module.medicRecord;

import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.uploader.HHUploader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UploadList implements Serializable {

    private ArrayList<HHCaseImageModel> mDatas;

    public UploadList(List<HHCaseImageModel> list){
        // The list must be an ArrayList; any other List fails this cast.
        mDatas = (ArrayList<HHCaseImageModel>)list;
    }

    public ArrayList<UploadAdapter.UploadItemInfo> checkData(){
        // Builds new items on each call, so earlier results are not updated by later calls.
        ArrayList<UploadAdapter.UploadItemInfo> modelList = new ArrayList<>();
        List<String> errorList = HHUploader.getUploader().getErrorList();
        for(HHCaseImageModel model:mDatas){
            UploadAdapter.UploadItemInfo item = new UploadAdapter.UploadItemInfo();
            if(errorList.contains(model.imageurl)){
                item.error.set(true);
            }
            item.smallImage = model.getSmallUrl();
            item.imageUrl = model.imageurl;
            item.upload.set(model.haveUpload());
            modelList.add(item);
        }
        return modelList;
    }

    public ArrayList<HHCaseImageModel> getList(){
        // Returns the same list object passed to the constructor, so changes through it show up in
        // later checkData calls.
        return mDatas;
    }
}
