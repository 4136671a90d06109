/*
 * Date question with show mode 1 and a 200-pixel width, which DateQuestionView uses for the date
 * field.
 */
package com.norvidor.zheb.activity.question;

public class DateQuestion extends Question{
	private static final long serialVersionUID = 1L;
	public int showMode = 1;
	public int editWidth = 200;
	public DateQuestion(String num, String text, String show) {
		super(num, text, show);
		showMode = 1;
		editWidth = 200;
	}

}
