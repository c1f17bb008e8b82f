/*
 * Top-level menu entry that holds only the name and code passed to LevBase.
 */
package com.priralio.qcappdiagnose.EcuClassificationconfig;

public class Lev1 extends LevBase {
    public Lev1() {
    }

    public Lev1(String name, int code) {
        super(name, code);
    }
}
