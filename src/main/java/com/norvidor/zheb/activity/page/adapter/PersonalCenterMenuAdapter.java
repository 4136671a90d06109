/*
 * Drives the personal-center menu in a RecyclerView. updateList copies MenuItem entries in,
 * onBindViewHolder shows each item's name, icon, separator and badge, and a tap goes to
 * onItemClick. onItemClick logs a click event and routes by the item's menu code to a screen, a
 * web page or, for one code, a network lookup of the user's groups. It then clears the item's
 * new-function mark through PersonalMenuManager. MenuItem holds the display data and the action
 * name, which serves both for logging and as the default navigation target.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.requestbody.GetUserGroupRequestBody;
import com.norvidor.protocal.base.restful.response.UserGroupResponseBody;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.LogisticHistoryActivity;
import com.norvidor.zheb.activity.page.PersonalCenterPageV2;
import com.norvidor.zheb.activity.page.PersonalMenuManager;
import com.norvidor.zheb.activity.personal.MyEvaluateActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PersonalCenterMenuAdapter extends RecyclerView.Adapter<PersonalCenterMenuAdapter.ViewHolder> {
    /**
     * The adapter owns this list: updateList copies into it, but getMenuItemList hands out the
     * same list, so changes made through it skip notifyDataSetChanged.
     */
    private final List<MenuItem> mMenuItemList = new ArrayList<>();

    /**
     * Codes are compared in order and the first match wins; unmatched codes fall through to
     * opening the activity named by the action name. WDTX opens the YYTX function, and WDDP and
     * WDKD start their activities directly rather than by function name.
     */
    private void onItemClick(Context context, MenuItem menuItem) {
        String actionName = MenuItem.actionNameOf(menuItem);
        // The event label is the fixed prefix plus the action name. It is logged before
        // navigation, whichever branch runs.
        MbClickUtils.onClickEvent(context, PersonalCenterPageV2.class, "我的_" + actionName);
        if(ZhebFunctionKeyValue.JKDA.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.JKDA.getFunctionName(), context);
        } else if(ZhebFunctionKeyValue.WDSC.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.WDSC.getFunctionName(), context);
        } else if(ZhebFunctionKeyValue.YLFW.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.YLFW.getFunctionName(), context);
        } else if(ZhebFunctionKeyValue.WDJR.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.WDJR.getFunctionName(), context);
        } else if(ZhebFunctionKeyValue.WDYY.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.WDYY.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.WDDP.isEqualToPinyin(menuItem.getMenuCode())) {
            context.startActivity(new Intent(context, MyEvaluateActivity.class));
        } else if (ZhebFunctionKeyValue.WDTX.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.YYTX.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.GZYS.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.openMyDoctor(context);
        } else if (ZhebFunctionKeyValue.YQXZ.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.YQXZ.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.YJFK.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.YJFK.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.WDDD.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.WDDD.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.WSYF.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.WSYF.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.WDKD.isEqualToPinyin(menuItem.getMenuCode())) {
            context.startActivity(new Intent(context, LogisticHistoryActivity.class));
        } else if (ZhebFunctionKeyValue.JKTT.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.JKTT.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.ZPCJ.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goToWebpage(context, "https://app.example/njf/turntable?type=1");
        } else if (ZhebFunctionKeyValue.WDDZ.isEqualToPinyin(menuItem.getMenuCode())) {
            ActivityUtils.goMyAddress(context);
        } else if (ZhebFunctionKeyValue.WJKJL.isEqualToPinyin(menuItem.getMenuCode())) {
            // This branch requires context to be a MainActivity, which owns the loading indicator,
            // the request queue and error handling. It sends a GET with the user's token as a
            // Bearer header and the user id. On success, no records shows a toast, exactly one
            // record opens the web page built from JBH_PERSON plus its id, and more than one opens
            // the record list activity by name. Failures go to handleError.
            final MainActivity mainActivity = (MainActivity) context;
            mainActivity.setLoadingVisible(true);
            GetUserGroupRequestBody body = new GetUserGroupRequestBody();
            body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
            body.setUser_id(UserStateHelper.getInstance().getUserId());
            mainActivity.addRequest(new RestfulRequest(Request.Method.GET, body, new RestfulResponseListener<UserGroupResponseBody>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ((MainActivity) context).handleError(error);
                }

                @Override
                public void onResponse(UserGroupResponseBody userGroupResponseBody) {
                    ((MainActivity) context).setLoadingVisible(false);
                    if (userGroupResponseBody.isSuccess()) {
                        if (userGroupResponseBody.getData().isEmpty()) {
                            Toaster.show("没有微健康记录");
                        } else {
                            if (userGroupResponseBody.getData().size() == 1) {
                                ActivityUtils.goToWebpage(context, ActivityUtils.JBH_PERSON + userGroupResponseBody.getData().get(0).getId());
                            } else if (userGroupResponseBody.getData().size() > 1) {
                                ActivityUtils.goToActivity("微健康记录", context);
                            }
                        }
                    }
                }
            }));
        } else {
            ActivityUtils.goToActivity(MenuItem.actionNameOf(menuItem), context);
        }
        // Runs straight after dispatch for every branch, so in the network branch the mark is
        // cleared before the response arrives.
        PersonalMenuManager.removeNewStateItem(context, menuItem.getMenuCode());
    }


    @Override
    public int getItemCount() {
        return mMenuItemList.size();
    }


    public List<MenuItem> getMenuItemList() {
        return mMenuItemList;
    }

    /**
     * A null list is ignored and the current items stay; otherwise the contents are replaced, not
     * appended.
     */
    public void updateList(List<MenuItem> menuItemList) {
        if (menuItemList != null) {
            mMenuItemList.clear();
            mMenuItemList.addAll(menuItemList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MenuItem menuItem = mMenuItemList.get(position);
        // Only positions 0 to 3 show the top separator and later positions hide it. The explicit
        // VISIBLE resets recycled holders.
        if (position > 3) {
            ViewHolder.getTopSeparatorView(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getTopSeparatorView(holder).setVisibility(View.VISIBLE);
        }

        ViewHolder.getMenuNameView(holder).setText(menuItem.getMenuName());
        ViewHolder.getMenuIconView(holder).setImageResource(menuItem.getMenuIcon());

        // The badge is hidden only when there is no unread count and the code is not marked new. A
        // new function with zero unread still shows the badge, with the text 0.
        if (menuItem.getUnReadCount() <= 0 && !PersonalMenuManager.isNewFunction(holder.itemView.getContext(), menuItem.getMenuCode())) {
            ViewHolder.getMenuCountButton(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getMenuCountButton(holder).setVisibility(View.VISIBLE);
            ViewHolder.getMenuCountButton(holder).setText("" + menuItem.getUnReadCount());
        }

        // The listener captures this item, so it is replaced on each bind to follow recycling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(v.getContext(), menuItem);
            }
        });
    }

    @NotNull
    @Override
    public PersonalCenterMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personal_center_menu_item, parent, false);
        return new ViewHolder(layout);
    }


    /**
     * Looks up the row's views once at creation; the adapter reaches them through the static
     * accessors.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mIvMenuIcon;
        private final TextView mTvMenuName;
        private final Button mIvMenuCount;
        private final View mViewTop;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvMenuIcon = itemView.findViewById(R.id.iv_menu_icon);
            mIvMenuCount = itemView.findViewById(R.id.helathben_image);
            mTvMenuName = itemView.findViewById(R.id.tv_menu_name);
            mViewTop = itemView.findViewById(R.id.view_top_sep);
        }


        public static Button getMenuCountButton(ViewHolder viewHolder) {
            return viewHolder.mIvMenuCount;
        }

        public static ImageView getMenuIconView(ViewHolder viewHolder) {
            return viewHolder.mIvMenuIcon;
        }

        public static TextView getMenuNameView(ViewHolder viewHolder) {
            return viewHolder.mTvMenuName;
        }

        public static View getTopSeparatorView(ViewHolder viewHolder) {
            return viewHolder.mViewTop;
        }
    }


    /**
     * actionName feeds the click log and the fallback navigation, menuName is the shown label,
     * menuCode picks the route and the new-function mark, and unReadCount drives the badge.
     */
    public static class MenuItem {
        private int menuIcon;
        private String menuName;
        private String actionName;
        private int unReadCount = 0;
        private String menuCode;


        /**
         * Uses actionName as the displayed name as well.
         */
        public MenuItem(int menuIcon, String actionName, String menuCode) {
            this.menuIcon = menuIcon;
            this.menuName = actionName;
            this.actionName = actionName;
            this.menuCode = menuCode;
        }

        /**
         * Only this overload lets the displayed name differ from the action name; note that the
         * action name comes before the display name. It is told apart from the count overload by
         * its last parameter being a String rather than an int.
         */
        public MenuItem(int menuIcon, String actionName, String menuName, String menuCode) {
            this.menuIcon = menuIcon;
            this.menuName = menuName;
            this.actionName = actionName;
            this.menuCode = menuCode;
        }

        /**
         * Like the three-argument form, but with a starting unread count for the badge.
         */
        public MenuItem(int menuIcon, String actionName, String menuCode, int unReadCount) {
            this.menuIcon = menuIcon;
            this.menuName = actionName;
            this.actionName = actionName;
            this.unReadCount = unReadCount;
            this.menuCode = menuCode;
        }

        /**
         * Static twin of getActionName, used by onItemClick.
         */
        public static String actionNameOf(MenuItem menuItem) {
            return menuItem.actionName;
        }

        public String getActionName() {
            return actionName;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public int getMenuIcon() {
            return menuIcon;
        }

        public String getMenuName() {
            return menuName;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setActionName(String actionName) {
            this.actionName = actionName;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public void setMenuIcon(int menuIcon) {
            this.menuIcon = menuIcon;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }
    }
}
