package com.dravanex.scale.wsp.model.send;

/**
 * Stands in for the scale SDK's voice settings of a Wi-Fi scale user (its jar is not in the first
 * commit): the fields WspSendManager writes into the voice command.
 */
public class VoiceBroadcastConfig {
    private int userIndex;
    private int voiceStyle;
    private boolean mute;
    private boolean voiceWeight;
    private boolean voiceBodyfat;
    private boolean voiceWeightTrend;
    private boolean voiceWeightTargetDistance;
    private int weightType;
    private int weightTrend;
    private double destWeight;
    private int destWeighSchedule;

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public int getVoiceStyle() {
        return voiceStyle;
    }

    public void setVoiceStyle(int voiceStyle) {
        this.voiceStyle = voiceStyle;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isVoiceWeight() {
        return voiceWeight;
    }

    public void setVoiceWeight(boolean voiceWeight) {
        this.voiceWeight = voiceWeight;
    }

    public boolean isVoiceBodyfat() {
        return voiceBodyfat;
    }

    public void setVoiceBodyfat(boolean voiceBodyfat) {
        this.voiceBodyfat = voiceBodyfat;
    }

    public boolean isVoiceWeightTrend() {
        return voiceWeightTrend;
    }

    public void setVoiceWeightTrend(boolean voiceWeightTrend) {
        this.voiceWeightTrend = voiceWeightTrend;
    }

    public boolean isVoiceWeightTargetDistance() {
        return voiceWeightTargetDistance;
    }

    public void setVoiceWeightTargetDistance(boolean voiceWeightTargetDistance) {
        this.voiceWeightTargetDistance = voiceWeightTargetDistance;
    }

    public int getWeightType() {
        return weightType;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }

    public int getWeightTrend() {
        return weightTrend;
    }

    public void setWeightTrend(int weightTrend) {
        this.weightTrend = weightTrend;
    }

    public double getDestWeight() {
        return destWeight;
    }

    public void setDestWeight(double destWeight) {
        this.destWeight = destWeight;
    }

    public int getDestWeighSchedule() {
        return destWeighSchedule;
    }

    public void setDestWeighSchedule(int destWeighSchedule) {
        this.destWeighSchedule = destWeighSchedule;
    }

}
