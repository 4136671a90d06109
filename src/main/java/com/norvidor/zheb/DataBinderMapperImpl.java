/*
 * Binds this module's 22 data-binding layouts in both directions. getDataBinder turns a layout
 * resource id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching binding class. getLayoutId turns a tag back into a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into its name through
 * InnerBrLookup. collectDependencies names two further mappers for layouts that are not in these
 * tables. The constants, both layout tables and the switch all cover the same layouts, so adding a
 * layout means adding it to each of them.
 */
package com.norvidor.zheb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvidor.zheb.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app module's mapper, as the data-binding compiler generates it: it turns each data-binding layout of the app
 * into its Impl class, and hands the libraries' layouts to their mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers run from 1 to 22 in alphabetical order of the layout names. None is 0, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout this
     * mapper does not own. A new layout needs a new positive number that no other constant uses.
     */
    private static final int LAYOUT_ACTIVITY_AUTH_FINGER_PRINT = 1;
    private static final int LAYOUT_ACTIVITY_BOOKING_EXAMINATION = 2;
    private static final int LAYOUT_ACTIVITY_FINGER_PRINT_LOCK_SETTING = 3;
    private static final int LAYOUT_ACTIVITY_ID_CARD_OCR = 4;
    private static final int LAYOUT_ACTIVITY_NEW_LINKED_MEMBERS = 5;
    private static final int LAYOUT_ACTIVITY_OCR = 6;
    private static final int LAYOUT_ACTIVITY_PROBLEM_CASE_DETAIL = 7;
    private static final int LAYOUT_ACTIVITY_PROBLEM_CASE_LIST = 8;
    private static final int LAYOUT_ACTIVITY_PROBLEM_CASE_UPLOAD_SUCCESS = 9;
    private static final int LAYOUT_ACTIVITY_SEARCH_BANK = 10;
    /**
     * The numbering is shared by activity, fragment and item layouts: fragments take 11 to 16 and
     * items 17 to 22, so the kind of layout plays no part in the lookup.
     */
    private static final int LAYOUT_FRAGMENT_ADD_NEW_LINKED_MEMBERS = 11;
    private static final int LAYOUT_FRAGMENT_MODIFY_LINKED_MEMBERS = 12;
    private static final int LAYOUT_FRAGMENT_NEW_LINKED_MEMBER_DETAIL = 13;
    private static final int LAYOUT_FRAGMENT_NEW_LINKED_MEMBERS = 14;
    private static final int LAYOUT_FRAGMENT_OFFLINE_BOOKING = 15;
    private static final int LAYOUT_FRAGMENT_ONLINE_SHOP = 16;
    private static final int LAYOUT_ITEM_FAMILY_POLICY_BALANCE = 17;
    private static final int LAYOUT_ITEM_NEW_PROBLEM_CASE = 18;
    private static final int LAYOUT_ITEM_OFFLINE_BOOKING = 19;
    private static final int LAYOUT_ITEM_OFFLINE_DENTAL_BOOKING = 20;
    private static final int LAYOUT_ITEM_ONLINE_SHOP = 21;
    private static final int LAYOUT_ITEM_PROBLEM_DETAIL_INFO = 22;

    /**
     * Maps a layout resource id (the key) to its local number (the value); it is sized for the 22
     * entries put in below, so it never has to grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // This block runs once when the class is initialised, before any getDataBinder call can
        // read the table. Each layout appears once, and putting the same resource id twice would
        // keep only the later number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_auth_finger_print, LAYOUT_ACTIVITY_AUTH_FINGER_PRINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_booking_examination, LAYOUT_ACTIVITY_BOOKING_EXAMINATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_finger_print_lock_setting, LAYOUT_ACTIVITY_FINGER_PRINT_LOCK_SETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_id_card_ocr, LAYOUT_ACTIVITY_ID_CARD_OCR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_new_linked_members, LAYOUT_ACTIVITY_NEW_LINKED_MEMBERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_ocr, LAYOUT_ACTIVITY_OCR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_problem_case_detail, LAYOUT_ACTIVITY_PROBLEM_CASE_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_problem_case_list, LAYOUT_ACTIVITY_PROBLEM_CASE_LIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_problem_case_upload_success, LAYOUT_ACTIVITY_PROBLEM_CASE_UPLOAD_SUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.activity_search_bank, LAYOUT_ACTIVITY_SEARCH_BANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.fragment_add_new_linked_members, LAYOUT_FRAGMENT_ADD_NEW_LINKED_MEMBERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.fragment_modify_linked_members, LAYOUT_FRAGMENT_MODIFY_LINKED_MEMBERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.fragment_new_linked_member_detail, LAYOUT_FRAGMENT_NEW_LINKED_MEMBER_DETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.fragment_new_linked_members, LAYOUT_FRAGMENT_NEW_LINKED_MEMBERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.fragment_offline_booking, LAYOUT_FRAGMENT_OFFLINE_BOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.fragment_online_shop, LAYOUT_FRAGMENT_ONLINE_SHOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.item_family_policy_balance, LAYOUT_ITEM_FAMILY_POLICY_BALANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.item_new_problem_case, LAYOUT_ITEM_NEW_PROBLEM_CASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.item_offline_booking, LAYOUT_ITEM_OFFLINE_BOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.item_offline_dental_booking, LAYOUT_ITEM_OFFLINE_DENTAL_BOOKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.item_online_shop, LAYOUT_ITEM_ONLINE_SHOP);
        // After this line the table holds all 22 pairs, matching the local numbers 1 to 22 and the
        // keys of InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norvidor.zheb.R.layout.item_problem_detail_info, LAYOUT_ITEM_PROBLEM_DETAIL_INFO);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, layoutId R.layout.activity_ocr gives 6, which is LAYOUT_ACTIVITY_OCR. The
        // id of a layout from another module is not a key, so its result is 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive local numbers belong to this module's layouts; anything else skips the
        // switch and ends in return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag is checked once here, before the switch, so a root view without a tag fails
            // with a RuntimeException whatever the layout is, and no case needs its own null test.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the layout's name framed as layout/<name>_0, and
            // builds that layout's Impl class from component and view. A different tag throws
            // IllegalArgumentException naming the layout and the tag received, instead of binding
            // a class that does not fit the view.
            switch (localizedLayoutId) {
            case LAYOUT_ACTIVITY_AUTH_FINGER_PRINT: {
                // For example, a root view tagged layout/activity_auth_finger_print_0 and passed
                // with R.layout.activity_auth_finger_print yields
                // ActivityAuthFingerPrintBindingImpl. The same view passed with
                // R.layout.activity_ocr reaches case 6 and throws, because its tag is not
                // layout/activity_ocr_0.
                if ("layout/activity_auth_finger_print_0".equals(tag)) {
                    return new ActivityAuthFingerPrintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_auth_finger_print is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_BOOKING_EXAMINATION: {
                if ("layout/activity_booking_examination_0".equals(tag)) {
                    return new ActivityBookingExaminationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_booking_examination is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_FINGER_PRINT_LOCK_SETTING: {
                if ("layout/activity_finger_print_lock_setting_0".equals(tag)) {
                    return new ActivityFingerPrintLockSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_finger_print_lock_setting is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_ID_CARD_OCR: {
                if ("layout/activity_id_card_ocr_0".equals(tag)) {
                    return new ActivityIdCardOcrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_id_card_ocr is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_NEW_LINKED_MEMBERS: {
                if ("layout/activity_new_linked_members_0".equals(tag)) {
                    return new ActivityNewLinkedMembersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_linked_members is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_OCR: {
                if ("layout/activity_ocr_0".equals(tag)) {
                    return new ActivityOcrBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_ocr is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_PROBLEM_CASE_DETAIL: {
                if ("layout/activity_problem_case_detail_0".equals(tag)) {
                    return new ActivityProblemCaseDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_problem_case_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_PROBLEM_CASE_LIST: {
                if ("layout/activity_problem_case_list_0".equals(tag)) {
                    return new ActivityProblemCaseListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_problem_case_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_PROBLEM_CASE_UPLOAD_SUCCESS: {
                if ("layout/activity_problem_case_upload_success_0".equals(tag)) {
                    return new ActivityProblemCaseUploadSuccessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_problem_case_upload_success is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SEARCH_BANK: {
                if ("layout/activity_search_bank_0".equals(tag)) {
                    return new ActivitySearchBankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_bank is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_ADD_NEW_LINKED_MEMBERS: {
                if ("layout/fragment_add_new_linked_members_0".equals(tag)) {
                    return new FragmentAddNewLinkedMembersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_new_linked_members is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_MODIFY_LINKED_MEMBERS: {
                if ("layout/fragment_modify_linked_members_0".equals(tag)) {
                    return new FragmentModifyLinkedMembersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_modify_linked_members is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_NEW_LINKED_MEMBER_DETAIL: {
                if ("layout/fragment_new_linked_member_detail_0".equals(tag)) {
                    return new FragmentNewLinkedMemberDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_linked_member_detail is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_NEW_LINKED_MEMBERS: {
                if ("layout/fragment_new_linked_members_0".equals(tag)) {
                    return new FragmentNewLinkedMembersBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_linked_members is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_OFFLINE_BOOKING: {
                if ("layout/fragment_offline_booking_0".equals(tag)) {
                    return new FragmentOfflineBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offline_booking is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_ONLINE_SHOP: {
                if ("layout/fragment_online_shop_0".equals(tag)) {
                    return new FragmentOnlineShopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_online_shop is invalid. Received: " + tag);
            }
            // Item layouts are resolved the same way as activity and fragment layouts; only the
            // Impl class and the expected tag differ.
            case LAYOUT_ITEM_FAMILY_POLICY_BALANCE: {
                if ("layout/item_family_policy_balance_0".equals(tag)) {
                    return new ItemFamilyPolicyBalanceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_family_policy_balance is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_NEW_PROBLEM_CASE: {
                if ("layout/item_new_problem_case_0".equals(tag)) {
                    return new ItemNewProblemCaseBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_new_problem_case is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_OFFLINE_BOOKING: {
                if ("layout/item_offline_booking_0".equals(tag)) {
                    return new ItemOfflineBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_offline_booking is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_OFFLINE_DENTAL_BOOKING: {
                if ("layout/item_offline_dental_booking_0".equals(tag)) {
                    return new ItemOfflineDentalBookingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_offline_dental_booking is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ONLINE_SHOP: {
                if ("layout/item_online_shop_0".equals(tag)) {
                    return new ItemOnlineShopBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_online_shop is invalid. Received: " + tag);
            }
            // This is the last case. A local number that has a constant and a table entry but no
            // case here falls out of the switch and gets null, so adding a layout needs a case as
            // well.
            case LAYOUT_ITEM_PROBLEM_DETAIL_INFO: {
                if ("layout/item_problem_detail_info_0".equals(tag)) {
                    return new ItemProblemDetailInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_problem_detail_info is invalid. Received: " + tag);
            }
            }
        }
        // Null tells the caller that this mapper has no binding for the layout id, for example a
        // layout from a library or a layout without data binding.
        return null;
    }

    /**
     * Returns null for every input, whatever the views and layoutId are.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the app's data-binding layouts has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0 at once, the same value an unknown tag gets.
        if (tag == null) {
            return 0;
        }
        // The first call initialises InnerLayoutIdLookup and builds its map. Keys must match
        // exactly: layout/activity_ocr_0 gives R.layout.activity_ocr, while an unknown tag or
        // another suffix such as _1 finds nothing and yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Looks up a binding variable id among 0 to 19, so 18 gives viewModel. An id outside that
        // range is missing from the SparseArray and comes back as null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is sized for the two mappers added below. Both are new instances on each call,
        // and the list keeps their order: the androidx baseAdapters mapper first and the base_ui
        // one second.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.norvidor.base_ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Because the table sits in a nested class, it is built only when that class is first used, on
     * the first convertBrIdToString call, not when the mapper is created. The ids and names repeat
     * the BR constants one for one, so a change to BR must be made here too.
     */
    private static class InnerBrLookup {
        /**
         * Sized for the 20 ids from 0 to 19.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(20);

        static {
            // Id 0, _all, is listed like any other variable, so convertBrIdToString(0) returns
            // "_all".
            sKeys.put(0, "_all");
            sKeys.put(1, "adapter");
            sKeys.put(2, "cityId");
            sKeys.put(3, "date");
            sKeys.put(4, "detailviewmodel");
            sKeys.put(5, "familybalanceadapter");
            sKeys.put(6, "hospital");
            sKeys.put(7, "infoadapter");
            sKeys.put(8, "insurancePolicy");
            sKeys.put(9, "isDingHe");
            sKeys.put(10, "iteminfo");
            sKeys.put(11, "member");
            sKeys.put(12, "oral");
            sKeys.put(13, "problemcase");
            sKeys.put(14, "pviewmodel");
            sKeys.put(15, "requestManager");
            sKeys.put(16, "response");
            sKeys.put(17, "team");
            sKeys.put(18, "viewModel");
            sKeys.put(19, "vm");
        }
    }

    /**
     * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP, from tag string to resource id. Like
     * InnerBrLookup, it is built on first use, here by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
        /**
         * An initial capacity of 22 gives 32 buckets. At the default load factor of 0.75 the map
         * grows only past 24 entries, so the 22 puts below never resize it.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            // Each key is the same string getDataBinder compares the tag against, so a tag
            // accepted there resolves here to the id that leads back to the same case.
            sKeys.put("layout/activity_auth_finger_print_0", com.norvidor.zheb.R.layout.activity_auth_finger_print);
            sKeys.put("layout/activity_booking_examination_0", com.norvidor.zheb.R.layout.activity_booking_examination);
            sKeys.put("layout/activity_finger_print_lock_setting_0", com.norvidor.zheb.R.layout.activity_finger_print_lock_setting);
            sKeys.put("layout/activity_id_card_ocr_0", com.norvidor.zheb.R.layout.activity_id_card_ocr);
            sKeys.put("layout/activity_new_linked_members_0", com.norvidor.zheb.R.layout.activity_new_linked_members);
            sKeys.put("layout/activity_ocr_0", com.norvidor.zheb.R.layout.activity_ocr);
            sKeys.put("layout/activity_problem_case_detail_0", com.norvidor.zheb.R.layout.activity_problem_case_detail);
            sKeys.put("layout/activity_problem_case_list_0", com.norvidor.zheb.R.layout.activity_problem_case_list);
            sKeys.put("layout/activity_problem_case_upload_success_0", com.norvidor.zheb.R.layout.activity_problem_case_upload_success);
            sKeys.put("layout/activity_search_bank_0", com.norvidor.zheb.R.layout.activity_search_bank);
            sKeys.put("layout/fragment_add_new_linked_members_0", com.norvidor.zheb.R.layout.fragment_add_new_linked_members);
            sKeys.put("layout/fragment_modify_linked_members_0", com.norvidor.zheb.R.layout.fragment_modify_linked_members);
            sKeys.put("layout/fragment_new_linked_member_detail_0", com.norvidor.zheb.R.layout.fragment_new_linked_member_detail);
            sKeys.put("layout/fragment_new_linked_members_0", com.norvidor.zheb.R.layout.fragment_new_linked_members);
            sKeys.put("layout/fragment_offline_booking_0", com.norvidor.zheb.R.layout.fragment_offline_booking);
            sKeys.put("layout/fragment_online_shop_0", com.norvidor.zheb.R.layout.fragment_online_shop);
            sKeys.put("layout/item_family_policy_balance_0", com.norvidor.zheb.R.layout.item_family_policy_balance);
            sKeys.put("layout/item_new_problem_case_0", com.norvidor.zheb.R.layout.item_new_problem_case);
            sKeys.put("layout/item_offline_booking_0", com.norvidor.zheb.R.layout.item_offline_booking);
            sKeys.put("layout/item_offline_dental_booking_0", com.norvidor.zheb.R.layout.item_offline_dental_booking);
            sKeys.put("layout/item_online_shop_0", com.norvidor.zheb.R.layout.item_online_shop);
            // This is the last entry; the map now holds 22 keys, one per local number from 1 to
            // 22.
            sKeys.put("layout/item_problem_detail_info_0", com.norvidor.zheb.R.layout.item_problem_detail_info);
        }
    }
}
