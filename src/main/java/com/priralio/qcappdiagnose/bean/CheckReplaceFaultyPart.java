/*
 * Plain data holder for one replaced damaged part, tied to an order through orderId. It carries
 * part numbers, material code and name, quantity, comparison result and responsible unit. Each
 * field has a getter and setter that store values without checks, and toString joins all fields
 * into one debug string.
 */
package com.priralio.qcappdiagnose.bean;

/**
 * 更换损坏件
 */
public class CheckReplaceFaultyPart {

    /**
     * Wrapper types (Long, Integer) let unset fields stay null rather than 0, so a missing value
     * can be told apart from zero.
     */
    private Long     id; //主键

    /**
     * Links this record to its order. It stays null until setOrderId is called.
     */
    private  Long orderId;//orderId

    //零件单号
    private String  oddNumbers;

    //气缸内孔号
    private String cylinderBlockNumber;

    //物料编码
    private String  materialCode;

    //物料名称
    private String  materialName;

    //原损坏配件编号
    private String  oldpartsNum;

    //更换原旧缸件号
    private String  replaceOldpartsNum;
    //更换数量
    private Integer replaceNum;
    //比较结果
    private Integer comparisonResults;

    //责任单位
    private String  responsibleUnit;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOddNumbers() {
        return oddNumbers;
    }

    public void setOddNumbers(String oddNumbers) {
        this.oddNumbers = oddNumbers;
    }

    public String getCylinderBlockNumber() {
        return cylinderBlockNumber;
    }

    public void setCylinderBlockNumber(String cylinderBlockNumber) {
        this.cylinderBlockNumber = cylinderBlockNumber;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    /**
     * Returns an Integer that is null when unset. Unboxing it straight into an int throws
     * NullPointerException in that case.
     */
    public Integer getReplaceNum() {
        return replaceNum;
    }

    /**
     * Any value, including zero, negative or null, is stored as given.
     */
    public void setReplaceNum(Integer replaceNum) {
        this.replaceNum = replaceNum;
    }

    public String getOldpartsNum() {
        return oldpartsNum;
    }

    public void setOldpartsNum(String oldpartsNum) {
        this.oldpartsNum = oldpartsNum;
    }

    public String getReplaceOldpartsNum() {
        return replaceOldpartsNum;
    }

    public void setReplaceOldpartsNum(String replaceOldpartsNum) {
        this.replaceOldpartsNum = replaceOldpartsNum;
    }

    /**
     * Like replaceNum, this may be null, and the setter below applies no range check to the stored
     * code.
     */
    public Integer getComparisonResults() {
        return comparisonResults;
    }

    public void setComparisonResults(Integer comparisonResults) {
        this.comparisonResults = comparisonResults;
    }

    public String getResponsibleUnit() {
        return responsibleUnit;
    }

    public void setResponsibleUnit(String responsibleUnit) {
        this.responsibleUnit = responsibleUnit;
    }


    @Override
    public String toString() {
        // String concatenation prints unset fields as the text null, so this never throws on a
        // partly filled record.
        return "ReplaceFaultyPart{" +
                "id=" + id +
                "orderId=" + orderId +
                ", oddNumbers='" + oddNumbers + '\'' +
                ", cylinderBlockNumber='" + cylinderBlockNumber + '\'' +
                ", materialCode='" + materialCode + '\'' +
                ", materialName='" + materialName + '\'' +
                ", oldpartsNum='" + oldpartsNum + '\'' +
                ", replaceOldpartsNum='" + replaceOldpartsNum + '\'' +
                ", replaceNum=" + replaceNum +
                ", comparisonResults=" + comparisonResults +
                ", responsibleUnit='" + responsibleUnit + '\'' +
                '}';
    }
}
