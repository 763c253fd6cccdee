package com.facebook.ads;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): why a load failed. */
public class AdError {

    /**
     * Holds only a message; the SDK's AdError also has an error code.
     */
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
