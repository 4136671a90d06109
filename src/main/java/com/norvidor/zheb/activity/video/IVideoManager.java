/*
 * Lifecycle and playback controls that a video player offers to its host screen.
 */
package com.norvidor.zheb.activity.video;

public interface IVideoManager {
    void onDestroy();
    void onPause();
    void onResume();
    void onStop();
    void pauseVideo();
    void playVideo();
    void startPlay();
    void toggleVideo();
}
