/*
 * Text or numeric question: editType picks the keyboard (1 text, 2 number, 3 decimal) and showMode
 * the layout of field and unit label.
 */
package com.norvidor.zheb.activity.question;

public class EditQuestion extends Question{
	private static final long serialVersionUID = 1L;
	public String unit;
	public int editWidth;
	public int editType;
	
	public int showMode;
	
	public EditQuestion(String num, String text, String show,String unitStr,
			int editWid,int editT,int mode) {
		super(num, text, show);
		unit = unitStr;
		editWidth = editWid;
		editType = editT;
		showMode = mode;
	}

}
