/*
 * Stand-in for com.github.getActivity:GsonFactory (GsonFactory), which no reachable registry
 * serves: hands out a GsonBuilder whose adapters forgive values of the wrong JSON type (a string
 * where a number is expected, a number or bool written as text, an empty string for a number)
 * instead of failing the whole parse; such a field keeps its default.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Builds one shared Gson whose number, boolean and String adapters turn a value of the wrong JSON
 * type into null instead of an exception. The public GsonFactory goes further: it also tolerates
 * mismatched collections, maps and beans, and reports each mismatch to a callback the app can set.
 * This stub does neither, so a wrong type in an object or list field still fails the whole parse
 * through Gson's own adapters.
 */
public final class GsonFactory {

    private static volatile Gson sSingleton;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sSingleton == null) {
            synchronized (GsonFactory.class) {
                if (sSingleton == null) sSingleton = newGsonBuilder().create();
            }
        }
        return sSingleton;
    }

    public static GsonBuilder newGsonBuilder() {
        NumberAdapter<Integer> ints = new NumberAdapter<Integer>() {
            @Override
            Integer parse(String text) {
                return (int) Double.parseDouble(text);
            }
        };
        NumberAdapter<Long> longs = new NumberAdapter<Long>() {
            @Override
            Long parse(String text) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return (long) Double.parseDouble(text);
                }
            }
        };
        NumberAdapter<Float> floats = new NumberAdapter<Float>() {
            @Override
            Float parse(String text) {
                return Float.parseFloat(text);
            }
        };
        NumberAdapter<Double> doubles = new NumberAdapter<Double>() {
            @Override
            Double parse(String text) {
                return Double.parseDouble(text);
            }
        };
        return new GsonBuilder()
                .registerTypeAdapter(int.class, ints).registerTypeAdapter(Integer.class, ints)
                .registerTypeAdapter(long.class, longs).registerTypeAdapter(Long.class, longs)
                .registerTypeAdapter(float.class, floats).registerTypeAdapter(Float.class, floats)
                .registerTypeAdapter(double.class, doubles).registerTypeAdapter(Double.class, doubles)
                .registerTypeAdapter(boolean.class, new BooleanAdapter())
                .registerTypeAdapter(Boolean.class, new BooleanAdapter())
                .registerTypeAdapter(String.class, new StringAdapter());
    }

    /** Reads a number from a JSON number or text; anything else gives null (the field's default). */
    private abstract static class NumberAdapter<T extends Number> extends TypeAdapter<T> {
        abstract T parse(String text);

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            out.value(value);
        }

        @Override
        public T read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NUMBER:
                case STRING:
                    String text = in.nextString().trim();
                    if (text.isEmpty()) return null;
                    try {
                        return parse(text);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case BOOLEAN:
                    in.nextBoolean();
                    return null;
                default:
                    in.skipValue();
                    return null;
            }
        }
    }

    private static final class BooleanAdapter extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    return in.nextDouble() != 0;
                case STRING:
                    String text = in.nextString().trim();
                    if ("true".equalsIgnoreCase(text) || "1".equals(text)) return true;
                    if ("false".equalsIgnoreCase(text) || "0".equals(text)) return false;
                    return null;
                default:
                    in.skipValue();
                    return null;
            }
        }
    }

    /** Numbers and bools become their text; objects and arrays give null. */
    private static final class StringAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            switch (in.peek()) {
                case STRING:
                case NUMBER:
                    return in.nextString();
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                default:
                    in.skipValue();
                    return null;
            }
        }
    }
}
