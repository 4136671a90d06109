/*
 * Caches the user's family members as FamilyC entries, mirrored as JSON to shared preferences
 * under "new_family_list" so the list outlives the process: the constructor loads it, and
 * addFamily, deleteFamily, setFamilies and notifyUpdateFamilyInfo each write it back and then
 * notify observers with their own code. Other methods turn entries into Family or FamilyExtra
 * views, and several lookups add a built self entry for the logged-in user from UserStateHelper,
 * with family id "0". The family-circle message list and measure counts live only in preferences
 * and are read and written directly.
 */
package com.norvidor.zheb.data;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.data.DataCache;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.model.family.FamilyC;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.data.entity.CommentWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FcFamilyListHelper extends DataCache {

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile FcFamilyListHelper mInstance = null;
    private List<FamilyC> mFcFamilies;
    /**
     * Last comment handed over by addFamilyCircleComment; observers receive code 19 and can read
     * it back through getCommentWrapper.
     */
    private CommentWrapper mCommentWrapper;

    public FcFamilyListHelper() {
        // An empty stored string, which clear writes, counts as no cached list and gives a new
        // empty list.
        String cacheFamilies = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "new_family_list", "");
        if(!TextUtils.isEmpty(cacheFamilies)) {
            mFcFamilies = GsonHelper.stringToList(cacheFamilies, new TypeToken<List<FamilyC>>() {});
        } else {
            mFcFamilies = new ArrayList<>();
        }
    }

    /**
     * Builds an entry for the logged-in user that lookups can return like a real member: family id
     * "0", both role names set to the same fixed label, and member_user_id equal to user_id.
     * Fields not copied here, such as weight, degree and dose_remind, stay unset.
     */
    private FamilyC convertMySelfToFamily(User user) {
        FamilyC fc = new FamilyC();
        fc.setBirth_day(user.getBirth_day());
        fc.setFamily_id("0");
        fc.setUser_id(user.getUser_id());
        fc.setMobile_no(user.getMobile_no());
        fc.setHead_thumb(user.getHead_thumb());
        fc.setFamily_role_name("我");
        fc.setOpp_family_role_name("我");
        fc.setMember_name(user.getNick_name());
        fc.setReal_name(user.getReal_name());
        fc.setMember_user_id(user.getUser_id());
        fc.setUser_height(user.getUser_height());
        fc.setUser_sex(user.getUser_sex());
        return fc;
    }

    public static FcFamilyListHelper getInstance() {
        if(mInstance == null) {
            synchronized(FcFamilyListHelper.class) {
                if(mInstance == null) {
                    mInstance = new FcFamilyListHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Serialises the whole list with GsonHelper and overwrites the stored copy; a null list leaves
     * the stored value untouched.
     */
    private void saveFamies() {
        if(mFcFamilies != null) {
            String info = GsonHelper.beanToString(mFcFamilies);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "new_family_list", info);
        }
    }

    /**
     * Appends without checking for an entry with the same ids, so a duplicate is kept and saved.
     */
    public void addFamily(FamilyC family) {
        if(mFcFamilies == null) {
            mFcFamilies = new ArrayList<>();
        }

        mFcFamilies.add(family);
        this.saveFamies();
        this.setChanged();
        this.notifyObservers(13);
    }

    public void addFamilyCircleComment(CommentWrapper commentWrapper) {
        mCommentWrapper = commentWrapper;
        setChanged();
        notifyObservers(19);
    }

    /**
     * Empties the in-memory list and blanks every preference key this class uses; observers are
     * not notified.
     */
    public void clear() {
        if(mFcFamilies != null) {
            mFcFamilies.clear();
        }
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "new_family_list", "");
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "family_circle_list", "");
        PreferenceUtils.putInt(ModuleZhebAppInit.getContext(), "mine_measure_count", 0);
        PreferenceUtils.putInt(ModuleZhebAppInit.getContext(), "family_measure_count", 0);
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "mine_default_count", "");
    }

    /**
     * Permission flags are forced to 1, and a null dose_remind becomes 1 while a set one is copied
     * through its byte value. The entry's mobile number fills both mobile fields and its member
     * name fills both name fields.
     */
    public Family convertFamily(FamilyC fc) {
        Family family = new Family();
        family.setUser_id(fc.getUser_id());
        family.setFamily_id(fc.getFamily_id());
        family.setMember_user_id(fc.getMember_user_id());
        family.setUser_sex(fc.getUser_sex());
        family.setBirth_day(fc.getBirth_day());
        family.setHead_thumb(fc.getHead_thumb());
        family.setMobile_no(fc.getMobile_no());
        family.setMember_mobile_no(fc.getMobile_no());
        family.setMember_name(fc.getMember_name());
        family.setMember_nick_name(fc.getMember_name());
        family.setCreate_health_record(1);
        family.setOp_family_health_record(1);
        family.setOp_my_health_record(1);
        family.setBirth_day(fc.getBirth_day());
        family.setUser_degree(fc.getUser_degree());
        family.setUser_height(fc.getUser_height());
        family.setUser_weight(fc.getUser_weight());
        family.setMarital_state(fc.getMarital_state());
        family.setWork_property(fc.getWork_property());
        if(fc.getDose_remind() == null) {
            family.setDose_remind(1);
        }else{
            family.setDose_remind((int) fc.getDose_remind().byteValue());
        }
        family.setSee_family_health_record(1);
        return family;
    }

    /**
     * Builds the view of a member who is not the user. The see and op health-record flags come
     * from the member's see_my and op_my fields, each 1 when null. remark_name is the member name
     * when have_member_name is 1, otherwise the real name; for example have_member_name 0 shows
     * the real name.
     */
    public com.norvidor.base_utils.data.entity.FamilyExtra convertFamilyExtra(com.norvidor.protocal.model.family.FamilyC fc) {
        com.norvidor.base_utils.data.entity.FamilyExtra extra = new com.norvidor.base_utils.data.entity.FamilyExtra();
        extra.member_nick_name = fc.getMember_name();
        extra.member_name = fc.getReal_name();
        extra.opp_family_role_name = fc.getOpp_family_role_name();
        extra.head_thumb = fc.getHead_thumb();
        extra.user_id = fc.getUser_id();
        extra.family_id = fc.getFamily_id();
        extra.user_sex = fc.getUser_sex();
        extra.birth_day = fc.getBirth_day();
        extra.mobile_no = fc.getMobile_no();
        extra.is_self = false;
        extra.opFamilyHealth = false;
        extra.member_user_id = fc.getMember_user_id();
        extra.is_old_member = false;
        extra.create_health_record = 1;
        extra.see_family_health_record = fc.getSee_my_health_record() == null ? 1 : (int) fc.getSee_my_health_record().byteValue();
        extra.op_family_health_record = fc.getOp_my_health_record() == null ? 1 : (int) fc.getOp_my_health_record().byteValue();
        extra.user_degree = fc.getUser_degree();
        extra.user_weight = fc.getUser_weight();
        extra.user_height = fc.getUser_height();
        extra.marital_state = fc.getMarital_state();
        extra.work_property = fc.getWork_property();
        extra.see_opp_family_msg = fc.getSee_opp_family_msg();
        extra.have_member_name = fc.getHave_member_name();
        extra.remark_name = fc.getHave_member_name() == 1 ? fc.getMember_name() : fc.getReal_name();
        if(fc.getDose_remind() == null) {
            extra.dose_remind = 1;
        }else{
            extra.dose_remind = (int) fc.getDose_remind().byteValue();
        }
        return extra;
    }

    public void deleteFamily(com.norvidor.base_utils.data.entity.FamilyExtra family) {
        if(family == null) {
            return;
        }
        if(mFcFamilies != null) {
            Iterator<FamilyC> iterator = mFcFamilies.iterator();

            FamilyC temp;
            // Skips entries until one whose family_id equals the argument's; a null family_id on
            // either side never matches. Only that first match is removed, then the list is saved
            // and observers get code 12; with no match nothing is saved or sent.
            do {
                if(!iterator.hasNext()) {
                    return;
                }
                temp = iterator.next();
            } while(family.family_id == null || temp.getFamily_id() == null || !Objects.equals(family.family_id, temp.getFamily_id()));

            mFcFamilies.remove(temp);
            this.saveFamies();
            this.setChanged();
            this.notifyObservers(12);
        }
    }

    /**
     * Matches on member_user_id and returns the stored entry itself; if no member matches but the
     * id is the logged-in user's, a newly built self entry is returned, and otherwise null.
     */
    public FamilyC findFamilyById(String user_id) {

        if(user_id != null && mFcFamilies != null) {
            Iterator<FamilyC> iterator = mFcFamilies.iterator();

            while(iterator.hasNext()) {
                FamilyC fc = iterator.next();
                if(Objects.equals(fc.getMember_user_id(), user_id)) {
                    return fc;
                }
            }
        }
        User user = UserStateHelper.getInstance().getUser();
        if(user != null &&user.getUser_id() != null && (user_id != null && Objects.equals(user.getUser_id(), user_id))) {
            return convertMySelfToFamily(user);
        }
        return null;
    }

    /**
     * Same search as findFamilyById, but the result is a new FamilyExtra, converted from the match
     * or taken from getMySelf.
     */
    public com.norvidor.base_utils.data.entity.FamilyExtra findFamilyExtraById(String user_id) {

        if(user_id != null && mFcFamilies != null) {
            Iterator<FamilyC> iterator = mFcFamilies.iterator();

            while(iterator.hasNext()) {
                FamilyC fc = iterator.next();
                if(Objects.equals(fc.getMember_user_id(), user_id)) {
                    return convertFamilyExtra(fc);
                }
            }
        }
        User user = UserStateHelper.getInstance().getUser();
        if(user != null && user.getUser_id() != null && (user_id != null && Objects.equals(user.getUser_id(), user_id))) {
            return getMySelf();
        }
        return null;
    }

    /**
     * Compares the argument with family_id, not member_user_id, and leaves out the logged-in user;
     * a null argument matches an entry whose family_id is also null.
     */
    public FamilyC findFamilyOnlyById(String user_id) {
        if(mFcFamilies != null) {
            Iterator<FamilyC> iterator = mFcFamilies.iterator();

            while(iterator.hasNext()) {
                FamilyC fc = iterator.next();
                if(Objects.equals(fc.getFamily_id(), user_id)) {
                    return fc;
                }
            }
        }
        return null;
    }

    public CommentWrapper getCommentWrapper() {
        return mCommentWrapper;
    }

    /**
     * Converts every cached entry in list order; returns an empty list when nothing is cached.
     */
    public List<com.norvidor.base_utils.data.entity.FamilyExtra> getConvertFamilyExtra() {
        List<com.norvidor.base_utils.data.entity.FamilyExtra> extras = new ArrayList<>();
        if(mFcFamilies != null) {
            Iterator<FamilyC> iterator = mFcFamilies.iterator();
            while(iterator.hasNext()) {
                FamilyC fc = iterator.next();
                com.norvidor.base_utils.data.entity.FamilyExtra extra = convertFamilyExtra(fc);
                extras.add(extra);
            }
        }
        return extras;
    }

    public List<FamilyC> getFamilies() {
        if(mFcFamilies == null) {
            mFcFamilies = new ArrayList<>();
        }
        return mFcFamilies;
    }

    /**
     * Copies the cached list before inserting the self entry at index 0, so the cache itself is
     * unchanged; with no logged-in user the copy holds members only.
     */
    public List<FamilyC> getFamiliesIncludeMySelf() {
        List<FamilyC> temp = getFamilies();
        List<FamilyC> familyList = new ArrayList<>();
        familyList.addAll(temp);
        User user = UserStateHelper.getInstance().getUser();
        if(user != null) {
            familyList.add(0, convertMySelfToFamily(user));
        }
        return familyList;
    }

    /**
     * Read only from preferences and never kept in memory; an empty or missing value gives an
     * empty list.
     */
    public List<FamilyMsgExt> getFamilyCircleList() {
        String circleList = PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "family_circle_list", "");
        if(!TextUtils.isEmpty(circleList)) {
            return GsonHelper.stringToList(circleList, new TypeToken<List<FamilyMsgExt>>() {});
        }
        return new ArrayList<>();
    }

    public int getFamilyCount() {
        return mFcFamilies == null ? 0 : mFcFamilies.size();
    }

    /**
     * getConvertFamilyExtra already returns a new list, so inserting self at index 0 leaves the
     * cache untouched.
     */
    public List<com.norvidor.base_utils.data.entity.FamilyExtra> getFamilyExtraIncludeMySelf() {
        List<com.norvidor.base_utils.data.entity.FamilyExtra> temp = getConvertFamilyExtra();
        User user = UserStateHelper.getInstance().getUser();
        if(user != null) {
            temp.add(0, getMySelf());
        }

        return temp;
    }

    public int getFamilyMeasureCount() {
        return PreferenceUtils.getInt(ModuleZhebAppInit.getContext(), "family_measure_count", 0);
    }

    public String getMineDefaultCover() {
        return PreferenceUtils.getString(ModuleZhebAppInit.getContext(), "mine_default_count", "");
    }

    public int getMineMeasureCount() {
        return PreferenceUtils.getInt(ModuleZhebAppInit.getContext(), "mine_measure_count", 0);
    }

    /**
     * With no logged-in user the returned object keeps only its default field values. Otherwise
     * self gets every permission flag and dose_remind set to 1 and is_self true.
     */
    public com.norvidor.base_utils.data.entity.FamilyExtra getMySelf() {
        com.norvidor.base_utils.data.entity.FamilyExtra extra = new com.norvidor.base_utils.data.entity.FamilyExtra();
        User user = UserStateHelper.getInstance().getUser();
        if(user != null) {
            extra.member_nick_name = "我";
            extra.member_name = user.getReal_name();
            extra.opp_family_role_name = "我";
            extra.head_thumb = user.getHead_thumb();
            extra.user_id = user.getUser_id();
            extra.family_id = "0";
            extra.user_sex = user.getUser_sex();
            extra.birth_day = user.getBirth_day();
            extra.mobile_no = user.getMobile_no();
            extra.is_self = true;
            extra.opFamilyHealth = true;
            extra.member_user_id = user.getUser_id();
            extra.is_old_member = false;
            extra.create_health_record = 1;
            extra.see_family_health_record = 1;
            extra.op_family_health_record = 1;
            extra.see_opp_family_msg = (byte) 1;
            extra.user_degree = user.getUser_degree();
            extra.user_weight = user.getUser_weight();
            extra.user_height = user.getUser_height();
            extra.marital_state = user.getMarital_state();
            extra.work_property = user.getWork_property();
            extra.dose_remind = 1;
        }
        return extra;
    }

    public void notifyFamilyCircleList() {
        setChanged();
        notifyObservers(23);
    }

    public void notifyUpdateFamilyInfo(com.norvidor.base_utils.data.entity.FamilyExtra extra) {
        if(mFcFamilies == null) {
            return;
        }
        // Finds the first entry with the same member_user_id and rewrites its message visibility,
        // remark name and name flag; removing and re-adding at i keeps its position. The list is
        // saved and code 9 sent even when no entry matched.
        for(int i = 0; i < mFcFamilies.size(); i++) {
            FamilyC family = mFcFamilies.get(i);
            if(family.getMember_user_id() != null && Objects.equals(family.getMember_user_id(), extra.member_user_id)) {
                mFcFamilies.remove(family);
                family.setSee_opp_family_msg(extra.see_opp_family_msg);
                family.setMember_name(extra.remark_name);
                family.setHave_member_name(extra.have_member_name);
                mFcFamilies.add(i, family);
                break;
            }
        }

        saveFamies();
        setChanged();
        notifyObservers(9);
    }

    /**
     * The key "mine_default_count" holds the cover string, which getMineDefaultCover reads back.
     */
    public void saveFamilyCircleInfo(int mine, int family, String cover) {
        PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "mine_default_count", cover);
        PreferenceUtils.putInt(ModuleZhebAppInit.getContext(), "mine_measure_count", mine);
        PreferenceUtils.putInt(ModuleZhebAppInit.getContext(), "family_measure_count", family);
    }

    public void saveFamilyCircleList(List<FamilyMsgExt> list) {
        if(list != null) {
            String info = GsonHelper.beanToString(list);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(), "family_circle_list", info);
        }
    }

    /**
     * Keeps the caller's list itself; with null, memory holds null while saveFamies leaves the
     * previous stored copy as it was, and getFamilies later swaps null for an empty list.
     */
    public void setFamilies(List<FamilyC> families) {
        mFcFamilies = families;
        this.saveFamies();
        this.setChanged();
        this.notifyObservers(15);
    }

    /**
     * The url is not stored; a non-null url only sends code 16 to observers.
     */
    public void updateDefaultCover(String url) {
        if(url != null) {
            setChanged();
            notifyObservers(16);
        }
    }
}
