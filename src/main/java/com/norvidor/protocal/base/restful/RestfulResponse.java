/*
 * Declares no members; it is only an empty Serializable type.
 */
package com.norvidor.protocal.base.restful;

import java.io.Serializable;

public class RestfulResponse implements Serializable{
}
