/* Stand-in for com.shouzhong:Scanner (Result): one recognition, its kind, the picture's path and the recognised data. */
package com.shouzhong.scanner;

import androidx.annotation.NonNull;

public class Result {

    public static final int TYPE_CODE = 1;
    public static final int TYPE_ID_CARD_FRONT = 2;
    public static final int TYPE_ID_CARD_BACK = 3;
    public static final int TYPE_BANK_CARD = 4;

    public int type;
    public String path;
    public String data;

    @NonNull
    @Override
    public String toString() {
        return "Result{type=" + type + ", path='" + path + "', data='" + data + "'}";
    }
}
