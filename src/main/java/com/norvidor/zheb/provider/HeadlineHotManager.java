/*
 * Records which headline articles have been read and flags HeadLineEntity lists to match. insert
 * calls exists first, so each user and article pair is stored once. setHealthInfoReadStatus calls
 * queryReadHealthInfoList, which selects rows whose article id is in the list. It then sets read
 * on each entity with a matching id.
 */
package com.norvidor.zheb.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.norvidor.zheb.newarch.data.entity.HeadLineEntity;

import java.util.ArrayList;
import java.util.List;

public class HeadlineHotManager {

    /**
     * Returns true as soon as one row matches both the user and the article. The loop body runs at
     * most once.
     */
    public static boolean exists(Context context,String userId,String healthInfoId){
        String selection = "user_id=? and article_id=?";
        Cursor cursor = context.getContentResolver().query(HeadlineHotDbAdapter.CONTENT_URI, null,selection ,new String[]{String.valueOf(userId),String.valueOf(healthInfoId)}, null);
        while (cursor != null && cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        return false;
    }


    /**
     * 插入一条阅读情况数据
     *
     * @param context
     */
    public static void insert(Context context,String userId,String articleId) {
        // Skipping pairs that are already stored keeps one row for each user and article.
        if(exists(context,userId,articleId))return;
        ContentValues values = new ContentValues();
        values.put(HeadlineHotDbAdapter.KEY_USER_ID, userId);
        values.put(HeadlineHotDbAdapter.KEY_ARTICLE_ID,articleId);
        context.getContentResolver().insert(HeadlineHotDbAdapter.CONTENT_URI, values);
    }

    /**
     * 查询已经阅读过的资讯列表
     *
     * @param context
     * @param headLineEntities 需要查询的资讯列表
     * @return
     */
    public static List<HealthInfoStatus> queryReadHealthInfoList(Context context, List<HeadLineEntity> headLineEntities) {
        List<HealthInfoStatus> healthInfoStatuses = new ArrayList<>();
        // Null article ids are left out, so the number of placeholders equals the number of
        // arguments.
        int len = headLineEntities.size();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            String id = headLineEntities.get(i).getArticle_id();
            if (id != null) {
                ids.add(id);
            }
        }
        // For example, ids [a, b, c] give "article_id in(?,?,?)". No user id is in the filter, so
        // read rows for every user are returned.
        String selection = "article_id in("+placeholders(ids.size())+ ")";
        Cursor cursor = context.getContentResolver().query(HeadlineHotDbAdapter.CONTENT_URI, null,selection ,ids.toArray(new String[0]), null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HealthInfoStatus healthInfoStatus = new HealthInfoStatus();
                healthInfoStatus.setArticle_id(cursor.getString(cursor.getColumnIndexOrThrow(HeadlineHotDbAdapter.KEY_ARTICLE_ID)));
                healthInfoStatus.setUserId(cursor.getString(cursor.getColumnIndexOrThrow(HeadlineHotDbAdapter.KEY_USER_ID)));
                healthInfoStatuses.add(healthInfoStatus);
            }
            cursor.close();
        }
        return healthInfoStatuses;
    }

    /**
     * 标记资讯列表中的阅读情况
     *
     * @param context
     * @param headLineEntities
     * @return
     */
    public static List<HeadLineEntity> setHealthInfoReadStatus(Context context, List<HeadLineEntity> headLineEntities) {
        List<HealthInfoStatus> healthInfoStatuses = queryReadHealthInfoList(context, headLineEntities);
        for (HealthInfoStatus healthInfoStatus : healthInfoStatuses) {
            for (HeadLineEntity headLineEntity : headLineEntities) {
                if (TextUtils.equals(healthInfoStatus.getArticle_id(), headLineEntity.getArticle_id())) {
                    headLineEntity.setRead(true);
                    // The break stops at the first entity with this id. If the list holds the same
                    // article twice, only the first copy is marked.
                    break;
                }
            }
        }
        // The same list is returned, with its entities changed in place.
        return headLineEntities;
    }


    /**
     * Builds a comma-separated list of question marks. A count of 3 gives "?,?,?", and 0 gives an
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
     * Holds the article id and user id of one returned row, both as strings.
     */
    public static class HealthInfoStatus {
        private String article_id;
        private String userId;

        public String getArticle_id() {
            return article_id;
        }

        public String getUserId() {
            return userId;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
