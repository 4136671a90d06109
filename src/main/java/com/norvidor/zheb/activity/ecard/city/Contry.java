/*
 * Plain data holder for one entry in the city picker, with string fields set and read through
 * getters and setters. SelectCountryAdapter sorts entries by f_py and marks letter-index rows by
 * storing a fixed key in id.
 */
package com.norvidor.zheb.activity.ecard.city;

public class Contry
{
    private static final long serialVersionUID = 1L;
    private String levels;
    private String message;
    private String names;
    private String id;
    private String ret;
    /**
     * Sort key for MyComparator, which calls compareTo on it, so it must be non-null whenever
     * updateData sorts more than one entry.
     */
    private String f_py;
    
    public Contry() {
        super();
    }
    
    public String getF_py() {
        return this.f_py;
    }
    
    public String getId() {
        return this.id;
    }
    
    public String getLevels() {
        return this.levels;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public String getNames() {
        return this.names;
    }
    
    public String getRet() {
        return this.ret;
    }
    
    public static long getSerialversionuid() {
        return 1L;
    }
    
    public void setF_py(final String f_py) {
        this.f_py = f_py;
    }
    
    public void setId(final String id) {
        this.id = id;
    }
    
    public void setLevels(final String levels) {
        this.levels = levels;
    }
    
    public void setMessage(final String message) {
        this.message = message;
    }
    
    public void setNames(final String names) {
        this.names = names;
    }
    
    public void setRet(final String ret) {
        this.ret = ret;
    }
}
