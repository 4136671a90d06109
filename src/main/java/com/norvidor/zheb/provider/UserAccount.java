/*
 * Serializable holder for one user's account, password, numeric id and thumbnail, all exposed as
 * public fields.
 */
package com.norvidor.zheb.provider;

import java.io.Serializable;

public class UserAccount implements Serializable {

    private static final long serialVersionUID = 1L;

    public String account; // 用户帐号

    public String password; // 用户密码

    public int userId; // 用户编号

    public String headThumb;

}
