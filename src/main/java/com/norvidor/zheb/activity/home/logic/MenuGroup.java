/*
 * Lists the menu groups, each with a numeric id, a display name and the item ids it holds. Most
 * item ids start with the group id (500–505 belong to group 5), but group 3 also holds 111.
 */
package com.norvidor.zheb.activity.home.logic;

public enum MenuGroup {

    /**
     * values() returns groups in this declared order, not by id; for example, group 5 comes
     * second.
     */
    GROUP_MINE(0,"我的应用", new int[]{}),
    GROUP_FIVE(5,"代谢综合症", new int[]{500,501,502,503,504,505}),
    GROUP_ONE(1,"健康监测", new int[] { 100, 101, 104,107,105, 103,109,110 }),
    GROUP_TWO(2,"健康评估", new int[] { 200,205, 204, 201, 203, 202 ,206,207,208,209}),
    GROUP_THREE(3,"健康干预", new int[] { 300,318, 307, 301,303, 302, 305,306,316,308,111,310,311,313,314,315,320,317,321,322,323 }),
    GROUP_FOUR(4,"保险理赔", new int[] { 400, 401, 402, 403,404,405 }),
    GROUP_SIX(6,"健康定制", new int[] { 600, 601, 602 });

    private final int groupId;
    private final String groupName;
    private final int[] groups;

    MenuGroup(int groupId, String groupName, int[] groups) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groups = groups;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int[] getGroups(){
        // Returns a copy, so callers cannot change the shared array.
        return groups.clone();
    }
}
