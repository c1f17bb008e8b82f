/*
 * Maps a service report's numeric state to its Chinese label, with types 1 to 4 meaning rejected,
 * terminated, awaiting review and completed. For the awaiting-review state, the overload with a
 * status id checks whether the logged-in user is the pending reviewer and switches the label to
 * match.
 */
package com.priralio.constant;

import com.priralio.qcappdiagnose.framework.permissions.Permissions;

public class ServiceReportStatus {

	public static final int TYPE_BH = 1;
	public static final int TYPE_ZZ = 2;
	public static final int TYPE_DSH = 3;
	public static final int TYPE_YWC = 4;
	
	/**
	 * For TYPE_DSH, statusId is unboxed, so it must be non-null. When it equals the current user's
	 * id the label is "待审核", otherwise "待上级审核"; other types ignore statusId, and an unknown type
	 * gives "".
	 */
	public static String getStatusDes(int type, Long statusId) {
		String des = "";
		switch (type) {
		case TYPE_BH:
			des = "已驳回";
			break;
		case TYPE_ZZ:
			des = "已终止";
			break;
		case TYPE_DSH:
			long userId = Long.valueOf(Permissions.getPersonInfo().getUser()
					.getUserId());
			if (userId == statusId.longValue()) {
				des = "待审核";
			} else {
				des = "待上级审核";
			}
			break;
		case TYPE_YWC:
			des = "已完成";
			break;

		default:
			break;
		}
		return des;
	}
	
	/**
	 * Same labels without the user check, so TYPE_DSH is always "待审核".
	 */
	public static String getStatusDes(int type) {
		String des = "";
		switch (type) {
		case TYPE_BH:
			des = "已驳回";
			break;
		case TYPE_ZZ:
			des = "已终止";
			break;
		case TYPE_DSH:
			des = "待审核";
			break;
		case TYPE_YWC:
			des = "已完成";
			break;

		default:
			break;
		}
		return des;
	}
}
