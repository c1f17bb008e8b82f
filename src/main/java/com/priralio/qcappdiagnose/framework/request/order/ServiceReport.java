/*
 * Holds one service report as a mutable bean built on BasePage. It carries the report number,
 * customer contact details, engine identifiers, purchase and failure dates, fault and application
 * text, four cost items with a separate estimated cost, a status code and a target user id. Each
 * accessor reads or writes one field directly, with no validation, defaulting or calculation.
 * Every value is exactly what a caller last set, and reference fields start null.
 */
package com.priralio.qcappdiagnose.framework.request.order;

import com.priralio.qcappdiagnose.framework.base.BasePage;

import java.math.BigDecimal;
import java.util.Date;

public class ServiceReport extends BasePage {
	
	/**
	 * Fixes the stream version id used by Java serialization; it only has effect when the class is
	 * serializable, which here can come only through BasePage, since ServiceReport does not
	 * implement Serializable itself.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null until set; the class assigns no id itself.
     */
    private Long id;
    /**
     * 报告编号
     */
    private String reportNo;
    /**
     * 客户名称
     */
    private String customerName;
	/**
	 * 客户联系方式
	 */
	private String customerPhone;
    /**
     * 客户地址
     */
    private String customerAddress;
    /**
     * 缸体号
     */
    private String cylinderBlockNumber;
    /**
     * 供应商编号
     */
    private String supplyNumber;
    /**
     * 使用目的
     */
    private String purpose;
    /**
     * 购买日期
     */
    private Date purchaseDate;
    /**
     * 报修日期
     */
    private Date failureDate;
    /**
     * 故障描述
     */
    private String troubledes;
    /**
     * 申请内容
     */
    private String applyContent;
    /**
     * 备注
     */
    private String remarks;
    /**
     * 路费
     */
    private BigDecimal tripCost;
    /**
     * 小时费用
     */
    private BigDecimal hourlyRate;
    /**
     * 配件费用
     */
    private BigDecimal accessories;
    /**
     * 其他费用
     */
    private BigDecimal otherCost;
    /**
     * 预估费用
     */
    private BigDecimal estimatedCost;
    /**
     * 状态 0 待审核（待提交）   1  审核中（待审核）  2 已完成      3 已拒绝
     */
    private Integer status;
    /**
     * 车主用户uid
     */
    private Long targetUid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getCylinderBlockNumber() {
        return cylinderBlockNumber;
    }

    public void setCylinderBlockNumber(String cylinderBlockNumber) {
        this.cylinderBlockNumber = cylinderBlockNumber;
    }

    public String getSupplyNumber() {
        return supplyNumber;
    }

    public void setSupplyNumber(String supplyNumber) {
        this.supplyNumber = supplyNumber;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Keeps the caller's Date object, so changing it afterwards also changes the report;
     * setFailureDate works the same way.
     */
    public void setPurchaseDate(Date purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public Date getFailureDate() {
        return failureDate;
    }

    public void setFailureDate(Date failureDate) {
        this.failureDate = failureDate;
    }

    public String getTroubledes() {
        return troubledes;
    }

    public void setTroubledes(String troubledes) {
        this.troubledes = troubledes;
    }

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public BigDecimal getTripCost() {
        return tripCost;
    }

    public void setTripCost(BigDecimal tripCost) {
        this.tripCost = tripCost;
    }

    public BigDecimal getHourlyRate() {
        return hourlyRate;
    }

    public void setHourlyRate(BigDecimal hourlyRate) {
        this.hourlyRate = hourlyRate;
    }

    public BigDecimal getAccessories() {
		return accessories;
	}

	public void setAccessories(BigDecimal accessories) {
		this.accessories = accessories;
	}

	public BigDecimal getOtherCost() {
        return otherCost;
    }

    public void setOtherCost(BigDecimal otherCost) {
        this.otherCost = otherCost;
    }

    public BigDecimal getEstimatedCost() {
        return estimatedCost;
    }

    /**
     * Stored as given and not derived from tripCost, hourlyRate, accessories and otherCost;
     * setting those to 100, 50, 30 and 20 still leaves estimatedCost null unless this setter is
     * called.
     */
    public void setEstimatedCost(BigDecimal estimatedCost) {
        this.estimatedCost = estimatedCost;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts any Integer, including null or values outside 0 to 3; for example setStatus(7) is
     * stored as 7.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(Long targetUid) {
        this.targetUid = targetUid;
    }

    /**
     * Prints the report's own fields from id through status; targetUid and any fields declared in
     * BasePage are not included.
     */
    @Override
	public String toString() {
		// BigDecimal values print via BigDecimal.toString, so new BigDecimal("1E+3") shows as 1E+3
		// rather than 1000, and Dates print via Date.toString in the default time zone.
		return "ServiceReport{" +
				"id=" + id +
				", reportNo='" + reportNo + '\'' +
				", customerName='" + customerName + '\'' +
				", customerPhone='" + customerPhone + '\'' +
				", customerAddress='" + customerAddress + '\'' +
				", cylinderBlockNumber='" + cylinderBlockNumber + '\'' +
				", supplyNumber='" + supplyNumber + '\'' +
				", purpose='" + purpose + '\'' +
				", purchaseDate=" + purchaseDate +
				", failureDate=" + failureDate +
				", troubledes='" + troubledes + '\'' +
				", applyContent='" + applyContent + '\'' +
				", remarks='" + remarks + '\'' +
				", tripCost=" + tripCost +
				", hourlyRate=" + hourlyRate +
				", accessories=" + accessories +
				", otherCost=" + otherCost +
				", estimatedCost=" + estimatedCost +
				", status=" + status +
				'}';
	}
}
