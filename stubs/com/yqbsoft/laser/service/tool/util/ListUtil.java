/* Stand-in for the maker's framework ListUtil (not served by any registry): only what this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return null == list || list.isEmpty();
    }
}
