/*
 * The stand-in server's health actions (see StandInServer): what the health service does beyond storing
 * and reading. A reading by hand is stored with the evaluation the app shows (risk grade and its text, by the
 * usual adult reference ranges); lists of readings are a family member's readings in a date range, newest measured
 * first; searches match the catalogues of seed.json; the health cloud's counts, the pregnancy's days and the sport
 * grades are counted from the store. The actions of actions.tsv whose op is `code:HealthActions.<method>`. A list
 * row names the key its records go under with an extra column `list=<key>` (reply `.`).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class HealthActions {

    private static final String[] PRESSURE = {"正常血压", "血压正常高值", "血压偏高", "血压轻度偏高", "血压中度偏高",
            "血压重度偏高", "单纯收缩期高血压", "血压偏低"};
    private static final String[] SUGAR = {"正常血糖", "血糖异常", "血糖偏高", "空腹血糖受损", "糖耐量减低"};
    private static final String[] URIC = {"正常尿酸", "尿酸偏低", "尿酸偏高", "尿酸过高"};
    private static final String[] WEIGHT = {"体重标准", "体重不足", "体重偏低", "体重偏高", "体重严重偏高"};
    private static final String[] OXYGEN = {"血氧正常", "轻度缺氧", "重度缺氧"};
    private static final String[] CHOLESTEROL = {"正常", "", "边缘升高", "升高"};

    private HealthActions() {
    }

    /**
     * A reading (blood pressure, sugar, uric acid, weight, oxygen, cholesterol) stored with its evaluation, for the
     * member it names (member_user_id, else user_id; none or 0, as the app's entities send an unset id: the
     * calling user); a blood sugar with its remarks ("" and 0 where none was sent).
     */
    static Object measure(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject record = call.fields.deepCopy();
        String member = !unset(call.field("member_user_id")) ? call.field("member_user_id") : call.field("user_id");
        record.addProperty("user_id", !unset(member) ? member : call.requireUser().get("user_id").getAsString());
        record.addProperty("member_user_id", Store.text(record, "user_id"));
        if (call.row.collection.equals("blood_sugar")) {
            // the remarks a server gives every reading, where none was sent
            for (String remark : new String[]{"sport_remark", "food_remark", "other_remark"}) {
                if (!record.has(remark)) {
                    record.addProperty(remark, "");
                }
            }
            for (String remark : new String[]{"medicine_remark", "insulin_remark"}) {
                if (!record.has(remark)) {
                    record.addProperty(remark, 0);
                }
            }
        }
        record.addProperty("evaluation_result", evaluate(call.store, call.row.collection, record));
        record.addProperty("task_score", 0);
        record.addProperty("record_state", 1);
        call.store.add(call.row.collection, record, call.row.idField(), call.requireUser().get("user_id").getAsString());
        return Store.out(record);
    }

    /** A reading of the kind (its collection) evaluated: its risk grade (none for a weight without height) and its text. */
    private static String evaluate(Store store, String kind, JsonObject record) {
        int grade;
        String text;
        switch (kind) {
            case "blood_pressure": {
                double high = number(record, "systolic_pressure"), low = number(record, "diastolic_pressure");
                grade = high < 90 || low < 60 ? 7 : high >= 140 && low < 90 ? 6 : high >= 180 || low >= 110 ? 5
                        : high >= 160 || low >= 100 ? 4 : high >= 140 || low >= 90 ? 3 : high >= 120 || low >= 80 ? 1 : 0;
                text = String.format("收缩压%.0fmmHg，舒张压%.0fmmHg，属于%s。", high, low, PRESSURE[grade]);
                break;
            }
            case "blood_sugar": {
                double value = value(record, "record_value");
                boolean fasting = fastingPoint((int) number(record, "time_point"));
                grade = value < 3.9 ? 1 : fasting ? (value >= 7.0 ? 2 : value >= 6.1 ? 3 : 0)
                        : (value >= 11.1 ? 2 : value >= 7.8 ? 4 : 0);
                text = String.format("血糖%.1fmmol/L（%s），属于%s。", value, fasting ? "空腹" : "餐后", SUGAR[grade]);
                break;
            }
            case "uric_acid": {
                double value = number(record, "record_value");
                double mmol = value >= 10 ? value / 1000 : value;
                grade = mmol < 0.15 ? 1 : mmol > 0.54 ? 3 : mmol > 0.42 ? 2 : 0;
                text = String.format("尿酸%.2fmmol/L，属于%s。", mmol, URIC[grade]);
                // The uric acid model reads its date and time as dates ("yyyy-MM-dd HH:mm:ss").
                String date = Store.text(record, "record_date");
                String time = Store.text(record, "record_time");
                if (date != null && date.length() == 10) {
                    record.addProperty("record_date", date + " 00:00:00");
                    record.addProperty("record_time", date + " " + (time != null && time.length() == 8 ? time : "00:00:00"));
                }
                break;
            }
            case "weight": {
                double kg = number(record, "record_value");
                JsonObject user = store.find("users", "user_id", Store.text(record, "user_id"));
                double metres = number(user, "user_height") / 100;
                if (metres <= 0) {
                    grade = -1;
                    text = String.format("体重%.1fkg，请先填写身高以计算BMI。", kg);
                    break;
                }
                double bmi = kg / metres / metres;
                record.addProperty("bmi_value", Math.round(bmi * 10) / 10.0);
                record.addProperty("user_height", metres * 100);
                grade = bmi < 17 ? 1 : bmi < 18.5 ? 2 : bmi < 24 ? 0 : bmi < 28 ? 3 : 4;
                text = String.format("体重%.1fkg，BMI %.1f，%s。", kg, bmi, WEIGHT[grade]);
                break;
            }
            case "oxygen": {
                double spo2 = number(record, "spo2");
                grade = spo2 >= 95 ? 0 : spo2 >= 90 ? 1 : 2;
                text = String.format("血氧饱和度%.0f%%，%s。", spo2, OXYGEN[grade]);
                break;
            }
            default: {
                double value = number(record, "record_value");
                grade = value > 6.2 ? 3 : value >= 5.2 ? 2 : 0;
                text = String.format("总胆固醇%.2fmmol/L，%s。", value, CHOLESTEROL[grade]);
            }
        }
        if (grade >= 0) {
            record.addProperty("risk_grade", grade);
        }
        return text;
    }

    /**
     * The member's records (filters as for the generic list, where 0 too means none, as the app's entities send an
     * unset id; a filter on record_date matches the day or month it names) between start_date and end_date, or in
     * the month, quarter or year up to get_date (get_type M, Q, Y: the date point rows, which have no get_date
     * filter); newest measured first, paged by page_no/page_size (or page/per). Blood sugar's list splits into the
     * readings of the first and the second time point of the pair that get_type names (before and after a meal;
     * 睡前 and 凌晨).
     */
    static Object list(StandInServer.Call call) throws Exception {
        String from = call.field("start_date"), to = call.field("end_date");
        String type = call.field("get_type") != null ? call.field("get_type") : call.field("date_type");
        if (call.field("get_date") != null && type != null && "MQY".contains(type) && !type.isEmpty()) {
            to = call.field("get_date");
            Calendar start = Calendar.getInstance();
            start.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(to));
            start.add("M".equals(type) ? Calendar.MONTH : "Q".equals(type) ? Calendar.MONTH : Calendar.YEAR,
                    "Q".equals(type) ? -3 : -1);
            from = new SimpleDateFormat("yyyy-MM-dd").format(start.getTime());
        }
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store) {
            // the store's select, newest first; `list=` is no filter, 0 is none, a record_date matches its day's start
            for (JsonObject record : call.store.select(call, (filter, wanted, record) -> filter.length < 2
                    || filter[0].equals("list") || wanted.equals("0") || (filter[1].equals("record_date")
                    ? day(record) != null && day(record).startsWith(wanted) : wanted.equals(Store.text(record, filter[1]))))) {
                String day = day(record);
                if ((from == null || from.isEmpty() || day != null && day.compareTo(from) >= 0)
                        && (to == null || to.isEmpty() || day != null && day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) {
                    found.add(0, record); // in the order they were added, for the sort below
                }
            }
        }
        found.sort((a, b) -> when(b).compareTo(when(a)));
        String key = listKey(call.row);
        JsonObject result = new JsonObject();
        if (key.equals("fpg_blood_sugar_list")) {
            int meal = type == null || type.isEmpty() ? 0 : Integer.parseInt(type);
            JsonArray first = new JsonArray(), second = new JsonArray();
            for (JsonObject record : page(call, found)) {
                int point = (int) number(record, "time_point");
                if (meal == 0 || (point + 1) / 2 == meal) {
                    (point % 2 == 1 ? first : second).add(record);
                }
            }
            result.add("fpg_blood_sugar_list", first);
            result.add("ppg_blood_sugar_list", second);
        } else if (key.equals(".")) {
            JsonArray records = new JsonArray();
            page(call, found).forEach(records::add);
            return records;
        } else {
            JsonArray records = new JsonArray();
            page(call, found).forEach(records::add);
            result.add(key, records);
        }
        result.addProperty("total_count", found.size());
        return result;
    }

    /** The questions of the five assessments (eval_type 1-5), as their screens send them (in any order). */
    private static final String[] ASSESSMENTS = {"A1 C1.2 NN A7 A8 F1 F3 F4 F5 F6 F7 F8", "A1 A3 NN A7 A8 F2 F1",
            "C1.2 A1 A3 A4 B2 NN A7 A8 A9 F2 F1 F3 F5", "A1 A3 C1.2 B5 A9", "A1 A3 B1 C1.2 NN A7 A8 F1 F4"};
    private static final String[] ASSESSMENT_NAMES = {"代谢综合症", "高血压", "糖尿病", "肥胖", "心血管"};
    private static final String[] RISKS = {"低风险", "一般风险", "中度风险", "高风险", "高血压"};

    /**
     * JbUploadQuestionResult: each answer is kept per member and question (a new answer replaces the old one). When
     * the questions answered are those of an assessment, it is evaluated: the indicators out of the usual adult
     * ranges give the risk grade (1 none ... 4 three or more); the blood pressure assessment with a high pressure
     * gives 5.
     */
    static Object answers(StandInServer.Call call) throws StandInServer.Refusal {
        String owner = call.requireUser().get("user_id").getAsString();
        String sent = call.field("member_user_id");
        String member = unset(sent) ? owner : sent;
        Map<String, Double> given = new java.util.HashMap<>();
        synchronized (call.store) {
            for (JsonElement item : call.fields.getAsJsonArray("result_list")) {
                JsonObject answer = item.getAsJsonObject().deepCopy();
                String no = Store.text(answer, "question_no");
                call.store.list(call.row.collection).removeIf(old -> member.equals(Store.text(old, "member_user_id"))
                        && no.equals(Store.text(old, "question_no")));
                answer.addProperty("member_user_id", member);
                answer.addProperty("user_id", member);
                answer.addProperty("answer_time", Store.now());
                call.store.add(call.row.collection, answer, call.row.idField(), owner);
                given.put(no, number(answer, "user_answer"));
            }
        }
        int type = 0;
        for (int i = 0; i < ASSESSMENTS.length; i++) {
            if (given.keySet().equals(java.util.Set.of(ASSESSMENTS[i].split(" ")))) {
                type = i + 1;
            }
        }
        if (type == 0) {
            return null;
        }
        double metres = given.getOrDefault("A7", 0.0) / 100, uric = given.getOrDefault("F8", 0.0);
        boolean pressure = given.getOrDefault("F1", 0.0) >= 140 || given.getOrDefault("F2", 0.0) >= 90;
        List<String> high = new ArrayList<>();
        String[][] limits = {{"F3", "6.1", "空腹血糖"}, {"F4", "5.2", "总胆固醇"}, {"F5", "1.7", "甘油三酯"},
                {"F7", "3.4", "低密度脂蛋白胆固醇"}, {"A9", "90", "腰围"}};
        if (pressure) {
            high.add("血压");
        }
        if (metres > 0 && given.getOrDefault("A8", 0.0) / metres / metres >= 24) {
            high.add("BMI");
        }
        for (String[] limit : limits) {
            if (given.getOrDefault(limit[0], 0.0) >= Double.parseDouble(limit[1])) {
                high.add(limit[2]);
            }
        }
        if (given.getOrDefault("F6", 0.0) > 0 && given.get("F6") < 1.0) {
            high.add("高密度脂蛋白胆固醇");
        }
        if ((uric >= 10 ? uric / 1000 : uric) > 0.42) {
            high.add("尿酸");
        }
        int grade = type == 2 && pressure ? 5 : 1 + Math.min(3, high.size());
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("user_id", member);
        evaluation.addProperty("eval_type", type);
        evaluation.addProperty("eval_time", Store.now());
        evaluation.addProperty("risk_grade", grade);
        evaluation.addProperty("eval_result", ASSESSMENT_NAMES[type - 1] + "评估："
                + (high.isEmpty() ? "各项指标在正常范围" : String.join("、", high) + "超出正常范围")
                + "，属于" + RISKS[grade - 1] + "。");
        call.store.add("evaluations", evaluation, "eval_id", owner);
        return null;
    }

    /** Catalogue search: the records any of whose texts holds search_key, paged, under the row's list key. */
    static Object search(StandInServer.Call call) {
        String wanted = call.field("search_key");
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store) {
            for (JsonObject record : call.store.list(call.row.collection)) {
                boolean match = matches(record, wanted);
                for (String[] filter : call.row.filters) {
                    String value = filter.length > 1 && !filter[0].equals("list") ? call.field(filter[0]) : null;
                    if (!unset(value) && !value.equals(Store.text(record, filter[1]))) {
                        match = false;
                    }
                }
                if (match) {
                    found.add(record);
                }
            }
        }
        JsonArray records = new JsonArray();
        page(call, found).forEach(records::add);
        JsonObject result = new JsonObject();
        result.add(listKey(call.row), records);
        result.addProperty("total_count", found.size());
        return result;
    }

    /**
     * JbSearchKnowledgeList: the catalogues' entries that match search_key, in groups by type (0 diseases, 1 herbs,
     * 2 medicines, 3 symptoms, 4 health articles); search_type -1 gives the first page of each group that has any.
     */
    static Object knowledge(StandInServer.Call call) {
        String[][] types = {{"diseases", "dis_name", "dis_intro"}, {"herbs", "herb_name", "herb_function"},
                {"medicines", "med_name", "common_name"}, {"symptoms", "sym_name", "sym_overview"},
                {"healthy", "infoTitle", "summary"}};
        String type = call.field("search_type");
        JsonArray groups = new JsonArray();
        for (int t = 0; t < types.length; t++) {
            if (type != null && !type.equals("-1") && !type.equals(String.valueOf(t))) {
                continue;
            }
            List<JsonObject> found = new ArrayList<>();
            synchronized (call.store) {
                for (JsonObject record : call.store.list(types[t][0])) {
                    if (matches(record, call.field("search_key"))) {
                        JsonObject item = new JsonObject();
                        item.addProperty("strId", Store.text(record, "strId"));
                        item.addProperty("name", Store.text(record, types[t][1]));
                        item.addProperty("intro", Store.text(record, types[t][2]));
                        item.addProperty("img_src", Store.text(record, "img_src"));
                        item.addProperty("type", t);
                        found.add(item);
                    }
                }
            }
            if (found.isEmpty() && (type == null || type.equals("-1"))) {
                continue;
            }
            JsonObject group = new JsonObject();
            group.addProperty("type", t);
            group.addProperty("total_count", found.size());
            JsonArray items = new JsonArray();
            page(call, found).forEach(items::add);
            group.add("sub_list", items);
            groups.add(group);
        }
        JsonObject result = new JsonObject();
        result.add("list", groups);
        return result;
    }

    /**
     * JbGetSingleDiseaseDetail, JbGetSingleSymptomDetail and GET sym_medicines/{sym_id}: the catalogue's links, which
     * each disease of the seed names (sym_ids, med_ids): a disease's symptoms and medicines, a symptom's diseases and
     * their medicines (the gateway's list of them). No body part or department is linked here.
     */
    static Object links(StandInServer.Call call) {
        JsonArray diseases = new JsonArray(), symptoms = new JsonArray(), medicines = new JsonArray();
        synchronized (call.store) {
            for (JsonObject disease : call.store.list("diseases")) {
                if (!Store.text(disease, "dis_id").equals(call.field("dis_id")) && !linked(disease, "sym_ids", call.field("sym_id"))) {
                    continue;
                }
                diseases.add(Store.out(disease));
                for (JsonObject symptom : call.store.list("symptoms")) {
                    if (linked(disease, "sym_ids", Store.text(symptom, "sym_id")) && !symptoms.contains(Store.out(symptom))) {
                        symptoms.add(Store.out(symptom));
                    }
                }
                for (JsonObject medicine : call.store.list("medicines")) {
                    if (linked(disease, "med_ids", Store.text(medicine, "med_id")) && !medicines.contains(Store.out(medicine))) {
                        medicines.add(Store.out(medicine));
                    }
                }
            }
        }
        JsonObject result = new JsonObject();
        if ("gate".equals(call.row.shape)) {
            result.addProperty("count", medicines.size());
            result.addProperty("has_more", false);
            result.add("items", medicines);
            return result;
        }
        result.addProperty("total_count", call.field("dis_id") != null ? symptoms.size() : diseases.size());
        result.add("body_list", new JsonArray());
        result.add("dept_list", new JsonArray());
        result.add("symptom_list", symptoms);
        result.add("disease_list", diseases);
        result.add("medicine_list", medicines);
        return result;
    }

    /**
     * Whether a blood sugar time point (CommAppUtils.bloodSugarTime) is taken fasting: before a meal (1, 3, 5) and
     * 凌晨 (8); after a meal (2, 4, 6) and 睡前 (7) are not.
     */
    private static boolean fastingPoint(int point) {
        return point == 1 || point == 3 || point == 5 || point == 8;
    }

    /** A reading's value of the field, a blood sugar's in mmol/L (sugar_unit 2 is mg/dL, 18 mg/dL to the mmol/L). */
    private static double value(JsonObject reading, String field) {
        return number(reading, field) / ("2".equals(Store.text(reading, "sugar_unit")) ? 18 : 1);
    }

    /** Whether an id is left unset: none, empty, or 0 (as the app's entities send an unset int id). */
    private static boolean unset(String id) {
        return id == null || id.isEmpty() || id.equals("0");
    }

    private static boolean linked(JsonObject disease, String ids, String id) {
        return disease.has(ids) && id != null && disease.getAsJsonArray(ids).contains(new JsonPrimitive(id));
    }

    /**
     * JbuOpDoseRemind and JbuOpMeasureReminds: a reminder added, or changed when its id is sent, for the family
     * member that family_id (jbfc_family_id) names: "0" is the user, another the member of the family circle.
     */
    static Object remind(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String family = call.field("family_id") != null ? call.field("family_id") : call.field("jbfc_family_id");
        JsonObject member = family == null || family.equals("0") ? null : call.store.find("fc_members", "family_id", family);
        String id = call.field(call.row.idField());
        JsonObject record = unset(id) ? null
                : call.store.find(call.row.collection, "strId", id);
        if (record == null) {
            record = call.store.add(call.row.collection, new JsonObject(), call.row.idField(), Store.text(user, "user_id"));
            // on: a dose reminder's is_enable 1, a measure reminder's state 0 (as the app keeps them)
            record.addProperty(call.row.collection.startsWith("dose") ? "is_enable" : "state",
                    call.row.collection.startsWith("dose") ? 1 : 0);
        }
        for (Map.Entry<String, JsonElement> field : call.fields.entrySet()) {
            if (!field.getKey().startsWith("_") && !field.getKey().equals(call.row.idField())) {
                record.add(field.getKey(), field.getValue());
            }
        }
        record.addProperty("user_id", member == null ? Store.text(user, "user_id") : Store.text(member, "member_user_id"));
        record.addProperty("dose_user_name", Store.text(member == null ? user : member, member == null ? "real_name" : "member_name"));
        JsonObject type = call.store.find("measure_types", "measure_type", call.field("measure_type"));
        if (type != null) {
            record.addProperty("measure_name", Store.text(type, "measure_name"));
        }
        return null;
    }

    /**
     * JbGetRemindList and JbGetRemindDetail: the member's health calendar for today (record_date for the detail):
     * one entry for each dose time of the member's enabled dose reminders due that day (kept in health_calendar, so that
     * JbuUpdateHealthCalendarState can mark it done), and for each measure reminder that is on (state 0, as the app
     * keeps it) and has started whether a reading of its kind was taken today, and the days of the month that the
     * reminder is due on (due) with (finish_days) and without (unfinish_days) such a reading. The detail lists the day's
     * rows as the 执行日历's day dialog reads them: each dose time as remind_type 0 (strId its reminder's), then each
     * measure reminder due that day as its measure_type with its first time, status 1 with the recordStrId and
     * risk_grade of that day's last reading of its kind, else 0.
     */
    static Object calendar(StandInServer.Call call) throws Exception {
        String user = call.requireUser().get("user_id").getAsString();
        String member = call.field("member_user_id") != null ? call.field("member_user_id") : user;
        String day = call.field("record_date") != null ? call.field("record_date").substring(0, 10) : Store.now().substring(0, 10);
        JsonArray doses = new JsonArray();
        for (JsonObject remind : mine(call.store, "dose_reminds", user)) {
            if (!doseDue(remind, member, day)) {
                continue;
            }
            for (JsonElement time : remind.getAsJsonArray("dose_time")) {
                JsonObject entry = calendarEntry(call.store, user, remind, day, time.getAsString());
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("recordStrId", Store.text(remind, "strId"));
                    entry.addProperty("remind_type", 0);
                    entry.addProperty("remind_date", day);
                    entry.addProperty("remind_time", time.getAsString());
                    entry.addProperty("dose_time", time.getAsString());
                    entry.addProperty("remind_content", Store.text(remind, "product_name") + " "
                            + Store.text(remind, "dose_num") + Store.text(remind, "unit_name"));
                    entry.addProperty("dose_user_name", Store.text(remind, "dose_user_name"));
                    entry.addProperty("status", 0);
                    call.store.add("health_calendar", entry, "health_calendar_id", user);
                    entry.addProperty("healthCalendarStrId", Store.text(entry, "strId"));
                }
                JsonObject item = Store.out(entry);
                item.addProperty("strId", Store.text(remind, "strId"));
                doses.add(item);
            }
        }
        JsonObject result = new JsonObject();
        if (call.key.equals("JbGetRemindDetail")) {
            for (JsonObject remind : measureReminds(call.store, user, member)) {
                if (!due(remind, "remind_interval", day)) {
                    continue;
                }
                String kind = MEASURE_KINDS[(int) number(remind, "measure_type")];
                JsonObject item = new JsonObject();
                item.addProperty("strId", Store.text(remind, "strId"));
                item.addProperty("remind_type", (int) number(remind, "measure_type"));
                item.addProperty("remind_date", day);
                item.addProperty("status", 0);
                for (JsonElement time : remind.has("remind_time") ? remind.getAsJsonArray("remind_time") : new JsonArray()) {
                    if (!item.has("remind_time") && !"无".equals(time.getAsString())) {
                        item.addProperty("remind_time", time.getAsString());
                    }
                }
                for (JsonObject reading : readings(call.store, user, member, kind)) {
                    if (day.equals(day(reading))) {
                        JsonObject rated = reading.deepCopy();
                        evaluate(call.store, kind, rated);
                        item.addProperty("status", 1);
                        item.addProperty("recordStrId", Store.text(reading, "strId"));
                        item.add("risk_grade", rated.get("risk_grade"));
                    }
                }
                doses.add(item);
            }
            result.add("list", doses);
            return result;
        }
        JsonArray measures = new JsonArray();
        for (JsonObject remind : measureReminds(call.store, user, member)) {
            if (day.compareTo(start(remind)) < 0) {
                continue;
            }
            java.util.Set<String> measured = measuredDays(call.store, user, member, remind);
            int[] goal = goal(measured, remind, day.substring(0, 7));
            JsonObject item = new JsonObject();
            item.addProperty("measure_type", (int) number(remind, "measure_type"));
            item.addProperty("measure_name", Store.text(remind, "measure_name"));
            item.addProperty("today_state", measured.contains(day) ? 1 : 0);
            item.addProperty("finish_days", goal[0]);
            item.addProperty("unfinish_days", goal[1]);
            measures.add(item);
        }
        result.add("measure_list", measures);
        result.add("medication_list", doses);
        result.addProperty("measure_count", measures.size());
        result.addProperty("medication_count", doses.size());
        return result;
    }

    /**
     * JbGetMonthImprovePlanList: a day each of the month (year_month) up to today, by the rules of the home calendar
     * (calendar): a measure kind's *_remind -1 without a reminder of that kind on and due that day, else 1
     * with a reading of that kind that day and 0 without; dose_remind -1 without a dose reminder due that day, 1 when
     * each of its dose times is marked done in health_calendar, else 0; sport_remind -1 (no sport reminder is kept).
     */
    static Object monthPlan(StandInServer.Call call) throws Exception {
        String user = call.requireUser().get("user_id").getAsString();
        String member = unset(call.field("member_user_id")) ? user : call.field("member_user_id");
        Map<JsonObject, java.util.Set<String>> reminds = new java.util.LinkedHashMap<>();
        for (JsonObject remind : measureReminds(call.store, user, member)) {
            reminds.put(remind, measuredDays(call.store, user, member, remind));
        }
        JsonArray plans = new JsonArray();
        for (String day : days(call.field("year_month"))) {
            if (day.compareTo(Store.now().substring(0, 10)) > 0) {
                break;
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("record_date", day);
            for (int type = 1; type < MEASURE_KINDS.length; type++) {
                if (MEASURE_KINDS[type] == null) {
                    continue;
                }
                int state = -1;
                for (Map.Entry<JsonObject, java.util.Set<String>> remind : reminds.entrySet()) {
                    if (type == number(remind.getKey(), "measure_type") && due(remind.getKey(), "remind_interval", day)) {
                        state = remind.getValue().contains(day) ? 1 : 0;
                    }
                }
                plan.addProperty(MEASURE_KINDS[type] + "_remind", state);
            }
            int dose = -1;
            for (JsonObject remind : mine(call.store, "dose_reminds", user)) {
                if (doseDue(remind, member, day)) {
                    for (JsonElement time : remind.getAsJsonArray("dose_time")) {
                        JsonObject entry = calendarEntry(call.store, user, remind, day, time.getAsString());
                        dose = dose != 0 && entry != null && "1".equals(Store.text(entry, "calendar_state")) ? 1 : 0;
                    }
                }
            }
            plan.addProperty("dose_remind", dose);
            plan.addProperty("sport_remind", -1);
            plans.add(plan);
        }
        JsonObject result = new JsonObject();
        result.add("list", plans);
        result.addProperty("total_count", plans.size());
        return result;
    }

    /**
     * JbGetMonthImproveList: an item for each measure reminder of the member's that is on (blood sugar twice:
     * record_type 0 the fasting readings, 1 the others, as fastingPoint rates them): its month's (year_month) goal
     * as the home calendar counts it (plan_days, finish_days), its first reading from the reminder's start up to
     * the month's end and the month's average, each rated as a reading is (evaluate), with the average's evaluation
     * as the suggestion;
     * finish_rate is the finished days of all these reminders in percent of their planned days.
     */
    static Object monthProgress(StandInServer.Call call) throws Exception {
        String user = call.requireUser().get("user_id").getAsString();
        String member = unset(call.field("member_user_id")) ? user : call.field("member_user_id");
        String month = call.field("year_month");
        JsonArray items = new JsonArray();
        int finished = 0, planned = 0;
        for (JsonObject remind : measureReminds(call.store, user, member)) {
            String kind = MEASURE_KINDS[(int) number(remind, "measure_type")];
            int[] goal = goal(measuredDays(call.store, user, member, remind), remind, month);
            finished += goal[0];
            planned += goal[0] + goal[1];
            // the kind's value and its second value (blood pressure: systolic, diastolic; weight: kg, BMI)
            String[] fields = kind.equals("blood_pressure") ? new String[]{"systolic_pressure", "diastolic_pressure"}
                    : new String[]{"record_value", "bmi_value"};
            List<JsonObject> readings = readings(call.store, user, member, kind);
            for (int type = 0; type < (kind.equals("blood_sugar") ? 2 : 1); type++) {
                JsonObject item = new JsonObject();
                item.addProperty("measure_type", (int) number(remind, "measure_type"));
                item.addProperty("record_type", type);
                item.addProperty("plan_days", goal[0] + goal[1]);
                item.addProperty("finish_days", goal[0]);
                double[] sum = new double[3];
                for (JsonObject reading : readings) {
                    if (kind.equals("blood_sugar") && fastingPoint((int) number(reading, "time_point")) != (type == 0)) {
                        continue;
                    }
                    double value = value(reading, fields[0]);
                    if (!item.has("record_date") && day(reading).compareTo(start(remind)) >= 0
                            && day(reading).substring(0, 7).compareTo(month) <= 0) {
                        item.addProperty("record_date", day(reading));
                        item.addProperty("first_value", Math.round(value * 100) / 100.0);
                        item.addProperty("sub_first_value", number(reading, fields[1]));
                        item.addProperty("first_risk_result", rated(call.store, kind, reading)[0]);
                    }
                    if (day(reading).startsWith(month)) {
                        sum[0] += value;
                        sum[1] += number(reading, fields[1]);
                        sum[2]++;
                    }
                }
                if (sum[2] > 0) {
                    JsonObject average = new JsonObject();
                    average.addProperty("user_id", member);
                    average.addProperty("time_point", type == 0 ? 1 : 2);
                    average.addProperty(fields[0], Math.round(sum[0] / sum[2] * 100) / 100.0);
                    average.addProperty(fields[1], Math.round(sum[1] / sum[2] * 100) / 100.0);
                    String[] rating = rated(call.store, kind, average);
                    item.add("avg_value", average.get(fields[0]));
                    item.add("sub_avg_value", average.get(fields[1]));
                    item.addProperty("avg_risk_result", rating[0]);
                    item.addProperty("suggestion", rating[1]);
                }
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", items);
        result.addProperty("total_count", items.size());
        result.addProperty("finish_rate", planned == 0 ? 0 : Math.round(100.0 * finished / planned));
        return result;
    }

    /** The kinds of reading that the measure reminders ask for, by measure_type. */
    private static final String[] MEASURE_KINDS = {null, "weight", null, "blood_pressure", "blood_sugar", "uric_acid"};

    /** The member's measure reminders that are on (state 0, as the app keeps it) for a kind of reading. */
    private static List<JsonObject> measureReminds(Store store, String user, String member) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject remind : mine(store, "measure_reminds", user)) {
            int type = (int) number(remind, "measure_type");
            if (member.equals(Store.text(remind, "user_id")) && !"1".equals(Store.text(remind, "state"))
                    && type > 0 && type < MEASURE_KINDS.length && MEASURE_KINDS[type] != null) {
                found.add(remind);
            }
        }
        return found;
    }

    /** A measure reminder's start day ("" without one). */
    private static String start(JsonObject remind) {
        String start = Store.text(remind, "start_date");
        return start == null || start.length() < 10 ? "" : start.substring(0, 10);
    }

    /** The member's readings of the kind, first measured first. */
    private static List<JsonObject> readings(Store store, String user, String member, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reading : mine(store, kind, user)) {
            if (member.equals(Store.text(reading, "user_id"))) {
                found.add(reading);
            }
        }
        found.sort((a, b) -> when(a).compareTo(when(b)));
        return found;
    }

    /** The days with a reading of the kind that a measure reminder asks for. */
    private static java.util.Set<String> measuredDays(Store store, String user, String member, JsonObject remind) {
        java.util.Set<String> measured = new java.util.HashSet<>();
        for (JsonObject reading : readings(store, user, member, MEASURE_KINDS[(int) number(remind, "measure_type")])) {
            measured.add(day(reading));
        }
        return measured;
    }

    /** The days of the month (yyyy-MM) that a measure reminder is due on: with a reading and without. */
    private static int[] goal(java.util.Set<String> measured, JsonObject remind, String month) throws Exception {
        int[] goal = new int[2];
        for (String each : days(month)) {
            if (due(remind, "remind_interval", each)) {
                goal[measured.contains(each) ? 0 : 1]++;
            }
        }
        return goal;
    }

    /** The days (yyyy-MM-dd) of a month (yyyy-MM). */
    private static List<String> days(String month) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar date = Calendar.getInstance();
        date.setTime(format.parse(month + "-01"));
        List<String> days = new ArrayList<>();
        for (int each = date.get(Calendar.MONTH); date.get(Calendar.MONTH) == each; date.add(Calendar.DAY_OF_MONTH, 1)) {
            days.add(format.format(date.getTime()));
        }
        return days;
    }

    /** Whether a dose reminder of the member's is due on the day: enabled, with dose times, by its start and cycle. */
    private static boolean doseDue(JsonObject remind, String member, String day) {
        return member.equals(Store.text(remind, "user_id")) && !"0".equals(Store.text(remind, "is_enable"))
                && remind.has("dose_time") && day.compareTo(String.valueOf(Store.text(remind, "start_date"))) >= 0
                && due(remind, "dose_interval", day);
    }

    /**
     * Whether a reminder is due on the day by its start day and its cycle (the field: 1 or none 每天, 2 每周, 3 每半月,
     * 4 每月, as the app's cycle screens send it): each day from the start; weekly on the start's weekday; half-monthly
     * on the start's day of the month and 15 days from it (within the month); monthly on the start's day of the month
     * (a shorter month's last day).
     */
    private static boolean due(JsonObject remind, String cycle, String day) {
        String start = start(remind);
        if (start.isEmpty() || day.compareTo(start) < 0) {
            return start.isEmpty();
        }
        java.time.LocalDate from = java.time.LocalDate.parse(start), to = java.time.LocalDate.parse(day);
        int first = (from.getDayOfMonth() - 1) % 15 + 1;
        switch ((int) number(remind, cycle)) {
            case 2:
                return from.getDayOfWeek() == to.getDayOfWeek();
            case 3:
                return to.getDayOfMonth() == first || to.getDayOfMonth() == Math.min(first + 15, to.lengthOfMonth());
            case 4:
                return to.getDayOfMonth() == Math.min(from.getDayOfMonth(), to.lengthOfMonth());
            default:
                return true;
        }
    }

    /** The health calendar's entry of a dose reminder's dose time on the day (null while none is kept). */
    private static JsonObject calendarEntry(Store store, String user, JsonObject remind, String day, String time) {
        JsonObject entry = null;
        for (JsonObject own : mine(store, "health_calendar", user)) {
            if (Store.text(remind, "strId").equals(Store.text(own, "recordStrId")) && day.equals(Store.text(own, "remind_date"))
                    && time.equals(Store.text(own, "remind_time"))) {
                entry = own;
            }
        }
        return entry;
    }

    /** A reading's risk as its kind names it ("" without one) and its evaluation's text, as measure rates it. */
    private static String[] rated(Store store, String kind, JsonObject reading) {
        JsonObject copy = reading.deepCopy();
        String text = evaluate(store, kind, copy);
        String[] names = kind.equals("blood_pressure") ? PRESSURE : kind.equals("blood_sugar") ? SUGAR
                : kind.equals("uric_acid") ? URIC : WEIGHT;
        return new String[]{copy.has("risk_grade") ? names[copy.get("risk_grade").getAsInt()] : "", text};
    }

    /** JbAddMonitorRecords: a fetal heart record, stamped with the time and the pregnancy's day it was taken on. */
    static Object monitor(StandInServer.Call call) throws Exception {
        String user = call.requireUser().get("user_id").getAsString();
        JsonObject record = call.fields.deepCopy();
        record.addProperty("monitor_time", Store.now());
        record.addProperty("pregnancy_days", pregnancyDay(call.store, Store.text(record, "pregnancy_id"), Store.now()));
        record.addProperty("task_score", 0);
        call.store.add(call.row.collection, record, call.row.idField(), user);
        return Store.out(record);
    }

    /** JbGetMonitorWeekList: the pregnancy's weeks that have fetal heart records, with their dates and counts. */
    static Object monitorWeeks(StandInServer.Call call) throws Exception {
        String pregnancy = call.field("pregnancy_id");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Map<Integer, JsonObject> weeks = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject record : mine(call.store, "monitor_records", call.requireUser().get("user_id").getAsString())) {
            if (pregnancy == null || pregnancy.equals(Store.text(record, "pregnancy_id"))) {
                int days = (int) number(record, "pregnancy_days");
                Calendar start = Calendar.getInstance();
                start.setTime(format.parse(day(record)));
                start.add(Calendar.DAY_OF_MONTH, -(days % 7));
                JsonObject week = weeks.computeIfAbsent(days / 7, n -> new JsonObject());
                week.addProperty("week_num", days / 7);
                week.addProperty("start_date", format.format(start.getTime()));
                start.add(Calendar.DAY_OF_MONTH, 6);
                week.addProperty("end_date", format.format(start.getTime()));
                week.addProperty("record_num", number(week, "record_num") + 1);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", StandInServer.GSON.toJsonTree(weeks.values()));
        return result;
    }

    /** JbDeleteMonitorRecordsByDate: the pregnancy's records between start_date and end_date. */
    static Object deleteMonitorDays(StandInServer.Call call) throws StandInServer.Refusal {
        String user = call.requireUser().get("user_id").getAsString();
        synchronized (call.store) {
            call.store.list("monitor_records").removeIf(record -> user.equals(Store.text(record, "_owner"))
                    && String.valueOf(call.field("pregnancy_id")).equals(Store.text(record, "pregnancy_id"))
                    && day(record).compareTo(call.field("start_date").substring(0, 10)) >= 0
                    && day(record).compareTo(call.field("end_date").substring(0, 10)) <= 0);
        }
        return null;
    }

    /** JbModifyMonitorRecordsBatch: each record of list[] (by monitor_id) takes the fields sent with it. */
    static Object modifyMonitors(StandInServer.Call call) throws StandInServer.Refusal {
        String user = call.requireUser().get("user_id").getAsString();
        for (JsonElement sent : call.fields.getAsJsonArray("list")) {
            JsonObject record = call.store.find("monitor_records", "strId", Store.text(sent.getAsJsonObject(), "monitor_id"));
            if (record != null && user.equals(Store.text(record, "_owner"))) {
                for (Map.Entry<String, JsonElement> field : sent.getAsJsonObject().entrySet()) {
                    record.add(field.getKey(), field.getValue());
                }
            }
        }
        return null;
    }

    private static long pregnancyDay(Store store, String pregnancy, String when) throws Exception {
        JsonObject record = store.find("pregnancy", "strId", pregnancy);
        if (record == null || Store.text(record, "due_date") == null) {
            return 0;
        }
        long left = TimeUnit.MILLISECONDS.toDays(new SimpleDateFormat("yyyy-MM-dd").parse(Store.text(record, "due_date"))
                .getTime() - new SimpleDateFormat("yyyy-MM-dd").parse(when.substring(0, 10)).getTime());
        return Math.max(0, 280 - left);
    }

    /** JbGetCloudGroupCount: how many records of each kind the user's health cloud holds. */
    static Object cloudCount(StandInServer.Call call) throws StandInServer.Refusal {
        String user = call.requireUser().get("user_id").getAsString();
        String[][] kinds = {{"bp_count", "blood_pressure"}, {"bs_count", "blood_sugar"}, {"ua_count", "uric_acid"},
                {"weight_count", "weight"}, {"oxygen_count", "oxygen"}, {"sport_count", "sports"},
                {"cu_count", "checkups"}, {"hos_count", "hospitalize"}, {"fh_count", "monitor_records"},
                {"el_count", "question_results"}, {"deal_count", "claim_cases"}};
        JsonObject counts = new JsonObject();
        for (String[] kind : kinds) {
            counts.addProperty(kind[0], mine(call.store, kind[1], user).size());
        }
        return counts;
    }

    /** The kinds of readings a device takes: the reply key of testedByDevice and the collection. */
    static final String[][] DEVICE_KINDS = {{"weight_test", "weight"}, {"blood_sugar_test", "blood_sugar"},
            {"blood_pressure_test", "blood_pressure"}, {"uric_acid_test", "uric_acid"},
            {"fetal_heart_test", "monitor_records"}, {"blood_oxygen_test", "oxygen"}};

    /** Whether a reading came from a device (input type 1 is by hand). */
    static boolean byDevice(JsonObject record) {
        return !"1".equals(Store.text(record, "input_type"));
    }

    /** JbIsTestByDevice: whether the member has a reading of each kind from a device (input type other than 1). */
    static Object testedByDevice(StandInServer.Call call) throws StandInServer.Refusal {
        String member = call.field("get_user_id");
        JsonObject tested = new JsonObject();
        for (String[] kind : DEVICE_KINDS) {
            int device = 0;
            for (JsonObject record : mine(call.store, kind[1], call.requireUser().get("user_id").getAsString())) {
                if ((member == null || member.equals(Store.text(record, "user_id"))) && byDevice(record)) {
                    device = 1;
                }
            }
            tested.addProperty(kind[0], device);
        }
        return tested;
    }

    /** JbuCountRemind: the user's dose and measure reminders. */
    static Object countReminds(StandInServer.Call call) throws StandInServer.Refusal {
        String user = call.requireUser().get("user_id").getAsString();
        int dose = mine(call.store, "dose_reminds", user).size(), measure = mine(call.store, "measure_reminds", user).size();
        JsonObject counts = new JsonObject();
        counts.addProperty("total_count", dose + measure);
        counts.addProperty("measure_remind_count", measure);
        counts.addProperty("dose_remind_count", dose);
        return counts;
    }

    /**
     * JbGetCurrPregnancyInfo and JbModifyPregnancyDate: the member's (jbu_user_id) current pregnancy, made by the
     * first due date saved, its days counted back from the due date (280 days); state -1 while no due date is
     * known, 0 while it lasts, or the state saved with it.
     */
    static Object pregnancy(StandInServer.Call call) throws Exception {
        String user = call.requireUser().get("user_id").getAsString();
        String member = call.field("jbu_user_id") != null ? call.field("jbu_user_id") : user;
        JsonObject record = null;
        for (JsonObject own : mine(call.store, "pregnancy", user)) {
            record = member.equals(Store.text(own, "jbu_user_id")) ? own : record;
        }
        if (call.field("due_date") != null || call.field("pregnancy_state") != null) {
            if (record == null) {
                record = new JsonObject();
                record.addProperty("jbu_user_id", member);
                record.addProperty("pregnancy_state", 0);
                call.store.add("pregnancy", record, "pregnancy_id", user);
            }
            for (String field : new String[]{"due_date", "remark", "pregnancy_state"}) {
                if (call.field(field) != null) {
                    record.addProperty(field, field.equals("due_date") ? call.field(field).substring(0, 10) : call.field(field));
                }
            }
        }
        if (record == null || Store.text(record, "due_date") == null) {
            JsonObject none = new JsonObject();
            none.addProperty("pregnancy_state", -1);
            return none;
        }
        record.addProperty("pregnancy_days", pregnancyDay(call.store, Store.text(record, "strId"), Store.now()));
        return Store.out(record);
    }

    /**
     * JbGetPregnancyInfoList: the member's (jbu_user_id) pregnancies with a due date, as the 胎心记录 list reads them:
     * titled by the due date, its time (desc) from 280 days before the due date to the first baby's birthday (else the
     * due date), and fetuses_type by its babies (JbAddFetuses, sex 1 a boy, 2 a girl): 0 a girl, 1 a boy, 2 twins,
     * 3 more, -1 while none is born or its sex is not known.
     */
    static Object pregnancies(StandInServer.Call call) throws Exception {
        String user = call.requireUser().get("user_id").getAsString();
        List<JsonObject> found = new ArrayList<>(), fetuses = mine(call.store, "fetuses", user);
        for (JsonObject record : call.store.select(call)) {
            String due = Store.text(record, "due_date"), born = null;
            if (due == null) {
                continue;
            }
            List<String> sexes = new ArrayList<>();
            for (JsonObject fetus : fetuses) {
                String birth = Store.text(fetus, "birth_day");
                if (Store.text(record, "strId").equals(Store.text(fetus, "pregnancy_id"))) {
                    sexes.add(String.valueOf((int) number(fetus, "sex")));
                    born = birth == null || born != null && born.compareTo(birth) <= 0 ? born : birth.substring(0, 10);
                }
            }
            JsonObject item = new JsonObject();
            item.add("pregnancy_id", record.get("pregnancy_id"));
            item.addProperty("title", "预产期 " + due);
            item.addProperty("desc", java.time.LocalDate.parse(due).minusDays(280) + " 至 " + (born != null ? born : due));
            item.addProperty("fetuses_type", sexes.size() > 2 ? 3 : sexes.size() == 2 ? 2
                    : sexes.size() == 1 ? "2".equals(sexes.get(0)) ? 0 : "1".equals(sexes.get(0)) ? 1 : -1 : -1);
            found.add(item);
        }
        return found;
    }

    /** POST my/running/upstepsHistory: the days' step counts ([{date, steps, ...}]) of the user ebao-uid names. */
    static Object uploadSteps(StandInServer.Call call) throws StandInServer.Refusal {
        String user = stepUser(call);
        for (JsonElement day : JsonParser.parseString(new String(call.bytes, StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject sent = day.getAsJsonObject();
            JsonObject record = null;
            for (JsonObject own : mine(call.store, "steps", user)) {
                record = Store.text(own, "date").equals(Store.text(sent, "date")) ? own : record;
            }
            if (record == null) {
                record = call.store.add("steps", new JsonObject(), "id", user);
            }
            for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                record.add(field.getKey(), field.getValue());
            }
        }
        return null;
    }

    /**
     * GET my/running/stepsHistory (the days up to endDate, newest first, size of them); todayInfo and
     * JbSportsTodayInfo: the steps kept for today (no target is kept: the app shows its own).
     */
    static Object stepsHistory(StandInServer.Call call) throws StandInServer.Refusal {
        String end = call.field("endDate") != null ? call.field("endDate") : Store.now().substring(0, 10);
        List<JsonObject> days = new ArrayList<>();
        for (JsonObject own : mine(call.store, "steps", stepUser(call))) {
            if (Store.text(own, "date").compareTo(end) <= 0) {
                days.add(Store.out(own));
            }
        }
        days.sort((a, b) -> Store.text(b, "date").compareTo(Store.text(a, "date")));
        if (call.key.toLowerCase().endsWith("todayinfo")) {
            JsonObject today = new JsonObject();
            today.addProperty("todaySteps", !days.isEmpty() && end.equals(Store.text(days.get(0), "date"))
                    ? (int) number(days.get(0), "steps") : 0);
            return today;
        }
        int size = call.field("size") == null ? days.size() : Math.min(days.size(), Integer.parseInt(call.field("size")));
        return days.subList(0, size);
    }

    /** POST sport_records: the sport kept with the medals it won (none are published here: an empty list). */
    static Object addSport(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject record = call.fields.deepCopy();
        record.add("sport_achievement_list", new JsonArray());
        call.store.add(call.row.collection, record, call.row.idField(), call.requireUser().get("user_id").getAsString());
        return Store.out(record);
    }

    /**
     * GET sport_records/daily/sum: the day's (date) sport records of the user, summed for each sport type, and the
     * user's current sport grade (see grades; "" before the first).
     */
    static Object sportDay(StandInServer.Call call) throws StandInServer.Refusal {
        String user = call.requireUser().get("user_id").getAsString();
        String date = call.field("date") != null ? call.field("date") : Store.now().substring(0, 10);
        JsonArray sums = new JsonArray();
        for (JsonObject type : call.store.list("sport_types")) {
            JsonObject sum = new JsonObject();
            sum.addProperty("sport_type_id", Store.text(type, "id"));
            sum.addProperty("sport_type_name", Store.text(type, "type_name"));
            sum.addProperty("date", date);
            sum.addProperty("user_id", user);
            for (String field : new String[]{"distance", "duration", "steps", "calorie"}) {
                double total = 0;
                for (JsonObject record : mine(call.store, "sport_records", user)) {
                    total += String.valueOf(Store.text(record, "start_time")).startsWith(date)
                            && Store.text(type, "id").equals(Store.text(record, "sport_type_id")) ? number(record, field) : 0;
                }
                sum.addProperty(field, total);
            }
            sums.add(sum);
        }
        String grade = "";
        for (JsonElement each : grades(call.store, user)) {
            JsonObject reached = each.getAsJsonObject();
            grade = reached.get("acquired").getAsInt() == 1 ? Store.text(reached, "medal_grade_name") : grade;
        }
        JsonObject day = new JsonObject();
        day.addProperty("current_grade", grade);
        day.addProperty("sport_medal_count", 0);
        day.add("sport_record_sum", sums);
        return day;
    }

    /**
     * The seed's sport grades (sport_grades: grade_code, medal_grade_id and _name, target_km, icon_src, remark) by
     * target, each as the user holds it (the medal list's entries): acquired once the user's kept sport distance
     * (sport_records, km) reaches its target, get_time the start of the sport with which it did.
     */
    private static JsonArray grades(Store store, String user) {
        List<JsonObject> sports = mine(store, "sport_records", user);
        sports.sort((a, b) -> String.valueOf(Store.text(a, "start_time"))
                .compareTo(String.valueOf(Store.text(b, "start_time"))));
        List<JsonObject> table;
        synchronized (store) {
            table = new ArrayList<>(store.list("sport_grades"));
        }
        table.sort((a, b) -> Double.compare(number(a, "target_km"), number(b, "target_km")));
        JsonArray grades = new JsonArray();
        for (JsonObject grade : table) {
            JsonObject medal = Store.out(grade);
            double walked = 0;
            for (JsonObject sport : sports) {
                walked += number(sport, "distance");
                if (walked >= number(grade, "target_km") && !medal.has("get_time")) {
                    medal.addProperty("get_time", Store.text(sport, "start_time"));
                }
            }
            medal.addProperty("acquired", medal.has("get_time") ? 1 : 0);
            grades.add(medal);
        }
        return grades;
    }

    /**
     * GET user_medals/sport_grades: the user's kept sport distance (accumulation, km), the grades (user_medal_dtos,
     * see grades) with the current one's code (0 before the first) and the next one's target (the last's once all
     * are reached).
     */
    static Object sportGrades(StandInServer.Call call) throws StandInServer.Refusal {
        String user = call.requireUser().get("user_id").getAsString();
        double walked = 0;
        for (JsonObject sport : mine(call.store, "sport_records", user)) {
            walked += number(sport, "distance");
        }
        JsonArray grades = grades(call.store, user);
        int current = 0, gained = 0, next = 0;
        for (JsonElement each : grades) {
            JsonObject grade = each.getAsJsonObject();
            if (grade.get("acquired").getAsInt() == 1) {
                current = (int) number(grade, "grade_code");
                gained++;
            } else if (next == 0) {
                next = (int) number(grade, "target_km");
            }
        }
        if (next == 0 && grades.size() > 0) {
            next = (int) number(grades.get(grades.size() - 1).getAsJsonObject(), "target_km");
        }
        JsonObject level = new JsonObject();
        level.addProperty("accumulation", Math.round(walked * 100) / 100.0);
        level.addProperty("current_grade_code", current);
        level.addProperty("next_level_target", next);
        level.addProperty("count", grades.size());
        level.addProperty("gain_count", gained);
        level.add("user_medal_dtos", grades);
        return level;
    }

    /** GET sport_records/calendar/period: each day of the week (or the month) up to query_date, with or without sport. */
    static Object sportPeriod(StandInServer.Call call) throws Exception {
        String user = call.requireUser().get("user_id").getAsString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(call.field("query_date")));
        Calendar end = (Calendar) day.clone();
        if (String.valueOf(call.field("period_type")).toLowerCase().startsWith("m")) {
            day.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            day.add(Calendar.DAY_OF_MONTH, -6);
        }
        JsonArray days = new JsonArray();
        for (; !day.after(end); day.add(Calendar.DAY_OF_MONTH, 1)) {
            String date = format.format(day.getTime());
            boolean executed = false;
            for (JsonObject record : mine(call.store, "sport_records", user)) {
                executed |= String.valueOf(Store.text(record, "start_time")).startsWith(date);
            }
            JsonObject status = new JsonObject();
            status.addProperty("date", date);
            status.addProperty("executed", executed);
            days.add(status);
        }
        return days;
    }

    private static String stepUser(StandInServer.Call call) throws StandInServer.Refusal {
        String uid = call.header("ebao-uid");
        return uid != null && !uid.isEmpty() ? uid : call.requireUser().get("user_id").getAsString();
    }

    private static List<JsonObject> mine(Store store, String collection, String user) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject record : store.list(collection)) {
                if (user.equals(Store.text(record, "_owner"))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static boolean matches(JsonObject record, String wanted) {
        boolean match = wanted == null || wanted.isEmpty();
        for (Map.Entry<String, JsonElement> field : record.entrySet()) {
            match |= !match && field.getValue().isJsonPrimitive() && field.getValue().getAsString().contains(wanted);
        }
        return match;
    }

    private static List<JsonObject> page(StandInServer.Call call, List<JsonObject> found) {
        String sizeText = call.field("page_size") != null ? call.field("page_size") : call.field("per");
        String pageText = call.field("page_no") != null ? call.field("page_no") : call.field("page");
        int size = sizeText == null || sizeText.equals("0") ? found.size() : Integer.parseInt(sizeText);
        int from = Math.max(0, (pageText == null ? 0 : Integer.parseInt(pageText) - 1) * size);
        List<JsonObject> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(Store.out(found.get(i)));
        }
        return page;
    }

    private static String listKey(StandInServer.Row row) {
        for (String[] filter : row.filters) {
            if (filter[0].equals("list")) {
                return filter[1];
            }
        }
        return ".";
    }

    /** The day a record is of: its reading's date, else the start of a sport, else the day it was added. */
    private static String day(JsonObject record) {
        String date = null;
        for (String field : new String[]{"record_date", "record_time", "start_time", "monitor_time", "add_time"}) {
            date = date != null ? date : Store.text(record, field);
        }
        return date == null || date.length() < 10 ? date : date.substring(0, 10);
    }

    private static String when(JsonObject record) {
        String time = Store.text(record, "record_time") != null ? Store.text(record, "record_time") : Store.text(record, "start_time");
        String day = day(record);
        return (day == null ? "" : day) + " " + (time == null ? "" : time.substring(Math.max(0, time.length() - 8)));
    }

    private static double number(JsonObject record, String field) {
        try {
            String text = Store.text(record, field);
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
