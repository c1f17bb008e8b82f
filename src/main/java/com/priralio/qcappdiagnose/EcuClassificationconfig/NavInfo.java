/*
 * Mutable value object that bundles an ECU's code and type with a chosen function name and an
 * appRouter string. Every field has a getter and setter, and all four appear in toString.
 */
package com.priralio.qcappdiagnose.EcuClassificationconfig;

//ECU导航信息类
public class NavInfo {
    private int ecuCode;
    private String ecuType;
    private String funcName;
    /**
     * Held as a plain string; nothing in this class checks or resolves it.
     */
    private String appRouter;

    public NavInfo() {
    }

    public NavInfo(int ecuCode, String ecuType, String funcName, String appRouter) {
        this.ecuCode = ecuCode;
        this.ecuType = ecuType;
        this.funcName = funcName;
        this.appRouter = appRouter;
    }

    public int getEcuCode() {
        return ecuCode;
    }

    public void setEcuCode(int ecuCode) {
        this.ecuCode = ecuCode;
    }

    public String getEcuType() {
        return ecuType;
    }

    public void setEcuType(String ecuType) {
        this.ecuType = ecuType;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getAppRouter() {
        return appRouter;
    }

    public void setAppRouter(String appRouter) {
        this.appRouter = appRouter;
    }

    @Override
    public String toString() {
        // Produces e.g. NavInfo{ecuCode=3, ecuType='x', funcName='y', appRouter='z'}; a null
        // string prints as 'null' inside the quotes.
        return "NavInfo{" +
                "ecuCode=" + ecuCode +
                ", ecuType='" + ecuType + '\'' +
                ", funcName='" + funcName + '\'' +
                ", appRouter='" + appRouter + '\'' +
                '}';
    }
}
