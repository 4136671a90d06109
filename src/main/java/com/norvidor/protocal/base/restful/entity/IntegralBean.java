/*
 * Holds a user's integral totals and a deductible amount as plain Serializable properties.
 */
package com.norvidor.protocal.base.restful.entity;

import java.io.Serializable;

public class IntegralBean implements  Serializable{


    /**
     * deductible_amount : 0
     * total_integral : 0
     * user_id : 1
     * user_integral : 0
     */

    private float deductible_amount;
    /**
     * These three fields are ints, so a fractional JSON value such as 1.5 makes Gson fail the
     * parse, while deductible_amount above is a float and accepts fractions.
     */
    private int total_integral;
    private int user_id;
    private int user_integral;

    public float getDeductible_amount() {
        return deductible_amount;
    }

    public int getTotal_integral() {
        return total_integral;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getUser_integral() {
        return user_integral;
    }

    public void setDeductible_amount(float deductible_amount) {
        this.deductible_amount = deductible_amount;
    }

    public void setTotal_integral(int total_integral) {
        this.total_integral = total_integral;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_integral(int user_integral) {
        this.user_integral = user_integral;
    }
}
