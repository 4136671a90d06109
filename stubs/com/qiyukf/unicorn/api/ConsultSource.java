// Stand-in for the customer-service SDK's chat entry description (com.qiyukf.unicorn.api.ConsultSource).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceUrl;
    public final String sourceTitle;
    public final String custom;
    public boolean robotFirst;
    public long groupId;

    public ConsultSource(String sourceUrl, String sourceTitle, String custom) {
        this.sourceUrl = sourceUrl;
        this.sourceTitle = sourceTitle;
        this.custom = custom;
    }
}
