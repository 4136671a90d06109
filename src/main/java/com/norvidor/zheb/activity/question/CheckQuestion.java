/*
 * Holds a single-choice question: option labels in checkArray with matching ids at the same index
 * in checkIDArray, plus the options per row (numCloums) and the button width used when laying them
 * out.
 */
package com.norvidor.zheb.activity.question;

import java.util.List;

public class CheckQuestion extends Question{
	private static final long serialVersionUID = 1L;
	public int numCloums;
	public List<String> checkArray;
	public List<Integer> checkIDArray;
	public int checkWidth;
	
	public CheckQuestion(String num, String text, String show,int numCloum, int checkWid,List<String> check,List<Integer> checkID) {
		super(num, text, show);
		this.numCloums = numCloum;
		this.checkArray = check;
		this.checkIDArray = checkID;
		this.checkWidth = checkWid;
	}
	
	public int getCount(){
		if(checkArray != null){
			return checkArray.size();
		}else{
			return 0;
		}
	}
	
	/**
	 * Returns "" for a null list or an out-of-range position, because the exception is swallowed.
	 */
	public String getCondition(int position){
		try{
			if(checkArray != null){
				return checkArray.get(position);
			}
		}catch(Exception e){
			
		}
		return "";
	}
}
