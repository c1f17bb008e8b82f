package com.priralio.bean;

/**
 * One actuator test item: its title, the commands that switch it on and off, and whether it is on.
 */
public class EcuTest {
    private String title;
    private byte[] opencmd;
    private byte[] closecmd;
    private boolean result;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public byte[] getOpencmd() {
        return opencmd;
    }

    public void setOpencmd(byte[] opencmd) {
        this.opencmd = opencmd;
    }

    public byte[] getClosecmd() {
        return closecmd;
    }

    public void setClosecmd(byte[] closecmd) {
        this.closecmd = closecmd;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
