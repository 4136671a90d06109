/*
 * Result type for multi-step tasks, starting with code 0 and an empty message.
 */
package com.norvidor.protocal.base;

public abstract class HttpMultiResult extends BaseHttpResult{
    public int ret_code = 0;
    public String ret_msg = "";
}
