/*
 * Saves a hospitalization record in one background call, modifying an existing record when
 * hospitalize_id is non-empty and adding a new one otherwise. The caller sets the public fields
 * before doBackGround runs. The method copies them into a modify or add protocol request, posts it
 * synchronously with addRequestSync and maps the reply's code and message onto a
 * MultiRequestResult. Both paths send the same record fields, image list and deal_state; only
 * modify sends del_img_ids, and only add sends member_user_id and returns a task_score.
 */
package com.norvidor.zheb.activity.personal.request;

import android.text.TextUtils;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.HttpMultiRequest;
import com.norvidor.protocal.base.HttpMultiResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.request.JbAddHospitalizeRequest;
import com.norvidor.protocal.foreground.request.JbModifyHospitalizeRequest;
import com.norvidor.protocal.model.ImgUrl;

import java.util.List;

/**
 * description:个人中心 保存住院记录
 *
 */
public class SaveHospitalizeMultiRequest extends HttpMultiRequest {

    public static class MultiRequestResult extends HttpMultiResult{
        public int task_score = 0;

        public MultiRequestResult() {
            // Starts at -10000 so an unfilled result can be told apart; a server reply or the
            // catch block (-1) replaces it.
            ret_code = -10000;
            ret_msg = "";
            this.task_score = 0;
        }
    }

    //修改时必须
    public String hospitalize_id;

    //修改、添加参数
    public Integer hospitalize_type;
    public String hospital_name;
    public String hos_dept;
    public String disease_name;
    public String dose_desc;
    public String hos_date;
    public String out_date;
    public Integer hospitalize_from;
    public List<ImgUrl> img_list;
    //修改参数
    public List<String> del_img_ids;
    //添加时必须参数
    public String member_user_id;
    public Integer deal_state;

    @Override
    public HttpMultiResult doBackGround() {
        MultiRequestResult result = new MultiRequestResult();
        // The caller's list is passed on as is; unlike the supplement request, nothing here
        // uploads local images.
        List<ImgUrl> requestImg = img_list;
        try {
            // An empty or null id falls to the add branch, so an edit without an id is sent as a
            // new record.
            if (!TextUtils.isEmpty(hospitalize_id)) {
                JbModifyHospitalizeRequest req = new JbModifyHospitalizeRequest();
                req.setHospitalize_id(hospitalize_id);
                req.setHospitalize_type(hospitalize_type);
                req.setHospital_name(hospital_name);
                req.setHos_dept(hos_dept);
                req.setDisease_name(disease_name);
                req.setDose_desc(dose_desc);
                req.setHos_date(hos_date);
                req.setOut_date(out_date);
                req.setHospitalize_from(hospitalize_from);
                req.setDel_img_ids(del_img_ids);
                req.setImg_list(requestImg);
                req.setDeal_state(deal_state);
                HttpPostResult postResult = (HttpPostResult) addRequestSync(req, new PostDataCreator<>().getPostData(req));
                result.ret_code = postResult.ret_code;
                result.ret_msg = postResult.ret_msg;
            } else {
                JbAddHospitalizeRequest req = new JbAddHospitalizeRequest();
                req.setMember_user_id(member_user_id);
                req.setHospital_name(hospital_name);
                req.setHos_dept(hos_dept);
                req.setDisease_name(disease_name);
                req.setDose_desc(dose_desc);
                req.setHos_date(hos_date);
                req.setHospitalize_type(hospitalize_type);
                req.setOut_date(out_date);
                req.setHospitalize_from(hospitalize_from);
                req.setImg_list(requestImg);
                req.setDeal_state(deal_state);
                // The add reply is cast to its own Result type so that task_score can be read; a
                // different type throws and is reported as ret_code -1.
                JbAddHospitalizeRequest.Result postResult = (JbAddHospitalizeRequest.Result) addRequestSync(req, new PostDataCreator<>().getPostData(req));
                result.ret_code = postResult.ret_code;
                result.ret_msg = postResult.ret_msg;
                result.task_score = postResult.task_score;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a failed cast or a null reply, yields -1 with ret_msg left
            // empty.
            result.ret_code = -1;
        }
        return result;
    }
}
