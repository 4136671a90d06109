/*
 * Posts a caller-supplied JSON body to the /miniprogram/sendNetMsgByWx endpoint and ignores the
 * reply. sendMessage wraps the query params and body in a SendMessageHttp config and hands it to
 * HHNetFetch.request. That config supplies the path, the raw body bytes and the type the reply is
 * parsed into.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

public class ServerMessage {
	public static void sendMessage(Context context,  final HashMap<String, Object> params , String body) {
		// The success listener does nothing and the error listener is null, so callers get neither
		// a result nor a failure signal.
		HHNetFetch.request(context, new SendMessageHttp(params , body), new Response.Listener<HHEmptyModel>() {
			@Override
			public void onResponse(HHEmptyModel response) {

			}
		}, null);
	}

	public static class SendMessageHttp extends SDKNetConfig {

		public SendMessageHttp(HashMap<String, Object> params , String json) {
			super( params , null);
			try {
				// A null json throws here and is only logged, so mBodyByte is left unset.
				mBodyByte = json.getBytes("UTF-8");
				Logger.e("send json:" + json);
			} catch (Exception e) {
				Logger.e(e.getMessage());
			}
		}

		@Override
		public Type parserJsonType() {
			return new TypeToken<HHModel<HHEmptyModel>>() {
			}.getType();
		}

		@Override
		public String serverApiPath() {
			return "/miniprogram/sendNetMsgByWx";
		}
	}

}
