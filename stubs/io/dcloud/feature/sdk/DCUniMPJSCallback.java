// Stand-in for the uni-MP SDK v1 (io.dcloud.feature.sdk), not served by any registry: the answer
// channel from the host app to a running mini program.
package io.dcloud.feature.sdk;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
