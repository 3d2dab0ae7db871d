/*
 * Base for controllers that take the signed-in user from the HTTP session. Sign-in stores a
 * UserSession under USER_SESSION. getUserSession and getTenantCode read it back without creating a
 * session, and assemMapParam merges the request parameters with that tenant into the kind of map
 * queryDpriceConfPage takes. Subclasses supply getContext and share the logger.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SpringmvcController {
    /** 登录时放入HTTP会话的用户会话名 */
    public static final String USER_SESSION = "userSession";

    /**
     * getClass() names the logger after the concrete subclass, not after this base class.
     */
    protected final Logger logger = LoggerFactory.getLogger(getClass());

    protected abstract String getContext();

    protected UserSession getUserSession(HttpServletRequest request) {
        // Passing false keeps an anonymous request from creating a session; both a missing session
        // and a missing attribute give null.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
    }

    protected String getTenantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        return null == userSession ? null : userSession.getTenantCode();
    }

    /**
     * 描述 : 请求参数（取第一个值）加上租户编号
     */
    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            // A parameter sent more than once keeps only its first value; for example a=1&a=2
            // gives "1".
            param.put(entry.getKey(), entry.getValue()[0]);
        }
        // Done after the loop, so the session's tenant overwrites any tenantCode sent as a
        // parameter. It is null when no one is signed in.
        param.put("tenantCode", getTenantCode(request));
        return param;
    }
}
