/*
 * Adds no members; it binds the BaseGateResponse type argument to a list of MedalBean entries.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.entity.MedalBean;

import java.util.List;

public class UserMedalLastResponse extends BaseGateResponse<List<MedalBean>> {
}
