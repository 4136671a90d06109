package com.yl.pack;

/**
 * Stands in for the scale vendor's packer jar (not in the first commit), which seals readings and
 * the SDK's key file into an opaque text. Its cipher is shown by no file and the key check it
 * guards must stay in force, so nothing is sealed or opened here: pack gives "" and unpack gives ""
 * for any input, which the callers treat as an unreadable text.
 */
public class YLPacker {

    public static String pack(String plain) {
        return "";
    }

    public static String unpack(String packed) {
        return "";
    }
}
