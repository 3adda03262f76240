/*
 * Stand-in, in stubs/, for the ad service's request: it carries nothing.
 */
package adsrequest;

public class AdRequestConfig {

    public AdRequestConfig(Builder builder) {
    }

    public static class Builder {
    }
}
