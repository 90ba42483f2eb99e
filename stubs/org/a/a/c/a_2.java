// Stand-in for commons-lang 2.6 BooleanUtils under its renamed name: hands on to org.apache.commons.lang.BooleanUtils.
package org.a.a.c;

import org.apache.commons.lang.BooleanUtils;

public class a_2 {

    /** toBooleanDefaultIfNull */
    public static boolean a(Boolean bool, boolean valueIfNull) {
        return BooleanUtils.toBooleanDefaultIfNull(bool, valueIfNull);
    }
}
