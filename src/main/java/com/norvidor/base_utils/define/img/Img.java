/*
 * Adds or strips a host prefix on image paths, using the static prefixes held in the fields below.
 * The plain pair returns an empty string for null or empty input, while the JB pair returns null.
 * The add methods leave http URLs as they are and pick a prefix by the path's leading characters.
 * The remove methods test the known prefixes in a fixed order and drop the first one that matches.
 */
package com.norvidor.base_utils.define.img;

/**
 * 添加/移除 图片路径域名
 */
public class Img {
    private static String domain;
    private static String domainLB;
    private static String addDomain;
    private static String removeDomain;
    private static String domainQnAvatar;

    /**
     * 添加图片域名
     */
    public static String addDomain(String imgPath) {
        if (imgPath == null) {
            return "";
        }
        if (imgPath.equals("")) {
            return "";
        }
        // startsWith("http") also matches https; "//" paths are protocol-relative and kept as
        // given.
        if (imgPath.startsWith("http")) {
            return imgPath;
        } else if (imgPath.startsWith("//")) {
            return imgPath;
        } else if (imgPath.startsWith("/")) {
            // A leading slash is joined directly; otherwise one is inserted, so img/a.png becomes
            // addDomain followed by /img/a.png.
            return addDomain + imgPath;
        } else {
            return addDomain + "/" + imgPath;
        }
    }

    /**
     * 添加图片域名(JB域名)
     */
    public static String addJBDomain(String imgPath) {
        if (imgPath == null) {
            return null;
        }
        if (imgPath.equals("")) {
            return null;
        }
        if (imgPath.startsWith("http")) {
            return imgPath;
        } else if (imgPath.startsWith("/im_upload") || imgPath.startsWith("/cloud") || imgPath.startsWith("/doctors")) {
            // Paths under these three roots take domain; any other absolute path takes
            // domainQnAvatar.
            return domain + imgPath;
        } else if (imgPath.startsWith("/")) {
            return domainQnAvatar + imgPath;
        } else {
            return domain + "/" + imgPath;
        }
    }

    /**
     * 移除图片域名
     */
    public static String removeDomain(String imgPath) {
        if (imgPath == null) {
            return "";
        }
        if (imgPath.equals("")) {
            return "";
        }
        if (domain != null && imgPath.startsWith(domain)) {
            // replace removes every occurrence of the prefix, not only the leading one.
            return imgPath.replace(domain, "");
        } else if (domainLB != null && imgPath.startsWith(domainLB)) {
            return imgPath.replace(domainLB, "");
        } else if (domainQnAvatar != null && imgPath.startsWith(domainQnAvatar)) {
            return imgPath.replace(domainQnAvatar, "");
        } else {
            return imgPath;
        }
    }

    /**
     * 移除JB域名
     */
    public static String removeJBDomain(String imgPath) {
        if (imgPath == null) {
            return null;
        }
        if (imgPath.equals("")) {
            return null;
        }
        if (domain != null && imgPath.startsWith(domain)) {
            // substring drops only the leading prefix, unlike the replace calls in removeDomain.
            return imgPath.substring(domain.length(), imgPath.length());
        } else if (domainQnAvatar != null && imgPath.startsWith(domainQnAvatar)) {
            return imgPath.substring(domainQnAvatar.length(), imgPath.length());
        } else {
            return imgPath;
        }
    }
}
