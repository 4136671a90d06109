/*
 * Keeps a single in-memory list of family members, loaded from preferences as JSON on first use
 * and written back after each change, and tells observers with code 1 whenever it is saved. Add,
 * remove, avatar-update, clear and replace all end in notifyFamilyUpdate, which serialises the
 * list under KEY_FAMILY_LIST before notifying. A synthetic "self" entry with family_id "0" is
 * built from the current User on demand and never stored in the list. Static lookups map relation
 * type numbers to Chinese names and back, using a five-entry local table and an eleven-entry
 * extended table.
 */
package com.norvidor.base_utils.utils;

import com.belvodor.lib.utils.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.data.DataCache;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FamilyListHelper extends DataCache {
	/**
	 * Preferences key under which the JSON form of mFamilyList is stored and read back.
	 */
	private static final String KEY_FAMILY_LIST = "family_list";
	/**
	 * Lazily created singleton; the first getInstance call runs the constructor, which reads
	 * preferences.
	 */
	private static FamilyListHelper mFamilyListHelper;
	/**
	 * Cached member list; getFamilyList() hands out this same instance, so callers' edits reach
	 * the cache but are only saved on the next notifyFamilyUpdate.
	 */
	private List<Family> mFamilyList;
	/**
	 * Last value passed to addFamilyResult; it is never persisted.
	 */
	private Family mFamily;

	public static FamilyListHelper getInstance() {
		if (mFamilyListHelper == null) {
			mFamilyListHelper = new FamilyListHelper();
		}
		return mFamilyListHelper;
	}

	/**
	 * 本地固定的几种家庭关系，类型转名称
	 */
	public static String getLocalFamilyRelationNameByType(int type) {
		// Covers only types 0 to 4; any other type, such as 5 to 10 from the extended table,
		// yields "".
		switch (type) {

		case 0:
			return "本人";
		case 1:
			return "配偶";
		case 2:
			return "父母";
		case 3:
			return "子女";
		case 4:
			return "其他";

		}
		return "";
	}

	/**
	 * 本地固定的几种家庭关系，名称转类型
	 */
	public static int getLocalFamilyRelationTypeByName(String familyRelationName) {
		// A name that matches none of the five gives 1, not an error; the name must be non-null
		// because equals is called on it.
		int value = familyRelationName.equals("本人") ? 0 : 1;
		value = familyRelationName.equals("配偶") ? 1 : value;
		value = familyRelationName.equals("父母") ? 2 : value;
		value = familyRelationName.equals("子女") ? 3 : value;
		value = familyRelationName.equals("其他") ? 4 : value;
		return value;
	}

	public static String getRelationNameByType(int type){
		String relation = "本人";
		// Unknown types keep the default "本人". Type 4 here means "其他法定监护人", unlike the local table
		// where 4 is "其他".
		switch (type) {
			case 0:
				relation = "本人";
				break;
			case 1:
				relation = "配偶";
				break;
			case 2:
				relation = "父母";
				break;
			case 3:
				relation = "子女";
				break;
			case 4:
				relation = "其他法定监护人";
				break;
			case 5:
				relation = "受托人";
				break;
			case 6:
				relation = "其他";
				break;
			case 7:
				relation = "兄弟";
				break;
			case 8:
				relation = "姐妹";
				break;
			case 9:
				relation = "兄弟姐妹";
				break;
			case 10:
				relation = "岳父母";
				break;
		}
		return relation;
	}

	/**
	 * 更多家庭关系类型，名称转类型
	 */
	public static int getRelationTypeByName(String familyRelationName) {
		// Each later match overrides the earlier value; unmatched names give -1, e.g. "岳父母" gives
		// 10 and "朋友" gives -1.
		int value = familyRelationName.equals("本人") ? 0 : -1;
		value = familyRelationName.equals("配偶") ? 1 : value;
		value = familyRelationName.equals("父母") ? 2 : value;
		value = familyRelationName.equals("子女") ? 3 : value;
		value = familyRelationName.equals("其他法定监护人") ? 4 : value;
		value = familyRelationName.equals("受托人") ? 5 : value;
		value = familyRelationName.equals("其他") ? 6 : value;
		value = familyRelationName.equals("兄弟") ? 7 : value;
		value = familyRelationName.equals("姐妹") ? 8 : value;
		value = familyRelationName.equals("兄弟姐妹") ? 9 : value;
		value = familyRelationName.equals("岳父母") ? 10 : value;
		return value;
	}

	private FamilyListHelper() {
		String result = PreferenceUtils.getString(BaseAppInit.getApplication(), KEY_FAMILY_LIST, "");
		// A missing or empty stored value starts an empty list instead of parsing.
		if (result == null || result.equals("")) {
			mFamilyList = new ArrayList<>();
		} else {
			mFamilyList = GsonHelper.stringToList(result, new TypeToken<List<Family>>() {
			});
		}
	}

	@Override
	public void clear() {
		// Empties the list in place and then saves it, so the stored JSON becomes an empty list
		// too.
		if (mFamilyList != null) {
			mFamilyList.clear();
		}
		notifyFamilyUpdate();
	}

	public void addFamily(Family family) {
		if (mFamilyList != null) {
			int len = mFamilyList.size();
			boolean isHas = false;
			for (int i = 0; i < len; i++) {
				Family f = mFamilyList.get(i);
				// Objects.equals lets two null ids match. On a match the new object replaces the
				// old one at the same index, e.g. [A(1), B(2)] plus B'(2) gives [A, B'].
				if (Objects.equals(f.getFamily_id(), family.getFamily_id())) {
					isHas = true;
					int index = mFamilyList.indexOf(f);
					mFamilyList.remove(f);
					mFamilyList.add(index, family);
					break;
				}
				isHas = false;
			}
			// No id matched, so the member is appended at the end.
			if (!isHas) {
				mFamilyList.add(family);
			}
		} else {
			mFamilyList = new ArrayList<>();
			mFamilyList.add(family);
		}
		notifyFamilyUpdate();
	}

	/**
	 * 获取家庭成员列表
	 */
	public List<Family> getFamilyList() {
		if (mFamilyList == null) {
			mFamilyList = new ArrayList<>();
		}
		return mFamilyList;
	}

	/**
	 * 获取本人及关系为父母、子女的家庭成员
	 */
	public List<Family> getFamilyListWithRelation() {
		List<Family> list = new ArrayList<>();
		// The synthetic self row uses family_id "0" and relation_type 2; only stored members with
		// relation_type 2 or 3 follow it.
		Family self = new Family();
		self.setMember_name("我");
		self.setFamily_id("0");
		self.setRelation_type(2);
		User user = UserStateHelper.getInstance().getUser();
		if (user != null) {
			self.setIdentity_no(user.getIdentity_no());
			self.setIdentity_type(user.getIdentity_type());
		}
		list.add(self);
		List<Family> familyList = getFamilyList();
		if (familyList != null) {
			for (int i = 0; i < familyList.size(); i++) {
				Family f = familyList.get(i);
				if (f != null && (f.getRelation_type() == 2 || f.getRelation_type() == 3)) {
					list.add(f);
				}
			}
		}
		return list;
	}

	/**
	 * 根据家庭成员 familyId 获取具体成员
	 */
	public Family getFamilyFromID(String familyId) {
		// Returns the first member whose id equals familyId, or null when none match or the list
		// is empty.
		if (mFamilyList != null && mFamilyList.size() > 0) {
			for (Family item : mFamilyList) {
				if (Objects.equals(item.getFamily_id(), familyId)) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Records a result and signals observers with code 17 without touching the stored list or
	 * preferences.
	 */
	public void addFamilyResult(Family family) {
		this.mFamily = family;
		setChanged();
		notifyObservers(17);

	}

	public Family getAddFamilyResult() {
		return mFamily;
	}

	public void removeFamily(Family family) {
		if (mFamilyList != null) {
			int len = mFamilyList.size();
			for (int i = 0; i < len; i++) {
				Family f = mFamilyList.get(i);
				// Members with a null id on either side are never matched here.
				if (f.getFamily_id() != null && family.getFamily_id() != null) {
					if (Objects.equals(f.getFamily_id(), family.getFamily_id())) {
						mFamilyList.remove(f);
						notifyFamilyUpdate();
						// The break is needed because len was read before removal; continuing
						// would index past the shrunk list.
						break;
					}
				}

			}
		}
	}

	public void removeFamily(String familyId) {
		if (mFamilyList != null) {
			int len = mFamilyList.size();
			for (int i = 0; i < len; i++) {
				Family f = mFamilyList.get(i);
				// Only the first matching member is removed, and save plus notify happen only when
				// one is found.
				if (f.getFamily_id() != null && Objects.equals(f.getFamily_id(), familyId)) {
					mFamilyList.remove(f);
					notifyFamilyUpdate();
					break;
				}
			}
		}
	}

	public void updateHead(String familyId,String head_thumb_path){
		if (mFamilyList != null) {
			for (Family f : mFamilyList) {
				// Every member with this id is updated, and each match triggers its own save and
				// notify.
				if (Objects.equals(f.getFamily_id(), familyId)) {
					f.setHead_thumb(head_thumb_path);
					notifyFamilyUpdate();
				}
			}
		}
	}


	public void notifyFamilyUpdate() {
		// When the list is null nothing is written, but observers are still notified.
		if(mFamilyList!= null){
			String value = GsonHelper.listToString(
					mFamilyList, new TypeToken<List<Family>>() {}.getRawType());
			PreferenceUtils.putString(BaseAppInit.getApplication(),KEY_FAMILY_LIST, value);
		}
		setChanged();
		notifyObservers(1);
	}

	/**
	 * 将 Family 转换成 FamilyExtra
	 */
	public FamilyExtra convertFamilyExtra(Family family) {
		FamilyExtra familyExtra = new FamilyExtra();
		familyExtra.member_nick_name = family.getMember_nick_name();
		familyExtra.member_name = family.getMember_name();
		// Uses the local five-entry table, so relation types above 4 give an empty role name.
		familyExtra.opp_family_role_name = getLocalFamilyRelationNameByType(family.getRelation_type());
		familyExtra.head_thumb = family.getHead_thumb();
		familyExtra.member_user_id = family.getMember_user_id();
		familyExtra.user_id = family.getUser_id();
		familyExtra.family_id = family.getFamily_id();
		familyExtra.user_weight=family.getUser_weight();
		familyExtra.user_height=family.getUser_height();
		familyExtra.user_sex=family.getUser_sex();
		familyExtra.birth_day=family.getBirth_day();

		familyExtra.mobile_no = family.getMember_mobile_no();
		familyExtra.is_self = false;
		// Any non-zero op_family_health_record maps to true.
		familyExtra.opFamilyHealth = (family.getOp_family_health_record() == 0
				? false
				: true);
		familyExtra.is_old_member = true;
		familyExtra.is_bind = family.getIs_bind();

		familyExtra.create_health_record = family.getCreate_health_record();
		familyExtra.see_family_health_record = family.getSee_family_health_record();
		familyExtra.op_family_health_record = family.getOp_family_health_record();
		familyExtra.user_degree = family.getUser_degree();
		familyExtra.user_weight = family.getUser_weight();
		familyExtra.user_height = family.getUser_height();
		familyExtra.marital_state = family.getMarital_state();
		familyExtra.work_property = family.getWork_property();
		familyExtra.dose_remind = family.getDose_remind();

		return familyExtra;
	}

	public Family getMySelf(){
		Family self = new Family();
		self.setMember_nick_name("我");
		// Shares id "0" with the self row in getFamilyListWithRelation; relation_type and user
		// fields are set only when a user is logged in.
		self.setFamily_id("0");
		self.setCreate_health_record(1);
		self.setDose_remind(1);
		self.setTimed_send_drug(1);
		User user = UserStateHelper.getInstance().getUser();
		if (user != null) {
			self.setMember_name(user.getReal_name());
			self.setMember_mobile_no(user.getMobile_no());
			self.setHead_thumb(user.getHead_thumb());
			self.setUser_id(user.getUser_id());
			self.setMember_user_id(user.getUser_id());

			self.setSee_family_health_record(1);
			self.setOp_family_health_record(1);

			self.setUser_sex(user.getUser_sex());
			self.setUser_height(user.getUser_height());
			self.setUser_weight(user.getUser_weight());
			self.setBirth_day(user.getBirth_day());
			self.setRelation_type(4);
		}
		return self;
	}

	public FamilyExtra convertMySelfFamilyExtra() {
		User user = UserStateHelper.getInstance().getUser();
		FamilyExtra familyExtra = new FamilyExtra();
		// With no logged-in user an empty FamilyExtra is returned.
		if (user != null) {
			familyExtra.member_nick_name = user.getNick_name();
			familyExtra.opp_family_role_name="我";
			familyExtra.member_name = user.getReal_name();
			familyExtra.head_thumb = user.getHead_thumb();
			familyExtra.member_user_id = user.getUser_id();
			familyExtra.user_id = user.getUser_id();
			familyExtra.family_id = "0";
			familyExtra.user_weight=user.getUser_weight();
			familyExtra.user_height=user.getUser_height();
			familyExtra.user_sex=user.getUser_sex();
			familyExtra.birth_day=user.getBirth_day();



			familyExtra.mobile_no = user.getMobile_no();
			familyExtra.is_self = true;
			familyExtra.opFamilyHealth = true;
			familyExtra.is_old_member = false;
			familyExtra.is_bind = 1;

			familyExtra.create_health_record = 1;
			familyExtra.see_family_health_record = 1;
			familyExtra.op_family_health_record = 1;
			familyExtra.user_degree = user.getUser_degree();
			familyExtra.user_weight = user.getUser_weight();
			familyExtra.user_height = user.getUser_height();
			familyExtra.marital_state = user.getMarital_state();
			familyExtra.work_property = user.getWork_property();
			familyExtra.dose_remind = 1;
		}
		return familyExtra;
	}

	/**
	 * When status is true the self entry comes first, followed by one converted entry per stored
	 * member in list order.
	 */
	public List<FamilyExtra> getConvertFamily(boolean status){
		List<FamilyExtra> list = new ArrayList<>();
		if(status)
			list.add(convertMySelfFamilyExtra());
		List<Family> familyList = mFamilyList;
		if (familyList != null) {
			for (Family item : familyList) {
				list.add(convertFamilyExtra(item));
			}
		}
		return list;
	}

	/**
	 * Returns a new list, so adding or removing here leaves the cache alone, though the Family
	 * objects are shared.
	 */
	public List<Family> getFamilyList(boolean status){
		List<Family> list = new ArrayList<>();
		if(status)
			list.add(getMySelf());
		List<Family> familyList = getFamilyList();
		if (familyList != null) {
			list.addAll(familyList);
		}
		return list;
	}

	public void setFamilyList(List<Family> familyList) {
		// Keeps the caller's list instance itself; a null list is not saved, and getFamilyList()
		// later replaces it with an empty one.
		this.mFamilyList = familyList;
		notifyFamilyUpdate();
	}

	public Family getFamily(int position) {
		// Out-of-range indexes give null; position must not be negative, since get would throw.
		if (mFamilyList != null && mFamilyList.size() > 0 && (mFamilyList.size() > position)) {
			return mFamilyList.get(position);
		}
		return null;
	}
	
	public String getFamilyID(int position) {
		Family family = getFamily(position);
		if (family != null) {
			return family.getFamily_id();
		}
		// Falls back to "0", the same id used for the self entry.
		return "0";
	}

	public int getFamilyCount(){
		// Counts only stored members; the self entry is not included.
		return (mFamilyList != null ? mFamilyList.size() : 0);
	}

}
