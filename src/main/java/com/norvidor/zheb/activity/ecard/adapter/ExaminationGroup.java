/*
 * Groups Team records by product name into ExaminationHospital entries. Each entry totals view
 * counts, keeps the lowest price and holds its member teams in arrival order. init fills the
 * instance list hospitallist, while the static convert builds a fresh list and also formats each
 * group's price and follower text. handleConvert formats follower text on individual teams without
 * grouping them.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.graphics.Color;

import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.protocal.model.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExaminationGroup {
    public List<ExaminationHospital> hospitallist = new ArrayList<>();

    /**
     * Each team joins the first existing group with the same product, or else starts a new one. An
     * exception stops the loop and is printed, leaving hospitallist with the groups built so far.
     * A second call adds to the groups already present.
     */
    public void init(List<Team> list) {
        try {
            for (Team team : list) {
                if (!add(team)) {
                    // The name must be set before hospital.add, because add only accepts teams
                    // whose product equals hospitalname.
                    ExaminationHospital hospital = new ExaminationHospital();
                    hospital.hospitalname = team.getProduct();
                    hospital.imageUrl = team.getImgUrl();
                    hospital.add(team);

                    hospitallist.add(hospital);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean add(Team team) {
        for (ExaminationHospital examinationHospital : hospitallist) {
            if (examinationHospital.add(team)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same search as add, but over a caller-supplied list, so the static convert needs no
     * instance.
     */
    private static boolean addDiff(List<ExaminationHospital> strings, Team team) {
        for (ExaminationHospital examinationHospital : strings) {
            if (examinationHospital.add(team)) {
                return true;
            }
        }
        return false;
    }

    public static List<ExaminationHospital> convert(List<Team> list) {
        List<ExaminationHospital> hospitallist = new ArrayList<>();
        try {
            for (Team team : list) {
                if (!addDiff(hospitallist, team)) {
                    // As in init, hospitalname is assigned first so that the following add accepts
                    // this team.
                    ExaminationHospital hospital = new ExaminationHospital();
                    hospital.hospitalname = team.getProduct();
                    hospital.imageUrl = team.getImgUrl();
                    hospital.add(team);
                    hospitallist.add(hospital);
                }
            }
            for (ExaminationGroup.ExaminationHospital hospital : hospitallist) {
                CharSequence priceTxt;
                // A lowest price of exactly zero shows a fixed label instead of a price. Otherwise
                // the price is shown in blue with a grey suffix; a minimum of 200 prints as ￥200.0
                // because the Double goes through Double.toString.
                if (hospital.minPrice == 0.00) {
                    priceTxt = "自选";
                } else {
                    priceTxt = SpannableStringUtils.getBuilder("￥" + hospital.minPrice).
                            setForegroundColor(Color.parseColor("#3aa9f8")).
                            append("起").setForegroundColor(Color.parseColor("#A5A5A5")).create();
                }
                hospital.priceTxt = priceTxt;
                // The view total is enlarged 1.5 times and drawn in black, followed by a grey
                // fixed label.
                hospital.followCount = SpannableStringUtils.getBuilder(String.valueOf(hospital.totalviewNumber)).setProportion(1.5f).
                        setForegroundColor(Color.BLACK).append("人关注").setForegroundColor(Color.parseColor("#A5A5A5"))
                        .create();


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hospitallist;

    }

    public static void handleConvert(List<Team> teams) {
        for (Team team : teams) {
            team.setFollowCount(SpannableStringUtils.getBuilder(String.valueOf(team.getViewNumber())).setProportion(1.5f).
                    setForegroundColor(Color.BLACK).append("人关注").setForegroundColor(Color.parseColor("#A5A5A5"))
                    .create());
        }

    }

    public static class ExaminationHospital implements Serializable {
        public int totalviewNumber = 0;
        public String hospitalname = "", imageUrl = "";
        public Double minPrice = null;
        public CharSequence priceTxt, followCount;
        public List<Team> lists = new ArrayList<>();

        /**
         * For example, two teams of one product with prices 300 and 200 and with 5 and 7 views
         * leave minPrice at 200 and totalviewNumber at 12.
         */
        public boolean add(Team team) {
            if (team.getProduct().equals(hospitalname)) {
                totalviewNumber += team.getViewNumber();
                if (minPrice == null) {
                    minPrice = team.getPrice();
                } else if (minPrice > team.getPrice()) {
                    minPrice = team.getPrice();
                }
                lists.add(team);
                return true;
            } else {
                return false;

            }
        }

    }


}
