/*
 * Downloads the area tree under key JbuGetSortedArea and flattens it for lookups. The Result
 * parses province_list into Area objects, then indexes each province's city_list by the province
 * id and each city's county_list by the city id. A province id string then leads to its cities,
 * and a city id string to its counties.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class JbuGetSortedAreaRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetSortedArea";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }

    public static class Result extends HttpPostResult {
        public List<Area> mProvinceList = new ArrayList<Area>();
        /**
         * Keys are area ids turned into strings with String.valueOf, so lookups must use the same
         * text form.
         */
        public HashMap<String, List<Area>> mCityMap = new HashMap<String, List<Area>>();
        public HashMap<String, List<Area>> mCountyMap = new HashMap<String, List<Area>>();

        @Override
        public void parseBody(JSONObject object) {
            try {
                // This replaces the empty list set at construction, so mProvinceList can become
                // null here, which the check below guards against.
                mProvinceList = GsonHelper.stringToList(object.getJSONArray("province_list").toString(),new TypeToken<List<Area>>() {});
                //组织市，区
                if(mProvinceList!=null){
                    // A repeated id overwrites the earlier entry. Example: province 11 with cities
                    // 1101 and 1102 maps "11" in mCityMap to both cities, and maps "1101" and
                    // "1102" in mCountyMap to their counties.
                    for (Area area:mProvinceList) {
                        List<Area> city_list = area.getCity_list();
                        mCityMap.put(String.valueOf(area.getArea_id()),city_list);
                        // A null city_list throws NullPointerException in this loop; the catch
                        // ends the walk, so the maps keep only the entries added before it.
                        for (Area city:city_list) {
                            mCountyMap.put(String.valueOf(city.getArea_id()),city.getCounty_list());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
