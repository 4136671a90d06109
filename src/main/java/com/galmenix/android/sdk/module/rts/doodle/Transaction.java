/*
 * One step of a remote stroke, decoded from a Command. The step marks start, move or end, with
 * coordinates and, for starts, a width style and color string. unpack maps Start to START, Curve
 * to MOVE and End to END. DoodleView then reads getColor and getFontSize to build an RTSPath.
 */
package com.galmenix.android.sdk.module.rts.doodle;

import android.graphics.Color;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class Transaction implements Serializable {
    /**
     * A bare Transaction is a START at (0, 0) with middle width and red color.
     */
    public byte step = ActionStep.START;
    public float x = 0;
    public float y = 0;
    private int sizeStyle = ActionSize.MIDDLE;
    private byte style = ActionStyle.CURVE;
    private String color;

    public Transaction() {
    }

    public Transaction(byte devStep, float x, float y) {
        this.step = devStep;
        this.x = x;
        this.y = y;
    }

    /**
     * For example, Start with ["Curve", "10.5", "20", "3", "#0000FF"] gives START at (10.5, 20),
     * width 12 and blue. Size and color are read only with five or more parameters, so a fourth
     * value alone is ignored. A first parameter other than Curve leaves the point at (0, 0). Bad
     * numbers, missing indices or a null name return null. An unknown name returns a default
     * START.
     */
    public static Transaction unpack(Command command) {
        try {
            Transaction transaction = new Transaction();
            String param1 = null;
            if (command.param != null && !command.param.isEmpty()) {
                param1 = command.param.get(0);
            }
            switch (command.command) {
                case Command.CommandStr.START:
                    transaction.step = ActionStep.START;
                    if (TextUtils.equals(param1, Command.CommandStr.CURVE)) {
                        transaction.x = Float.parseFloat(command.param.get(1));
                        transaction.y = Float.parseFloat(command.param.get(2));
                        if (command.param.size() > 4) {
                            transaction.sizeStyle = Integer.parseInt(command.param.get(3));
                            transaction.color = command.param.get(4);
                        }
                    }
                    break;

                case Command.CommandStr.CURVE:
                    transaction.step = ActionStep.MOVE;
                    // Curve parameters hold just x and y, with no marker.
                    transaction.x = Float.parseFloat(command.param.get(0));
                    transaction.y = Float.parseFloat(command.param.get(1));
                    break;

                case Command.CommandStr.END:
                    transaction.step = ActionStep.END;
                    break;

                default:
                    break;
            }

            return transaction;
        } catch (Exception e) {
            Logger.e(e.getMessage());
            return null;
        }
    }

    public int getColor() {
        // A missing or unparsable color string falls back to red.
        if (TextUtils.isEmpty(color)) {
            return Color.RED;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            Logger.e("COLOR ERROR");
        }
        return Color.RED;
    }

    public int getFontSize() {
        // Style 1 maps to 3, 2 to 8 and 3 to 12; any other value, such as 0 or 7, gives 6.
        switch (sizeStyle){
            case ActionSize.LIGHT:
                return 3;
            case ActionSize.MIDDLE:
                return 8;
            case ActionSize.BOLD:
                return 12;
            default:
                return 6;
        }
    }

    public interface ActionStep {
        byte START = 1;
        byte MOVE = 2;
        byte END = 3;
    }

    public interface ActionSize {
        byte LIGHT = 1;
        byte MIDDLE = 2;
        byte BOLD = 3;
    }

    public interface ActionStyle {
        byte CURVE = 1;
    }
}
