/*
 * Extends HeathyInfo with a read flag, a recommendation value, a page source and a favorite value,
 * all kept as plain fields with accessors.
 */
package com.norvidor.protocal.model;

public class HeathyInfoAndRecommend extends HeathyInfo{
	private boolean isReaded=false;
    private Integer isRecommend;
    private String pageSrc;
    /**
     * Declared as int, so it reads 0 until set and can never be null, unlike isRecommend.
     */
    private int isFavorite;
    
    
    public void setReaded(boolean isReaded) {
		this.isReaded = isReaded;
	}
	public int getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}
	public Integer getIsRecommend() {
        return isRecommend;
    }
    public boolean isReaded() {
		return isReaded;
	}
	public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }
	public String getPageSrc() {
		return pageSrc;
	}
	public void setPageSrc(String pageSrc) {
		this.pageSrc = pageSrc;
	}

}
