/*
 * A serializable bean with no fields of its own.
 */
package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserinfoDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
