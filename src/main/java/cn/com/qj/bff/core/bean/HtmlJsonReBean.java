/*
 * JSON reply body for the handlers. The no-argument constructor means success; the two-argument
 * one marks failure with an error code and message. With no setters, a reply cannot change after
 * it is built.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {

    /**
     * Error code that PteDpriceConfService puts on its reply when an update or delete matched no
     * row.
     */
    public static final String ERRORCODE = "error";

    private boolean success = true;

    private String errorCode;

    private String msg;

    public HtmlJsonReBean() {
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.success = false;
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
