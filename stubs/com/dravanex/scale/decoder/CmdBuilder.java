package com.dravanex.scale.decoder;

import com.dravanex.scale.utils.ConvertUtils;

/**
 * Stands in for the scale SDK's command builder (its jar is not in the first commit). Frames have
 * the layout ConvertUtils.cmdWithCntCheckSum builds: command, total length, count, payload,
 * checksum.
 */
public class CmdBuilder {

    public static byte[] buildCmd(int cmd, int cnt, int... data) {
        return ConvertUtils.cmdWithCntCheckSum(cmd, cnt, data);
    }

    public static byte[] buildCmdOther(int cmd, int cnt, int[] data) {
        return ConvertUtils.cmdWithCntCheckSum(cmd, cnt, data);
    }

    /** The end-of-transfer frame: the command with the scale type as its count and no payload. */
    public static byte[] buildOverCmd(int scaleType, int cmd) {
        return ConvertUtils.cmdWithCntCheckSum(cmd, scaleType);
    }
}
