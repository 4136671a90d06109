/*
 * Adds no members; it binds the BaseGateResponse type argument to a ListData of MedicineInfo
 * entries.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.ListData;
import com.norvidor.protocal.model.MedicineInfo;

public class MedicineListResponse extends BaseGateResponse<ListData<MedicineInfo>> {
}
