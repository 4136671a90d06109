/*
 * Runs one RTS session's UI. Registered as the RTS listener, it accepts invites and control
 * commands only for the current order id, joins the channel through SignallingCallback, shows an
 * RTSWindow obtained from OnRtsUIListener, and starts an RTSWorker. The worker's doodle, image,
 * clear and open callbacks are posted through mHandler to act on the window. onClose and closeRTS
 * release the worker and window, and onHangup also leaves the channel. setOrderId,
 * addSignallingCallback and register(true) must come before invites arrive, or those invites are
 * dropped or stored without being shown.
 */
package com.galmenix.android.sdk.module.rts;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.entity.RTSCustomInfo;
import com.galmenix.android.sdk.module.rts.entity.RTSImageInfo;
import com.galmenix.android.sdk.module.rts.listener.OnRtsListener;
import com.galmenix.android.sdk.module.rts.listener.OnRtsUIListener;
import com.galmenix.android.sdk.module.rts.listener.SignallingCallback;
import com.galmenix.android.sdk.module.rts.widget.RTSWindow;
import com.galmenix.android.sdk.module.rts.widget.action.ImageAction;
import com.galmenix.android.sdk.uikit.Handlers;
import com.orhanobut.logger.Logger;

import java.util.List;

public class RTSManager implements OnRtsListener, RTSWindow.OnRtsWindowListener {

    private Context mContext;
    private OnRtsUIListener mUIListener;
    private RTSWindow mWindow;
    private RTSWorker mWorker;
    private RTSCustomInfo mRTSInfo;
    private SignallingCallback mCallback;
    /**
     * Built from the context; every worker callback posts through it, so window calls run on this
     * handler's thread.
     */
    private Handler mHandler;

    private String mOrderId;
    /**
     * When true, order id mismatches are only logged, not rejected; only openTest sets it, and
     * nothing resets it.
     */
    private boolean isQuickTest = false;

    public RTSManager(Context context, OnRtsUIListener uiListener) {
        mContext = context;
        mUIListener = uiListener;
        mHandler = Handlers.newHandler(context);
    }

    /**
     * Creates and starts the worker only when none exists. Each posted task checks mWindow again,
     * because the window may be gone by the time the task runs.
     */
    private void initWorker() {
        if (mWorker == null) {
            mWorker = new RTSWorker(new RTSWorker.OnWorkListener() {
                @Override
                public void clear() {
                    if (mHandler == null) {
                        return;
                    }
                    mHandler.post(() -> {
                        if (mWindow != null) {
                            mWindow.reset();
                        }
                    });
                }

                @Override
                public void onDoodle(Transaction transaction) {
                    if (mHandler == null) {
                        return;
                    }
                    mHandler.post(() -> {
                        try {
                            if (mWindow != null) {
                                mWindow.drawDoodle(transaction);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    });
                }

                @Override
                public void onImageAction(ImageAction action) {
                    if (mHandler == null) {
                        return;
                    }
                    mHandler.post(() -> {
                        try {
                            if (mWindow != null && action != null) {
                                mWindow.doImageControl(action);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    });
                }

                @Override
                public void open(List<String> data) {
                    if (mHandler == null) {
                        return;
                    }
                    mHandler.post(() -> {
                        doOpenNewImage(data);
                    });
                }
            });
            mWorker.start();
        }
    }

    /**
     * Dropping the reference lets the next doShowWindow start a fresh worker; a second call does
     * nothing.
     */
    private void destroyWorker() {
        Logger.e("destroyWorker");
        if (mWorker != null) {
            mWorker.release();
            mWorker = null;
        }
    }

    public RTSManager addSignallingCallback(SignallingCallback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Asks the UI listener for a window only when none is held, then runs builder and loadImage on
     * it, reused or new; returns null if there is no window and no listener.
     */
    private RTSWindow createWindow(final String url) {
        if (mWindow == null) {
            if (mUIListener != null) {
                mWindow = mUIListener.createRtsWindow();
            }
        }
        if (mWindow != null) {
            mWindow.builder();
            mWindow.loadImage(url);
        }
        return mWindow;
    }

    /**
     * Acts only on a showing window; when the context is dead, the window is released but neither
     * dismissed nor cleared, so mWindow still holds it.
     */
    private void destroyWindow() {
        try {
            if (mWindow != null && mWindow.isShowing()) {
                mWindow.release();
                if (HHActivityCompat.isDead(mContext)) {
                    return;
                }
                mWindow.dismiss();
                mWindow = null;
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void onControl(Command command) {
        Logger.e("RTSManager: get new control");
        // Commands are dropped until a window exists; TextUtils.equals treats two nulls as equal,
        // so a command with no orderId passes when no order id was set.
        if (mWindow == null) {
            Logger.e("window is null ,return");
            return;
        }
        if (!TextUtils.equals(command.orderId, mOrderId)) {
            Logger.e("not same orderId,return");
            if (!isQuickTest) {
                return;
            }
        }
        mWindow.setNowCommand(command.command);
        mWorker.receive(command);
    }

    public void errorTips(String tips) {
        try {
            Toast toast = Toast.makeText(mContext, tips, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    /**
     * Expects url, width scale and height scale at indexes 0 to 2, e.g. ["u","0.5","1.0"] gives
     * RTSImageInfo(u, 0.5f, 1.0f); a shorter list or a non-numeric scale throws and is only
     * logged.
     */
    private void doOpenNewImage(final List<String> data) {
        try {
            if (data == null || data.isEmpty()) {
                return;
            }
            String url = data.get(0);
            float wScale = Float.parseFloat(data.get(1));
            float hScale = Float.parseFloat(data.get(2));
            RTSImageInfo info = new RTSImageInfo(url, wScale, hScale);
            mWindow.receiveNew(info);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    /**
     * Needs both the UI listener and a stored invite; the worker starts only after the window is
     * shown, so its posted actions find a window.
     */
    private void doShowWindow() {
        if (mUIListener == null) {
            return;
        }
        if (mRTSInfo != null) {
            RTSImageInfo info = new RTSImageInfo(mRTSInfo.imageUrl, mRTSInfo.width, mRTSInfo.height);
            final RTSWindow window = createWindow(mRTSInfo.imageUrl);
            if (window != null) {
                window.loadImageParam(info)
                        .setListener(this)
                        .showWindow(mUIListener.onAlertWindow());
                mWindow.loadDoctorRender(mUIListener.onDoctorRender());
                initWorker();
            } else {
                Logger.e(" RTSWindow is null error");
            }
        }
    }

    /**
     * 关闭RTS操作
     */
    public void closeRTS() {
        // Clearing the UI listener first stops onClose from calling its onClose; the worker is
        // already gone after onClose, so the later destroyWorker does nothing.
        mUIListener = null;
        onClose();
        register(false);
        destroyWorker();
    }

    /**
     * 取消挂起的view
     */
    @Override
    public void onClose() {
        // Reached from RTS.close and from closeRTS; it stops the worker before notifying the UI
        // and removing the window.
        try {
            destroyWorker();
            if (mUIListener != null) {
                mUIListener.onClose();
            }
            destroyWindow();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * 关闭挂起的view
     */
    @Override
    public void onHangup() {
        // Leaves the channel only when an invite was stored and a callback is set, sending the
        // stored info as JSON; mRTSInfo is kept afterwards.
        if (mRTSInfo != null) {
            if (mCallback != null) {
                mCallback.leave(mRTSInfo.channelId, new Gson().toJson(mRTSInfo));
            }
        }
        destroyWorker();
        destroyWindow();
        if (mUIListener != null) {
            mUIListener.onHangup();
        }
    }

    /**
     * 显示挂起coverview
     */
    @Override
    public void onInvite(RTSCustomInfo info) {
        // Checks in order: same order id, no window showing, and a parent view from the UI
        // listener. Only then is the invite stored, and it is joined and shown only when a
        // signalling callback is set.
        if (!TextUtils.equals(info.orderId, mOrderId)) {
            Logger.e("rts onInvite, not same orderId,return");
            Logger.e("rts set orderId --->" + mOrderId);
            if (!isQuickTest) {
                return;
            }
        }
        if (mWindow != null && mWindow.isShowing()) {
            Logger.e("now have window is showing,return");
            return;
        }
        if (mUIListener.onAlertWindow() == null) {
            Logger.e("parent view is null,do return");
            return;
        }
        this.mRTSInfo = info;
        if (mCallback != null) {
            mCallback.doJoin(mRTSInfo.channelId, new Gson().toJson(mRTSInfo));
            doShowWindow();
        }
    }

    public void setOrderId(String orderId) {
        Logger.e("rts set orderId --->" + orderId);
        mOrderId = orderId;
    }

    public void openTest() {
        isQuickTest = true;
    }


    /**
     * Registering replaces any other RTS listener; unregistering clears whatever listener RTS
     * holds, even one from another manager.
     */
    public void register(boolean withRegister) {
        RTS.getInstance().register(this, withRegister);
    }
}
