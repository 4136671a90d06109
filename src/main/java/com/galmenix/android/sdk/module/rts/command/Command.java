/*
 * A serializable wire command made of a name from CommandStr plus string parameters whose layout
 * depends on the name. For Start, Transaction.unpack reads a Curve marker, then x and y, then an
 * optional size style and color.
 */
package com.galmenix.android.sdk.module.rts.command;

import java.io.Serializable;
import java.util.List;

/**
 * 控制命令类
 * {"command":"Open", "param":["http://xxxxxx.jpg"]}
 */

public class Command implements Serializable {
    //控制命令
    public String command;//String, 控制命令: Open(打开文件), Zoom(缩放), Rotate(旋转), Move(移动), Start(开始画线), Curve(画线), End(结束画线)
    //和命令相对应的参数
    public List<String> param;//String[], 命令对应的参数

    public String orderId;

    /**
     * Names are matched by exact, case-sensitive string equality in the switch statements that
     * consume them.
     */
    public static class CommandStr {
        public static final String OPEN = "Open";
        public static final String CLEAR = "Clear";
        public static final String ZOOM = "Zoom";
        public static final String ROTATE = "Rotate";
        public static final String MOVE = "Move";
        public static final String START = "Start";
        public static final String CURVE = "Curve";
        public static final String END = "End";
    }
}
