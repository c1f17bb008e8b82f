/*
 * Holds the description of one monitored signal, plus a list of sub-items, each carrying its own
 * names, data type, offset and length values, conversion method, limits, display color and unit.
 * The outer object and each EcuSubdata store values only through plain setters and perform no
 * checks. EcuSubdata is a non-static inner class, so each instance must be created through an
 * existing EcuData (data.new EcuSubdata()). A new sub-item is not added to that object's list; the
 * list is supplied as a whole through setEcuSubDataList. toString flattens the signal and all of
 * its sub-items into one text summary for display or logging.
 */
package com.priralio.ecu;

import java.util.List;

public class EcuData {
    /**
     * Until a setter runs, the int fields stay 0 and the String fields stay null, and toString
     * then prints them as 0 and "null".
     */
    private int EcuMntSignalLid;
    private int EcuMntSignalAddress;
    private String EcuMntSignalEnName;
    private String EcuMntSignalCnName;
    private int EcuMntSignalDataLength;
    private int EcuMntSignalSampleCys;
    private String EcuMntSignalDescription;
    /**
     * Starts as null, and toString calls size() on it, so a list (even an empty one) must be set
     * before toString is called or it throws NullPointerException.
     */
    private List<EcuSubdata> ecuSubDataList;

    public int getEcuMntSignalLid() {
        return EcuMntSignalLid;
    }

    public void setEcuMntSignalLid(int ecuMntSignalLid) {
        EcuMntSignalLid = ecuMntSignalLid;
    }

    public int getEcuMntSignalAddress() {
        return EcuMntSignalAddress;
    }

    public void setEcuMntSignalAddress(int ecuMntSignalAddress) {
        EcuMntSignalAddress = ecuMntSignalAddress;
    }

    public String getEcuMntSignalEnName() {
        return EcuMntSignalEnName;
    }

    public void setEcuMntSignalEnName(String ecuMntSignalEnName) {
        EcuMntSignalEnName = ecuMntSignalEnName;
    }

    public String getEcuMntSignalCnName() {
        return EcuMntSignalCnName;
    }

    public void setEcuMntSignalCnName(String ecuMntSignalCnName) {
        EcuMntSignalCnName = ecuMntSignalCnName;
    }

    public int getEcuMntSignalDataLength() {
        return EcuMntSignalDataLength;
    }

    public void setEcuMntSignalDataLength(int ecuMntSignalDataLength) {
        EcuMntSignalDataLength = ecuMntSignalDataLength;
    }

    public int getEcuMntSignalSampleCys() {
        return EcuMntSignalSampleCys;
    }

    public void setEcuMntSignalSampleCys(int ecuMntSignalSampleCys) {
        EcuMntSignalSampleCys = ecuMntSignalSampleCys;
    }

    public String getEcuMntSignalDescription() {
        return EcuMntSignalDescription;
    }

    public void setEcuMntSignalDescription(String ecuMntSignalDescription) {
        EcuMntSignalDescription = ecuMntSignalDescription;
    }

    /**
     * Returns the stored list object itself, so adding or removing elements through the result
     * changes what this EcuData holds and later prints.
     */
    public List<EcuSubdata> getEcuSubDataList() {
        return this.ecuSubDataList;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here too.
     */
    public void setEcuSubDataList(List<EcuSubdata> ecuSubDataList) {
        this.ecuSubDataList = ecuSubDataList;
    }

    /**
     * Each field is written as "Name:value" followed by three spaces, then the sub-item count
     * after the label 子信号个数. Each sub-item follows as a block that starts with 信号 and its index
     * and ends with a newline. With two sub-items the text runs "…子信号个数:2   信号:0   …\n信号:1   …\n",
     * so the first block shares the header's line.
     */
    @Override
    public String toString() {
        StringBuilder EcuDataSummaryBuf = new StringBuilder();
        EcuDataSummaryBuf.append("EcuMntSignalLid:" + EcuMntSignalLid+"   ");
        EcuDataSummaryBuf.append("EcuMntSignalAddress:" + EcuMntSignalAddress+"   ");
        EcuDataSummaryBuf.append("EcuMntSignalEnName:" + EcuMntSignalEnName+"   ");
        EcuDataSummaryBuf.append("EcuMntSignalCnName:" + EcuMntSignalCnName+"   ");
        EcuDataSummaryBuf.append ("EcuMntSignalDataLength:" + EcuMntSignalDataLength+"   ");
        EcuDataSummaryBuf.append("EcuMntSignalSampleCys:" + EcuMntSignalSampleCys+"   ");
        EcuDataSummaryBuf.append ("EcuMntSignalDescription:" + EcuMntSignalDescription+"   ");
        // An empty list prints a count of 0 and skips the loop, so the result contains no newline
        // at all.
        EcuDataSummaryBuf.append ("子信号个数:" + ecuSubDataList.size()+"   ");
        // The loop calls get(i) once per field, eleven lookups per sub-item; a null element in the
        // list throws NullPointerException on the first of them.
        for(int i= 0; i<ecuSubDataList.size();i++){
            EcuDataSummaryBuf.append ("信号:" + i+"   ");
            // The outer class reads the inner class's private fields directly, which Java allows
            // between a class and its inner classes, so these lines bypass the getters.
            EcuDataSummaryBuf.append("EcuMntSignalSubitemEnName:" + ecuSubDataList.get(i).EcuMntSignalSubitemEnName+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemCnName:" + ecuSubDataList.get(i).EcuMntSignalSubitemCnName+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemDataType:" + ecuSubDataList.get(i).EcuMntSignalSubitemDataType+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemBitOffset:" +ecuSubDataList.get(i).EcuMntSignalSubitemBitOffset+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemBitLength:" + ecuSubDataList.get(i).EcuMntSignalSubitemBitLength+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemCvtMethod:" + ecuSubDataList.get(i).EcuMntSignalSubitemCvtMethod+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemValidMin:" + ecuSubDataList.get(i).EcuMntSignalSubitemValidMin+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemRangeMax:" + ecuSubDataList.get(i).EcuMntSignalSubitemRangeMax+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemRangeMin:" + ecuSubDataList.get(i).EcuMntSignalSubitemRangeMin+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemDisplayColor:" + ecuSubDataList.get(i).EcuMntSignalSubitemDisplayColor+"   ");
            EcuDataSummaryBuf.append("EcuMntSignalSubitemUnit:" + ecuSubDataList.get(i).EcuMntSignalSubitemUnit+"   ");
            EcuDataSummaryBuf.append("\n");
        }
        return EcuDataSummaryBuf.toString();
    }



    /**
     * Being non-static, every instance keeps a hidden reference to the EcuData it was created
     * from, even if it is later placed in another EcuData's list.
     */
    public class EcuSubdata {


        public String getEcuMntSignalSubitemEnName() {
            return EcuMntSignalSubitemEnName;
        }

        public void setEcuMntSignalSubitemEnName(String ecuMntSignalSubitemEnName) {
            EcuMntSignalSubitemEnName = ecuMntSignalSubitemEnName;
        }

        public String getEcuMntSignalSubitemCnName() {
            return EcuMntSignalSubitemCnName;
        }

        public void setEcuMntSignalSubitemCnName(String ecuMntSignalSubitemCnName) {
            EcuMntSignalSubitemCnName = ecuMntSignalSubitemCnName;
        }

        public int getEcuMntSignalSubitemDataType() {
            return EcuMntSignalSubitemDataType;
        }

        public void setEcuMntSignalSubitemDataType(int ecuMntSignalSubitemDataType) {
            EcuMntSignalSubitemDataType = ecuMntSignalSubitemDataType;
        }

        public int getEcuMntSignalSubitemBitOffset() {
            return EcuMntSignalSubitemBitOffset;
        }

        public void setEcuMntSignalSubitemBitOffset(int ecuMntSignalSubitemBitOffset) {
            EcuMntSignalSubitemBitOffset = ecuMntSignalSubitemBitOffset;
        }

        public int getEcuMntSignalSubitemBitLength() {
            return EcuMntSignalSubitemBitLength;
        }

        public void setEcuMntSignalSubitemBitLength(int ecuMntSignalSubitemBitLength) {
            EcuMntSignalSubitemBitLength = ecuMntSignalSubitemBitLength;
        }

        public String getEcuMntSignalSubitemCvtMethod() {
            return EcuMntSignalSubitemCvtMethod;
        }

        public void setEcuMntSignalSubitemCvtMethod(String ecuMntSignalSubitemCvtMethod) {
            EcuMntSignalSubitemCvtMethod = ecuMntSignalSubitemCvtMethod;
        }

        /**
         * The three double limits default to 0.0 and are stored exactly as given; nothing here
         * compares them with each other.
         */
        public double getEcuMntSignalSubitemValidMin() {
            return EcuMntSignalSubitemValidMin;
        }

        public void setEcuMntSignalSubitemValidMin(double ecuMntSignalSubitemValidMin) {
            EcuMntSignalSubitemValidMin = ecuMntSignalSubitemValidMin;
        }

        public double getEcuMntSignalSubitemRangeMax() {
            return EcuMntSignalSubitemRangeMax;
        }

        public void setEcuMntSignalSubitemRangeMax(double ecuMntSignalSubitemRangeMax) {
            EcuMntSignalSubitemRangeMax = ecuMntSignalSubitemRangeMax;
        }

        public double getEcuMntSignalSubitemRangeMin() {
            return EcuMntSignalSubitemRangeMin;
        }

        public void setEcuMntSignalSubitemRangeMin(double ecuMntSignalSubitemRangeMin) {
            EcuMntSignalSubitemRangeMin = ecuMntSignalSubitemRangeMin;
        }

        public int getEcuMntSignalSubitemDisplayColor() {
            return EcuMntSignalSubitemDisplayColor;
        }

        public void setEcuMntSignalSubitemDisplayColor(int ecuMntSignalSubitemDisplayColor) {
            EcuMntSignalSubitemDisplayColor = ecuMntSignalSubitemDisplayColor;
        }

        public String getEcuMntSignalSubitemUnit() {
            return EcuMntSignalSubitemUnit;
        }

        public void setEcuMntSignalSubitemUnit(String ecuMntSignalSubitemUnit) {
            EcuMntSignalSubitemUnit = ecuMntSignalSubitemUnit;
        }

        /**
         * The fields sit after the accessors; Java resolves members regardless of declaration
         * order, so moving them changes nothing.
         */
        private String EcuMntSignalSubitemEnName;
        private String EcuMntSignalSubitemCnName;
        private int EcuMntSignalSubitemDataType;
        private int EcuMntSignalSubitemBitOffset;
        private int EcuMntSignalSubitemBitLength;
        private String EcuMntSignalSubitemCvtMethod;
        private double EcuMntSignalSubitemValidMin;
        private double EcuMntSignalSubitemRangeMax;
        private double EcuMntSignalSubitemRangeMin;
        private int EcuMntSignalSubitemDisplayColor;
        private String EcuMntSignalSubitemUnit;
    }
}
