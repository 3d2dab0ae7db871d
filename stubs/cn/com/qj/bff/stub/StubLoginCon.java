/*
 * Stand-in for the sign-in service, which is not rebuilt: it checks nothing and puts
 * the given user and tenant into the HTTP session where SpringmvcController reads them.
 */
package cn.com.qj.bff.stub;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.springmvc.SpringmvcController;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class StubLoginCon {

    @PostMapping("/web/stub/login.json")
    @ResponseBody
    public HtmlJsonReBean login(HttpServletRequest request, UserSession userSession) {
        request.getSession().setAttribute(SpringmvcController.USER_SESSION, userSession);
        return new HtmlJsonReBean();
    }
}
