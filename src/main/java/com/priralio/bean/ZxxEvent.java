package com.priralio.bean;

/**
 * EventBus message of the EGR/TVA self-learn: one line of its progress.
 */
public class ZxxEvent {
    private String data;

    public ZxxEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
