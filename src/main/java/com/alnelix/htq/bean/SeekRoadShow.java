/*
 * Holds the fields of a demand posting: seven free-text answers and four yes/no choices, each
 * behind a plain getter and setter with no validation. Strings start null and booleans false until
 * set. The class is Serializable, so an instance can be handed on whole.
 */
package com.alnelix.htq.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the fields, and changing them breaks
 * reading copies serialized earlier.
 */
public class SeekRoadShow implements Serializable {
    private String demandName;//需求名称
    private String overseasInvestmentExperience;//海外投资经验
    /**
     * This is free text rather than a date type, and no format is enforced.
     */
    private String overseasTime;//海外投资时间
    private String buyerIntroduction;//买家简介
    /**
     * Scale and earnings are strings, so whatever the user enters is kept verbatim, units
     * included.
     */
    private String investmentScale;//投资规模
    private String earningsRequirements;//收益要求
    private String requirementDescription;//需求说明
    /**
     * The four flags default to false, so a choice that was never set reads the same as an
     * explicit no.
     */
    private boolean directBuyer;//是否最终买家
    private boolean requiredHolding;//是否要求控股
    private boolean externalFinancing;//是否海外融资
    private boolean payTypeOnCurrency;//付款方式是否币种付款

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public String getOverseasInvestmentExperience() {
        return overseasInvestmentExperience;
    }

    public void setOverseasInvestmentExperience(String overseasInvestmentExperience) {
        this.overseasInvestmentExperience = overseasInvestmentExperience;
    }

    public String getOverseasTime() {
        return overseasTime;
    }

    public void setOverseasTime(String overseasTime) {
        this.overseasTime = overseasTime;
    }

    public String getBuyerIntroduction() {
        return buyerIntroduction;
    }

    public void setBuyerIntroduction(String buyerIntroduction) {
        this.buyerIntroduction = buyerIntroduction;
    }

    public String getInvestmentScale() {
        return investmentScale;
    }

    public void setInvestmentScale(String investmentScale) {
        this.investmentScale = investmentScale;
    }

    public String getEarningsRequirements() {
        return earningsRequirements;
    }

    public void setEarningsRequirements(String earningsRequirements) {
        this.earningsRequirements = earningsRequirements;
    }

    public String getRequirementDescription() {
        return requirementDescription;
    }

    public void setRequirementDescription(String requirementDescription) {
        this.requirementDescription = requirementDescription;
    }

    public boolean isDirectBuyer() {
        return directBuyer;
    }

    public void setDirectBuyer(boolean directBuyer) {
        this.directBuyer = directBuyer;
    }

    public boolean isRequiredHolding() {
        return requiredHolding;
    }

    public void setRequiredHolding(boolean requiredHolding) {
        this.requiredHolding = requiredHolding;
    }

    public boolean isExternalFinancing() {
        return externalFinancing;
    }

    public void setExternalFinancing(boolean externalFinancing) {
        this.externalFinancing = externalFinancing;
    }

    /**
     * The getter follows the boolean is-prefix convention, pairing with setPayTypeOnCurrency as
     * one bean property.
     */
    public boolean isPayTypeOnCurrency() {
        return payTypeOnCurrency;
    }

    public void setPayTypeOnCurrency(boolean payTypeOnCurrency) {
        this.payTypeOnCurrency = payTypeOnCurrency;
    }
}
