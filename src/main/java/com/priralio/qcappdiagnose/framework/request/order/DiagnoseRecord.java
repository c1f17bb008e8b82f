/*
 * Carries one diagnosis record as a mutable, serializable bean. It holds order and customer
 * identifiers, ECU and VCI codes, mileage and location text, device details, photo lists, replaced
 * parts, resolution choices, fault analysis, acquisition times and two raw byte payloads. Every
 * accessor reads or writes one field directly, with no validation, conversion or copying. Lists,
 * arrays and Date values are therefore shared by reference with whoever set or fetched them. No
 * call order is required; fields never set stay null for references and 0 for the int fields, and
 * toString renders all of them.
 */
package com.priralio.qcappdiagnose.framework.request.order;

import com.priralio.qcappdiagnose.adapter.DiagnoseRecordImage;
import com.priralio.qcappdiagnose.adapter.order.ReplaceFaultyPart;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implementing Serializable lets the whole record be written with Java serialization, but that
 * succeeds only if the list objects and their DiagnoseRecordImage and ReplaceFaultyPart elements
 * are serializable as well.
 */
public class DiagnoseRecord implements Serializable {

    /**
     * A fixed stream version id keeps already serialized records readable after compatible edits
     * such as added fields; changing it makes old streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private Long id;//主键id
    private Long orderId;//数据id
    private String oddNumbers;//排放编号
    private String unid;//客户编号
    private String bodyNumber;//车身编号
    private String ecuCode;//电控单元代码
    private String actualEcuCode;//实际电控单元代码
    private String vciCode;//VCI设备代码
    private String engineRunningTime;//工作时长
    private String endnavLngLat;//结束故障经纬度
    private String endnavTime;//故障修复时间
    private String endnavAddress;//结束故障地址
    private String arriveLngLat;//手动关闭收工位置经纬度
    private String arriveProvince;//手动关闭收工省
    private String arriveCity;//手动关闭收工市
    private String arriveArea;//手动关闭收工区县
    private String arriveAddress;//手动关闭收工地址
    /**
     * Coordinate pairs in this and the other LngLat fields are single strings; the class never
     * splits or parses them, so their order and separator are whatever the code filling them uses.
     */
    private String lngAndLat;//经纬度
    /**
     * This mileage and the next two are kept as text, so no parsing, unit or range check happens
     * here; for example "12345" and "12 345 km" are both stored unchanged.
     */
    private String distance;//当前里程
    private String maintenanceMileage;//保养里程
    private String navDistance;//记录当前公里数
    private String country;//国家
    private String province;//省份
    private String city;//市
    private String area;//区/县
    private String address;//街道等详细地址
    private String root;//系统版本
    private String xposed;//xposed版本
    private String img;//应用截图
    /**
     * imgUrls and imgTitles are independent lists; any pairing by index is left to callers, since
     * neither setter compares their sizes.
     */
    private List<String> imgUrls;// 保存日志记录的照片路径
    private List<String> imgTitles;//照片名称
    /**
     * Public, like replaceFaultyParts, so code may assign it directly as well as through setDatas;
     * both routes store the same list reference with no copy.
     */
    public List<DiagnoseRecordImage> datas;
    public List<ReplaceFaultyPart> replaceFaultyParts;//日志记录

    /**
     * Plain int, so a record where it was never set reads 0; the class itself gives no meaning to
     * particular values.
     */
    private int ecuExist;//当前柴油ecu是否存在
    /**
     * The two byte arrays hold whole transferred files in memory; they are stored and returned as
     * the same array, and toString prints every byte of them.
     */
    private byte[] diagnoseData;//传输过来的dpf文件
    private byte[] locations;//传输过来的定位文件

    private String arriveTime;//到达现场时间
    /**
     * Defaults to 0 when never set, a value outside the two listed order types; the setter accepts
     * any int.
     */
    private int orderType;//订单类型 1为应急订单 2为维保
    private String materialName;//耗材名称
    private String partsNum;//更换部件号
    private String oldpartsNum;//拆下老部件号
    /**
     * Boxed Integer, unlike resolveModeSelect, so it is null until set; unboxing getResolveMode()
     * into an int while it is null throws NullPointerException.
     */
    private Integer resolveMode;//处理措施  更换硬件， 刷写软件
    /**
     * Defaults to 0, which matches the replace-hardware choice, so a record whose app choice was
     * never set reads the same as one where hardware replacement was picked.
     */
    private int resolveModeSelect;//app端选择处理措施：0=更换硬件，1=刷写软件，2=硬件刷写都有
    private String engineFactory;//发动机厂家
    private String plateNumber; //车牌号
    private String cylinderBlockNumber;//缸体号
    private String supplyNumber;//供应商编号
    private String diagCode;//诊断代码
    private String troubleDes;//故障现象描述
    private String problemCause;//问题原因分析
    private String solution;//问题解决措施
    private String customerAddress;//客户地址（车辆使用地址）
    /**
     * This time is text while the two fields below are Date objects; nothing in the class converts
     * between the two forms.
     */
    private String dataAcquisitionTime; //数据采集时间
    /**
     * Date is mutable and the setters keep the caller's object, so changing that Date afterwards
     * also changes the record.
     */
    private Date hasEcuDataAcquisitionTime;//ECU信息采集时间
    private Date hasNoEcuDataAcquisitionTime;//无ECU信息采集时间
    private String responsibleUnit;//责任单位（选择：用户/厂家/经销商/品控/服务组）
    private String remarks;//备注


    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Leaves every reference field null and the int fields 0; fill it through setters or the
     * public list fields.
     */
    public DiagnoseRecord() {
    }

    /**
     * 工单号
     */
    public DiagnoseRecord(String oddNumbers) {
        // Only the odd number is set; all other fields keep the same defaults as with the
        // no-argument constructor.
        this.oddNumbers = oddNumbers;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOddNumbers(String oddNumbers) {
        this.oddNumbers = oddNumbers;
    }

    public String getOddNumbers() {
        return oddNumbers;
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public String getBodyNumber() {
        return bodyNumber;
    }

    public void setBodyNumber(String bodyNumber) {
        this.bodyNumber = bodyNumber;
    }


    public void setEcuCode(String ecuCode) {
        this.ecuCode = ecuCode;
    }

    public String getEcuCode() {
        return ecuCode;
    }

    public void setVciCode(String vciCode) {
        this.vciCode = vciCode;
    }

    public String getActualEcuCode() {
        return actualEcuCode;
    }

    public void setActualEcuCode(String actualEcuCode) {
        this.actualEcuCode = actualEcuCode;
    }

    public String getVciCode() {
        return vciCode;
    }

    public void setEngineRunningTime(String engineRunningTime) {
        this.engineRunningTime = engineRunningTime;
    }

    public String getEngineRunningTime() {
        return engineRunningTime;
    }

    public String getEndnavLngLat() {
        return endnavLngLat;
    }

    public void setEndnavLngLat(String endnavLngLat) {
        this.endnavLngLat = endnavLngLat;
    }

    public String getEndnavTime() {
        return endnavTime;
    }

    public void setEndnavTime(String endnavTime) {
        this.endnavTime = endnavTime;
    }

    public String getEndnavAddress() {
        return endnavAddress;
    }

    public void setEndnavAddress(String endnavAddress) {
        this.endnavAddress = endnavAddress;
    }

    public void setArriveLngLat(String arriveLngLat) {
        this.arriveLngLat = arriveLngLat;
    }

    public String getArriveLngLat() {
        return arriveLngLat;
    }

    public void setLngAndLat(String lngAndLat) {
        this.lngAndLat = lngAndLat;
    }

    public String getLngAndLat() {
        return lngAndLat;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public void setArriveCity(String arriveCity) {
        this.arriveCity = arriveCity;
    }

    public String getArriveArea() {
        return arriveArea;
    }

    public void setArriveArea(String arriveArea) {
        this.arriveArea = arriveArea;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getDistance() {
        return distance;
    }

    public String getMaintenanceMileage() {
        return maintenanceMileage;
    }

    public void setMaintenanceMileage(String maintenanceMileage) {
        this.maintenanceMileage = maintenanceMileage;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setRoot(String root) {
        this.root = root;
    }

    public String getRoot() {
        return root;
    }

    public void setXposed(String xposed) {
        this.xposed = xposed;
    }

    public String getXposed() {
        return xposed;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    /**
     * Returns the stored list itself, or null if never set; adding to the returned list changes
     * this record's list.
     */
    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public List<String> getImgTitles() {
        return imgTitles;
    }

    public void setImgTitles(List<String> imgTitles) {
        this.imgTitles = imgTitles;
    }

    public void setDiagCode(String diagCode) {
        this.diagCode = diagCode;
    }

    public String getDiagCode() {
        return diagCode;
    }

    public int getEcuExist() {
        return ecuExist;
    }

    public void setEcuExist(int ecuExist) {
        this.ecuExist = ecuExist;
    }

    /**
     * Hands back the same array the record holds, not a copy, so writes into it alter the stored
     * payload; it is null until setDiagnoseData is called.
     */
    public byte[] getDiagnoseData() {
        return diagnoseData;
    }

    /**
     * Keeps the caller's array, so later changes the caller makes to it show through here; passing
     * null clears the payload.
     */
    public void setDiagnoseData(byte[] diagnoseData) {
        this.diagnoseData = diagnoseData;
    }

    public byte[] getLocations() {
        return locations;
    }

    /**
     * Same sharing rule as setDiagnoseData: the array is kept, not copied.
     */
    public void setLocations(byte[] locations) {
        this.locations = locations;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getSupplyNumber() {
        return supplyNumber;
    }

    public void setSupplyNumber(String supplyNumber) {
        this.supplyNumber = supplyNumber;
    }

    /**
     * Returns the public datas field, the same value as reading the field directly.
     */
    public List<DiagnoseRecordImage> getDatas() {
        return datas;
    }

    public void setDatas(List<DiagnoseRecordImage> datas) {
        this.datas = datas;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getPartsNum() {
        return partsNum;
    }

    public void setPartsNum(String partsNum) {
        this.partsNum = partsNum;
    }

    public String getOldpartsNum() {
        return oldpartsNum;
    }

    public void setOldpartsNum(String oldpartsNum) {
        this.oldpartsNum = oldpartsNum;
    }

    /**
     * May return null, as resolveMode is an Integer with no default.
     */
    public Integer getResolveMode() {
        return resolveMode;
    }

    public void setResolveMode(Integer resolveMode) {
        this.resolveMode = resolveMode;
    }

    public int getResolveModeSelect() {
        return resolveModeSelect;
    }

    /**
     * Stores any int without checking it against the 0, 1 and 2 choices in the field comment.
     */
    public void setResolveModeSelect(int resolveModeSelect) {
        this.resolveModeSelect = resolveModeSelect;
    }

    public String getResponsibleUnit() {
        return responsibleUnit;
    }

    public void setResponsibleUnit(String responsibleUnit) {
        this.responsibleUnit = responsibleUnit;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ReplaceFaultyPart> getReplaceFaultyParts() {
        return replaceFaultyParts;
    }

    public void setReplaceFaultyParts(List<ReplaceFaultyPart> replaceFaultyParts) {
        this.replaceFaultyParts = replaceFaultyParts;
    }

    public String getTroubleDes() {
        return troubleDes;
    }

    public void setTroubleDes(String troubleDes) {
        this.troubleDes = troubleDes;
    }

    public String getProblemCause() {
        return problemCause;
    }

    public void setProblemCause(String problemCause) {
        this.problemCause = problemCause;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getNavDistance() {
        return navDistance;
    }

    public void setNavDistance(String navDistance) {
        this.navDistance = navDistance;
    }

    public String getEngineFactory() {
        return engineFactory;
    }

    public void setEngineFactory(String engineFactory) {
        this.engineFactory = engineFactory;
    }

    public String getCylinderBlockNumber() {
        return cylinderBlockNumber;
    }

    public void setCylinderBlockNumber(String cylinderBlockNumber) {
        this.cylinderBlockNumber = cylinderBlockNumber;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public String getDataAcquisitionTime() {
        return dataAcquisitionTime;
    }

    public void setDataAcquisitionTime(String dataAcquisitionTime) {
        this.dataAcquisitionTime = dataAcquisitionTime;
    }

    public Date getHasEcuDataAcquisitionTime() {
        return hasEcuDataAcquisitionTime;
    }

    public void setHasEcuDataAcquisitionTime(Date hasEcuDataAcquisitionTime) {
        this.hasEcuDataAcquisitionTime = hasEcuDataAcquisitionTime;
    }

    public Date getHasNoEcuDataAcquisitionTime() {
        return hasNoEcuDataAcquisitionTime;
    }

    public void setHasNoEcuDataAcquisitionTime(Date hasNoEcuDataAcquisitionTime) {
        this.hasNoEcuDataAcquisitionTime = hasNoEcuDataAcquisitionTime;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Lists every instance field as name=value, in the order they are declared. Strings are
     * wrapped in single quotes, so a null string prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        // Byte arrays go through Arrays.toString, which prints each byte as a signed decimal, so
        // {1, -2} becomes [1, -2] and a null array becomes null; large payloads make the string
        // very long. Lists use their elements' own toString, and Dates use Date.toString in the
        // default time zone.
        return "DiagnoseRecord{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", oddNumbers='" + oddNumbers + '\'' +
                ", unid='" + unid + '\'' +
                ", bodyNumber='" + bodyNumber + '\'' +
                ", ecuCode='" + ecuCode + '\'' +
                ", actualEcuCode='" + actualEcuCode + '\'' +
                ", vciCode='" + vciCode + '\'' +
                ", engineRunningTime='" + engineRunningTime + '\'' +
                ", endnavLngLat='" + endnavLngLat + '\'' +
                ", endnavTime='" + endnavTime + '\'' +
                ", endnavAddress='" + endnavAddress + '\'' +
                ", arriveLngLat='" + arriveLngLat + '\'' +
                ", arriveProvince='" + arriveProvince + '\'' +
                ", arriveCity='" + arriveCity + '\'' +
                ", arriveArea='" + arriveArea + '\'' +
                ", arriveAddress='" + arriveAddress + '\'' +
                ", lngAndLat='" + lngAndLat + '\'' +
                ", distance='" + distance + '\'' +
                ", maintenanceMileage='" + maintenanceMileage + '\'' +
                ", navDistance='" + navDistance + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", root='" + root + '\'' +
                ", xposed='" + xposed + '\'' +
                ", img='" + img + '\'' +
                ", imgUrls=" + imgUrls +
                ", imgTitles=" + imgTitles +
                ", datas=" + datas +
                ", replaceFaultyParts=" + replaceFaultyParts +
                ", ecuExist=" + ecuExist +
                ", diagnoseData=" + Arrays.toString(diagnoseData) +
                ", locations=" + Arrays.toString(locations) +
                ", arriveTime='" + arriveTime + '\'' +
                ", orderType=" + orderType +
                ", materialName='" + materialName + '\'' +
                ", partsNum='" + partsNum + '\'' +
                ", oldpartsNum='" + oldpartsNum + '\'' +
                ", resolveMode=" + resolveMode +
                ", resolveModeSelect=" + resolveModeSelect +
                ", engineFactory='" + engineFactory + '\'' +
                ", plateNumber='" + plateNumber + '\'' +
                ", cylinderBlockNumber='" + cylinderBlockNumber + '\'' +
                ", supplyNumber='" + supplyNumber + '\'' +
                ", diagCode='" + diagCode + '\'' +
                ", troubleDes='" + troubleDes + '\'' +
                ", problemCause='" + problemCause + '\'' +
                ", solution='" + solution + '\'' +
                ", customerAddress='" + customerAddress + '\'' +
                ", dataAcquisitionTime='" + dataAcquisitionTime + '\'' +
                ", hasEcuDataAcquisitionTime=" + hasEcuDataAcquisitionTime +
                ", hasNoEcuDataAcquisitionTime=" + hasNoEcuDataAcquisitionTime +
                ", responsibleUnit='" + responsibleUnit + '\'' +
                ", remarks='" + remarks + '\'' +
                '}';
    }
}
