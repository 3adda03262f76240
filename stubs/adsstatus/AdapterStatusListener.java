/*
 * Stand-in, in stubs/, for the ad service's start-up listener.
 */
package adsstatus;

public interface AdapterStatusListener {
    void onComplete(InitResult initResult);
}
