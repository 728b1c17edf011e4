/*
 * Holds a roadshow form's data: a photo File plus its phoUrl string, myId, four independent yes/no
 * flags, and text fields covering roadShowName through projectHighlights and inviteCode. Apart
 * from toString, the class only gets and sets values, with no checks, so strings start null and
 * flags false until set. It implements Serializable, so an instance can be written whole by Java
 * serialization; java.io.File is itself Serializable.
 */
package com.alnelix.htq.bean;

import java.io.File;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields makes copies serialized earlier unreadable.
 */
public class LunchRoadShow implements Serializable{
    /**
     * photoFile and phoUrl are stored separately; setting one does not update the other.
     */
    private File photoFile;
    private String myId;
    /**
     * The boolean setters drop the "is", as in setOther and setFinancialAdvisor, which matches the
     * JavaBean pairing with the is-prefixed getters.
     */
    private boolean isFinancialAdvisor;
    private boolean isOneHandProject;
    private boolean isOther;
    private boolean isExclusiveLicense;
    private String roadShowName;
    private String roadShowTime;
    private String projectIndustryType;
    private String currencyType;
    private String area;
    private String imCome;
    private String profitablity;
    private String projectDescription;
    private String projectHighlights;
    private String phoUrl;
    /**
     * inviteCode is an optional-looking string with no format check; it stays null unless
     * setInviteCode is called.
     */
    private String inviteCode;


    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * The output lists photoFile through projectHighlights; phoUrl and inviteCode are not printed,
     * so debug logs of this object won't show them.
     */
    @Override
    public String toString() {
        return "LunchRoadShow{" +
                "photoFile=" + photoFile +
                ", myId='" + myId + '\'' +
                ", isFinancialAdvisor=" + isFinancialAdvisor +
                ", isOneHandProject=" + isOneHandProject +
                ", isOther=" + isOther +
                ", isExclusiveLicense=" + isExclusiveLicense +
                ", roadShowName=" + roadShowName +
                ", roadShowTime='" + roadShowTime + '\'' +
                ", projectIndustryType='" + projectIndustryType + '\'' +
                ", currencyType='" + currencyType + '\'' +
                ", area='" + area + '\'' +
                ", imCome='" + imCome + '\'' +
                ", profitablity='" + profitablity + '\'' +
                ", projectDescription='" + projectDescription + '\'' +
                ", projectHighlights='" + projectHighlights + '\'' +
                '}';
    }

    public String getPhoUrl() {
        return phoUrl;
    }

    public void setPhoUrl(String phoUrl) {
        this.phoUrl = phoUrl;
    }
    /**
     * This getter reads the same roadShowName field that isRoadShowName returns.
     */
    public String getRoadShowName() {
        return roadShowName;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }
    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public boolean isFinancialAdvisor() {
        return isFinancialAdvisor;
    }

    public void setFinancialAdvisor(boolean financialAdvisor) {
        isFinancialAdvisor = financialAdvisor;
    }

    public boolean isOneHandProject() {
        return isOneHandProject;
    }

    public void setOneHandProject(boolean oneHandProject) {
        isOneHandProject = oneHandProject;
    }

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public boolean isExclusiveLicense() {
        return isExclusiveLicense;
    }

    public void setExclusiveLicense(boolean exclusiveLicense) {
        isExclusiveLicense = exclusiveLicense;
    }

    /**
     * Despite the is-prefix, this returns the String roadShowName, exactly as getRoadShowName
     * does.
     */
    public String isRoadShowName() {
        return roadShowName;
    }

    /**
     * This is the only writer of roadShowName; its parameter is simply called name.
     */
    public void setRoadShowName(String name) {
        roadShowName = name;
    }

    public String getRoadShowTime() {
        return roadShowTime;
    }

    public void setRoadShowTime(String roadShowTime) {
        this.roadShowTime = roadShowTime;
    }

    public String getProjectIndustryType() {
        return projectIndustryType;
    }

    public void setProjectIndustryType(String projectIndustryType) {
        this.projectIndustryType = projectIndustryType;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * imCome and profitablity are strings, so any number format typed into the form is kept
     * exactly as entered.
     */
    public String getImCome() {
        return imCome;
    }

    public void setImCome(String imCome) {
        this.imCome = imCome;
    }

    public String getProfitablity() {
        return profitablity;
    }

    public void setProfitablity(String profitablity) {
        this.profitablity = profitablity;
    }

    public String getProjectDescription() {
        return projectDescription;
    }

    public void setProjectDescription(String projectDescription) {
        this.projectDescription = projectDescription;
    }

    public String getProjectHighlights() {
        return projectHighlights;
    }

    public void setProjectHighlights(String projectHighlights) {
        this.projectHighlights = projectHighlights;
    }
}
