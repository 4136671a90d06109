/*
 * Empty audio playback hooks for preparing, writing byte or short samples, and releasing; every
 * body does nothing.
 */
package com.taltavel.lmtpdecorder.audio;

// 音频播放基类
public class MyAutioTrackBase {
    public void prepareAudioTrack() {}

    public void writeAudioTrack(byte[] data, int size, int freq) {}

    public void writeAudioTrack(short[] data, int size, int uterineFrequency) {}

    public void releaseAudioTrack() {}
}
