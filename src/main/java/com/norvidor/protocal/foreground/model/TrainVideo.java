/*
 * Carries one training video's data: ids, paths to the full and compressed video files, a cover
 * image, names, a duration and two usage counts. It exposes only getters and setters and supports
 * Java serialization. Nothing here links or checks the fields against each other.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized instances unreadable.
 */
public class TrainVideo implements Serializable {

    private int video_id;
    private int duration;
    /**
     * trainingType and userId are Integer and may be null, so callers that unbox them to int must
     * check for null first. The int fields hold 0 when unset.
     */
    private Integer trainingType;
    private String compressVideoSrc;
    /**
     * realUseCount and virtualUseCount are stored separately, and no sum or choice between them is
     * made here.
     */
    private int realUseCount;
    private int virtualUseCount;
    private String videoSrc;
    private String imgSrc;
    private String trainingName;
    private String videoName;
    private Integer userId;

    public String getCompressVideoSrc() {
        return compressVideoSrc;
    }

    public int getDuration() {
        return duration;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public int getRealUseCount() {
        return realUseCount;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public Integer getTrainingType() {
        return trainingType;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSrc() {
        return videoSrc;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getVirtualUseCount() {
        return virtualUseCount;
    }

    public void setCompressVideoSrc(String compressVideoSrc) {
        this.compressVideoSrc = compressVideoSrc;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setRealUseCount(int realUseCount) {
        this.realUseCount = realUseCount;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public void setTrainingType(Integer trainingType) {
        this.trainingType = trainingType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoSrc(String videoSrc) {
        this.videoSrc = videoSrc;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setVirtualUseCount(int virtualUseCount) {
        this.virtualUseCount = virtualUseCount;
    }
}
