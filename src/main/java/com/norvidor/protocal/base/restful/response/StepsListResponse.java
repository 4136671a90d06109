/*
 * Holds a list of SportInfo step records directly as data, extending RestfulResponse rather than
 * BaseGateResponse. SportInfo is Serializable and orders records by their date timestamp, so
 * Collections.sort puts a list in date order.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.RestfulResponse;

import java.io.Serializable;
import java.util.List;

public class StepsListResponse extends RestfulResponse {
    /**
     * Fixed version id for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;
    private List<SportInfo> data;

    public List<SportInfo> getData() {
        return data;
    }

    public void setData(List<SportInfo> data) {
        this.data = data;
    }

    public static class SportInfo implements Serializable, Comparable<SportInfo> {
        private float averageCalorie;  //周月卡的平均每天卡路里
        private float averageSteps; //周月卡的平均每天的步数
        private float calorie; //卡路里信息，周月卡的总热量
        private long date; //日期，yyyy-MM-dd的时间戳
        private int steps; //步数信息，周月卡的每天的步数

        public float getAverageCalorie() {
            return averageCalorie;
        }

        public float getAverageSteps() {
            return averageSteps;
        }

        public float getCalorie() {
            return calorie;
        }

        public long getDate() {
            return date;
        }

        public int getSteps() {
            return steps;
        }

        public void setAverageCalorie(float averageCalorie) {
            this.averageCalorie = averageCalorie;
        }

        public void setAverageSteps(float averageSteps) {
            this.averageSteps = averageSteps;
        }

        public void setCalorie(float calorie) {
            this.calorie = calorie;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public void setSteps(int steps) {
            this.steps = steps;
        }

        @Override
        public int compareTo(SportInfo o) {
            if (date > o.date)
                return 1;
            else if (date < o.date)
                return -1;
            // Equal dates compare as 0 whatever their steps or calorie. Under a stable sort, such
            // records keep their relative order.
            return 0;
        }
    }

}
