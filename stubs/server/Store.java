/*
 * The stand-in server's store (see StandInServer): one collection of JSON records per kind of record, the seed's
 * records first, and the table's generic operations on them (add, list, get, last, modify, delete, upsert, count).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private long nextId = 10001;

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    list(entry.getKey()).add(record.getAsJsonObject());
                }
            }
        }
    }

    String describe() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, List<JsonObject>> entry : collections.entrySet()) {
            text.append(entry.getKey()).append(' ').append(entry.getValue().size()).append("; ");
        }
        return text.toString();
    }

    /** The collection's records (made empty on first use); synchronize on the store to change it. */
    public synchronized List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, name -> new ArrayList<>());
    }

    public synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject record : list(collection)) {
            if (value != null && value.equals(text(record, field))) {
                return record;
            }
        }
        return null;
    }

    /** Stores a record under a new id (as idField and strId), owned by the user, stamped with add_time. */
    public synchronized JsonObject add(String collection, JsonObject record, String idField, String owner) {
        long id = nextId++;
        if (idField != null && !"-".equals(idField)) {
            record.addProperty(idField, id);
        }
        record.addProperty("strId", String.valueOf(id));
        if (owner != null) {
            record.addProperty("_owner", owner);
        }
        if (!record.has("add_time")) {
            record.addProperty("add_time", now());
        }
        list(collection).add(record);
        return record;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A copy without the store's own fields (those starting with `_`), as it is sent back. */
    public static JsonObject out(JsonObject record) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : record.entrySet()) {
            if (!entry.getKey().startsWith("_")) {
                copy.add(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }

    private static boolean visible(JsonObject record, String userId) {
        String owner = text(record, "_owner");
        return owner == null || owner.equals(userId);
    }

    /** Whether a record passes a filter (`reqField=recordField`) that the request gives a value (not empty). */
    public interface Filter {
        boolean passes(String[] filter, String wanted, JsonObject record);
    }

    /** The user's records that the request's filters (columns after id) select, newest first. */
    List<JsonObject> select(StandInServer.Call call) {
        // an id that the request leaves unset is sent as 0
        return select(call, (filter, wanted, record) -> wanted.equals("0") && filter[0].endsWith("id")
                || wanted.equals(text(record, filter[filter.length - 1])));
    }

    /** The user's records of the row's collection that pass each filter the request gives a value, newest first. */
    public synchronized List<JsonObject> select(StandInServer.Call call, Filter test) {
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> all = list(call.row.collection);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject record = all.get(i);
            boolean match = visible(record, call.userId());
            for (String[] filter : call.row.filters) {
                String wanted = call.field(filter[0]);
                if (wanted != null && !wanted.isEmpty() && !test.passes(filter, wanted, record)) {
                    match = false;
                }
            }
            if (match) {
                found.add(record);
            }
        }
        return found;
    }

    private JsonObject one(StandInServer.Call call) throws StandInServer.Refusal {
        String id = call.field(call.row.idRequestField());
        for (JsonObject record : list(call.row.collection)) {
            if (id != null && (id.equals(text(record, call.row.idField())) || id.equals(text(record, "strId")))
                    && visible(record, call.userId())) {
                return record;
            }
        }
        throw new StandInServer.Refusal(-1, "记录不存在");
    }

    /** The table's generic operations; the result goes under the row's reply key. */
    synchronized Object run(StandInServer.Call call) throws StandInServer.Refusal {
        Object result = operate(call);
        return call.row.op.equals("list") ? result : StandInServer.wrap(call.row, result);
    }

    private Object operate(StandInServer.Call call) throws StandInServer.Refusal {
        String op = call.row.op;
        if (op.equals("upsert")) {
            String id = call.field(call.row.idRequestField());
            op = id == null || id.isEmpty() || id.equals("0") ? "add" : "modify";
        }
        switch (op) {
            case "ok":
                return null;
            case "add": {
                JsonObject record = call.fields.deepCopy();
                add(call.row.collection, record, call.row.idField(), call.requireUser().get("user_id").getAsString());
                return ".".equals(call.row.reply) ? out(record) : record.get("strId");
            }
            case "list":
                return page(call, call.row.reply);
            case "count":
                return select(call).size();
            case "last": {
                List<JsonObject> found = select(call);
                return found.isEmpty() ? null : out(found.get(0));
            }
            case "get":
                return out(one(call));
            case "modify": {
                call.requireUser();
                JsonObject record = one(call);
                for (Map.Entry<String, JsonElement> entry : call.fields.entrySet()) {
                    if (!entry.getKey().startsWith("_")) {
                        record.add(entry.getKey(), entry.getValue());
                    }
                }
                return out(record);
            }
            case "delete":
                call.requireUser();
                list(call.row.collection).remove(one(call));
                return null;
            default:
                throw new StandInServer.Refusal(-1, "unknown operation " + op);
        }
    }

    /**
     * The list operation: the page of the user's records that the request asks for, under the key (`.`: the page
     * itself), with total_count, and for the gateway count and has_more.
     */
    public synchronized Object page(StandInServer.Call call, String key) {
        List<JsonObject> found = select(call);
        // the gateway's lists page by page/per and answer count and has_more beside the items
        boolean gate = "gate".equals(call.row.shape);
        int size = parse(call.field(gate ? "per" : "page_size"), found.size());
        int from = Math.max(0, (parse(call.field(gate ? "page" : "page_no"), 1) - 1) * size);
        List<JsonObject> page = new ArrayList<>();
        for (int i = from; i < Math.min(found.size(), from + size); i++) {
            page.add(out(found.get(i)));
        }
        if (".".equals(key)) {
            return page;
        }
        JsonObject result = new JsonObject();
        result.add(key, StandInServer.GSON.toJsonTree(page));
        result.addProperty("total_count", found.size());
        if (gate) {
            result.addProperty("count", found.size());
            result.addProperty("has_more", from + size < found.size());
        }
        return result;
    }

    private static int parse(String text, int otherwise) {
        try {
            return text == null ? otherwise : Math.max(1, Integer.parseInt(text));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
