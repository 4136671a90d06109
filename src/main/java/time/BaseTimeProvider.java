/*
 * Chooses the base second count used when syncing time. If the current app id equals one specific
 * app id constant in BleScaleData, it logs and returns BASE_TIME_2000_YEAR_SECONDS. Otherwise it
 * logs and returns the EAST_EIGHT variant.
 */
package time;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.constant.DecoderConst;
import com.dravanex.scale.model.BleScaleData;

public final class BaseTimeProvider {
    public static long getBaseTimeSeconds() {
        if (BleScaleData.RENPHO_APP_ID.equals(BleScaleData.NOW_APP_ID)) {
            QNBleLogger.d("同步时间新逻辑 BASE_TIME_2000_YEAR_SECONDS 946684800");
            return DecoderConst.BASE_TIME_2000_YEAR_SECONDS;
        }
        QNBleLogger.d("同步时间旧逻辑 BASE_TIME_2000_YEAR_SECONDS_EAST_EIGHT 946656000");
        return DecoderConst.BASE_TIME_2000_YEAR_SECONDS_EAST_EIGHT;
    }
}
