/* Stand-in for com.scwang.smartrefresh:SmartRefreshLayout (api.RefreshFooter): the view below the content. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
