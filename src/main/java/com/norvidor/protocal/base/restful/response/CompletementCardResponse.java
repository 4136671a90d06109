/*
 * Adds no members and only binds the BaseGateResponse type argument to Boolean.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;

public class CompletementCardResponse extends BaseGateResponse<Boolean>{
}
