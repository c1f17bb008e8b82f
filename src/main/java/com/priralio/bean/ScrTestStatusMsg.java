package com.priralio.bean;

/**
 * One row of an SCR test log: the step name and its status (the ECU's reply in hex, or a note).
 */
public class ScrTestStatusMsg {
    private String status;
    private String name;

    public ScrTestStatusMsg(String status, String name) {
        this.status = status;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }
}
