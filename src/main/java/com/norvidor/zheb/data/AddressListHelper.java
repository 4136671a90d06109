/*
 * Keeps one shared in-memory list of receive addresses and tells observers about each change
 * through code 6. Callers replace the whole list with setAddressList, or insert or replace a
 * single entry with opAddress, which first clears the default flag on every stored address when
 * the incoming one is marked default. Lookups match on receive_addr_id with Objects.equals, and
 * getSelectAddr falls back to getFirstDefault when the id is "-1" or matches nothing. The list can
 * be null after setAddressList(null); most methods check for that, and getAddressList recreates an
 * empty list.
 */
package com.norvidor.zheb.data;

import com.norvidor.base_utils.data.DataCache;
import com.norvidor.protocal.model.ReceiveAddr;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddressListHelper extends DataCache {

    /**
     * Created lazily on the first getInstance call and reused by every later call.
     */
    private static AddressListHelper mAddressListHelper = null;

    private List<ReceiveAddr> mAddressList = new ArrayList<>();

    private AddressListHelper() {

    }
    public static AddressListHelper getInstance() {
        if (mAddressListHelper == null) {
            mAddressListHelper = new AddressListHelper();
        }
        return  mAddressListHelper;
    }

    /**
     * Resets is_default to 0 on every stored address; opAddress calls it before storing an address
     * flagged as default.
     */
    private void modifyDefault() {
        if (mAddressList != null) {
            final int count = mAddressList.size();
            ReceiveAddr receiveAddr;
            for (int i = 0; i < count; i++) {
                receiveAddr = mAddressList.get(i);
                receiveAddr.setIs_default((short) 0);
            }
        }
    }

    /**
     * Marks the cache changed and notifies observers with code 6.
     */
    public void clear() {
        if (mAddressList != null) {
            mAddressList.clear();
        }
        setChanged();
        notifyObservers(6);
    }

    public ReceiveAddr getAddress(String receive_addr_id) {
        if (mAddressList != null) {
            for (ReceiveAddr receiveAddr : mAddressList) {
                if (Objects.equals(receiveAddr.getReceive_addr_id(), receive_addr_id)) {
                    return receiveAddr;
                }
            }
        }
        return null;
    }

    public List<ReceiveAddr> getAddressList() {
        if (mAddressList == null) {
            mAddressList = new ArrayList<>();
        }
        return mAddressList;
    }

    /**
     * Starts from element 0 and is overwritten by each entry whose is_default is 1, so with
     * defaults at positions 1 and 3 the one at 3 is returned, and with no default element 0 is
     * returned. getIs_default is unboxed, so each entry needs a non-null flag.
     */
    public ReceiveAddr getFirstDefault() {
        if (mAddressList != null && mAddressList.size() > 0) {
            ReceiveAddr selectAddr = mAddressList.get(0);
            for (ReceiveAddr addr : mAddressList) {
                if (addr.getIs_default().shortValue() == 1) {
                    selectAddr = addr;
                }
            }
            return selectAddr;
        }
        return null;
    }

    public ReceiveAddr getSelectAddr(String current_addr_id) {
        if (mAddressList == null || mAddressList.size() == 0) {
            return null;
        }
        // "-1" stands for no explicit choice, so the default rule is applied straight away.
        if (Objects.equals(current_addr_id, "-1")) {
            return getFirstDefault();
        }
        ReceiveAddr selectAddr = null;
        for (ReceiveAddr addr : mAddressList) {
            if (Objects.equals(addr.getReceive_addr_id(), current_addr_id)) {
                selectAddr = addr;
            }
        }
        if (selectAddr == null) {
            selectAddr = getFirstDefault();
        }
        return selectAddr;
    }

    public void notifyAddressUpdate() {
        setChanged();
        notifyObservers(6);
    }

    public void opAddress(ReceiveAddr receiveAddr) {
        if (mAddressList != null) {
            if (receiveAddr.getIs_default().shortValue() == 1) {
                modifyDefault();
            }
            final int count = mAddressList.size();
            boolean find = false;
            ReceiveAddr addr;
            for (int i = 0; i < count; i++) {
                addr = mAddressList.get(i);
                if (Objects.equals(addr.getReceive_addr_id(), receiveAddr.getReceive_addr_id())) {
                    find = true;
                    // Replacing at the same index keeps an edited address in its original list
                    // position; an id that is not yet stored is appended at the end instead.
                    int index = mAddressList.indexOf(addr);
                    mAddressList.remove(addr);
                    mAddressList.add(index, receiveAddr);
                    break;
                }
            }
            if (!find) {
                mAddressList.add(receiveAddr);
            }
        } else {
            mAddressList = new ArrayList<>();
            mAddressList.add(receiveAddr);
        }
        notifyAddressUpdate();
    }

    /**
     * Removes entries whose id matches and sends one notification per removal.
     */
    public void removeAddress(String receive_addr_id) {
        if (mAddressList != null) {
            for (int i = 0; i < mAddressList.size(); i++) {
                final ReceiveAddr address = mAddressList.get(i);
                if (address != null && Objects.equals(address.getReceive_addr_id(),
                        receive_addr_id)) {
                    mAddressList.remove(address);
                    notifyAddressUpdate();
                }
            }
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes by either side are
     * shared.
     */
    public void setAddressList(List<ReceiveAddr> addressList) {
        mAddressList = addressList;
        notifyAddressUpdate();
    }
}
