/*
 * Wraps a response as code, msg and a nested DataBean. Compared with GetShowInfoByShowMan's
 * DataBean, this one adds counters (enroll_count, intention_count, replay_count) and the ints
 * isenroll, collection_status and status, and it has no protocal_status, pay_status or mastername.
 * Field names equal the JSON keys and nothing renames them, so binding is by name. Absent keys
 * leave 0 or null.
 */
package com.alnelix.htq.bean;

/**
 * 报名后返回的数据
 */

public class SignUpInfo {

 /**
  * code : 0
  * msg : success
  * data : {"boadcastid":30,"roadshowid":89,"name":"测试路演（请勿参与）","cover":"uroadbrdc1002/ufBtmwvihdtqx7xps2xo.png",
  * "industry_type":"楼盘项目","starttime":"2016-12-30 01:02:02","boadcast_time":"25h消逝","talk_time":"2分钟","describe":"测试路演（请勿参与）",
  * "highlight":"测试路演（请勿参与）","protocal":"http://admin.example/?r=roadshowagreements.export&boadcastid=30",
  * "isenroll":1,"masterid":60,"collection_status":0,"boadcast_status":0,"enroll_count":1,"intention_count":1,"replay_count":0,"status":1}
  */

 private int code;
 private String msg;
 /**
  * This is null if the response has no data key, so check it before use.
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
  * This class is separate from GetShowInfoByShowMan.DataBean even though many fields match, so
  * adding a field to one does not carry over to the other.
  */
 public static class DataBean {
  /**
   * boadcastid : 30
   * roadshowid : 89
   * name : 测试路演（请勿参与）
   * cover : uroadbrdc1002/ufBtmwvihdtqx7xps2xo.png
   * industry_type : 楼盘项目
   * starttime : 2016-12-30 01:02:02
   * boadcast_time : 25h消逝
   * talk_time : 2分钟
   * describe : 测试路演（请勿参与）
   * highlight : 测试路演（请勿参与）
   * protocal : http://admin.example/?r=roadshowagreements.export&boadcastid=30
   * isenroll : 1
   * masterid : 60
   * collection_status : 0
   * boadcast_status : 0
   * enroll_count : 1
   * intention_count : 1
   * replay_count : 0
   * status : 1
   */

  private int boadcastid;
  private int roadshowid;
  private String name;
  private String cover;
  private String industry_type;
  private String starttime;
  private String boadcast_time;
  private String talk_time;
  private String describe;
  private String highlight;
  private String protocal;
  /**
   * isenroll is 1 in the sample; it is stored as an int rather than a boolean, so any value the
   * server sends passes through unchanged.
   */
  private int isenroll;
  private int masterid;
  /**
   * collection_status and boadcast_status are 0 and status is 1 in the sample; this class attaches
   * no meaning to these values.
   */
  private int collection_status;
  private int boadcast_status;
  /**
   * These counts are exactly as sent (1, 1 and 0 in the sample); nothing here increments them, so
   * they change only when a new response is parsed.
   */
  private int enroll_count;
  private int intention_count;
  private int replay_count;
  private int status;
  /**
   * company_name and company_verify have no key in the sample, so they stay null unless a response
   * includes them.
   */
  private String company_name;
  private String company_verify;


  /**
   * The company getters come first but behave like every other getter here, returning the raw
   * field.
   */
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

  public int getBoadcastid() {
   return boadcastid;
  }

  public void setBoadcastid(int boadcastid) {
   this.boadcastid = boadcastid;
  }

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

  /**
   * This returns the raw int; the sample shows 1 right after signup, and any other value is passed
   * through as is.
   */
  public int getIsenroll() {
   return isenroll;
  }

  public void setIsenroll(int isenroll) {
   this.isenroll = isenroll;
  }

  public int getMasterid() {
   return masterid;
  }

  public void setMasterid(int masterid) {
   this.masterid = masterid;
  }

  public int getCollection_status() {
   return collection_status;
  }

  public void setCollection_status(int collection_status) {
   this.collection_status = collection_status;
  }

  public int getBoadcast_status() {
   return boadcast_status;
  }

  public void setBoadcast_status(int boadcast_status) {
   this.boadcast_status = boadcast_status;
  }

  public int getEnroll_count() {
   return enroll_count;
  }

  public void setEnroll_count(int enroll_count) {
   this.enroll_count = enroll_count;
  }

  public int getIntention_count() {
   return intention_count;
  }

  public void setIntention_count(int intention_count) {
   this.intention_count = intention_count;
  }

  public int getReplay_count() {
   return replay_count;
  }

  public void setReplay_count(int replay_count) {
   this.replay_count = replay_count;
  }

  /**
   * status is a separate field from boadcast_status, and both are returned untouched.
   */
  public int getStatus() {
   return status;
  }

  public void setStatus(int status) {
   this.status = status;
  }
 }
}
