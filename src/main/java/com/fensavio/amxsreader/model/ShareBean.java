package com.fensavio.amxsreader.model;

import java.io.Serializable;

/**
 * The invite share data of /welfare/invite-index ("invite_info"): the user's own invite code, the
 * QR image URL, the invite link and the texts of the share image. Travels as the "invite_info"
 * extra, so it is Serializable.
 */
public class ShareBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String my_code;
    public String qr_code;
    public String link;
    public String title;
    public String desc;
}
