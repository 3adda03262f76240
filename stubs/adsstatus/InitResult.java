/*
 * Stand-in, in stubs/, for the ad service's start-up result: no adapters here.
 */
package adsstatus;

import java.util.Collections;
import java.util.Map;

public class InitResult {

    public Map<String, AdapterInfo> getAdapterMap() {
        return Collections.emptyMap();
    }
}
