/*
 * Holds one process-wide device configuration in static fields, filled by loadConfig from a
 * FileData and read elsewhere, such as by the connection check in ScaleScanUtils. hasModel and
 * findModel search the loaded model list by internal model code. When no entry matches, findModel
 * falls back to a default built from the current defaults, which stay at the field initialisers
 * until loadConfig has run. Each loadConfig call overwrites every field and replaces the model
 * list.
 */
package app.ble.log;

import android.text.TextUtils;

import com.qn.device.bean.FileData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceConfig {
    /**
     * appId
     */
    public static String appId;

    /**
     * 服务器类型
     */
    public static int serverType;

    /**
     * Index flag given to the default model; it stays 7 until loadConfig replaces it.
     */
    public static long bodyIndexFlag = 7;

    public static int addedIndexFlag;

    public static int physiqueFlag;

    /**
     * Read only through isEncryptResEnabled, which treats 1 as enabled.
     */
    private static int encryptResFlag;

    /**
     * 包名
     */
    public static String packageNameArray;

    public static int followMethodFlag;

    public static int selfhoodFlag;

    /**
     * 为1时允许连接其他设备
     */
    public static int connectOther;

    public static long updateTimeStamp;

    /**
     * docker秘钥
     */
    public static String dockerSecretKey;

    /**
     * 默认型号
     */
    public static String defaultModel = "Scale";

    public static int defaultMethod = 4;

    /**
     * Final, so the same list instance is kept; loadConfig refills it and hasModel and findModel
     * scan it in order.
     */
    public static final List<FileData.ModelsBean> models = new ArrayList<>();
    /**
     * Holds the allowed scale names exactly as split from the comma-separated string, without
     * trimming.
     */
    public static final List<String> scaleNames = new ArrayList<>();

    /**
     * Stops at the first entry whose internal model equals the argument, and logs that entry.
     */
    public static boolean hasModel(String model) {
        for (int i = 0; i < models.size(); i++) {
            FileData.ModelsBean mode = models.get(i);
            if (mode.getInternalModel().equals(model)) {
                LogUtils.logDebug("QNFileDataUtils", "getTargetDeviceData--ddName:" + mode.getModel() +
                        "dd:" + mode.getMethod() + "internalModel:" + mode.getInternalModel() + "bodyFlag:" + mode.getBodyIndexFlag());
                return true;
            }
        }
        return false;
    }

    public static FileData.ModelsBean findModel(String model) {
        for (FileData.ModelsBean m : models) {
            if (m.getInternalModel().equals(model)) {
                LogUtils.logDebug("QNFileDataUtils", "getTargetDeviceData--ddName:" + m.getModel() +
                        "dd:" + m.getMethod() + "internalModel:" + m.getInternalModel() + "bodyFlag:" + m.getBodyIndexFlag());
                return m;
            }
        }
        // With no match, each call returns a new bean with internal model "0000" and the current
        // default model, method and flags.
        return buildDefaultModel();
    }

    public static FileData.ModelsBean buildDefaultModel(){
        FileData.ModelsBean defaultModel = new FileData.ModelsBean();
        defaultModel.setModel(DeviceConfig.defaultModel);
        defaultModel.setBodyIndexFlag(bodyIndexFlag);
        defaultModel.setInternalModel("0000");
        defaultModel.setMethod(defaultMethod);
        defaultModel.setAddedIndexFlag(addedIndexFlag);
        return defaultModel;
    }

    public static void loadConfig(FileData fileData) {
        appId = fileData.getAppId();
        serverType = fileData.getServerType();
        packageNameArray = fileData.getPackageNameArray();
        connectOther = fileData.getConnectOther();
        defaultModel = fileData.getDefaultModel();
        defaultMethod = fileData.getDefaultMethod();
        bodyIndexFlag = fileData.getDefaultIndexFlag();
        addedIndexFlag = fileData.getDefaultAddedFlag();
        updateTimeStamp = fileData.getUpdateTimeStamp();
        physiqueFlag = fileData.getPhysiqueFlag();
        dockerSecretKey = fileData.getDockerSecretKey();
        followMethodFlag = fileData.getFollowMethodFlag();
        selfhoodFlag = fileData.getSelfhoodFlag();
        encryptResFlag  = fileData.getEncryptResFlag();
        try {
            if (TextUtils.isEmpty(fileData.getDefaultScaleName())) {
                LogUtils.logDebug("QNFileDataUtils", "没有设置允许连接的蓝牙名");
                // A null or empty name string empties the list.
                scaleNames.clear();
            } else {
                String[] nameList = fileData.getDefaultScaleName().split(",");
                LogUtils.logDebug("QNFileDataUtils", "解析允许连接的蓝牙名：" + fileData.getDefaultScaleName());
                // A string made only of commas splits to an empty array, so the previous names are
                // kept.
                if (nameList.length > 0) {
                    scaleNames.clear();
                    Collections.addAll(scaleNames, nameList);
                }
            }
        } catch (Exception e) {
            LogUtils.logError("QNFileDataUtils", "解析允许连接的蓝牙名列表时报错！" + e);
        }

        // Models are cleared even when the new data has none, and hasModel then returns false for
        // every code.
        models.clear();
        if (fileData.getModels() != null && !fileData.getModels().isEmpty()) {
            models.addAll(fileData.getModels());
        }
    }

    public static boolean isPhysiqueEnabled() {
        return physiqueFlag==1;
    }

    public static boolean isEncryptResEnabled() {
        return encryptResFlag==1;
    }
}
