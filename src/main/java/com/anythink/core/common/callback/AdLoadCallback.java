/*
 * Defines one callback that hands back an ad load's result, its adapter, and request start and end
 * times.
 */
package com.anythink.core.common.callback;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.entity.AdLoadInfo;

public interface AdLoadCallback {
    void onAdLoadResult(long startRequestTime, long endRequestTime, ATBaseAdAdapter adapter, AdLoadInfo result);
}
