/*
 * Adds nothing and binds the BaseGateResponse type argument to MedicineWithBLOBs.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.model.MedicineWithBLOBs;

public class MedicineDetailResponse extends BaseGateResponse<MedicineWithBLOBs> {
}
