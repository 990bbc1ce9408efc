package com.fensavio.amxsreader.model;

import java.util.List;

/**
 * Withdrawal details of the user, as "/user-info/complement-index" returns them (built by Gson).
 */
public class ComplementIndex {

    // 1: a safe code is already set on the server, 0: none yet
    public int code_is_set;
    // the pay account and its holder's name; empty when not filled in yet
    public String alipay_name;
    public String alipay_account;
    // the bound mobile; empty when the user has none
    public String mobile;
    // reminder lines shown under the form; the first one is the heading
    public List<String> about;
}
