/*
 * Builds the list of people offered for a card by combining the card owner with two family lists,
 * and keeps one shared list of linked members. converterLinkList is static and works only on its
 * arguments. The instance list from getLinkedMemberList is a separate store that addFamily, delete
 * and setLinkedMemberList edit, and a caller may pass it in as the second list.
 */
package com.norvidor.zheb.data;

import androidx.annotation.NonNull;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.CardHoldersFamily;
import com.norvidor.protocal.model.MCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LinkedMemberListHelper {
    private List<CardHoldersFamily> mCardHoldersFamilyList = new ArrayList<>();

    /**
     * Wraps the card owner as a family entry and sets the photo-claim flag on it.
     * converterLinkList uses it for the first element of its result.
     */
    @NonNull
    private static CardHoldersFamily createCardHoldersFamily(MCard card, boolean checkAddPhotoClaim) {
        CardHoldersFamily cardHolderFamily = CardHoldersFamily.createCardOwnerToFamily(card);
        cardHolderFamily.setCheckAddPhotoClaim(checkAddPhotoClaim);
        return cardHolderFamily;
    }

    private static LinkedMemberListHelper mLinkedMemberListHelper;

    private LinkedMemberListHelper() {

    }

    /**
     * The mCardHoldersFamilyList used here is the parameter, not the instance field. The result
     * starts with at most one owner entry. With onlyShowMyself false the owner is always added;
     * with it true, the owner is added only when CustomerConfig allows it.
     */
    public static List<CardHoldersFamily> converterLinkList(MCard card, boolean checkAddPhotoClaim, boolean onlyShowMyself, List<CardHoldersFamily> mCardHoldersFamilyList, List<CardHoldersFamily> cardOwnerFamilyList) {

        List<CardHoldersFamily> linkListTemp;
        linkListTemp = new ArrayList<>();

        if (onlyShowMyself) {
            if (CustomerConfig.isSelectAccidentPersonShowMySelf(card)) {
                CardHoldersFamily cardHolderFamily = createCardHoldersFamily(card, checkAddPhotoClaim);
                linkListTemp.add(cardHolderFamily);

            }
        } else {
            CardHoldersFamily cardHolderFamily = createCardHoldersFamily(card, checkAddPhotoClaim);
            linkListTemp.add(cardHolderFamily);

        }
        int selectAccidentPersonType = CustomerConfig.getSelectAccidentPersonType(card);
        // A positive type chooses the lists: 1 adds the owner-family list, 2 adds the member list,
        // and 3 adds both in that order. Any other positive value adds nothing more. For example,
        // with type 3, two owner-family entries and three members, the result holds 1 + 2 + 3 = 6
        // entries. Non-positive types fall through to the EcardListHelper checks and then to the
        // member list alone.
        if (selectAccidentPersonType >0) {
            switch (selectAccidentPersonType) {
                case 1:
                    linkListTemp.addAll(cardOwnerFamilyList);
                    break;
                case 2:
                    linkListTemp.addAll(mCardHoldersFamilyList);

                    break;
                case 3:
                    linkListTemp.addAll(cardOwnerFamilyList);
                    linkListTemp.addAll(mCardHoldersFamilyList);
                    break;
            }

        }
        else if (EcardListHelper.isHuaxiaBank(card) || EcardListHelper.isYinLian(card) || EcardListHelper.isRenbaoFour(card)) {
            linkListTemp.addAll(cardOwnerFamilyList);
        }

        else if(EcardListHelper.getInstance().isGuoTaiJunAn()){
            linkListTemp.addAll(cardOwnerFamilyList);
            linkListTemp.addAll(mCardHoldersFamilyList);

        }else {
            linkListTemp.addAll(mCardHoldersFamilyList);

        }
        return linkListTemp;
    }

    public static LinkedMemberListHelper getInstance() {
        if (mLinkedMemberListHelper == null) {
            mLinkedMemberListHelper = new LinkedMemberListHelper();
        }
        return mLinkedMemberListHelper;
    }

    public void addFamily(CardHoldersFamily cardHoldersFamily) {
        if (mCardHoldersFamilyList != null) {
            mCardHoldersFamilyList.add(cardHoldersFamily);
        } else {
            mCardHoldersFamilyList = new ArrayList<>();
            mCardHoldersFamilyList.add(cardHoldersFamily);
        }
    }

    /**
     * Removes only the first entry whose member id matches. Null entries are skipped, and
     * Objects.equals lets a null memberId match an entry with a null id. The break also stops the
     * index loop right after the removal shifts later elements down.
     */
    public void delete(String memberId) {
        if (mCardHoldersFamilyList != null) {
            for (int i = 0; i < mCardHoldersFamilyList.size(); i++) {
                CardHoldersFamily item = mCardHoldersFamilyList.get(i);
                if (item != null) {
                    if (Objects.equals(item.getMemberId(), memberId)) {
                        mCardHoldersFamilyList.remove(i);
                        break;
                    }

                }
            }

        }
    }

    public List<CardHoldersFamily> getLinkedMemberList() {
        return mCardHoldersFamilyList;
    }

    /**
     * Keeps the same list object and replaces its contents, so references obtained earlier from
     * getLinkedMemberList see the new entries.
     */
    public void setLinkedMemberList(List<CardHoldersFamily> cardOwnerFamilyList) {
        mCardHoldersFamilyList.clear();
        mCardHoldersFamilyList.addAll(cardOwnerFamilyList);

    }
}
