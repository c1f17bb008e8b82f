/*
 * Defines the work order status codes and turns a code into its Chinese description with
 * getStatusDes. The positive codes follow the order from dispatch through repair and return visit
 * into a chain of reviews. Separate codes mark rejected and terminated service orders and the
 * generated cost statement.
 */
package com.priralio.qcappdiagnose.framework.constant;

/**
 * 工单状态
 * -100、-101、-102：    单据异常-已关闭
 * 01：待派工
 * 02：待接单
 * 03：待维修
 * 04：待外出
 * 05：已出发
 * 06：已到达
 * 07：维修已完成-待回访
 * 08：已验证
 * 09：已回访-待服务站提交
 * 10：已提交-待调度员初审
 * 11：已初审-待供应商审核
 * 12：供应商已审-待调度员复审
 * 20  服务单审核-驳回
 * 21  服务单审核-终止
 * 30  已生成初审费用单
 */
public class OrderStatus {

    public final static int ORDERSTATUS_CLOSE = -100;
    public final static int ORDERSTATUS_INSTRUCTION_CLOSE = -101;
    public final static int ORDERSTATUS_AUDIT_CLOSE = -102;
    /**
     * 0 has no case in getStatusDes, so it gets no description.
     */
    public final static int ORDERSTATUS_ALL = 0;
    public final static int ORDERSTATUS_DSH = 1;
    public final static int ORDERSTATUS_DCJ = 2;
    public final static int ORDERSTATUS_DWX = 3;
    public final static int ORDERSTATUS_DCF = 4;
    public final static int ORDERSTATUS_YCF = 5;
    public final static int ORDERSTATUS_YDD = 6;
    public final static int ORDERSTATUS_YWC = 7;
    public final static int ORDERSTATUS_YYZ = 8;
    public final static int ORDERSTATUS_YHF = 9;
    public final static int ORDERSTATUS_SCFWD = 10;
    public final static int ORDERSTATUS_DGYSSH = 11;
    public final static int ORDERSTATUS_DDDYFS = 12;
    public final static int ORDERSTATUS_DDY_BHXG = 20;
    public final static int ORDERSTATUS_DDY_TERMINATION = 21;

    /**
     * 30 sits apart from the 1 to 12 and 20 to 21 ranges, so status codes cannot be assumed
     * contiguous.
     */
    public final static int ORDERSTATUS_DDY_QUALIFIED = 30;


    /**
     * The cases are listed out of numeric order, with 4 before 3 and 8 before 7; this changes
     * nothing because each label is distinct.
     */
    public static String getStatusDes(int status) {
        String statusDes = null;
        switch (status) {
            case ORDERSTATUS_DSH:
                statusDes = "待派工";
                break;
            case ORDERSTATUS_DCJ:
                statusDes = "待接单";
                break;
            case ORDERSTATUS_DCF:
                statusDes = "待外出";
                break;
            case ORDERSTATUS_DWX:
                statusDes = "待维修";
                break;
            case ORDERSTATUS_YCF:
                statusDes = "已出发";
                break;
            case ORDERSTATUS_YDD:
                statusDes = "已到达";
                break;
            case ORDERSTATUS_YYZ:
                statusDes = "已验证";
                break;
            case ORDERSTATUS_YWC:
                statusDes = "维修已完成-待回访";
                break;
            case ORDERSTATUS_YHF:
                statusDes = "已回访-待服务站提交";
                break;
            case ORDERSTATUS_SCFWD:
                statusDes = "已提交-待调度员初审";
                break;
            case ORDERSTATUS_DGYSSH:
                statusDes = "已初审-待供应商审核";
                break;
            case ORDERSTATUS_DDDYFS:
                statusDes = "供应商已审-待调度员复审";
                break;
            case ORDERSTATUS_DDY_BHXG:
                statusDes = "服务单审核-驳回";
                break;
            case ORDERSTATUS_DDY_TERMINATION:
                statusDes = "服务单审核-终止";
                break;
            // Stacked case labels share one body, so -100, -101 and -102 all give "单据异常-已关闭".
            case ORDERSTATUS_CLOSE:
            case ORDERSTATUS_INSTRUCTION_CLOSE:
            case ORDERSTATUS_AUDIT_CLOSE:
                statusDes = "单据异常-已关闭";
                break;
            case ORDERSTATUS_DDY_QUALIFIED:
                statusDes = "已生成初审费用单";
                break;

            // Any unmatched code leaves statusDes null, so callers must handle null; for example,
            // 0, 13 and 22 all return null.
            default:
        }
        return statusDes;
    }
}
