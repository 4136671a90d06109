// Stand-in for the face SDK's platform-version helper (com.baidu.idl.face.platform.utils.APIUtils).
package com.baidu.idl.face.platform.utils;

import android.os.Build;

public class APIUtils {

    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }
}
