/*
 * Records which health-info articles have been read and flags HeathyInfoAndRecommend lists to
 * match. insert calls exists first, so each user and article id pair is stored once.
 * queryReadHealthInfoList selects rows whose id is in the given list, optionally also filtering by
 * article type. The two-argument overload passes a null type. setHealthInfoReadStatus uses that
 * untyped query and sets readed on each item whose info id matches a returned row.
 */
package com.norvidor.zheb.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.norvidor.protocal.model.HeathyInfoAndRecommend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class HealthInfoManager {

    /**
     * The type column is not part of this check, so one row per user and id blocks later inserts
     * under any type.
     */
    public static boolean exists(Context context,String userId,String healthInfoId){
        String selection = "user_id=? and healthinfo_id=?";
        Cursor cursor = context.getContentResolver().query(HealthInfoDbAdapter.CONTENT_URI, null,selection ,new String[]{String.valueOf(userId),String.valueOf(healthInfoId)}, null);
        while (cursor != null && cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        return false;
    }


    /**
     * 插入一条阅读情况数据
     *  @param context
     * @param userId
     * @param healthinfoId
     * @param healthinfoType
     */
    public static void insert(Context context,String userId,String healthinfoId,int healthinfoType) {
        // Reading the same id again under another type adds no row, because exists ignores the
        // type.
        if(exists(context,userId,healthinfoId))return;
        ContentValues values = new ContentValues();
        values.put(HealthInfoDbAdapter.KEY_USER_ID, userId);
        values.put(HealthInfoDbAdapter.KEY_HEALTHINFO_ID, healthinfoId);
        values.put(HealthInfoDbAdapter.KEY_HEALTHINFO_TYPE,healthinfoType);
        context.getContentResolver().insert(HealthInfoDbAdapter.CONTENT_URI, values);
    }

    /**
     * 查询已经阅读过的资讯列表
     *  @param context
     * @param healthInfoAndRecommends 需要查询的资讯列表
     * @param healthInfoType
     */
    public static List<HealthInfoStatus> queryReadHealthInfoList(Context context,List<HeathyInfoAndRecommend> healthInfoAndRecommends,Integer healthInfoType) {
        List<HealthInfoStatus> healthInfoStatuses = new ArrayList<>();
        // Items with a null info id are left out, so the number of placeholders equals the number
        // of arguments.
        int len = healthInfoAndRecommends.size();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            String id = healthInfoAndRecommends.get(i).getInfoId();
            if (id != null) {
                ids.add(id);
            }
        }
        String selection;
        // A null type filters on ids only. No user id is in either filter.
        if(healthInfoType == null){
            selection = "healthinfo_id in("+placeholders(ids.size())+ ")";
        }else {
            // For example, type 2 with three ids gives "healthinfo_type='2' and healthinfo_id
            // in(?,?,?)". Locale.CHINA keeps %d in ASCII digits. SQLite applies the column's
            // integer affinity to the quoted '2' when comparing.
            selection = String.format(Locale.CHINA,"healthinfo_type='%d' and healthinfo_id in(",healthInfoType)+placeholders(ids.size())+ ")";
        }
        // The argument array has one entry per placeholder.
        Cursor cursor = context.getContentResolver().query(HealthInfoDbAdapter.CONTENT_URI, null,selection ,ids.toArray(new String[0]), null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HealthInfoStatus healthInfoStatus = new HealthInfoStatus();
                healthInfoStatus.setHealthInfoId(cursor.getString(cursor.getColumnIndexOrThrow(HealthInfoDbAdapter.KEY_HEALTHINFO_ID)));
                healthInfoStatus.setHealthInfoType(cursor.getInt(cursor.getColumnIndexOrThrow(HealthInfoDbAdapter.KEY_HEALTHINFO_TYPE)));
                healthInfoStatus.setUserId(cursor.getString(cursor.getColumnIndexOrThrow(HealthInfoDbAdapter.KEY_USER_ID)));
                healthInfoStatuses.add(healthInfoStatus);
            }
            cursor.close();
        }
        return healthInfoStatuses;
    }

    public static List<HealthInfoStatus> queryReadHealthInfoList(Context context,List<HeathyInfoAndRecommend> healthInfoAndRecommends) {
        // Same query with no type filter.
        return queryReadHealthInfoList(context,healthInfoAndRecommends,null);
    }

    /**
     * 标记资讯列表中的阅读情况
     *
     * @param context
     * @param healthInfoAndRecommends
     */
    public static List<HeathyInfoAndRecommend> setHealthInfoReadStatus(Context context, List<HeathyInfoAndRecommend> healthInfoAndRecommends) {
        List<HealthInfoStatus> healthInfoStatuses = queryReadHealthInfoList(context, healthInfoAndRecommends);
        for (HealthInfoStatus healthInfoStatus :healthInfoStatuses) {
            for (HeathyInfoAndRecommend healthInfoAndRecommendEntity :healthInfoAndRecommends) {
                // Items without an id are never marked.
                if (null != healthInfoAndRecommendEntity.getInfoId()) {
                    if(Objects.equals(healthInfoStatus.getHealthInfoId(), healthInfoAndRecommendEntity.getInfoId())){
                        healthInfoAndRecommendEntity.setReaded(true);
                        // Only the first item with this id is marked. Later duplicates in the list
                        // stay unread.
                        break;
                    }
                }
            }
        }
        // The same list is returned, with its items changed in place.
        return healthInfoAndRecommends;
    }


    /**
     * Builds a comma-separated list of question marks. A count of 2 gives "?,?", and 0 gives an
     * empty string.
     */
    private static String placeholders(int count) {
        String[] marks = new String[count];
        for (int i = 0; i < count; i++) {
            marks[i] = "?";
        }
        return TextUtils.join(",", marks);
    }

    /**
     * Holds the id, type and user id read from one row.
     */
    public static class HealthInfoStatus{
         private String healthInfoId;
         private int  healthInfoType;
         private String userId;

        public String getHealthInfoId() {
            return healthInfoId;
        }

        public int getHealthInfoType() {
            return healthInfoType;
        }

        public String getUserId() {
            return userId;
        }

        public void setHealthInfoId(String healthInfoId) {
            this.healthInfoId = healthInfoId;
        }

        public void setHealthInfoType(int healthInfoType) {
            this.healthInfoType = healthInfoType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
