/*
 * Serializable base record that every question type shares: display number, id and title. It also
 * defines layout mode constants and an empty jump target.
 */
package com.norvidor.zheb.activity.question;

import java.io.Serializable;

/**
 * 题目
 *
 */
public class Question implements Serializable{
	private static final long serialVersionUID = 1L;
	public static final int MODE_NEWLINE=1;//另启一行
	public static final int MODE_RIGHT=2;//同行右边
	public static final int MODE_LEFT=3;//同行左边
	public String showNO;
	public String id;
	public String title;
	public String jumpTo="";
	public Question(String showNO,String id,String title){
		this.showNO=showNO;
		this.id=id;
		this.title=title;
	}
}
