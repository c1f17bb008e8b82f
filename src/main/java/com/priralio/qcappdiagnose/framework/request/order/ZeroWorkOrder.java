/*
 * Extends the work order with the outcome of a repair: cause, solution, material and part numbers,
 * replacement count, resolution mode and the units involved. It redeclares id and oddNumbers as
 * its own private fields and overrides their getters and setters, so through a ZeroWorkOrder those
 * values live here and the same-named fields in WorkOrder are left untouched. All other inherited
 * fields behave exactly as in WorkOrder.
 */
package com.priralio.qcappdiagnose.framework.request.order;

public class ZeroWorkOrder extends WorkOrder {
    private static final long serialVersionUID = 1L;
    /**
     * Shadows the inherited id; because getId and setId are overridden below, the WorkOrder id
     * field is no longer reachable through them on this type.
     */
    private Long id;
    private String oddNumbers;
    private String problemCause;
    private String solution;
    private String materialName;
    private String partsNum;
    private String oldpartsNum;
    /**
     * Primitive, so 0 when no replacement count has been set.
     */
    private int replaceNum;
    private String resolveMode;
    private String responsibleUnit;
    private String engineFactory;
    private String hostFactory;

    @Override
    public void setId(Long id){
        this.id= id;
    }
    @Override
    public Long getId(){
        return this.id;
    }
    @Override
    public void setOddNumbers(String oddNumbers){
        this.oddNumbers= oddNumbers;
    }
    @Override
    public String getOddNumbers(){
        return this.oddNumbers;
    }
    public void setProblemCause(String problemCause){
        this.problemCause= problemCause;
    }
    public String getProblemCause(){
        return this.problemCause;
    }
    public void setSolution(String solution){
        this.solution= solution;
    }
    public String getSolution(){
        return this.solution;
    }
    public void setMaterialName(String materialName){
        this.materialName= materialName;
    }
    public String getMaterialName(){
        return this.materialName;
    }
    public void setPartsNum(String partsNum){
        this.partsNum= partsNum;
    }
    public String getPartsNum(){
        return this.partsNum;
    }
    public void setReplaceNum(int replaceNum){
        this.replaceNum= replaceNum;
    }
    public int getReplaceNum(){
        return this.replaceNum;
    }
    public void setResolveMode(String resolveMode){
        this.resolveMode= resolveMode;
    }
    public String getResolveMode(){
        return this.resolveMode;
    }
    public void setResponsibleUnit(String responsibleUnit){
        this.responsibleUnit= responsibleUnit;
    }
    public String getResponsibleUnit(){
        return this.responsibleUnit;
    }

    public String getOldpartsNum() {
        return oldpartsNum;
    }
    public void setOldpartsNum(String oldpartsNum) {
        this.oldpartsNum = oldpartsNum;
    }

    public String getEngineFactory() {
        return engineFactory;
    }
    public void setEngineFactory(String engineFactory) {
        this.engineFactory = engineFactory;
    }

    public String getHostFactory() {
        return hostFactory;
    }
    public void setHostFactory(String hostFactory) {
        this.hostFactory = hostFactory;
    }

    /**
     * Prints only the fields declared in this class and does not call super.toString(), so
     * inherited customer, fault, status and time fields never appear in this output.
     */
    @Override
    public String toString() {
        return "ZeroWorkOrder{" +
                "id=" + id +
                ", oddNumbers='" + oddNumbers + '\'' +
                ", problemCause='" + problemCause + '\'' +
                ", solution='" + solution + '\'' +
                ", materialName='" + materialName + '\'' +
                ", partsNum='" + partsNum + '\'' +
                ", oldpartsNum='" + oldpartsNum + '\'' +
                ", replaceNum=" + replaceNum +
                ", resolveMode='" + resolveMode + '\'' +
                ", responsibleUnit='" + responsibleUnit + '\'' +
                ", engineFactory='" + engineFactory + '\'' +
                ", hostFactory='" + hostFactory + '\'' +
                '}';
    }
}
