/*
 * Stand-in, in stubs/, for the ad service's adapter status.
 */
package adsstatus;

public interface AdapterInfo {
    String getDescription();

    int getLatency();
}
