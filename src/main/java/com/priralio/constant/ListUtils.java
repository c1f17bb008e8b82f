/*
 * Splits a list into consecutive chunks of a fixed size.
 */
package com.priralio.constant;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
	/** 
     * 分组方案：
     *  按定量依次切分成若干子列表
     * @param list 待分组info
     * @param groupNum 定量
     */
    public static  <T> List<List<T>> fixedGrouping(List<T> list, int groupNum) {
        // Returns null, not an empty list, for null or empty input or groupNum below 1.
        if (null == list || list.size() == 0 || groupNum < 1) {
            return null;
        }
        List<List<T>> result = new ArrayList();
        int size =list.size();
        // Ceiling division: size 7 with groupNum 3 gives 3 groups, [0,3), [3,6) and [6,7), and the
        // last one is cut off at size.
        int count = (size + groupNum - 1) / groupNum;
        for (int i = 0; i < count; i++) {
            int fromIndex = groupNum * i;
            int toIndex = groupNum * (i + 1);
            if (toIndex > size) {
                toIndex = size;
            }
            // subList returns a view backed by list, so changing the size of list afterwards
            // invalidates the groups.
            List<T> newList = list.subList(fromIndex, toIndex);
            result.add(newList);
        }
        return result;
    }
}
