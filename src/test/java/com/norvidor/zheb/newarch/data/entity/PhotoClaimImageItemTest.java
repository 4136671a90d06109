/*
 * Checks PhotoClaimImageItem's equality. Two items with the same main title count as one in a
 * HashSet even when only one of them has a first title and tips, and an item is not equal to its
 * own main title string.
 */
package com.norvidor.zheb.newarch.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.norvidor.zheb.newarch.data.PhotoClaimImageHelper;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Claim image items are the same slot when their main titles are the same. */
public class PhotoClaimImageItemTest {

    @Test
    public void aSetKeepsOneItemPerMainTitle() {
        PhotoClaimImageItem empty = new PhotoClaimImageItem();
        // Both titles come from the helper's title for MAIN_INSURANCE_MAN, so the two items share
        // the same main title.
        empty.setMainTitle(PhotoClaimImageHelper.INSTANCE.getTitleByType(PhotoClaimImageHelper.MAIN_INSURANCE_MAN));
        PhotoClaimImageItem filled = new PhotoClaimImageItem();
        filled.setMainTitle(PhotoClaimImageHelper.INSTANCE.getTitleByType(PhotoClaimImageHelper.MAIN_INSURANCE_MAN));
        filled.setFirstTitle("身份证人像面");
        filled.setTips("请上传身份证");
        Set<PhotoClaimImageItem> items = new HashSet<>();
        items.add(empty);
        items.add(filled);

        // The filled item differs in first title and tips, so the set holds one element only if
        // equality and hashing go by the main title alone.
        assertEquals(1, items.size());
    }

    @Test
    public void anItemIsNotEqualToAnotherType() {
        PhotoClaimImageItem item = new PhotoClaimImageItem();
        item.setMainTitle(PhotoClaimImageHelper.INSTANCE.getTitleByType(PhotoClaimImageHelper.MAIN_INSURANCE_MAN));

        // Compares the item with its own title string, so only a type check in equals makes this
        // false.
        assertFalse(item.equals(item.getMainTitle()));
    }
}
