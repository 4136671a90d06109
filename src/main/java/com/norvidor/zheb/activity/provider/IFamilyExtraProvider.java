package com.norvidor.zheb.activity.provider;

import com.norvidor.base_utils.data.entity.FamilyExtra;

/**
 * 记录家庭信息配置的需要单独供其他Activity获取的参数信息
 *
 */
public interface IFamilyExtraProvider {
    /**
     * 获取FamilyExtra对象
     */
    FamilyExtra getFamilyExtra();
}
