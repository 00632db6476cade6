/* IronSource error stand-in (not served on Maven Central): the no-fill error the stand-in reports. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int code;
    private final String message;

    /**
     * No getters, unlike IronSource's getErrorCode and getErrorMessage.
     */
    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
