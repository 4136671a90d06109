/*
 * Sends a health-checkup record to the server in one background call, and modifies or adds
 * depending on whether checkup_id is set. The caller fills the public fields, then doBackGround
 * builds the matching protocol request, posts it synchronously through addRequestSync and copies
 * the reply's code and message into a MultiRequestResult. Only the add path reports a task_score;
 * del_img_ids is sent only when modifying and member_user_id only when adding.
 */
package com.norvidor.zheb.activity.personal.request;

import android.text.TextUtils;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.HttpMultiRequest;
import com.norvidor.protocal.base.HttpMultiResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.request.JbAddCheckupRequest;
import com.norvidor.protocal.foreground.request.JbModifyCheckupRequest;
import com.norvidor.protocal.model.ImgUrl;

import java.util.List;

public class SaveCheckupMultiRequest extends HttpMultiRequest {

    public static class MultiRequestResult extends HttpMultiResult{
        public int task_score = 0;

        public MultiRequestResult() {
            // -10000 marks a result not yet filled by a server reply; both branches overwrite it,
            // and a thrown exception sets -1 instead.
            ret_code = -10000;
            ret_msg = "";
            this.task_score = 0;
        }
    }

    //修改时必须
    public String checkup_id;

    //修改、添加参数
    public String org_name;
    public String checkup_type;
    public String checkup_date;
    public List<ImgUrl> img_list;
    //修改参数
    public List<String> del_img_ids;
    //添加时必须参数
    public String member_user_id;

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult result = new MultiRequestResult();
        List<ImgUrl> requestImg = img_list;
        try {
            // A null or empty checkup_id (TextUtils.isEmpty) selects the add branch, so an edit
            // must carry a non-empty id.
            if (!TextUtils.isEmpty(checkup_id)) {
                JbModifyCheckupRequest req = new JbModifyCheckupRequest();
                req.setCheckup_id(checkup_id);
                req.setOrg_name(org_name);
                req.setCheckup_type(checkup_type);
                req.setCheckup_date(checkup_date);
                req.setDel_img_ids(del_img_ids);
                req.setImg_list(requestImg);
                // The cast expects addRequestSync to return an HttpPostResult for the modify
                // request; any other type throws ClassCastException, which the catch below reports
                // as -1.
                HttpPostResult postResult = (HttpPostResult) addRequestSync(req, new PostDataCreator<>().getPostData(req));
                result.ret_code = postResult.ret_code;
                result.ret_msg = postResult.ret_msg;
            } else {
                JbAddCheckupRequest req = new JbAddCheckupRequest();
                req.setMember_user_id(member_user_id);
                req.setOrg_name(org_name);
                req.setCheckup_type(checkup_type);
                req.setCheckup_date(checkup_date);
                req.setImg_list(requestImg);
                JbAddCheckupRequest.Result postResult = (JbAddCheckupRequest.Result) addRequestSync(req, new PostDataCreator<>().getPostData(req));
                result.ret_code = postResult.ret_code;
                result.ret_msg = postResult.ret_msg;
                // task_score stays 0 on the modify path because only the add reply carries it.
                result.task_score = postResult.task_score;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or sending gives -1, and ret_msg keeps its empty default.
            result.ret_code = -1;
        }
        return result;
    }
}
