/*
 * Three money-hiding flags, each an int where only 1 means hide; they start at 0, so every amount
 * shows until a flag is set. The boolean helpers compare the matching field with 1, so values such
 * as 2 or -1 also mean shown.
 */
package com.norvidor.base_utils.data.entity;

public class HideAttribute {
    private int addition_money_hide = 0;
    private int available_money_hide = 0;
    private int frozen_money_hide = 0;

    public int getAddition_money_hide() {
        return addition_money_hide;
    }

    public int getAvailable_money_hide() {
        return available_money_hide;
    }

    public int getFrozen_money_hide() {
        return frozen_money_hide;
    }

    public boolean hideAdditionMoney(){
        return addition_money_hide==1;
    }

    public boolean hideAvailableMoney(){
        return available_money_hide == 1;
    }

    public boolean hideFrozenMoney(){
        return frozen_money_hide == 1;
    }
    public void setAddition_money_hide(int addition_money_hide) {
        this.addition_money_hide = addition_money_hide;
    }

    public void setAvailable_money_hide(int available_money_hide) {
        this.available_money_hide = available_money_hide;
    }

    public void setFrozen_money_hide(int frozen_money_hide) {
        this.frozen_money_hide = frozen_money_hide;
    }
}
