/*
 * Data holder for the labels of five home-screen tabs: home, insurance, family circle, mine and
 * special service. The labels are private and reached only through getters and setters.
 */
package com.norvidor.base_utils.customized;

/**
 * 控制主页tabname的实体类。
 */
public class CustomerTabName {

  //首页
  private String home_tab;
  //保险
  private String insurance_tab;
  //家庭圈
  private String family_circle_tab;
  //我的
  private String mine_tab;
  //特色服务
  private String special_service_tab;

  /**
   * The no-argument constructor leaves every label null, so a getter returns null until its setter
   * has been called.
   */
  public CustomerTabName() {

  }

  public String getFamily_circle_tab() {
    return family_circle_tab;
  }

  public String getHome_tab() {
    return home_tab;
  }

  public String getInsurance_tab() {
    return insurance_tab;
  }

  public String getMine_tab() {
    return mine_tab;
  }

  public String getSpecial_service_tab() {
    return special_service_tab;
  }

  public void setFamily_circle_tab(String family_circle_tab) {
    this.family_circle_tab = family_circle_tab;
  }

  public void setHome_tab(String home_tab) {
    this.home_tab = home_tab;
  }

  public void setInsurance_tab(String insurance_tab) {
    this.insurance_tab = insurance_tab;
  }

  public void setMine_tab(String mine_tab) {
    this.mine_tab = mine_tab;
  }

  public void setSpecial_service_tab(String special_service_tab) {
    this.special_service_tab = special_service_tab;
  }
}
