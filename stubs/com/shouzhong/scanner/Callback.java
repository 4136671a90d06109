/* Stand-in for com.shouzhong:Scanner (Callback): receives each recognition. */
package com.shouzhong.scanner;

public interface Callback {
    void result(Result result);
}
