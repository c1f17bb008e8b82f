package com.priralio.qcappdiagnose.adapter.signalsConfig;

/**
 * One signal offered by ShowSignalsConfigDialog: its name and whether it is chosen.
 */
public class Signal {
    private String name;
    private boolean select;

    public Signal(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
