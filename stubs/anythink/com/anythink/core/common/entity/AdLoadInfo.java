// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.core.common.entity;

public class AdLoadInfo {
}
