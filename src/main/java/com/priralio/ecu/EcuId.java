/*
 * Serializable description of one identification item to read from an ECU: its ID, English and
 * Chinese names, reply length and a list of sub-items. Each sub-item gives a name pair, data type,
 * bit offset and bit length. Every value, numeric ones included, is held as a String, and the
 * class only stores and prints them.
 */
package com.priralio.ecu;

import java.io.Serializable;
import java.util.List;

/**
 * ecuid实体
 */

public class EcuId implements Serializable{
    /**
     * Kept fixed so serialized forms stay compatible; changing it makes earlier serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 6257719381714667039L;
    private String EcuIdLid; //读取ID类信息的ID
    private String EcuIdEnName; //读取ID类信息的英文名
    private String EcuIdCnName;//读取ID类信息的中文名
    private String EcuIdDataLength;//读取ID类返回信息的长度
    /**
     * Must be set before toString, which calls size on it and throws NullPointerException when it
     * is null.
     */
    private List<EcuIdSubitem> EcuIdSubitemList;

    public String getEcuIdLid() {
        return EcuIdLid;
    }

    public void setEcuIdLid(String ecuIdLid) {
        EcuIdLid = ecuIdLid;
    }

    public String getEcuIdEnName() {
        return EcuIdEnName;
    }

    public void setEcuIdEnName(String ecuIdEnName) {
        EcuIdEnName = ecuIdEnName;
    }

    public String getEcuIdCnName() {
        return EcuIdCnName;
    }

    public void setEcuIdCnName(String ecuIdCnName) {
        EcuIdCnName = ecuIdCnName;
    }

    public String getEcuIdDataLength() {
        return EcuIdDataLength;
    }

    public void setEcuIdDataLength(String ecuIdDataLength) {
        EcuIdDataLength = ecuIdDataLength;
    }

    public List<EcuIdSubitem> getEcuIdSubitemList() {
        return EcuIdSubitemList;
    }

    public void setEcuIdSubitemList(List<EcuIdSubitem> ecuIdSubitemList) {
        EcuIdSubitemList = ecuIdSubitemList;
    }

    @Override
    public String toString() {
        // Fields are appended with no separators, giving text such as
        // EcuIdLid:F802EcuIdEnName:VIN, and sub-items follow, numbered from 0.
        StringBuilder sb=new StringBuilder();
        sb.append("EcuIdLid:"+EcuIdLid);
        sb.append("EcuIdEnName:"+EcuIdEnName);
        sb.append("EcuIdCnName:"+EcuIdCnName);
        sb.append("EcuIdDataLength:"+EcuIdDataLength);
        for (int i=0;i<EcuIdSubitemList.size();i++){
            sb.append("子ID"+i);
            // Reads the sub-item's private fields directly, which Java allows for an enclosing
            // class.
            sb.append("EcuIdSubitemEnName:"+EcuIdSubitemList.get(i).EcuIdSubitemEnName);
            sb.append("EcuIdSubitemCnName:"+EcuIdSubitemList.get(i).EcuIdSubitemCnName);
            sb.append("EcuIdSubitemDataType:"+EcuIdSubitemList.get(i).EcuIdSubitemDataType);
            sb.append("EcuIdSubitemBitOffset:"+EcuIdSubitemList.get(i).EcuIdSubitemBitOffset);
            sb.append("EcuIdSubitemBitLength:"+EcuIdSubitemList.get(i).EcuIdSubitemBitLength);
        }
        return sb.toString();
    }

    /**
     * A non-static inner class, so each sub-item needs an EcuId to be built, as in ecuId.new
     * EcuIdSubitem(). Serializing one also writes that enclosing EcuId.
     */
    public class EcuIdSubitem implements Serializable{
        private String EcuIdSubitemEnName;  //读取ID子项的英文名
        private String EcuIdSubitemCnName;  //读取ID子项的中文名
        private String EcuIdSubitemDataType;//读取ID子项返回信息的数据类型
        /**
         * Like the other sub-item fields this is plain text, with no range or format check.
         */
        private String EcuIdSubitemBitOffset;//读取ID子项返回信息的数据起始位
        private String EcuIdSubitemBitLength;//读取ID子项返回信息的数据长度

        public String getEcuIdSubitemEnName() {
            return EcuIdSubitemEnName;
        }

        public void setEcuIdSubitemEnName(String ecuIdSubitemEnName) {
            EcuIdSubitemEnName = ecuIdSubitemEnName;
        }

        public String getEcuIdSubitemCnName() {
            return EcuIdSubitemCnName;
        }

        public void setEcuIdSubitemCnName(String ecuIdSubitemCnName) {
            EcuIdSubitemCnName = ecuIdSubitemCnName;
        }

        public String getEcuIdSubitemDataType() {
            return EcuIdSubitemDataType;
        }

        public void setEcuIdSubitemDataType(String ecuIdSubitemDataType) {
            EcuIdSubitemDataType = ecuIdSubitemDataType;
        }

        public String getEcuIdSubitemBitOffset() {
            return EcuIdSubitemBitOffset;
        }

        public void setEcuIdSubitemBitOffset(String ecuIdSubitemBitOffset) {
            EcuIdSubitemBitOffset = ecuIdSubitemBitOffset;
        }

        public String getEcuIdSubitemBitLength() {
            return EcuIdSubitemBitLength;
        }

        public void setEcuIdSubitemBitLength(String ecuIdSubitemBitLength) {
            EcuIdSubitemBitLength = ecuIdSubitemBitLength;
        }
    }
}
