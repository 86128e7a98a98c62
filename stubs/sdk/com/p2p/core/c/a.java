/* Stand-in for the P2P camera SDK's account answer: a email, c phone, d error code ("0" ok). */
package com.p2p.core.c;

public class a {
    public String a;
    public String c;
    public String d;
}
