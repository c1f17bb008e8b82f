/*
 * Plain data holder for one material entry, with id, supplier number, code, name, model, price,
 * consumption text and body number, built on BasePage; MaterialCodeInfoAdapter reads its name,
 * code and price for display.
 */
package com.priralio.qcappdiagnose.adapter.order;

import com.priralio.qcappdiagnose.framework.base.BasePage;

import java.math.BigDecimal;

public class MaterialCodeInfo extends BasePage {
  private Long id;
  private String supNum;
  private String materialCode;
  private String materialName;
  private String model;
  /**
   * A BigDecimal keeps the exact decimal value; MaterialCodeInfoAdapter strips trailing zeros when
   * showing it and needs it to be non-null there.
   */
  private BigDecimal price;
  private String singleUnitConsumption;
  private String bodyNumber;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public String getSupNum() {
    return supNum;
  }

  public void setSupNum(String supNum) {
    this.supNum = supNum;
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

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public BigDecimal getPrice() {
    return price;
  }

  public void setPrice(BigDecimal price) {
    this.price = price;
  }

  public String getSingleUnitConsumption() {
    return singleUnitConsumption;
  }

  public void setSingleUnitConsumption(String singleUnitConsumption) {
    this.singleUnitConsumption = singleUnitConsumption;
  }

  public String getBodyNumber() {
    return bodyNumber;
  }

  public void setBodyNumber(String bodyNumber) {
    this.bodyNumber = bodyNumber;
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes while id and price are printed through their own
    // toString, so a null string field shows as 'null' and a null price as null.
    return "MaterialCodeInfo{" +
        "id=" + id +
        ", supNum='" + supNum + '\'' +
        ", materialCode='" + materialCode + '\'' +
        ", materialName='" + materialName + '\'' +
        ", model='" + model + '\'' +
        ", price=" + price +
        ", singleUnitConsumption='" + singleUnitConsumption + '\'' +
        '}';
  }
}
