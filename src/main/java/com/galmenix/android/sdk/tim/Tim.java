/*
 * Starts the Tencent IM SDK for this app and wires its events into the rest of the SDK: connection
 * problems are logged, being kicked offline notifies HHUserObserver, and an expired user signature
 * triggers HHRtcAccount's automatic re-login, each also reported through SystemNetLog. Incoming
 * messages pass through a freshness check, custom payloads go to NewMessage, and unread ones are
 * marked read. init must run before login, because it registers both listeners and only then
 * starts auto-login and NewMessage.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;

import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.logger.SystemNetLog;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class Tim {

	public static final int APP_ID = 1400073238;
	private static final String ACTION = "action";

	public static void init(final Context context) {
		try {
			// Tearing down any earlier SDK session first lets init be called again and start from
			// a fresh initialization.
			V2TIMManager.getInstance().unInitSDK();
			V2TIMManager.getInstance().initSDK(context, APP_ID, new V2TIMSDKConfig(), new V2TIMSDKListener() {
				@Override
				public void onConnectFailed(int i, String s) {
					Logger.e("TIM:onDisconnected");
				}

				@Override
				public void onConnectSuccess() {
					super.onConnectSuccess();
				}

				@Override
				public void onConnecting() {
					super.onConnecting();
				}

				@Override
				public void onKickedOffline() {
					// Being kicked offline notifies observers and reports the event remotely.
					Logger.e("user onForceOffline");
					HHUserObserver.onForceOffline();
					SystemNetLog.send(context, Maps.of(ACTION, "onForceOffline"));
				}

				@Override
				public void onSelfInfoUpdated(V2TIMUserFullInfo v2TIMUserFullInfo) {
					super.onSelfInfoUpdated(v2TIMUserFullInfo);
				}

				@Override
				public void onUserSigExpired() {
					// An expired signature triggers a new automatic login rather than leaving the
					// user disconnected.
					Logger.e("user onUserSigExpired");
					HHRtcAccount.doAutoLoginWhenSigExpired(context);
					SystemNetLog.send(context, Maps.of(ACTION, "onUserSigExpired"));
				}
			});
			V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
				@Override
				public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
					try {
						// 如收到了历史消息drop
						long serverTime = V2TIMManager.getInstance().getServerTime();
						long timestamp = v2TIMMessage.getTimestamp();
						Logger.e("serverTime ----->" + serverTime + "     messageTime ---->" + timestamp + "  current --->" + System.currentTimeMillis() / 1000);
						// This inner try keeps a failed report from stopping message handling.
						try {
							SystemNetLog.send(context, Maps.of("action", "RECEIVE_NEW_MESSAGE_LONG_TIME",
									"message", v2TIMMessage.getCloudCustomData(), "serverTime", serverTime,
									"messageTime", timestamp));
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Messages older than 80 units of server time are dropped before dispatch:
						// server 1000 and message 900 give 100, so the message is discarded.
						if (serverTime - timestamp > 80) {
							Logger.e("message time is long drop it");
							return;
						}
						// Only custom elements are forwarded, as their raw data bytes.
						if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
							NewMessage.getInstance(context).onNewMessage(v2TIMMessage.getCustomElem().getData());
						}
						if (!v2TIMMessage.isRead()) {
							V2TIMManager.getMessageManager().markC2CMessageAsRead(v2TIMMessage.getUserID(), new V2TIMCallback() {
								@Override
								public void onError(int i, String s) {
									Logger.e("markC2CMessageAsRead error:" + i);
								}

								@Override
								public void onSuccess() {
									Logger.e("markC2CMessageAsRead success");
								}
							});
						}
					} catch (Exception e) {
						Logger.e("onRecvNewMessage error:" + e.getMessage());
					}
				}
			});
			// Login starts only after both listeners are registered.
			HHRtcAccount.getInstance().doAutoLogin(context);
			NewMessage.getInstance(context).init();
		} catch (Exception e) {
			// Any setup failure is only logged, so init returns normally.
			Logger.e(e.getMessage());
		}
	}

}
