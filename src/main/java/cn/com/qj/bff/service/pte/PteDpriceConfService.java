/*
 * Reads and writes the pte_dprice_conf table through JdbcTemplate with plain SQL. Writes aimed at
 * one id report through answer, so an id that matches no row gives a failure reply instead of an
 * exception. The batch save runs its inserts in one transaction, so an insert that throws rolls
 * back the earlier ones. The page query builds one WHERE clause and argument list from a parameter
 * map. It uses them first for the total count, then again, with ordering and LIMIT/OFFSET added,
 * for the page itself.
 */
package cn.com.qj.bff.service.pte;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteDpriceConfDomain;
import cn.com.qj.bff.domain.pte.PteDpriceConfReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PteDpriceConfService {

    /** 查询条件：参数名与列名，前 TEXT_FILTERS 个为文本，模糊查询时匹配任意部分 */
    private static final String[] FILTER_KEYS = {"dpriceCode", "tenantCode", "dpriceConfId", "dataState"};
    /**
     * Lines up with FILTER_KEYS by index, so keep both arrays in the same order with the text
     * columns first.
     */
    private static final String[] FILTER_COLUMNS = {"dprice_code", "tenant_code", "dprice_conf_id", "data_state"};
    private static final int TEXT_FILTERS = 2;

    /**
     * Maps columns to properties by underscore-to-camel-case names, for example dprice_conf_id to
     * dpriceConfId; it is built once and shared by every query here.
     */
    private static final RowMapper<PteDpriceConfReDomain> ROW_MAPPER = new BeanPropertyRowMapper<PteDpriceConfReDomain>(PteDpriceConfReDomain.class);

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Writes only the code and tenant, leaving the id and data_state to the table. The new id is
     * not returned, so callers find it by querying; an insert that returns always answers success.
     */
    public HtmlJsonReBean saveDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        jdbcTemplate.update("INSERT INTO pte_dprice_conf (dprice_code, tenant_code) VALUES (?, ?)",
                pteDpriceConfDomain.getDpriceCode(), pteDpriceConfDomain.getTenantCode());
        return new HtmlJsonReBean();
    }

    /**
     * If any insert throws a runtime exception, the whole batch rolls back. An empty list inserts
     * nothing and still answers success, and a null list throws in the loop.
     */
    @Transactional
    public HtmlJsonReBean saveDpriceConfBatch(List<PteDpriceConfDomain> pteDpriceConfDomainList) {
        for (PteDpriceConfDomain pteDpriceConfDomain : pteDpriceConfDomainList) {
            saveDpriceConf(pteDpriceConfDomain);
        }
        return new HtmlJsonReBean();
    }

    /**
     * A null or unknown id updates zero rows, because SQL "= NULL" matches nothing, and the reply
     * is the failure.
     */
    public HtmlJsonReBean updateDpriceConf(PteDpriceConfDomain pteDpriceConfDomain) {
        return answer(jdbcTemplate.update("UPDATE pte_dprice_conf SET dprice_code = ?, tenant_code = ? WHERE dprice_conf_id = ?",
                pteDpriceConfDomain.getDpriceCode(), pteDpriceConfDomain.getTenantCode(), pteDpriceConfDomain.getDpriceConfId()));
    }

    public HtmlJsonReBean deleteDpriceConf(Integer dpriceConfId) {
        // Zero deleted rows, such as an id already removed, gives the failure reply rather than an
        // exception.
        return answer(jdbcTemplate.update("DELETE FROM pte_dprice_conf WHERE dprice_conf_id = ?", dpriceConfId));
    }

    public HtmlJsonReBean updateDpriceConfState(Integer dpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        String sql = "UPDATE pte_dprice_conf SET data_state = ? WHERE dprice_conf_id = ?";
        // With no old state, the change is made whatever the row's current state is.
        if (null == oldDataState) {
            return answer(jdbcTemplate.update(sql, dataState, dpriceConfId));
        }
        // Compare-and-set: the row changes only while it is still in oldDataState. For example,
        // dataState 2 with oldDataState 1 on a row at 0 updates nothing and answers failure.
        return answer(jdbcTemplate.update(sql + " AND data_state = ?", dataState, dpriceConfId, oldDataState));
    }

    public PteDpriceConfReDomain getDpriceConf(Integer dpriceConfId) {
        // Uses query rather than queryForObject, so an unknown id gives an empty list, and so
        // null, instead of an EmptyResultDataAccessException.
        List<PteDpriceConfReDomain> list = jdbcTemplate.query("SELECT * FROM pte_dprice_conf WHERE dprice_conf_id = ?", ROW_MAPPER, dpriceConfId);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Reads the four filter keys, plus fuzzy, order, rows and page, from the map. fuzzy and order
     * count only when they hold Boolean.TRUE, so the string "true" does not turn them on.
     */
    public SupQueryResult<PteDpriceConfReDomain> queryDpriceConfPage(Map<String, Object> map) {
        // An always-true first condition lets every filter be appended the same way, with AND.
        StringBuilder where = new StringBuilder(" WHERE 1 = 1");
        List<Object> args = new ArrayList<Object>();
        boolean fuzzy = Boolean.TRUE.equals(map.get("fuzzy"));
        for (int i = 0; i < FILTER_KEYS.length; i++) {
            Object value = map.get(FILTER_KEYS[i]);
            // Absent, null or whitespace-only values add no condition, so an empty map selects the
            // whole table.
            if (StringUtils.isBlank(value)) {
                continue;
            }
            // Example: with fuzzy on, dpriceCode "A" appends " AND dprice_code LIKE ?" with the
            // argument "%A%", while dataState "1" still appends " = ?" with "1". Only column names
            // from the fixed array go into the SQL text; values are always bound as parameters.
            boolean like = fuzzy && i < TEXT_FILTERS;
            where.append(" AND ").append(FILTER_COLUMNS[i]).append(like ? " LIKE ?" : " = ?");
            args.add(like ? "%" + value + "%" : value);
        }
        SupQueryResult<PteDpriceConfReDomain> result = new SupQueryResult<PteDpriceConfReDomain>();
        // Counts with the filter arguments alone, before ORDER BY and LIMIT are appended, so total
        // is the full number of matches rather than the page size.
        result.setTotal(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM pte_dprice_conf" + where, Long.class, args.toArray()));
        // Highest id first; without this the row order is left to the database.
        if (Boolean.TRUE.equals(map.get("order"))) {
            where.append(" ORDER BY dprice_conf_id DESC");
        }
        // Pages only when rows is given, and page defaults to 1; a non-numeric value throws
        // NumberFormatException. Example: rows 2 and page 2 give LIMIT 2 OFFSET 2, which are the
        // third and fourth matches.
        if (!StringUtils.isBlank(map.get("rows"))) {
            int rows = Integer.parseInt(String.valueOf(map.get("rows")));
            int page = StringUtils.isBlank(map.get("page")) ? 1 : Integer.parseInt(String.valueOf(map.get("page")));
            where.append(" LIMIT ? OFFSET ?");
            args.add(rows);
            args.add((page - 1) * rows);
        }
        // Reuses where and args, now with the two paging values appended in the same order as
        // their placeholders.
        result.setList(jdbcTemplate.query("SELECT * FROM pte_dprice_conf" + where, ROW_MAPPER, args.toArray()));
        return result;
    }

    private HtmlJsonReBean answer(int count) {
        // Any update count above zero is success; zero gives the failure with ERRORCODE and the
        // message the tests check for.
        return count > 0 ? new HtmlJsonReBean() : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "no dpriceConf matched");
    }
}
