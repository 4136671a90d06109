/*
 * Logout request with no fields of its own; everything it sends comes from
 * BaseSignParamMapRequest.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest

class LogoutRequest : BaseSignParamMapRequest()
