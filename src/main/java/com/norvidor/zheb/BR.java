package com.norvidor.zheb;

/**
 * Ids of the data binding variables of this module.
 */
@SuppressWarnings("ALL")
public class BR {
    /**
     * Id 0 is the catch-all entry; the other ids follow alphabetical order of the variable names.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int cityId = 2;
    public static final int date = 3;
    public static final int detailviewmodel = 4;
    public static final int familybalanceadapter = 5;
    public static final int hospital = 6;
    public static final int infoadapter = 7;
    public static final int insurancePolicy = 8;
    public static final int isDingHe = 9;
    public static final int iteminfo = 10;
    public static final int member = 11;
    public static final int oral = 12;
    public static final int problemcase = 13;
    public static final int pviewmodel = 14;
    public static final int requestManager = 15;
    public static final int response = 16;
    public static final int team = 17;
    public static final int viewModel = 18;
    public static final int vm = 19;
}
