/*
 * Binds a list of menu entries, each an icon resource and a display name, to rows of the
 * item_personal_func layout through the BaseQuickAdapter library. Callers replace the whole list
 * with update, and convert fills one row's title and icon through the item's static accessors.
 */
package com.norvidor.zheb.activity.page.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.zheb.R;

import java.util.List;

public class PersonalListAdapter extends BaseQuickAdapter<PersonalListAdapter.ListItem, BaseViewHolder> {

    public PersonalListAdapter() {
        super(R.layout.item_personal_func);
    }

    public void update(List<ListItem> dataList){
        // setNewInstance takes the given list as the adapter's data and redraws the whole list, so
        // there is no per-item diffing against the old data.
        setNewInstance(dataList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PersonalListAdapter.ListItem item) {
        baseViewHolder.setText(R.id.tdv_title,ListItem.nameOf(item));
        baseViewHolder.setImageResource(R.id.iv_icon,ListItem.iconOf(item));
    }


    public static class ListItem{
        //图标资源ID
        private int menuIcon;
        //菜单名称
        private String menuName;
        //菜单动作
        private String actionName;

        /**
         * The argument order differs from the two-argument form: icon first, then action, then
         * name.
         */
        public ListItem(int menuIcon,String actionName,String menuName){
            this.menuIcon = menuIcon;
            this.menuName = menuName;
            this.actionName = actionName;
        }

        /**
         * The display name is used as the action name too, so items built this way are told apart
         * by their name alone.
         */
        public ListItem(String menuName,int menuIcon){
            this.menuIcon = menuIcon;
            this.menuName = menuName;
            this.actionName = menuName;
        }

        // 专门提供给adapter使用
        public static int iconOf(ListItem item){
            return item.menuIcon;
        }

        public static String nameOf(ListItem item){
            return item.menuName;
        }

        public String getActionName() {
            return actionName;
        }

        public int getMenuIcon() {
            return menuIcon;
        }

        public String getMenuName() {
            return menuName;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setMenuIcon(int menuIcon) {
            this.menuIcon = menuIcon;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }
    }
}
