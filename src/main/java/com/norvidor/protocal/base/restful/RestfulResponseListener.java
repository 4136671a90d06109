/*
 * Merges Volley's success and error callbacks into one type, so one object can serve as both
 * listeners of a RestfulRequest.
 */
package com.norvidor.protocal.base.restful;

import com.android.volley.Response;
import com.android.volley.VolleyError;

   public interface RestfulResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {

   @Override
   void onErrorResponse(VolleyError volleyError);

   @Override
   void onResponse(T response);

}
