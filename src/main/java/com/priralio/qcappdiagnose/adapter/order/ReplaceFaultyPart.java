/*
 * Plain data holder for one replaced part: material name and code, price, new and old part
 * numbers, replacement count, part source, responsible unit and a part type code.
 * ReplaceFaultyPartsAdapter lists these and turns partType into a label.
 */
package com.priralio.qcappdiagnose.adapter.order;

public class ReplaceFaultyPart {
  private String materialName;
  private String materialCode;
  /**
   * Price is kept as a String here, unlike the BigDecimal in MaterialCodeInfo, so any numeric use
   * needs the caller to parse it.
   */
  private String price;
  private String partsNum;
  private String oldpartsNum;
  /**
   * A primitive int, so an unset count reads as 0 and the list row shows "0".
   */
  private int replaceNum;
  private String partsSource;
  private String responsibleUnit;

  /**
   * Holds a code; ReplaceFaultyPartsAdapter.getPartTypeStr maps "01", "02" and "03" to labels and
   * any other value, or null, to an empty string.
   */
  private String partType;

  public String getPartType() {
    return partType;
  }

  public void setPartType(String partType) {
    this.partType = partType;
  }

  public String getMaterialName() {
    return materialName;
  }

  public void setMaterialName(String materialName) {
    this.materialName = materialName;
  }

  public String getMaterialCode() {
    return materialCode;
  }

  public void setMaterialCode(String materialCode) {
    this.materialCode = materialCode;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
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

  public int getReplaceNum() {
    return replaceNum;
  }

  public void setReplaceNum(int replaceNum) {
    this.replaceNum = replaceNum;
  }

  public String getPartsSource() {
    return partsSource;
  }

  public void setPartsSource(String partsSource) {
    this.partsSource = partsSource;
  }

  public String getResponsibleUnit() {
    return responsibleUnit;
  }

  public void setResponsibleUnit(String responsibleUnit) {
    this.responsibleUnit = responsibleUnit;
  }

  @Override
  public String toString() {
    // Prints partType first and quotes every field except replaceNum, which is a number.
    return "ReplaceFaultyPart{" +
        "partType='" + partType + '\'' +
        ", materialName='" + materialName + '\'' +
        ", materialCode='" + materialCode + '\'' +
        ", price='" + price + '\'' +
        ", partsNum='" + partsNum + '\'' +
        ", oldpartsNum='" + oldpartsNum + '\'' +
        ", replaceNum=" + replaceNum +
        ", partsSource='" + partsSource + '\'' +
        ", responsibleUnit='" + responsibleUnit + '\'' +
        '}';
  }
}
