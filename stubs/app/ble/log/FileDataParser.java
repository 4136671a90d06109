package app.ble.log;

import com.qn.device.bean.FileData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the scale SDK's key-file parser (the class is not in the first commit). The field
 * names of the vendor's file are shown by no file; this reads a JSON object whose keys are
 * FileData's property names. Text that is not such an object gives null.
 */
public class FileDataParser {

    public static FileData parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            FileData data = new FileData();
            data.setAppId(o.optString("appId", null));
            data.setServerType(o.optInt("serverType"));
            data.setPackageNameArray(o.optString("packageNameArray", null));
            data.setConnectOther(o.optInt("connectOther"));
            data.setDefaultModel(o.optString("defaultModel", null));
            data.setDefaultMethod(o.optInt("defaultMethod"));
            data.setDefaultIndexFlag(o.optLong("defaultIndexFlag"));
            data.setDefaultAddedFlag(o.optInt("defaultAddedFlag"));
            data.setUpdateTimeStamp(o.optLong("updateTimeStamp"));
            data.setPhysiqueFlag(o.optInt("physiqueFlag"));
            data.setDockerSecretKey(o.optString("dockerSecretKey", null));
            data.setFollowMethodFlag(o.optInt("followMethodFlag"));
            data.setEncryptResFlag(o.optInt("encryptResFlag"));
            data.setSelfhoodFlag(o.optInt("selfhoodFlag"));
            data.setDefaultScaleName(o.optString("defaultScaleName", null));
            JSONArray models = o.optJSONArray("models");
            if (models != null) {
                for (int i = 0; i < models.length(); i++) {
                    JSONObject m = models.getJSONObject(i);
                    FileData.ModelsBean bean = new FileData.ModelsBean();
                    bean.setModel(m.optString("model", null));
                    bean.setInternalModel(m.optString("internalModel", null));
                    bean.setMethod(m.optInt("method"));
                    bean.setBodyIndexFlag(m.optLong("bodyIndexFlag"));
                    bean.setAddedIndexFlag(m.optInt("addedIndexFlag"));
                    data.getModels().add(bean);
                }
            }
            return data;
        } catch (JSONException e) {
            LogUtils.logError("FileDataParser", "parse: " + e);
            return null;
        }
    }
}
