/*
 * Drives the dpriceConf HTTP handlers end to end through MockMvc, against the application's
 * database. Each test signs in through the login endpoint, keeps the returned MockHttpSession, and
 * sends it with every call so the handlers see that tenant. Helpers post name/value parameter
 * pairs to a handler and check the success flag and message of the JSON reply. id() saves a row,
 * then takes the first id from ids() as the new one. The last test checks that a user info bean
 * survives a JSON round trip.
 */
package cn.com.qj.bff.controller.pte;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/** Each test signs in with a tenant of its own, so the shared database does not join them. */
@SpringBootTest
@AutoConfigureMockMvc
class PteDpriceConfConTest {

    @Autowired
    private MockMvc mvc;

    private MockHttpSession signIn(String tenantCode) throws Exception {
        // The session is taken from the performed request, so later calls reuse it together with
        // the UserSession stored in it.
        return (MockHttpSession) mvc.perform(post("/web/stub/login.json").param("userCode", "u1").param("tenantCode", tenantCode))
                .andReturn().getRequest().getSession();
    }

    private ResultActions call(MockHttpSession session, String handler, String... params) throws Exception {
        var request = post("/web/pte/dpriceConf/" + handler).session(session);
        // params alternates name and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mvc.perform(request);
    }

    private void succeeds(MockHttpSession session, String handler, String... params) throws Exception {
        // Checks only the success flag, not the message.
        call(session, handler, params).andExpect(jsonPath("$.success").value(true));
    }

    private void fails(MockHttpSession session, String msg, String handler, String... params) throws Exception {
        call(session, handler, params).andExpect(jsonPath("$.success").value(false)).andExpect(jsonPath("$.msg").value(msg));
    }

    /** the session tenant's ids, newest first */
    private List<Integer> ids(MockHttpSession session) throws Exception {
        // Sends no paging parameters, so the tenant's whole list comes back.
        return JsonPath.read(call(session, "queryDpriceConfPage.json").andReturn().getResponse().getContentAsString(), "$.list[*].dpriceConfId");
    }

    private String id(MockHttpSession session, String code) throws Exception {
        succeeds(session, "saveDpriceConf.json", "dpriceCode", code);
        // The new row counts as element 0 because the query lists newest first. Only dpriceCode is
        // sent; the tenant comes from the session.
        return String.valueOf(ids(session).get(0));
    }

    @Test
    void saveAddsOneWithTheSessionTenantAndNeedsSignIn() throws Exception {
        MockHttpSession session = signIn("T-save");
        String id = id(session, "S1");
        call(session, "getDpriceConf.json", "dpriceConfId", id).andExpect(jsonPath("$.tenantCode").value("T-save"));
        // A fresh MockHttpSession holds no UserSession, so the save is refused with this message.
        fails(new MockHttpSession(), "userSession is null", "saveDpriceConf.json", "dpriceCode", "S2");
    }

    @Test
    void saveBatchAddsAllOrNothing() throws Exception {
        MockHttpSession session = signIn("T-batch");
        // paramStr carries the rows as a JSON array.
        succeeds(session, "saveDpriceConfBatch.json", "paramStr", "[{\"dpriceCode\":\"B1\"},{\"dpriceCode\":\"B2\"}]");
        // A blank string and an empty array are refused with the same message.
        fails(session, "param is null", "saveDpriceConfBatch.json", "paramStr", " ");
        fails(session, "param is null", "saveDpriceConfBatch.json", "paramStr", "[]");
        // The second element lacks dpriceCode. The query below shows that B3 was not kept either,
        // leaving only B2 and B1 from the first batch.
        fails(session, "dpriceCode is null", "saveDpriceConfBatch.json", "paramStr", "[{\"dpriceCode\":\"B3\"},{}]");
        // contains checks the exact list in order, with the newest, B2, first.
        call(session, "queryDpriceConfPage.json").andExpect(jsonPath("$.list[*].dpriceCode", contains("B2", "B1")));
    }

    @Test
    void updateBatchUpdatesEachAndNeedsCodeAndIdAndAnExistingRow() throws Exception {
        MockHttpSession session = signIn("T-ubatch");
        String id = id(session, "U1");
        // Ids are JSON numbers, so id is spliced in unquoted.
        succeeds(session, "updateDpriceConfBatch.json", "paramStr", "[{\"dpriceConfId\":" + id + ",\"dpriceCode\":\"U2\"}]");
        call(session, "getDpriceConf.json", "dpriceConfId", id).andExpect(jsonPath("$.dpriceCode").value("U2"));
        fails(session, "dpriceConfId is null", "updateDpriceConfBatch.json", "paramStr", "[{\"dpriceCode\":\"U3\"}]");
        fails(session, "dpriceCode is null", "updateDpriceConfBatch.json", "paramStr", "[{\"dpriceConfId\":" + id + "}]");
        // -1 matches no row, which gives the service's no-match reply.
        fails(session, "no dpriceConf matched", "updateDpriceConfBatch.json", "paramStr", "[{\"dpriceConfId\":-1,\"dpriceCode\":\"U4\"}]");
    }

    @Test
    void getAnswersTheStoredDetailWithItsState() throws Exception {
        MockHttpSession session = signIn("T-get");
        String id = id(session, "G1");
        call(session, "getDpriceConf.json", "dpriceConfId", id)
                .andExpect(jsonPath("$.dpriceCode").value("G1")).andExpect(jsonPath("$.dataState").value(0));
    }

    @Test
    void updateChangesOneAndFailsOnAMissingRow() throws Exception {
        MockHttpSession session = signIn("T-update");
        String id = id(session, "P1");
        succeeds(session, "updateDpriceConf.json", "dpriceConfId", id, "dpriceCode", "P2");
        call(session, "getDpriceConf.json", "dpriceConfId", id).andExpect(jsonPath("$.dpriceCode").value("P2"));
        fails(session, "no dpriceConf matched", "updateDpriceConf.json", "dpriceConfId", "-1", "dpriceCode", "P3");
    }

    @Test
    void deleteRemovesIt() throws Exception {
        MockHttpSession session = signIn("T-delete");
        String id = id(session, "D1");
        succeeds(session, "deleteDpriceConf.json", "dpriceConfId", id);
        // A deleted id answers an empty body rather than an error reply.
        call(session, "getDpriceConf.json", "dpriceConfId", id).andExpect(content().string(""));
    }

    @Test
    void queryPagesTheTenantsNewestFirstAndFiltersByPart() throws Exception {
        MockHttpSession session = signIn("T-query");
        id(session, "QA1");
        id(session, "QB2");
        id(session, "QA3");
        // Three rows with rows=2: page 1 holds the newest two, and total still counts all three.
        // Page 2 starts at offset (2-1)*2 = 2 and holds only QA1.
        call(session, "queryDpriceConfPage.json", "page", "1", "rows", "2")
                .andExpect(jsonPath("$.total").value(3)).andExpect(jsonPath("$.list[*].dpriceCode", contains("QA3", "QB2")));
        call(session, "queryDpriceConfPage.json", "page", "2", "rows", "2").andExpect(jsonPath("$.list[*].dpriceCode", contains("QA1")));
        // Matches by part: "A" selects QA1 and QA3 but not QB2.
        call(session, "queryDpriceConfPage.json", "dpriceCode", "A")
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[*].dpriceCode", contains("QA3", "QA1")));
        // Without a sign-in, the query answers an empty body.
        call(new MockHttpSession(), "queryDpriceConfPage.json").andExpect(content().string(""));
    }

    @Test
    void stateMovesOnlyFromTheOldState() throws Exception {
        MockHttpSession session = signIn("T-state");
        String id = id(session, "E1");
        // The row is at state 0, so a move that expects 1 changes nothing and fails; the following
        // get confirms that the state is still 0.
        fails(session, "no dpriceConf matched", "updateDpriceConfState.json", "dpriceConfId", id, "dataState", "2", "oldDataState", "1");
        call(session, "getDpriceConf.json", "dpriceConfId", id).andExpect(jsonPath("$.dataState").value(0));
        // Naming the current state, 0, as the old state lets the move succeed.
        succeeds(session, "updateDpriceConfState.json", "dpriceConfId", id, "dataState", "1", "oldDataState", "0");
        call(session, "getDpriceConf.json", "dpriceConfId", id).andExpect(jsonPath("$.dataState").value(1));
    }

    @Test
    void stateBatchMovesEachIdAndFailsFromAnotherState() throws Exception {
        MockHttpSession session = signIn("T-sbatch");
        String first = id(session, "F1");
        String second = id(session, "F2");
        // dpriceConfIdStr is a comma-separated list of ids; both rows move from 0 to 1.
        succeeds(session, "updateDpriceConfStateBatch.json", "dpriceConfIdStr", first + "," + second, "dataState", "1", "oldDataState", "0");
        call(session, "queryDpriceConfPage.json").andExpect(jsonPath("$.list[*].dataState", contains(1, 1)));
        // first is now at 1, so a move that expects 0 matches nothing.
        fails(session, "no dpriceConf matched", "updateDpriceConfStateBatch.json", "dpriceConfIdStr", first, "dataState", "2", "oldDataState", "0");
    }

    @Test
    void userinfoGoesToJsonAndBack() {
        // A nested parent bean checks that userinfoParentDomain is carried as an object, not just
        // the flat fields.
        UmUserinfoReDomainBean parent = new UmUserinfoReDomainBean();
        parent.setShopdeName("shop");
        UmUserinfoReDomainBean userinfo = new UmUserinfoReDomainBean();
        userinfo.setBalance(new BigDecimal("12.50"));
        userinfo.setDataState(1);
        userinfo.setVdFaccountInfoMap(Collections.singletonMap("cash", new VdFaccountInfo()));
        userinfo.setUserinfoParentDomain(parent);
        JsonUtil binder = JsonUtil.buildNormalBinder();
        // The single object is wrapped in a JSON array because the binder reads lists; get(0)
        // takes it back out.
        UmUserinfoReDomainBean back = binder.getJsonToList("[" + binder.toJson(userinfo) + "]", UmUserinfoReDomainBean.class).get(0);
        // isEqualByComparingTo compares BigDecimal by value, so a scale change from 12.50 to 12.5
        // would not fail it.
        assertThat(back.getBalance()).isEqualByComparingTo("12.50");
        assertThat(back.getDataState()).isEqualTo(1);
        // VdFaccountInfo has no fields, so only the key is checked.
        assertThat(back.getVdFaccountInfoMap()).containsKey("cash");
        assertThat(back.getUserinfoParentDomain().getShopdeName()).isEqualTo("shop");
    }
}
