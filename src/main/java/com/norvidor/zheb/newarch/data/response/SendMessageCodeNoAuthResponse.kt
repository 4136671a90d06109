package com.norvidor.zheb.newarch.data.response

/**
 * 获取短信验证码(无需登录)
 */
class SendMessageCodeNoAuthResponse
