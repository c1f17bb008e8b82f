/*
 * Second-level menu entry, linked to its parent by lev1Code. The constructors without that
 * argument leave it at 0, so getLev2List returns such an entry only for code 0.
 */
package com.priralio.qcappdiagnose.EcuClassificationconfig;

public class Lev2 extends LevBase{
    private int lev1Code; //所属于一级菜单

    public Lev2() {
    }

    public Lev2(String name, int code) {
        super(name, code);
    }

    public Lev2(String name, int code, int lev1Code) {
        super(name,code);
        this.lev1Code = lev1Code;
    }

    public int getLev1Code() {
        return lev1Code;
    }

    public void setLev1Code(int lev1Code) {
        this.lev1Code = lev1Code;
    }
}
