/*
 * Holds one service work order as a mutable bean: ids of the users and stations involved, customer
 * and vehicle details, the fault report, audit and dispatch outcomes, and the time of each service
 * stage. It extends BasePage, so an instance also carries whatever state that class declares.
 * Every field is read and written only through plain getters and setters. Nothing checks values or
 * keeps fields consistent with each other, so callers decide which fields are filled at each
 * stage. toString gives a one-line text dump for logging.
 */
package com.priralio.qcappdiagnose.framework.request.order;

import com.priralio.qcappdiagnose.framework.base.BasePage;
import com.priralio.qcappdiagnose.framework.db.bean.ServiceStation;

import java.util.Date;
import java.util.List;

public class WorkOrder extends BasePage {
    /**
     * Fixed serialization version id; changing it makes instances serialized under the old id fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Reached through getId/setId, but ZeroWorkOrder overrides both accessors with its own field,
     * so on that subclass this field is never touched by them.
     */
    private Long id;
    /**
     * Like id, bypassed on ZeroWorkOrder because that class overrides getOddNumbers and
     * setOddNumbers with a field of its own.
     */
    private String oddNumbers;
    private Long userCreateId;
    private Long userStationId;
    private Long assignedServiceStationId;
    private Long assignedYwyId;
    private String customerName;
    private String customerPhone;
    private Date purchaseDate;
    private String purpose;
    private String engineBrand;
    private String supplyNumber;
    private String bodyNumber;
    private String troubleDes;
    private String troubleArea;
    private String detailAddress;
    /**
     * Boxed Integer, so null means no service type has been set, unlike the primitive auditResult,
     * orderStatus and orderType that read as 0 until assigned.
     */
    private Integer orderServiceType;
    private String remarks;
    private Long userAuditId;
    private Long userUndertakingId;
    private Long assignedWxyId;
    private Integer maintenanceInstruction;
    /**
     * Primitive int: an order that was never audited reports 0 here, so an unset result cannot be
     * told apart from one explicitly set to 0.
     */
    private int auditResult;
    private String guidanceContent;
    private String guidanceFailReason;
    private String failureReasons;
    /**
     * orderStatus and orderType are primitives too and start at 0 on a new instance.
     */
    private int orderStatus;
    private int orderType;
    private Date auditTime;
    private Date undertakingTime;
    private Date departureTime;
    private Date serviceEndTime;
    /**
     * Starts at 1 rather than null, so a freshly built order already reports dispatch result 1;
     * only setDispatchResult(null) makes it null.
     */
    private Integer dispatchResult = 1;
    /**
     * The setter stores and the getter returns the same reference, so the caller and this object
     * share one list and changes through either are seen by both.
     */
    private List<ServiceStation> serviceStations;
    //筛选出符合条件的服务站列表
    private int radius;
    /**
     * Kept as a single String; this class neither parses nor validates it.
     */
    private String troubleLocationLnglat;

    private String serviceReason;

    public void setId(Long id){
        this.id= id;
    }
    public Long getId(){
        return this.id;
    }
    public void setOddNumbers(String oddNumbers){
        this.oddNumbers= oddNumbers;
    }
    public String getOddNumbers(){
        return this.oddNumbers;
    }
    public void setUserCreateId(Long userCreateId){
        this.userCreateId= userCreateId;
    }
    public Long getUserCreateId(){
        return this.userCreateId;
    }
    public void setUserStationId(Long userStationId){
        this.userStationId= userStationId;
    }
    public Long getUserStationId(){
        return this.userStationId;
    }
    public void setAssignedServiceStationId(Long assignedServiceStationId){
        this.assignedServiceStationId= assignedServiceStationId;
    }
    public Long getAssignedServiceStationId(){
        return this.assignedServiceStationId;
    }
    public void setAssignedYwyId(Long assignedYwyId){
        this.assignedYwyId= assignedYwyId;
    }
    public Long getAssignedYwyId(){
        return this.assignedYwyId;
    }
    public void setCustomerName(String customerName){
        this.customerName= customerName;
    }
    public String getCustomerName(){
        return this.customerName;
    }
    public void setCustomerPhone(String customerPhone){
        this.customerPhone= customerPhone;
    }
    public String getCustomerPhone(){
        return this.customerPhone;
    }
    public void setPurchaseDate(Date purchaseDate){
        this.purchaseDate= purchaseDate;
    }
    public Date getPurchaseDate(){
        return this.purchaseDate;
    }
    public void setPurpose(String purpose){
        this.purpose= purpose;
    }
    public String getPurpose(){
        return this.purpose;
    }
    public void setSupplyNumber(String supplyNumber){
        this.supplyNumber= supplyNumber;
    }
    public String getSupplyNumber(){
        return this.supplyNumber;
    }
    public String getBodyNumber() {
        return bodyNumber;
    }
    public void setBodyNumber(String bodyNumber) {
        this.bodyNumber = bodyNumber;
    }

    public void setTroubleDes(String troubleDes){
        this.troubleDes= troubleDes;
    }
    public String getTroubleDes(){
        return this.troubleDes;
    }
    public void setTroubleArea(String troubleArea){
        this.troubleArea= troubleArea;
    }
    public String getTroubleArea(){
        return this.troubleArea;
    }
    public void setDetailAddress(String detailAddress){
        this.detailAddress= detailAddress;
    }
    public String getDetailAddress(){
        return this.detailAddress;
    }
    public Integer getOrderServiceType() {
        return orderServiceType;
    }
    public void setOrderServiceType(Integer orderServiceType) {
        this.orderServiceType = orderServiceType;
    }
    public void setRemarks(String remarks){
        this.remarks= remarks;
    }
    public String getRemarks(){
        return this.remarks;
    }
    public void setUserAuditId(Long userAuditId){
        this.userAuditId= userAuditId;
    }
    public Long getUserAuditId(){
        return this.userAuditId;
    }
    public void setUserUndertakingId(Long userUndertakingId){
        this.userUndertakingId= userUndertakingId;
    }
    public Long getUserUndertakingId(){
        return this.userUndertakingId;
    }
    public void setMaintenanceInstruction(Integer maintenanceInstruction){
        this.maintenanceInstruction= maintenanceInstruction;
    }
    public Integer getMaintenanceInstruction(){
        return this.maintenanceInstruction;
    }
    /**
     * Returns 0 when no audit result has been set.
     */
    public int getAuditResult() {
        return auditResult;
    }
    public void setAuditResult(int auditResult) {
        this.auditResult = auditResult;
    }
    public int getOrderStatus() {
        return orderStatus;
    }
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    public void setFailureReasons(String failureReasons){
        this.failureReasons= failureReasons;
    }
    public String getFailureReasons(){
        return this.failureReasons;
    }
    public int getOrderType() {
        return orderType;
    }
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
    public void setAuditTime(Date auditTime){
        this.auditTime= auditTime;
    }
    public Date getAuditTime(){
        return this.auditTime;
    }
    public void setUndertakingTime(Date undertakingTime){
        this.undertakingTime= undertakingTime;
    }
    public Date getUndertakingTime(){
        return this.undertakingTime;
    }
    public void setDepartureTime(Date departureTime){
        this.departureTime= departureTime;
    }
    public Date getDepartureTime(){
        return this.departureTime;
    }
    public void setServiceEndTime(Date serviceEndTime){
        this.serviceEndTime= serviceEndTime;
    }
    public Date getServiceEndTime(){
        return this.serviceEndTime;
    }

    public Long getAssignedWxyId() {
        return assignedWxyId;
    }
    public void setAssignedWxyId(Long assignedWxyId) {
        this.assignedWxyId = assignedWxyId;
    }
    public String getEngineBrand() {
        return engineBrand;
    }
    public void setEngineBrand(String engineBrand) {
        this.engineBrand = engineBrand;
    }
    public String getGuidanceContent() {
        return guidanceContent;
    }
    public void setGuidanceContent(String guidanceContent) {
        this.guidanceContent = guidanceContent;
    }
    public String getGuidanceFailReason() {
        return guidanceFailReason;
    }
    public void setGuidanceFailReason(String guidanceFailReason) {
        this.guidanceFailReason = guidanceFailReason;
    }

    /**
     * Yields 1 on a new instance because of the field initializer, not null.
     */
    public Integer getDispatchResult() {
        return dispatchResult;
    }

    public void setDispatchResult(Integer dispatchResult) {
        this.dispatchResult = dispatchResult;
    }

    /**
     * Returns the stored list itself, or null if setServiceStations was never called.
     */
    public List<ServiceStation> getServiceStations() {
        return serviceStations;
    }

    public void setServiceStations(List<ServiceStation> serviceStations) {
        this.serviceStations = serviceStations;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getTroubleLocationLnglat() {
        return troubleLocationLnglat;
    }

    public void setTroubleLocationLnglat(String troubleLocationLnglat) {
        this.troubleLocationLnglat = troubleLocationLnglat;
    }

    public String getServiceReason() {
        return serviceReason;
    }

    public void setServiceReason(String serviceReason) {
        this.serviceReason = serviceReason;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so null fields print as null and Date fields
        // use Date.toString. serviceStations, radius, troubleLocationLnglat and any BasePage state
        // are left out, so they never show in log output; ZeroWorkOrder replaces this output
        // entirely.
        return "WorkOrder{" +
                "id=" + id +
                ", oddNumbers='" + oddNumbers + '\'' +
                ", userCreateId=" + userCreateId +
                ", userStationId=" + userStationId +
                ", assignedServiceStationId=" + assignedServiceStationId +
                ", assignedYwyId=" + assignedYwyId +
                ", customerName='" + customerName + '\'' +
                ", customerPhone='" + customerPhone + '\'' +
                ", purchaseDate=" + purchaseDate +
                ", purpose='" + purpose + '\'' +
                ", engineBrand='" + engineBrand + '\'' +
                ", supplyNumber='" + supplyNumber + '\'' +
                ", bodyNumber='" + bodyNumber + '\'' +
                ", troubleDes='" + troubleDes + '\'' +
                ", troubleArea='" + troubleArea + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", orderServiceType=" + orderServiceType +
                ", remarks='" + remarks + '\'' +
                ", userAuditId=" + userAuditId +
                ", userUndertakingId=" + userUndertakingId +
                ", assignedWxyId=" + assignedWxyId +
                ", maintenanceInstruction=" + maintenanceInstruction +
                ", auditResult=" + auditResult +
                ", guidanceContent='" + guidanceContent + '\'' +
                ", guidanceFailReason='" + guidanceFailReason + '\'' +
                ", failureReasons='" + failureReasons + '\'' +
                ", orderStatus=" + orderStatus +
                ", orderType=" + orderType +
                ", auditTime=" + auditTime +
                ", undertakingTime=" + undertakingTime +
                ", departureTime=" + departureTime +
                ", serviceEndTime=" + serviceEndTime +
                ", dispatchResult=" + dispatchResult +
                ", serviceReason=" + serviceReason +
                '}';
    }
}
