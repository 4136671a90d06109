/*
 * BTData that carries a raw byte array in command.
 */
package com.norvidor.zheb.bluetooth.data;

public class BTWriteData extends BTData {
    private static final long serialVersionUID = 1L;
    public byte[] command;
}
