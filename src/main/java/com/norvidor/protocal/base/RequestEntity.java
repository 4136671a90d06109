package com.norvidor.protocal.base;

/**
 * 请求体的基类：子类以公有字段声明请求参数，由 {@link com.norvidor.protocal.PostDataCreator} 经 Gson 转为 JSON。
 * 不带任何参数的请求直接使用本类。
 */
public class RequestEntity {

    /**
     * 填入联调用的示例参数；本类没有参数可填。
     */
    public void makeTest() {
    }
}
