// Stand-in for the Tencent GDT ad SDK (com.qq.e): no ad is ever loaded.
package com.qq.e.comm.constants;

import java.util.HashMap;
import java.util.Map;

/** Extra values sent with an ad request. */
public class LoadAdParams {
    private final Map<String, String> devExtra = new HashMap<>();

    public void setDevExtra(Map<String, String> extra) {
        devExtra.clear();
        if (extra != null) {
            devExtra.putAll(extra);
        }
    }
}
