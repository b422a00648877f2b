package com.belmevel.flb.bean;

/**
 * Reply of the browse-authority check: browse_status tells whether the user may open details (a
 * VIP).
 */
public class AuthorityBean {

    private int code;
    private String msg;
    private boolean browse_status;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean getBrowse_status() {
        return browse_status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setBrowse_status(boolean browse_status) {
        this.browse_status = browse_status;
    }
}
