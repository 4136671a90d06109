/* Stand-in for com.scwang.smartrefresh:SmartRefreshLayout (api.RefreshHeader): the view above the content. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
