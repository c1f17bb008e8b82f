/*
 * Third-level menu entry for one ECU. It carries the two parent codes that getLev3List filters on,
 * plus a flash ECU type, an image path and the ECU's function list.
 */
package com.priralio.qcappdiagnose.EcuClassificationconfig;

import java.util.List;

public class Lev3 extends LevBase{
    private String flashEcuType; //刷写类型，即可以刷哪个控制器
    private int lev1Code; //所属于一级菜单
    private int emissionStandardCode; //所属于二级菜单
    private String  image; //记录图片地址
    /**
     * Stores the caller's list reference; parseData builds a new list for each ECU, so entries do
     * not share one.
     */
    private List<Funcs> funcs;//该Ecu支持的功能定义

    public Lev3() {
    }

    /**
     * Leaves both parent codes at 0 and the other fields null, so getLev3List returns such an
     * entry only for (0, 0).
     */
    public Lev3(String name, int code) {
        super(name, code);
    }

    /**
     * Same as the next constructor except that image stays null, whereas parseData always passes a
     * string, which is "" when the JSON has none.
     */
    public Lev3(String name, int code, String flashEcuType, int lev1Code,int lev2Code, List<Funcs> funcs) {
        super(name,code);
        this.flashEcuType = flashEcuType;
        this.lev1Code = lev1Code;
        // The lev2Code argument becomes emissionStandardCode, which getLev3List compares with its
        // second argument.
        this.emissionStandardCode = lev2Code;
        this.funcs = funcs;
    }

    public Lev3(String name, int code, String flashEcuType, int lev1Code,int lev2Code, String imagePath, List<Funcs> funcs) {
        super(name,code);
        this.flashEcuType = flashEcuType;
        this.lev1Code = lev1Code;
        this.emissionStandardCode = lev2Code;
        this.image = imagePath;
        this.funcs = funcs;
    }

    public String getFlashEcuType() {
        return flashEcuType;
    }

    public void setFlashEcuType(String flashEcuType) {
        this.flashEcuType = flashEcuType;
    }

    public int getLev1Code() {
        return lev1Code;
    }

    public void setLev1Code(int lev1Code) {
        this.lev1Code = lev1Code;
    }

    public int getEmissionStandardCode() {
        return emissionStandardCode;
    }

    public void setEmissionStandardCode(int emissionStandardCode) {
        this.emissionStandardCode = emissionStandardCode;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<Funcs> getFuncs() {
        return funcs;
    }

    public void setFuncs(List<Funcs> funcs) {
        this.funcs = funcs;
    }
}
