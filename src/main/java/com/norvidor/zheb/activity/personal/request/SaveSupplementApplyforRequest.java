/*
 * Submits an application for an additional card, after first turning the user's chosen images into
 * server URLs. doBackGround walks img_list: entries whose path starts with "http" are kept, and
 * local paths are scaled, re-saved as PNG and uploaded synchronously through the Retrofit
 * ApiService to the IDENTITY_IMG bucket. Each successful upload contributes its returned URL. The
 * first two URLs are joined into attachmentURLs and sent with the card, member and contact fields
 * through addRequestSync. A non-zero server code is surfaced as ret_code -1 with the server's
 * message.
 */
package com.norvidor.zheb.activity.personal.request;

import android.graphics.Bitmap;

import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.HttpMultiRequest;
import com.norvidor.protocal.base.HttpMultiResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.ecard.request.EbOpAdditionalCardRequest;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.FileUpload;
import com.norvidor.zheb.utils.BitmapUtils;
import com.norvidor.zheb.utils.uploadusecase.Bucket;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import upload.UploadMediaTypes;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class SaveSupplementApplyforRequest extends HttpMultiRequest {
	
	public static class MultiRequestResult extends HttpMultiResult{
		/**
		 * Raw reply of the card request; the outer ret_code and ret_msg copy it only on failure.
		 */
		public HttpPostResult mResult;
	}


	/**
	 * @category 申请接口
	 */
    public int cardId;
    public String mcNO;
    /**
     *@category 手机号*/
    public String mobilePhone;
    /**
     *@category 地址id*/
	public String receive_addr_id;
    /**
     *@category 依次放着身份证的正面和背面*/
    public  String attachmentURLs;
    public String remark;
    /**
     *@category 验证码*/
    public String verify_code;
    public List<ImgUrl> img_list;
    public String img_url;
    /**
     *@category 用户id*/
    public String memberId;
    /**
     *@category 卡余额*/
    public Double cardBalance;

    @Override
    public HttpMultiResult doBackGround() {
    	MultiRequestResult result = new MultiRequestResult();
		List<ImgUrl> imgList = new ArrayList<>();
    	try {
			// The output list keeps the input order, minus images that could not be scaled or
			// uploaded, so the first two surviving entries become the attachment pair.
			if (img_list != null) {
				int imgListSize = img_list.size();
				for (int i = 0; i < imgListSize; i++) {
					ImgUrl img = img_list.get(i);
					String path = img.getImg_src();
					if (path != null) {
						// Paths that already start with "http" count as uploaded and are kept
						// unchanged.
						if (path.startsWith("http")) {
							imgList.add(img);
						} else {
							// 转换成bitmap
							Bitmap bmp = BitmapUtils.getScaledBitmap(path, 1280, 1280);
							if (bmp == null) continue;
							String newFilePath = BitmapUtils.savePicPng(bmp);
							File file = new File(newFilePath);

							RequestBody requestFile = RequestBody.create(file, UploadMediaTypes.getMultipartFormDataType());
							ApiService apiService = RetrofitManager.getInstance().getApiService();
							Bucket bucket = Bucket.IDENTITY_IMG;
							// execute() blocks the current thread, so doBackGround must run off
							// the Android main thread, and each local image costs one network
							// round trip.
							Response<BaseResult<FileUpload>> response = apiService.uploadFile(MultipartBody.Part.createFormData("file", file.getName(), requestFile),
									bucket.bucket(),
									bucket.path()
							).execute();

							// A response that is not successful drops the image silently; only a
							// successful reply adds the returned URL.
							if (response.isSuccessful()) {// 上传成功
								BaseResult<FileUpload> data = response.body();
								FileUpload fileUpload = data.getData();
								ImgUrl newImg = new ImgUrl();
								newImg.setImg_src(fileUpload.getUrl());
								imgList.add(newImg);
							}
						}
					}
				}
			}

			EbOpAdditionalCardRequest req = new EbOpAdditionalCardRequest();
            req.setCardId(cardId);
            req.setMcNO(mcNO);
            req.setMemberId(memberId);
            req.setCardBalance(cardBalance);

            req.setMobilePhone(mobilePhone);
            req.setReceive_addr_id(receive_addr_id);
            req.setVerify_code(verify_code);
            // Replaces the caller's list with the processed one, so afterwards the object holds
            // server URLs only.
            img_list = imgList;
            // The card request is sent only when at least two usable images remain.
            if (imgList.size() > 1) {
                // Example: URLs a and b give "a@b"; a third or later image is ignored.
                req.setAttachmentURLs(img_list.get(0).getImg_src() + "@" +img_list.get(1).getImg_src());
                result.mResult = (HttpPostResult)addRequestSync(req, new PostDataCreator<>().getPostData(req));
            }
            
            // Server code 0 counts as success; any other code becomes -1 on the outer result,
            // while mResult keeps the original.
            if (result.mResult.ret_code != 0) {
            	result.ret_code = -1;
            	result.ret_msg = result.mResult.ret_msg;
            }
		} catch (Exception e) {
			e.printStackTrace();
            result.ret_code = -1;
		}
		return result;
	}
}
