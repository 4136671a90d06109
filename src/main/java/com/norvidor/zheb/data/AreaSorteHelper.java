/*
 * Holds one shared sorted-area result in memory; the instance starts with an empty Result object,
 * and setResult replaces it without notifying anyone.
 */
package com.norvidor.zheb.data;

import com.norvidor.protocal.user.request.JbuGetSortedAreaRequest;

public class AreaSorteHelper {

  private static AreaSorteHelper mAreaSorteHelper = null;
  private AreaSorteHelper() {
      mResult = new JbuGetSortedAreaRequest.Result();
  }

  public static AreaSorteHelper getInstance() {
      if (mAreaSorteHelper == null) {
          mAreaSorteHelper = new AreaSorteHelper();
      }
      return  mAreaSorteHelper;
  }

    private JbuGetSortedAreaRequest.Result mResult = null;

    public JbuGetSortedAreaRequest.Result getResult() {
        return mResult;
    }

    /**
     * Accepts null, after which getResult returns null.
     */
    public void setResult(JbuGetSortedAreaRequest.Result result) {
        mResult = result;
    }
}
