/*
 * Models a server response as an int code, a msg string and a nested DataBean describing one
 * roadshow. Each field name equals a key in the sample comments and no annotation renames any of
 * them, so a name-based mapper such as Gson binds them directly. Renaming a field would silently
 * stop it from receiving its value. A key absent from the response leaves the Java default: 0 for
 * ints and null for strings.
 */
package com.alnelix.htq.bean;

/**
 * 通过观看路演的方式
 */
public class GetShowInfoByShowMan {
 /**
  * code : 0
  * msg : success
  * data : {"boadcastid":87,"roadshowid":123,"name":"测试路演（请勿参与）","cover":"uroadbrdc1002/ufBtmwvihdtqx7xps2xo.png",
  * "industry_type":"游戏/APP服务/程软 科技研发","starttime":"2016-12-30 01:02:02","boadcast_time":"14h消逝",
  * "talk_time":"2分钟","describe":"测试项目简介（请勿参与）","highlight":"测试项目亮点（请勿参与）","protocal":"http://app.example/roadshowagreements.export?roadshowid=84",
  * "company_name":"示例科技有限公司","company_verify":"userauth/ubghbwgilraoofpvqe4o.png","protocal_status":0,"pay_status":0,"boadcast_status":0,"masterid":56,"mastername":"示例"}
  */


 private int code;
 /**
  * The sample success response pairs code 0 with msg "success".
  */
 private String msg;
 /**
  * This is null when the response carries no data key, so check it before reading nested fields.
  */
 private DataBean data;


 public int getCode() {
  return code;
 }

 public void setCode(int code) {
  this.code = code;
 }

 public String getMsg() {
  return msg;
 }

 public void setMsg(String msg) {
  this.msg = msg;
 }

 public DataBean getData() {
  return data;
 }

 public void setData(DataBean data) {
  this.data = data;
 }

 /**
  * Because it is static, this class can be created on its own without an enclosing
  * GetShowInfoByShowMan instance.
  */
 public static class DataBean {
  /**
   * boadcastid : 87
   * roadshowid : 123
   * name : 测试路演（请勿参与）
   * cover : uroadbrdc1002/ufBtmwvihdtqx7xps2xo.png
   * industry_type : 游戏/APP服务/程软 科技研发
   * starttime : 2016-12-30 01:02:02
   * boadcast_time : 14h消逝
   * talk_time : 2分钟
   * describe : 测试项目简介（请勿参与）
   * highlight : 测试项目亮点（请勿参与）
   * protocal : http://app.example/roadshowagreements.export?roadshowid=84
   * company_name : 示例科技有限公司
   * company_verify : userauth/ubghbwgilraoofpvqe4o.png
   * protocal_status : 0
   * pay_status : 0
   * boadcast_status : 0
   * masterid : 56
   * mastername : 示例
   */

  private int boadcastid;
  /**
   * roadshowid and boadcastid are separate ints (123 and 87 in the sample), so neither can be
   * derived from the other.
   */
  private int roadshowid;

  private String name;
  /**
   * cover and company_verify hold relative paths in the sample, with no host part.
   */
  private String cover;
  private String industry_type;
  /**
   * starttime, boadcast_time and talk_time are kept as display strings, not parsed times; the
   * sample's talk_time is text such as "2分钟".
   */
  private String starttime;
  private String boadcast_time;
  private String talk_time;
  private String describe;
  private String highlight;
  /**
   * protocal holds a full link in the sample, unlike the relative image paths.
   */
  private String protocal;
  private String company_name;
  private String company_verify;
  /**
   * The three status ints are all 0 in the sample, and this class gives no meaning to any other
   * value.
   */
  private int protocal_status;
  private int pay_status;
  private int boadcast_status;
  private int masterid;
  private String mastername;

  public int getRoadshowid() {
   return roadshowid;
  }

  public void setRoadshowid(int roadshowid) {
   this.roadshowid = roadshowid;
  }

  public String getName() {
   return name;
  }

  public void setName(String name) {
   this.name = name;
  }

  public String getCover() {
   return cover;
  }

  public void setCover(String cover) {
   this.cover = cover;
  }

  public String getIndustry_type() {
   return industry_type;
  }

  public void setIndustry_type(String industry_type) {
   this.industry_type = industry_type;
  }

  public String getStarttime() {
   return starttime;
  }

  public void setStarttime(String starttime) {
   this.starttime = starttime;
  }

  public String getBoadcast_time() {
   return boadcast_time;
  }

  public void setBoadcast_time(String boadcast_time) {
   this.boadcast_time = boadcast_time;
  }

  public String getTalk_time() {
   return talk_time;
  }

  public void setTalk_time(String talk_time) {
   this.talk_time = talk_time;
  }

  public String getDescribe() {
   return describe;
  }

  public void setDescribe(String describe) {
   this.describe = describe;
  }

  public String getHighlight() {
   return highlight;
  }

  public void setHighlight(String highlight) {
   this.highlight = highlight;
  }

  public String getProtocal() {
   return protocal;
  }

  public void setProtocal(String protocal) {
   this.protocal = protocal;
  }

  public String getCompany_name() {
   return company_name;
  }

  public void setCompany_name(String company_name) {
   this.company_name = company_name;
  }

  public String getCompany_verify() {
   return company_verify;
  }

  public void setCompany_verify(String company_verify) {
   this.company_verify = company_verify;
  }

  public int getProtocal_status() {
   return protocal_status;
  }

  public void setProtocal_status(int protocal_status) {
   this.protocal_status = protocal_status;
  }

  public int getPay_status() {
   return pay_status;
  }

  public void setPay_status(int pay_status) {
   this.pay_status = pay_status;
  }

  public int getBoadcast_status() {
   return boadcast_status;
  }

  public void setBoadcast_status(int boadcast_status) {
   this.boadcast_status = boadcast_status;
  }

  public int getMasterid() {
   return masterid;
  }

  public void setMasterid(int masterid) {
   this.masterid = masterid;
  }

  public String getMastername() {
   return mastername;
  }

  public void setMastername(String mastername) {
   this.mastername = mastername;
  }

  /**
   * The getters keep the snake_case field names, e.g. getBoadcastid and getBoadcast_status, so
   * they line up with the JSON keys.
   */
  public int getBoadcastid() {
   return boadcastid;
  }

  public void setBoadcastid(int boadcastid) {
   this.boadcastid = boadcastid;
  }
 }
}
