/*
 * Holds small helpers: whole years since a date, cutting a URL host down to its domain against a
 * fixed suffix list, comparing two URLs by that domain, and choosing a prompt by the hour of day.
 * The String and isSameDomainName overloads parse their input and delegate to getDomainName(URL).
 */
package com.norvidor.zheb.utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class Utils {
    private static final Set<String> PublicSuffixSet = new HashSet<>(
            Arrays.asList("com|org|net|gov|edu|co|tv|mobi|info|asia|xxx|onion|cn|com.cn|edu.cn|gov.cn|net.cn|org.cn|jp|kr|tw|com.hk|hk|com.hk|org.hk|se|com.se|org.se"
                    .split("\\|")));
    /**
     * Used with matches(), so the whole host must be four dot-separated groups of one to three
     * digits.
     */
    private static Pattern IP_PATTERN = Pattern.compile("(\\d{1,3}\\.){3}(\\d{1,3})");


    public static int getAge(Date enter) {
        if (enter == null) {
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        cal.setTime(enter);
        if (cal.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - cal.get(Calendar.YEAR);
        // Years drop by one when today's day-of-year comes before the date's, for example day 59
        // against day 61.
        if (now.get(Calendar.DAY_OF_YEAR) < cal.get(Calendar.DAY_OF_YEAR)) {
            age -= 1;
        }

        return age;
    }

    public static String getDomainName(URL url) {
        String host = url.getHost();
        if (host.endsWith(".")) {
            host = host.substring(0, host.length() - 1);
        }
        if (IP_PATTERN.matcher(host).matches()) {
            return host;
        }

        int index = 0;
        String candidate = host;
        // Drops one leading label per pass and returns as soon as the rest is a listed suffix:
        // "news.hexun.com" tests "hexun.com", then "com", and returns "hexun.com".
        for (; index >= 0; ) {
            index = candidate.indexOf('.');
            String subCandidate = candidate.substring(index + 1);
            if (PublicSuffixSet.contains(subCandidate)) {
                return candidate;
            }
            candidate = subCandidate;
        }
        // Reached only when nothing matched; the last label remains, so "a.b.xyz" gives "xyz".
        return candidate;
    }

    public static String getStepForMoneyDesc() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Hours 0 to 9 pick the first prompt, and later hours pick the second.
        if (c.get(Calendar.HOUR_OF_DAY) < 10) {
            return "新的一天，快和好友一起继续步步夺金吧";
        } else {
            return "快来看看今日步数，达标点击即可立刻抽奖";
        }
    }

    public static boolean isSameDomainName(
            URL url1, URL url2) {
        String domainName1 = getDomainName(url1);
        String domainName2 = getDomainName(url2);
        return domainName1.equalsIgnoreCase(domainName2);
    }

    public static boolean isSameDomainName(
            String url1, String url2) throws MalformedURLException {
        URL uurl1 = new URL(url1);
        URL uurl2 = new URL(url2);
        return isSameDomainName(uurl1, uurl2);
    }

    public static String getDomainName(String url) throws MalformedURLException {
        URL uurl = new URL(url);
        return getDomainName(uurl);
    }

    public static void main(String[] pstrings) throws Exception {
        String[] testHosts = {
                "http://news.hexun.com/2017-09-23/190978248.html"
        };

        for (String host : testHosts) {
            getDomainName(host);
        }

        for (String host : testHosts) {
            getDomainName(new URL(host));
        }
    }

}
