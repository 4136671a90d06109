/*
 * Holds a nationality question's data, plus a display mode and the answer label's width in pixels.
 */
package com.norvidor.zheb.activity.question;

/**
 * 民族题
 *
 */
public class NationQuestion extends Question {
	private static final long serialVersionUID = 1L;
	public int showMode=MODE_NEWLINE;
	public int editWidth=200;
	
	public NationQuestion(String showNO, String id, String title) {
		super(showNO, id, title);
	}


	
}
