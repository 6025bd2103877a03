// Stand-in for a type of an ad SDK that is not served here; com.facebook.ads.p.c.a returns it.
package com.facebook.ads.p.s;

public class b_2 {
}
