package com.priralio.bean;

/**
 * One sample of the cylinder cut-out test: engine speed and injected fuel quantity.
 */
public class EnginAndOil {
    private int engine;
    private int oil;

    public EnginAndOil(int engine, int oil) {
        this.engine = engine;
        this.oil = oil;
    }

    public int getEngine() {
        return engine;
    }

    public int getOil() {
        return oil;
    }
}
