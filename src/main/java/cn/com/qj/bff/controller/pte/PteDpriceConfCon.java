/*
 * Exposes HTTP JSON endpoints under /web/pte/dpriceConf that check request input, stamp the
 * request's tenant code onto domain objects and pass each operation to the injected
 * PteDpriceConfService. Single-record endpoints return the service's result bean unchanged. Batch
 * endpoints take a JSON string in paramStr, parse it into a list and check every element before
 * any service call. Some batch endpoints then call the service once per item and keep the last
 * failure. A failed check returns an ERRORCODE HtmlJsonReBean, or null for the two endpoints whose
 * return type is not HtmlJsonReBean.
 */
package cn.com.qj.bff.controller.pte;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pte.PteDpriceConfDomain;
import cn.com.qj.bff.domain.pte.PteDpriceConfReDomain;
import cn.com.qj.bff.service.pte.PteDpriceConfService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/pte/dpriceConf", name = "商品分润设置配置明细")
public class PteDpriceConfCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its own method name, e.g.
     * "pte.dpriceConf.con.saveDpriceConf".
     */
    private static String CODE = "pte.dpriceConf.con";

    @Autowired
    private PteDpriceConfService pteDpriceConfService;

    @Override
    protected String getContext() {
        return "dpriceConf";
    }

    /**
     * 描述 : 增加商品分润设置配置明细
     * @param request
     * @param pteDpriceConfDomain
     * @return
     */
    @RequestMapping(value = "saveDpriceConf.json", name = "增加商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean saveDpriceConf(HttpServletRequest request, PteDpriceConfDomain pteDpriceConfDomain) {
        
        logger.error("------增加商品抽佣设置------pteDpriceConfDomain内容："+JsonUtil.buildNormalBinder().toJson(pteDpriceConfDomain));
        if (null == pteDpriceConfDomain) {
            this.logger.error(CODE + ".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        
        // The session is only checked for presence; its contents are not read, and the tenant code
        // is taken from the request separately.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".saveDpriceConf", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        // Overwrites any tenantCode bound from request parameters, so the record is saved under
        // the tenant returned by getTenantCode(request).
        pteDpriceConfDomain.setTenantCode(getTenantCode(request));
        return pteDpriceConfService.saveDpriceConf(pteDpriceConfDomain);
    }
    /**
     * 描述 :  批量增加商品分润设置
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveDpriceConfBatch.json", name = "批量增加商品分润设置")
    @ResponseBody
    public HtmlJsonReBean saveDpriceConfBatch(HttpServletRequest request, String paramStr) {
        // paramStr must be a JSON array of PteDpriceConfDomain objects; a blank string and JSON
        // that yields an empty list are both rejected with the same "param is null" message.
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        List<PteDpriceConfDomain> pteDpriceConfDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr,PteDpriceConfDomain.class);
        if (ListUtil.isEmpty(pteDpriceConfDomainList)) {
            this.logger.error(CODE + ".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        /** 租户编号 */
        String tenantCode = getTenantCode(request);
        // All elements are checked in one pass before anything is saved: the first element with a
        // blank dpriceCode ends the request with an error and no element reaches the service, e.g.
        // for [{dpriceCode:"A"},{dpriceCode:""}] neither row is saved.
        for (PteDpriceConfDomain pteDpriceConfDomain : pteDpriceConfDomainList) {
            if (StringUtils.isBlank(pteDpriceConfDomain.getDpriceCode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,  "dpriceCode is null");
            }
            pteDpriceConfDomain.setTenantCode(tenantCode);
        }
        // The whole list goes to the service in a single call, so how a failure inside the list is
        // handled is decided by saveDpriceConfBatch, not here.
        return pteDpriceConfService.saveDpriceConfBatch(pteDpriceConfDomainList);
    }
    /**
     * 描述 :  批量更新商品分润设置
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateDpriceConfBatch.json", name = "批量增加商品分润设置")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error(CODE + ".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        List<PteDpriceConfDomain> pteDpriceConfDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr,PteDpriceConfDomain.class);
        if (ListUtil.isEmpty(pteDpriceConfDomainList)) {
            this.logger.error(CODE + ".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        /** 租户编号 */
        String tenantCode = getTenantCode(request);
        // Every element needs both dpriceCode and dpriceConfId; these checks finish for all rows
        // before the first update, so one bad row blocks the whole batch.
        for (PteDpriceConfDomain pteDpriceConfDomain : pteDpriceConfDomainList) {
            if (StringUtils.isBlank(pteDpriceConfDomain.getDpriceCode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,  "dpriceCode is null");
            }
            if (StringUtils.isBlank(pteDpriceConfDomain.getDpriceConfId())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dpriceConfId is null");
            }
            pteDpriceConfDomain.setTenantCode(tenantCode);
        }
        // Updates run one by one; the response is the no-argument bean when none fails, otherwise
        // the last failing response, e.g. for rows 1, 2, 3 where 1 and 3 fail the caller sees only
        // row 3's result. Updates already made are not undone here.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (PteDpriceConfDomain pteDpriceConfDomain : pteDpriceConfDomainList) {
            HtmlJsonReBean updateReBean = pteDpriceConfService.updateDpriceConf(pteDpriceConfDomain);
            if (!updateReBean.isSuccess()) {
                htmlJsonReBean = updateReBean;
            }
        }
        return htmlJsonReBean;
    }
    /**
     * 描述 : 获取商品分润设置配置明细信息
     * @param dpriceConfId
     * @return
     */
    @RequestMapping(value = "getDpriceConf.json", name = "获取商品分润设置配置明细信息")
    @ResponseBody
    public PteDpriceConfReDomain getDpriceConf(Integer dpriceConfId) {
        // Returns null rather than an error bean when no id is given, because this endpoint's
        // return type is the domain object itself.
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".getDpriceConf", "param is null");
            return null;
        }
        return pteDpriceConfService.getDpriceConf(dpriceConfId);
    }

    /**
     * 描述 : 更新商品分润设置配置明细
     * @param request
     * @param pteDpriceConfDomain
     * @return
     */
    @RequestMapping(value = "updateDpriceConf.json", name = "更新商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConf(HttpServletRequest request, PteDpriceConfDomain pteDpriceConfDomain) {
        if (null == pteDpriceConfDomain) {
            this.logger.error(CODE + ".updateDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateDpriceConf", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        pteDpriceConfDomain.setTenantCode(getTenantCode(request));
        return pteDpriceConfService.updateDpriceConf(pteDpriceConfDomain);
    }

    /**
     * 描述 : 删除商品分润设置配置明细
     * @param dpriceConfId
     * @return
     */
    @RequestMapping(value = "deleteDpriceConf.json", name = "删除商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean deleteDpriceConf(Integer dpriceConfId) {
        // The id is bound from the request as an Integer and deletion is delegated by id alone,
        // with no tenant code or session passed.
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".deleteDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteDpriceConfService.deleteDpriceConf(dpriceConfId);
    }

    /**
     * 描述 : 查询商品分润设置配置明细分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryDpriceConfPage.json", name = "查询商品分润设置配置明细分页列表")
    @ResponseBody
    public SupQueryResult<PteDpriceConfReDomain> queryDpriceConfPage(HttpServletRequest request) {
        // assemMapParam builds the query map from the request; the order and fuzzy flags are added
        // to any non-null map before it reaches the service.
        Map<String, Object> param = assemMapParam(request);
        logger.error("------商品抽佣设置明细列表-------param内容："+JsonUtil.buildNormalBinder().toJson(param));
        if(null != param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Without a session the endpoint returns null instead of a result page; the param map has
        // already been built and logged by this point.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryDpriceConfPage", "userSession is null");
            return null;
        }
        SupQueryResult<PteDpriceConfReDomain> page = pteDpriceConfService.queryDpriceConfPage(param);
        logger.error("------商品抽佣设置明细列表-------page内容："+JsonUtil.buildNormalBinder().toJson(page));
        return page;
    }

    /**
     * 描述 : 更新商品分润设置配置明细状态
     * @param dpriceConfId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDpriceConfState.json", name = "更新商品分润设置配置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfState(String dpriceConfId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(dpriceConfId)) {
            this.logger.error(CODE + ".updateDpriceConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a String and is converted with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException instead of returning an error bean; the fourth argument is
        // always passed as null.
        return pteDpriceConfService.updateDpriceConfState(Integer.valueOf(dpriceConfId), dataState, oldDataState, null);
    }
    
    /**
     * 描述 : 批量更新商品分润设置配置明细状态
     * @param dpriceConfIdStr 逗号分隔的ID列表
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDpriceConfStateBatch.json", name = "更新商品分润设置配置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfStateBatch(String dpriceConfIdStr, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(dpriceConfIdStr)) {
            this.logger.error(CODE + ".updateDpriceConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // String.split drops trailing empty pieces, so "3,4," updates 3 and 4, but "3,,4" yields
        // an empty piece that makes Integer.valueOf throw after id 3 was already updated; a space,
        // as in "3, 4", also throws.
        String dpriceConfIds[] = dpriceConfIdStr.split(",");
        // As in updateDpriceConfBatch, the result is the no-argument bean unless some id fails, in
        // which case the last failing response is returned.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for(String dpriceConfId:dpriceConfIds){
            HtmlJsonReBean updateReBean = pteDpriceConfService.updateDpriceConfState(Integer.valueOf(dpriceConfId), dataState, oldDataState, null);
            if (!updateReBean.isSuccess()) {
                htmlJsonReBean = updateReBean;
            }
        }
        return htmlJsonReBean;
    }

}
