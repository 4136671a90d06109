package com.qn.device.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the scale SDK's key-file content (its jar is not in the first commit): the app's
 * settings and the scale models it may use, as DeviceConfig.loadConfig reads them.
 */
public class FileData {
    private String appId;
    private int serverType;
    private String packageNameArray;
    private int connectOther;
    private String defaultModel;
    private int defaultMethod;
    private long defaultIndexFlag;
    private int defaultAddedFlag;
    private long updateTimeStamp;
    private int physiqueFlag;
    private String dockerSecretKey;
    private int followMethodFlag;
    private int encryptResFlag;
    private int selfhoodFlag;
    private String defaultScaleName;
    private List<ModelsBean> models = new ArrayList<>();

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public int getServerType() { return serverType; }
    public void setServerType(int serverType) { this.serverType = serverType; }
    public String getPackageNameArray() { return packageNameArray; }
    public void setPackageNameArray(String packageNameArray) { this.packageNameArray = packageNameArray; }
    public int getConnectOther() { return connectOther; }
    public void setConnectOther(int connectOther) { this.connectOther = connectOther; }
    public String getDefaultModel() { return defaultModel; }
    public void setDefaultModel(String defaultModel) { this.defaultModel = defaultModel; }
    public int getDefaultMethod() { return defaultMethod; }
    public void setDefaultMethod(int defaultMethod) { this.defaultMethod = defaultMethod; }
    public long getDefaultIndexFlag() { return defaultIndexFlag; }
    public void setDefaultIndexFlag(long defaultIndexFlag) { this.defaultIndexFlag = defaultIndexFlag; }
    public int getDefaultAddedFlag() { return defaultAddedFlag; }
    public void setDefaultAddedFlag(int defaultAddedFlag) { this.defaultAddedFlag = defaultAddedFlag; }
    public long getUpdateTimeStamp() { return updateTimeStamp; }
    public void setUpdateTimeStamp(long updateTimeStamp) { this.updateTimeStamp = updateTimeStamp; }
    public int getPhysiqueFlag() { return physiqueFlag; }
    public void setPhysiqueFlag(int physiqueFlag) { this.physiqueFlag = physiqueFlag; }
    public String getDockerSecretKey() { return dockerSecretKey; }
    public void setDockerSecretKey(String dockerSecretKey) { this.dockerSecretKey = dockerSecretKey; }
    public int getFollowMethodFlag() { return followMethodFlag; }
    public void setFollowMethodFlag(int followMethodFlag) { this.followMethodFlag = followMethodFlag; }
    public int getEncryptResFlag() { return encryptResFlag; }
    public void setEncryptResFlag(int encryptResFlag) { this.encryptResFlag = encryptResFlag; }
    public int getSelfhoodFlag() { return selfhoodFlag; }
    public void setSelfhoodFlag(int selfhoodFlag) { this.selfhoodFlag = selfhoodFlag; }
    public String getDefaultScaleName() { return defaultScaleName; }
    public void setDefaultScaleName(String defaultScaleName) { this.defaultScaleName = defaultScaleName; }
    public List<ModelsBean> getModels() { return models; }
    public void setModels(List<ModelsBean> models) { this.models = models; }

    /**
     * One scale model: its name, internal model code, measuring method and which items it shows.
     * Bit (type - 1) of bodyIndexFlag shows the item of that type (1 weight, 2 BMI, 3 body fat, ...).
     */
    public static class ModelsBean {
        private String model;
        private String internalModel;
        private int method;
        private long bodyIndexFlag;
        private int addedIndexFlag;

        public String getModel() { return model; }
        public void setModel(String model) { this.model = model; }
        public String getInternalModel() { return internalModel; }
        public void setInternalModel(String internalModel) { this.internalModel = internalModel; }
        public int getMethod() { return method; }
        public void setMethod(int method) { this.method = method; }
        public long getBodyIndexFlag() { return bodyIndexFlag; }
        public void setBodyIndexFlag(long bodyIndexFlag) { this.bodyIndexFlag = bodyIndexFlag; }
        public int getAddedIndexFlag() { return addedIndexFlag; }
        public void setAddedIndexFlag(int addedIndexFlag) { this.addedIndexFlag = addedIndexFlag; }

        public boolean isNeedShow(int type) {
            return type >= 1 && type <= 64 && ((bodyIndexFlag >> (type - 1)) & 1L) == 1L;
        }

        /** The added items (obesity degree, weight and fat control, ...) are on when the flag is 1. */
        public boolean isAddedShow() {
            return addedIndexFlag == 1;
        }
    }
}
