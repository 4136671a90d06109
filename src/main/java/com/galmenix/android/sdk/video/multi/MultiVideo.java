/*
 * Starts a multi-party video call and opens MultiVideoAct for it. call returns early if LocalState
 * already reports a call or the user is not logged in. Otherwise it locks the call state and asks
 * HHCall to place the call. When HHCall reports a multi call, startMulti builds the video bundle
 * and opens the activity. The invite-user overload first turns the user into an HHOverHearer, and
 * launch opens the same activity from a token and doctor info. Both paths go through forAct, which
 * puts the hearer under KEY_HEARER and the bundle under "hh_video_data".
 */
package com.galmenix.android.sdk.video.multi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.VideoBundle;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.multi.entity.HHInviteUser;
import com.orhanobut.logger.Logger;

/**
 * multi entry
 */
public class MultiVideo {

    public static final String HEARER_IS_LEAVE = "hh.multi.room.hearer.leave";
    //multi video KEY_HEARER
    public static final String KEY_HEARER = "hh.video.multi.hearer";
    //chat entity info
    public static final String CHAT_ROOM_INFO = "hh.multi.room.info";
    //multi video room name
    public static final String ROOM_MEMBERS = "hh.multi.room";

    /*
     * multi video entry
     * @param context not null
     * @param type not null
     * @param hearer null or real hearer
     */
    public static void call(final Context context, CallType type, HHOverHearer hearer) {
        // A running call is never interrupted: a second entry is dropped, leaving only log lines.
        if (LocalState.getInstance().isCall()) {
            Log.e("HHDoctor", "is in call,do return");
            Logger.w("is in call,do return");
            return;
        }

        final boolean login = Caches.checkLogin(context);

        // Nothing is locked or requested when the login check fails.
        if (login) {
            //lock call
            LocalState.getInstance().lockCall();
            // The lock is taken before the request goes out, so LocalState reports a call while
            // HHCall is still connecting.
            HHCall.create(context).addNext(new HHCall.OnCallNext() {

                // Left empty, so only the multi-call and line-up callbacks have any effect.
                @Override
                public void onStartCall(Call call) {

                }

                @Override
                public void onMultiCall(Call call, HHOverHearer overHearer) {
                    //start multi audio video
                    MultiVideo.startMulti(context, call, overHearer);
                }

                // The tips text and wait time are not used; a fixed error tip is shown instead.
                @Override
                public void onLineUp(String tips, long time) {
                    //tips
                    new HHTips().errorTips(context, "\u533b\u751f\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u91cd\u65b0\u547c\u53eb");
                }
            }).call(type.getCode(), hearer);
        } else {
            Logger.e("not user uuid ,can not call");
        }
    }

    /**
     * multi call
     *
     * @param context required
     * @param type
     * @param user
     */
    public static void call(final Context context, CallType type, HHInviteUser user) {
        // Copies name, photo and token only; uuid is left for startMulti to fill from the call.
        HHOverHearer hearer = new HHOverHearer();
        hearer.name = user.nickName;
        hearer.photourl = user.photoUrl;
        hearer.userToken = user.userToken;
        call(context, type, hearer);
    }

    /**
     * The hearer is added only when non-null. Any failure while launching is logged and not
     * rethrown.
     */
    private static void forAct(Context ctx, Bundle bundle, HHOverHearer hearer) {
        try {
            if (hearer != null) {
                bundle.putSerializable(MultiVideo.KEY_HEARER, hearer);
            }
            Intent intent = new Intent(ctx, MultiVideoAct.class);
            // NEW_TASK lets this start from a non-activity context such as the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("hh_video_data", bundle);
            ctx.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    //launch call video or chat video
    public static void launch(Context context, String token, HHDoctorInfo doctorInfo, HHOverHearer hearer) {
        try {
            Bundle bundle = VideoBundle.createBundle(token, doctorInfo, 1);
            forAct(context, bundle, hearer);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    //start multi
    public static void startMulti(Context ctx, Call call, HHOverHearer hearer) {
        try {
            // A uuid of zero or below counts as unset, so the call's realPatientUuid is used
            // instead.
            if (hearer.uuid <= 0)
                hearer.uuid = call.realPatientUuid;
            Bundle bundle = VideoBundle.createBundle(call);
            forAct(ctx, bundle, hearer);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}
