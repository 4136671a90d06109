// Stand-in for the face SDK's resource table (com.baidu.idl.face.platform.FaceEnvironment).
// Keeps the sound and hint-text resource ids the app assigns to each status.
package com.baidu.idl.face.platform;

import java.util.EnumMap;
import java.util.Map;

public class FaceEnvironment {

    private static final Map<FaceStatusNewEnum, Integer> SOUND_IDS = new EnumMap<>(FaceStatusNewEnum.class);
    private static final Map<FaceStatusNewEnum, Integer> TIPS_IDS = new EnumMap<>(FaceStatusNewEnum.class);

    public static synchronized void setSoundId(FaceStatusNewEnum status, int soundId) {
        SOUND_IDS.put(status, soundId);
    }

    public static synchronized int getSoundId(FaceStatusNewEnum status) {
        Integer id = SOUND_IDS.get(status);
        return id == null ? 0 : id;
    }

    public static synchronized void setTipsId(FaceStatusNewEnum status, int tipsId) {
        TIPS_IDS.put(status, tipsId);
    }

    public static synchronized int getTipsId(FaceStatusNewEnum status) {
        Integer id = TIPS_IDS.get(status);
        return id == null ? 0 : id;
    }
}
