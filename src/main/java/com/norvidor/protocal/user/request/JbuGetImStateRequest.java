/*
 * Asks for three integer states under key JbuGetImState. Since getRequestURL is not overridden, it
 * uses whatever URL the base class gives, and the Result parses the states from the reply body.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuGetImStateRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetImState";
    }

    public static class Result extends HttpPostResult {
        public int  im_state = 0;
        public int  txt_im_state = 0;
        public int  video_im_state = 0;

        @Override
        public void parseBody(JSONObject object) {
            // The reads run in a fixed order, and a missing or non-numeric key throws
            // JSONException, which skips the reads after it. For example, an absent txt_im_state
            // leaves both txt_im_state and video_im_state at 0.
            try {
                im_state = object.getInt("im_state");
                txt_im_state = object.getInt("txt_im_state");
                video_im_state = object.getInt("video_im_state");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }
}
