/*
 * Maps an int code to which people may be chosen: the card owner, the accident person, or either,
 * each with family members. Unknown codes fall back to the card owner range.
 */
package com.norvidor.base_utils.data.entity;

public enum PhotoClaimTransferManSelectRange{
    // 卡主及家庭成员
    RANGE_CARD_OWNER(0),
    // 出险人及家庭成员
    RANGE_ACCIDENT_MAN(1),
    // 卡主/出险人及家庭成员
    RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN(2);

    private int code;
    PhotoClaimTransferManSelectRange(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    /**
     * For example 2 gives RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN, while 3 or -1 give
     * RANGE_CARD_OWNER, the same as 0.
     */
    public static PhotoClaimTransferManSelectRange getRange(int code){
        switch (code){
            case 0:
            return RANGE_CARD_OWNER;
            case 1:
                return RANGE_ACCIDENT_MAN;
            case 2:
                return RANGE_SELECT_CARD_OWNER_OR_ACCIDENT_MAN;
            default:
                return RANGE_CARD_OWNER;
        }
    }
}
