/*
 * Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): it starts, and fills no ad.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
