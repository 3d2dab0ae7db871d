/*
 * A serializable value with no fields; the test uses it as a map value.
 */
package cn.com.qj.bff.domain.vd;

import java.io.Serializable;

public class VdFaccountInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
