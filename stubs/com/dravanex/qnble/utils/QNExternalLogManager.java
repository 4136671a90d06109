package com.dravanex.qnble.utils;

/**
 * Stands in for the scale SDK's holder of the external log listener (its jar is not in the first
 * commit).
 */
public class QNExternalLogManager {
    private static final QNExternalLogManager INSTANCE = new QNExternalLogManager();

    private volatile QNExternalLogListener qnExternalLogListener;

    public static QNExternalLogManager getInstance() {
        return INSTANCE;
    }

    public QNExternalLogListener getQnExternalLogListener() {
        return qnExternalLogListener;
    }

    public void setQnExternalLogListener(QNExternalLogListener qnExternalLogListener) {
        this.qnExternalLogListener = qnExternalLogListener;
    }
}
