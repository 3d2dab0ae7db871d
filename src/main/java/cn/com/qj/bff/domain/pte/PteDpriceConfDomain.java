/*
 * Carries one pte_dprice_conf row's id, code and tenant from request binding into
 * PteDpriceConfService. The service inserts the code and tenant, and it updates both by id.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;

public class PteDpriceConfDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Left null on insert, because the insert never writes this column; updates and deletes match
     * on it.
     */
    private Integer dpriceConfId;

    /** 商品分润设置代码 */
    private String dpriceCode;

    /** 租户编号 */
    private String tenantCode;

    public Integer getDpriceConfId() {
        return dpriceConfId;
    }

    public void setDpriceConfId(Integer dpriceConfId) {
        this.dpriceConfId = dpriceConfId;
    }

    public String getDpriceCode() {
        return dpriceCode;
    }

    public void setDpriceCode(String dpriceCode) {
        this.dpriceCode = dpriceCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
