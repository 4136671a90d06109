/*
 * Caches the list of family invitations the user has received. setBeInviteds stores the list as
 * given, hasBeInvited reports whether it is non-empty, and removeInvited drops one invitation by
 * numeric id and then notifies observers with code 10. clear empties the list but sends no
 * notification.
 */
package com.norvidor.zheb.data;

import com.norvidor.base_utils.data.DataCache;
import com.norvidor.protocal.model.family.FamilyInvite;

import java.util.Iterator;
import java.util.List;

public class FamilyCircleBeInvitedListHelper extends DataCache {

    private static FamilyCircleBeInvitedListHelper mInstatnce = null;

    private FamilyCircleBeInvitedListHelper() {

    }

    public static FamilyCircleBeInvitedListHelper getInstance() {
        if(mInstatnce == null) {
            mInstatnce = new FamilyCircleBeInvitedListHelper();
        }
        return mInstatnce;
    }

    private List<FamilyInvite> mBeInviteds;

    public void clear() {
        if(mBeInviteds != null) {
            mBeInviteds.clear();
        }
    }

    public List<FamilyInvite> getBeInviteds() {
        return mBeInviteds;
    }

    public boolean hasBeInvited() {
        if(mBeInviteds != null && mBeInviteds.size() > 0) {
            return true;
        }
        return false;
    }

    public void removeInvited(FamilyInvite invite) {
        if(mBeInviteds != null) {
            Iterator<FamilyInvite> iterator = mBeInviteds.iterator();

            FamilyInvite temp;
            // Advances until an element whose family_invite_id equals the argument's by int value;
            // a null id on either side never matches, and running out of elements returns with no
            // change and no notification.
            do {
                if(!iterator.hasNext()) {
                    return;
                }

                temp = iterator.next();
            } while(temp.getFamily_invite_id() == null || invite.getFamily_invite_id() == null || temp.getFamily_invite_id().intValue() != invite.getFamily_invite_id().intValue());

            mBeInviteds.remove(temp);
            this.setChanged();
            notifyObservers(10);
        }
    }

    public void setBeInviteds(List<FamilyInvite> beInviteds) {
        mBeInviteds = beInviteds;
    }
}
