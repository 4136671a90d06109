package com.norvidor.zheb.jsbridge;

/**
 * @Desc: 标识
 */
public interface IBridge {
}
