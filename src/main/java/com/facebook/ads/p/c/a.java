/*
 * Interface pairing an onDestroy callback with a getter returning b_2.
 */
package com.facebook.ads.p.c;

import com.facebook.ads.p.s.b_2;

public interface a {

    void onDestroy();

    b_2 g();
}
