/*
 * Turns a received Command into an ImageAction by switching on its command name and parsing its
 * string parameters into numbers for a Move, Rotate or Zoom. A missing parameter or unparsable
 * number is logged and yields null, as does an unrecognised name, so callers get null instead of
 * an exception.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ActionCreate {
    public static ImageAction unpack(Command command) {
        try {
            switch (command.command) {
                case "Rotate":
                    return rotate(command.param);
                case "Zoom":
                    return zoom(command.param);
                case "Move":
                    return move(command.param);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return null;
    }

    private static ImageAction move(List<String> arg) {
        int x = Integer.parseInt(arg.get(0));
        int y = Integer.parseInt(arg.get(1));
        return new Move(x, y);
    }

    private static ImageAction rotate(List<String> arg) {
        float rotate = Float.parseFloat(arg.get(0));
        return new Rotate(rotate);
    }

    private static ImageAction zoom(List<String> arg) {
        // Zoom parameters arrive as x, y, zoom, so the factor is read third; e.g.
        // ["10","20","1.5"] gives Zoom(10, 20, 1.5).
        float zoom = Float.parseFloat(arg.get(2));
        int x = Integer.parseInt(arg.get(0));
        int y = Integer.parseInt(arg.get(1));
        return new Zoom(x, y, zoom);
    }
}
