// Stand-in for the TopOn (anythink) ad SDK: only what this app calls.
package com.anythink.core.api;

public abstract class ATBaseAdAdapter {
}
