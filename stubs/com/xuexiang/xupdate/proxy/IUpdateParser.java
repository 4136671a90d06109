/* Stand-in for com.github.xuexiangjys:XUpdate (proxy.IUpdateParser): turns the version-check answer into an UpdateEntity. */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;

public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;

    /** Used instead of parseJson(String) when isAsyncParser() is true. */
    void parseJson(String json, IUpdateParseCallback callback) throws Exception;

    boolean isAsyncParser();
}
