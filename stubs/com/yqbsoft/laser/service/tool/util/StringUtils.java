/* Stand-in for the maker's framework StringUtils (not served by any registry): only what this project calls. */
package com.yqbsoft.laser.service.tool.util;

public class StringUtils {

    public static boolean isBlank(Object value) {
        return null == value || value.toString().trim().isEmpty();
    }
}
