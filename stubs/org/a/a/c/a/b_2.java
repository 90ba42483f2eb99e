// Stand-in for commons-lang 2.6 math.RandomUtils under its renamed name: hands on to org.apache.commons.lang.math.RandomUtils.
package org.a.a.c.a;

import org.apache.commons.lang.math.RandomUtils;

public class b_2 {

    /** nextInt() */
    public static int a() {
        return RandomUtils.nextInt();
    }
}
