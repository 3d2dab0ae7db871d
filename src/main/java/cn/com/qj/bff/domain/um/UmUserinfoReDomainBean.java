/*
 * Holds a user-info record by extending UmUserinfoDomainBean with audit fields (creation and
 * modification times, memo, state). It adds several BigDecimal amount fields, a level name,
 * audit-check strings and a store name. It also holds a string-keyed map of VdFaccountInfo and a
 * reference to a parent bean of the same type. It has no logic beyond getters and setters, which
 * store and return the given references directly, so a caller that later mutates a Date or Map it
 * passed in also changes the bean. Being Serializable, it carries all its non-transient fields,
 * including the parent chain and the map.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Map;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after compatible class changes; changing it
     * makes previously serialized beans fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8563294376606646461L;

    /** 创建时间 */
    @ColumnName("创建时间")
    private java.util.Date gmtCreate;

    /** 修改时间 */
    @ColumnName("修改时间")
    private java.util.Date gmtModified;

    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /** 状态 */
    @ColumnName("状态")
    private Integer dataState;
    
    /** 总数 */
    private java.math.BigDecimal vdSum;
    
    /** 总数 */
    private java.math.BigDecimal vdjifenSum;
    
    private String checkModifyAudit;
    
    private String checkRegisterAudit;
    
    private String userinfoLevelName;
    
    /**
     * The fields whose names end in Str are declared as BigDecimal, like their counterparts addTo,
     * reduce, balance and start, so each pair holds two independent decimal values.
     */
    private java.math.BigDecimal addToStr;
    
    private java.math.BigDecimal reduceStr;
    
    private java.math.BigDecimal addTo;
    
    private java.math.BigDecimal balance;
    
    private java.math.BigDecimal balanceStr;
    
    private java.math.BigDecimal start;
    
    private java.math.BigDecimal startStr;
    
    private java.math.BigDecimal reduce;

    /**
     * For Java serialization of this bean to succeed, the map instance and every VdFaccountInfo
     * value in it must be serializable as well; a null map serializes without issue.
     */
    private Map<String, VdFaccountInfo> vdFaccountInfoMap;
    
    /** 基础金额 */
    private java.math.BigDecimal vdBasicSum;
    
    /** 冻结金额 */
    private java.math.BigDecimal vdFrozenSum;
    
    /**
     * Points to another bean of this class, so parents can form a chain; serializing a bean writes
     * its whole parent chain along with it.
     */
    private  UmUserinfoReDomainBean userinfoParentDomain;
    
    private String managementStr;

    public String getUserinfoLevelName() {
        return userinfoLevelName;
    }

    public void setUserinfoLevelName(String userinfoLevelName) {
        this.userinfoLevelName = userinfoLevelName;
    }

    public java.math.BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(java.math.BigDecimal balance) {
        this.balance = balance;
    }

    public java.math.BigDecimal getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(java.math.BigDecimal balanceStr) {
        this.balanceStr = balanceStr;
    }

    public java.math.BigDecimal getStart() {
        return start;
    }

    public void setStart(java.math.BigDecimal start) {
        this.start = start;
    }

    public java.math.BigDecimal getStartStr() {
        return startStr;
    }

    public void setStartStr(java.math.BigDecimal startStr) {
        this.startStr = startStr;
    }

    public java.math.BigDecimal getAddToStr() {
        return addToStr;
    }

    public void setAddToStr(java.math.BigDecimal addToStr) {
        this.addToStr = addToStr;
    }

    public java.math.BigDecimal getReduceStr() {
        return reduceStr;
    }

    public void setReduceStr(java.math.BigDecimal reduceStr) {
        this.reduceStr = reduceStr;
    }

    public java.math.BigDecimal getAddTo() {
        return addTo;
    }

    public void setAddTo(java.math.BigDecimal addTo) {
        this.addTo = addTo;
    }

    public java.math.BigDecimal getReduce() {
        return reduce;
    }

    public void setReduce(java.math.BigDecimal reduce) {
        this.reduce = reduce;
    }

    public String getCheckRegisterAudit() {
        return checkRegisterAudit;
    }

    public void setCheckRegisterAudit(String checkRegisterAudit) {
        this.checkRegisterAudit = checkRegisterAudit;
    }

    public String getCheckModifyAudit() {
        return checkModifyAudit;
    }

    public void setCheckModifyAudit(String checkModifyAudit) {
        this.checkModifyAudit = checkModifyAudit;
    }

    public java.math.BigDecimal getVdSum() {
        return vdSum;
    }

    public void setVdSum(java.math.BigDecimal vdSum) {
        this.vdSum = vdSum;
    }

    public Map<String, VdFaccountInfo> getVdFaccountInfoMap() {
        return vdFaccountInfoMap;
    }

    public void setVdFaccountInfoMap(Map<String, VdFaccountInfo> vdFaccountInfoMap) {
        this.vdFaccountInfoMap = vdFaccountInfoMap;
    }

    public java.util.Date getGmtCreate() {
	return this.gmtCreate;
    }

    public void setGmtCreate(java.util.Date gmtCreate) {
	this.gmtCreate = gmtCreate;
    }

    public java.util.Date getGmtModified() {
	return this.gmtModified;
    }

    public void setGmtModified(java.util.Date gmtModified) {
	this.gmtModified = gmtModified;
    }

    public String getMemo() {
	return this.memo;
    }

    public void setMemo(String memo) {
	this.memo = memo;
    }

    public Integer getDataState() {
	return this.dataState;
    }

    public void setDataState(Integer dataState) {
	this.dataState = dataState;
    }

    public java.math.BigDecimal getVdBasicSum() {
        return vdBasicSum;
    }

    public void setVdBasicSum(java.math.BigDecimal vdBasicSum) {
        this.vdBasicSum = vdBasicSum;
    }

    public java.math.BigDecimal getVdFrozenSum() {
        return vdFrozenSum;
    }

    public void setVdFrozenSum(java.math.BigDecimal vdFrozenSum) {
        this.vdFrozenSum = vdFrozenSum;
    }

    public java.math.BigDecimal getVdjifenSum() {
        return vdjifenSum;
    }

    public void setVdjifenSum(java.math.BigDecimal vdjifenSum) {
        this.vdjifenSum = vdjifenSum;
    }

    public UmUserinfoReDomainBean getUserinfoParentDomain() {
        return userinfoParentDomain;
    }

    public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
        this.userinfoParentDomain = userinfoParentDomain;
    }

    public String getManagementStr() {
        return managementStr;
    }

    public void setManagementStr(String managementStr) {
        this.managementStr = managementStr;
    }

    /**
     * The backing shopdeName field is declared after these accessors at the end of the class;
     * declaration order has no effect on access.
     */
    public String getShopdeName() {
        return shopdeName;
    }

    public void setShopdeName(String shopdeName) {
        this.shopdeName = shopdeName;
    }

    /**门店名称 */
    private String shopdeName;

    
}
