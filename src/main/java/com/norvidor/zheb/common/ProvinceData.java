/*
 * Holds province, city and district Area lists for a three-level region choice, with city and
 * district lists looked up by the parent's area id turned into a String. The lookups never return
 * an empty list: a null parent, an unknown id or an empty stored list yields a list containing a
 * single null.
 */
package com.norvidor.zheb.common;

import com.norvidor.protocal.model.Area;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProvinceData {

        /**
         * The setters below replace these references, so the maps and list are shared with whoever
         * passed them in.
         */
        private List<Area> mProvinceList = new ArrayList<Area>();
        
        /**
         * 所有市的数据
         */
        protected Map<String, List<Area>> mCitisDatasMap = new HashMap<String, List<Area>>();
        
        /**
         * 所有县的数据
         */
        protected Map<String, List<Area>> mDistrictDatasMap = new HashMap<String, List<Area>>();

        /**
         * 获取指定省份的城市列表
         */
        public List<Area> getCityList(Area provinceItem){
            List<Area> cityList = new ArrayList<Area>();

            // A province whose area id is 11 is looked up under key "11"; a null province or an
            // absent key returns a fresh one-element list holding null.
            if (provinceItem==null||!mCitisDatasMap.containsKey(String.valueOf(provinceItem.getArea_id()))){
                cityList.add(null); //如果为空的加一个空值
            }else {
                cityList =  mCitisDatasMap.get(String.valueOf(provinceItem.getArea_id())) ;
                // Here the list is the one stored in the map, so appending null changes the stored
                // data and later calls see that one-element list.
                if (cityList.size()==0){
                    cityList.add(null);//如果为空的加一个空值
                }
            }

            return cityList;
        }

        /**
         * 获取指定城市的区域列表
         */
        public List<Area> getDistrictList(Area cityItem){
            List<Area> districtList = new ArrayList<Area>();
            if (cityItem==null||!mDistrictDatasMap.containsKey(String.valueOf(cityItem.getArea_id()))){
                districtList.add(null);//如果为空的加一个空值
            }else {
                districtList =  mDistrictDatasMap.get(String.valueOf(cityItem.getArea_id()));
                if (districtList.size()==0){
                    districtList.add(null);//如果为空的加一个空值
                }
            }
            return districtList;
        }

        /**
         * 获取省份列表
         */
        public  List<Area> getProvinceList(){
            return mProvinceList;
        }

        public void setmCitisDatasMap(HashMap<String, List<Area>> mCitisDatasMap) {
            this.mCitisDatasMap = mCitisDatasMap;
        }

        public void setmDistrictDatasMap(Map<String, List<Area>> mDistrictDatasMap) {
            this.mDistrictDatasMap = mDistrictDatasMap;
        }

        public void setmProvinceList(List<Area> mProvinceList) {
            this.mProvinceList = mProvinceList;
        }
    }
