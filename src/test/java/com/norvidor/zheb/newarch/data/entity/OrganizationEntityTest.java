/*
 * Checks OrganizationEntity's equality. Two entities with the same id but different names count as
 * one in a HashSet, and equals returns false for null and for a String equal to the id.
 */
package com.norvidor.zheb.newarch.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Organizations are the same shop when their ids are the same. */
public class OrganizationEntityTest {

    @Test
    public void aSetKeepsOneOrganizationPerId() {
        OrganizationEntity listed = new OrganizationEntity();
        listed.setId("1001");
        listed.setOrgName("中心药店");
        OrganizationEntity renamed = new OrganizationEntity();
        renamed.setId("1001");
        renamed.setOrgName("中心药店（东门）");
        Set<OrganizationEntity> shops = new HashSet<>();
        shops.add(listed);
        shops.add(renamed);

        // One element is left only if both hashCode and equals ignore the differing org names and
        // go by the id.
        assertEquals(1, shops.size());
    }

    @Test
    public void anOrganizationIsNotEqualToNullOrAnotherType() {
        OrganizationEntity shop = new OrganizationEntity();
        shop.setId("1001");

        assertFalse(shop.equals(null));
        // The String holds the same value as the id, so this fails unless equals checks the
        // argument's type.
        assertFalse(shop.equals("1001"));
    }
}
