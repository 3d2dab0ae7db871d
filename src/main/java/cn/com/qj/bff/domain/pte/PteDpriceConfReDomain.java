/*
 * Adds the row's data_state to the inherited row fields; BeanPropertyRowMapper fills all of them
 * from the SELECT * results in PteDpriceConfService.
 */
package cn.com.qj.bff.domain.pte;

import java.io.Serializable;

public class PteDpriceConfReDomain extends PteDpriceConfDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 状态 */
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
