package com.norvidor.base_utils.utils;

/**
 * 各业务服务的地址。以 "/" 结尾的地址后面直接拼相对路径，其余的后面拼以 "/" 开头的路径。
 */
public class Parameters {
    /** 核心服务 */
    public static final String HTTP_JBT_CORE = "https://core.service.example";
    /** 计步服务 */
    public static final String HTTP_STEP = "https://step.service.example/";
    /** 商城服务 */
    public static final String HTTP_LAOBAI = "https://mall.service.example";
    /** 识别服务 */
    public static final String HTTP_RECOGNITION = "https://recognition.service.example/";
    /** 体检服务 */
    public static final String HTTP_WEITIJIAN = "https://checkup.service.example/";
}
